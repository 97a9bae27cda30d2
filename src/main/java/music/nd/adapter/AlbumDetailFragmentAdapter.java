/*
 * Supplies the two pages of an album detail ViewPager2: position 0 is a card fragment built from
 * the card list, and position 1 is an info fragment built from the album and that same card list.
 * Both pages share the list and album passed to the constructor.
 */
package music.nd.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import music.nd.fragment.AlbumDetailCardFragment;
import music.nd.fragment.AlbumDetailInfoFragment;
import music.nd.models.Album;
import music.nd.models.Card;

public class AlbumDetailFragmentAdapter extends FragmentStateAdapter {

    AlbumDetailInfoFragment infoFragment;
    AlbumDetailCardFragment cardFragment;
    private final ArrayList<Card> listCard;
    private final Album album;

    public AlbumDetailFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList<Card> listCard, Album album) {
        super(fragmentManager, lifecycle);

        // createFragment builds a new fragment on each call and keeps the latest one in these
        // fields.
        this.listCard = listCard;
        this.album = album;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Only positions 0 and 1 occur because getItemCount is 2, and the default case falls back
        // to the card page.
        switch (position){
            case 1:
                return infoFragment = (AlbumDetailInfoFragment) AlbumDetailInfoFragment.newInstance(album, listCard);
            case 0:
            default:
               return cardFragment = (AlbumDetailCardFragment) AlbumDetailCardFragment.newInstance(listCard);
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

}
