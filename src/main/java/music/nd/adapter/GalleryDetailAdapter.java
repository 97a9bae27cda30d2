/*
 * Supplies one ImageFragment page per Gallery item to a pager, storing each created fragment at
 * its position in the caller's list. notifyDataSetChanged also passes the downloading state of the
 * item at GalleryActivity.currentPosition to that page's fragment.
 */
package music.nd.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import music.nd.activity.GalleryActivity;
import music.nd.fragment.ImageFragment;
import music.nd.models.Gallery;

public class GalleryDetailAdapter extends FragmentStatePagerAdapter {
    private String viewtype;
    private final ArrayList<Gallery> listGallery;
    private ArrayList<ImageFragment> listImageFragment;

    public GalleryDetailAdapter(Fragment fragment, ArrayList<Gallery> listGallery, String viewtype, ArrayList<ImageFragment> listImageFragment)
    {
        // Only the visible page is resumed; the other pages stay started.
        super(fragment.getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.listGallery = listGallery;
        this.viewtype = viewtype;
        this.listImageFragment = listImageFragment;
    }

    /**
     * This constructor leaves viewtype null, and newInstance receives it as is.
     */
    public GalleryDetailAdapter(Fragment fragment, ArrayList<Gallery> listGallery, ArrayList<ImageFragment> listImageFragment)
    {
        super(fragment.getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.listGallery = listGallery;
        this.listImageFragment = listImageFragment;
    }

    @Override
    public int getCount()
    {
        return listGallery.size();
    }

    @Override
    public Fragment getItem(int position)
    {
        ImageFragment fragment = ImageFragment.newInstance(viewtype,listGallery.get(position));
        // set needs the list to be already sized to getCount, or it throws
        // IndexOutOfBoundsException.
        listImageFragment.set(position, fragment);
        return fragment;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // The static currentPosition must be a valid index into both lists.
        listImageFragment.get(GalleryActivity.currentPosition).setLoadingView(listGallery.get(GalleryActivity.currentPosition).isDownloading());
    }

}
