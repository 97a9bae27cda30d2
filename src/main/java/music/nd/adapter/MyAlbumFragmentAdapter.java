package music.nd.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import music.nd.fragment.AlbumHiddenFragment;
import music.nd.fragment.MemberAlbumFragment;

public class MyAlbumFragmentAdapter extends FragmentStateAdapter {

    /**
     * createFragment builds a new fragment on each call and keeps the latest one in these
     * fields. Position 1 is the hidden album page; every other position is the member album
     * page.
     */
    MemberAlbumFragment memberAlbumFragment = new MemberAlbumFragment();
    AlbumHiddenFragment albumHiddenFragment = new AlbumHiddenFragment();

    public MyAlbumFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch(position) {
            case 1:
                return albumHiddenFragment = new AlbumHiddenFragment();
            default:
                return memberAlbumFragment = new MemberAlbumFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
