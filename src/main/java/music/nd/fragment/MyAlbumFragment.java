/*
 * Hosts a two-page ViewPager2 whose tabs are labelled through getTabText. Labels are set once when
 * TabLayoutMediator builds the tabs and again on each member update. getTabText reads the member
 * field, so the labels carry no counts until the first member value arrives. The member is kept on
 * the fragment, not the view, so a recreated view starts with the last known counts.
 */
package music.nd.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Locale;

import music.nd.adapter.MyAlbumFragmentAdapter;
import music.nd.databinding.FragmentMyAlbumBinding;
import music.nd.models.Member;
import music.nd.util.CommonUtil;
import music.nd.viewmodels.MemberViewModel;

/**
 * My albums, in two tabs: the registered albums (MemberAlbumFragment) and the hidden albums
 * (AlbumHiddenFragment). The tab labels carry the member's album and hidden-album counts.
 */
public class MyAlbumFragment extends Fragment {
    private FragmentMyAlbumBinding binding;
    private Activity activity;
    /**
     * Last member value seen; null until MemberViewModel.getMember first delivers.
     */
    private Member member;
    public static final String SCREEN_NAME = "마이앨범";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "MyAlbum");

        binding = FragmentMyAlbumBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MemberViewModel memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);

        // The pages are children of this fragment, so they go away with it.
        binding.viewpager.setAdapter(new MyAlbumFragmentAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle()));
        // The mediator asks getTabText for each label when it builds the tabs, possibly before any
        // member value exists.
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, (tab, position) -> tab.setText(getTabText(position))).attach();

        // Unhiding or hiding an album changes the counts in the member data, and the labels follow.
        memberViewModel.getMember().observe(getViewLifecycleOwner(), memberData -> {
            member = memberData;
            // The mediator does not relabel tabs when the member changes, so the new counts are
            // written onto each existing tab here.
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                binding.tabLayout.getTabAt(i).setText(getTabText(i));
            }
        });
    }

    /**
     * Position 1 is the hidden tab and every other position is the album tab. With album_cnt 5 and
     * hiddenalbum_cnt 2 the labels read "Albums (5)" and "Hidden (2)"; with no member yet they are
     * plain "Albums" and "Hidden".
     */
    private String getTabText(int position) {
        String text = position == 1 ? "Hidden" : "Albums";
        if (member == null) {
            return text;
        }
        // Locale.ROOT keeps the count in ASCII digits whatever the device locale is.
        return String.format(Locale.ROOT, "%s (%d)", text, position == 1 ? member.getHiddenalbum_cnt() : member.getAlbum_cnt());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
