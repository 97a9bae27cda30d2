/*
 * Shows one album's detail screen: a header with the cover, type, title and artist, and a two-tab
 * pager whose first tab is labelled with a card count. Data comes through three chained observers
 * on an activity-scoped AlbumViewModel: album detail first, then its cards, then its banners. Each
 * request starts only after the previous one returns non-null. Banners are turned into Card
 * entries and appended to the card list before the pager adapter is built, so the adapter only
 * receives the merged list. The binding field is usable only between onCreateView and
 * onDestroyView.
 */
package music.nd.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

import music.nd.R;
import music.nd.adapter.AlbumDetailFragmentAdapter;
import music.nd.databinding.FragmentAlbumDetailBinding;
import music.nd.models.Album;
import music.nd.models.AppbarSetup;
import music.nd.models.Banner;
import music.nd.models.Card;
import music.nd.util.CommonUtil;
import music.nd.viewmodels.AlbumViewModel;
import music.nd.viewmodels.CommonViewModel;

public class AlbumDetailFragment extends Fragment {
    /**
     * Screen label passed, together with "AlbumDetail", to CommonUtil.logViewFirebase each time
     * the view is created.
     */
    public static final String SCREEN_NAME = "앨범상세";
    private Activity activity;
    private CommonViewModel commonViewModel;
    private AlbumViewModel albumViewModel;
    private FragmentAlbumDetailBinding binding;
    private AlbumDetailFragmentAdapter albumDetailFragmentAdapter;
    /**
     * Read from the "album_no" argument in onViewCreated. It stays 0 when the fragment has no
     * arguments, and that 0 is still sent to every view-model request.
     */
    private int album_no = 0;

    public AlbumDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // activity is set only when the attaching context is an Activity. Every later view-model
        // lookup, toast, dp conversion and Glide call uses it.
        if(context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation, so coming back from the back stack, which recreates the
        // view, logs the screen again.
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "AlbumDetail");
        binding = FragmentAlbumDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both view models use the activity as owner, so this fragment shares the same instances
        // with the activity's other fragments instead of getting its own.
        albumViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(AlbumViewModel.class);
        commonViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(CommonViewModel.class);
        commonViewModel.setAppbarSetupData(new AppbarSetup(false, true));

        if(getArguments() != null) {
            album_no = getArguments().getInt("album_no");
        }

        // 탭 추가
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getResources().getString(R.string.album_detail_tab_cardlist)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getResources().getString(R.string.album_detail_tab_intro)));
        // The first color is for unselected tabs and the second for the selected tab.
        binding.tabLayout.setTabTextColors(getResources().getColor(R.color.gray68_opa50), getResources().getColor(R.color.gray68));

        // A tab tap moves the pager, and the page callback below moves the tab the other way. When
        // a swipe selects a page, onTabSelected asks for the page already shown. Selecting an
        // already selected tab goes to the empty onTabReselected, so the pair stops there.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewpager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // There are two tabs, so a limit of 2 keeps both pages created once the adapter is set.
        binding.viewpager.setOffscreenPageLimit(2);
        // A ViewPager2's first child is its internal RecyclerView; turning off its over-scroll
        // removes the edge glow at the pager's ends.
        binding.viewpager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
            }
        });

        // 데이터 세팅 처리
        albumViewModel.getAlbumDetail(activity, album_no).observe(getViewLifecycleOwner(), album -> {
            // A null album is treated as a network failure. A toast is shown and nothing below
            // runs, so the tabs stay without a pager adapter.
            if(album == null) {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                return;
            }

            // initView runs before the card list is requested, and it also stores the album in the
            // view model.
            initView(album);

            // This observer is registered only after a non-null album arrives, so the card
            // request, with filter "ALL", always waits for the album.
            albumViewModel.getCardListInAlbum(activity, album_no, "ALL").observe(getViewLifecycleOwner(), listCard -> {
                if(listCard == null) {
                    CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                    return;
                }

                // 배너 데이터 합치기
                albumViewModel.getCardBannerList(album_no).observe(getViewLifecycleOwner(), bannerList -> {
                    if(bannerList == null) {
                        CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                        return;
                    }

                    // Each banner becomes a Card with its number, text, front image, type, in-app
                    // depth and external URL, added after the existing cards. Example: 5 cards and
                    // 2 banners give 7 entries, and removing index 0 just after leaves 6.
                    for(int i = 0; i < bannerList.size(); i++) {
                        Banner banner = bannerList.get(i);
                        listCard.add(new Card(
                                banner.getBanner_no(),
                                banner.getText(),
                                banner.getImg_front_original_url(),
                                banner.getType(),
                                banner.getIn_app_depth(),
                                banner.getExternal_url()));
                    }
                    // 첫 번째 항목 제외
                    listCard.remove(0);

                    // onDestroyView clears binding, so data arriving after the view is gone stops
                    // here instead of touching views.
                    if(binding == null) {
                        return;
                    }

                    // The first tab's label gets the final count, banners included. With 6 entries
                    // it reads the card-list string followed by " (6)".
                    binding.tabLayout.getTabAt(0).setText(getResources().getString(R.string.album_detail_tab_cardlist) + " (" + listCard.size() + ")");

                    // 앨범 상세 화면 어댑터 객체 생성
                    albumDetailFragmentAdapter = new AlbumDetailFragmentAdapter(getChildFragmentManager(), getLifecycle(), listCard, album);
                    // The adapter gets the child fragment manager, this fragment's lifecycle, the
                    // merged list and the album. The pager has no pages until this point.
                    binding.viewpager.setAdapter(albumDetailFragmentAdapter);
                });
            });
        });
    }

    /**
     * Fills the header from the album and loads its cover. When CommonUtil.getDeviceRatio returns
     * below 193, compact values apply: a 40 dp max cover height, smaller margins and text, a
     * one-line title and a 38x60 dp image request instead of 55x87 dp.
     */
    private void initView(Album album) {
        int  width;
        int height;
        if(CommonUtil.getDeviceRatio(activity) < 193) {
            binding.imgAlbum.setMaxHeight((int) CommonUtil.dpToPx(activity, 40));
            CommonUtil.setMargins(binding.imgAlbum, (int) CommonUtil.dpToPx(activity, 19),0,0,0);
            CommonUtil.setMargins(binding.layoutAlbumInfo, (int) CommonUtil.dpToPx(activity, 10),0,0,0);
            binding.textType.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
            binding.textAlbum.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            binding.textAlbum.setMaxLines(1);
            binding.textArtist.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);

            width = (int) CommonUtil.dpToPx(activity,38);
            height = (int) CommonUtil.dpToPx(activity,60);
        } else {
            width = (int) CommonUtil.dpToPx(activity,55);
            height = (int) CommonUtil.dpToPx(activity,87);
        }

        albumViewModel.setAlbum(album);

        // Locale.ROOT keeps upper-casing the same in every device language, for instance avoiding
        // Turkish dotted capital I.
        binding.textType.setText(album.getAlbum_type_text().toUpperCase(Locale.ROOT));
        binding.textAlbum.setText(album.getAlbum_title());
        binding.textArtist.setText(album.getArtist_name());

        // The preview icon is only ever made visible here, for sale type "F". Any other sale type
        // leaves its layout visibility unchanged.
        if(album.getSale_type().equals("F")) {
            binding.imgIconPreview.setVisibility(View.VISIBLE);
        }

        // Only "nemocard" and "taglp" change the cover frame; other album types keep the layout's
        // border and corners. For "taglp" the request becomes square: 87x87 dp normally, 60x60 dp
        // in the compact branch.
        switch(album.getAlbum_type()) {
            case "nemocard":
                binding.imgAlbum.setBorderColor(ContextCompat.getColor(activity,R.color.gray231));
                binding.imgAlbum.setCornerRadius(CommonUtil.dpToPx(activity,10));
                binding.imgAlbum.setBorderWidth(CommonUtil.dpToPx(activity,1));
                break;
            case "taglp":
                width = height;
                binding.imgAlbum.setBorderColor(ContextCompat.getColor(activity,R.color.transparent));
                binding.imgAlbum.setCornerRadius(0);
                binding.imgAlbum.setBorderWidth(0f);
                break;
        }

        // The cover is requested at the size chosen above. DiskCacheStrategy.ALL lets Glide keep
        // both the source and the resized image on disk.
        Glide.with(activity)
                .load(album.getImg_front_url())
                .override(width,height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imgAlbum);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is released here. Observer code
        // reached later checks it for null.
        binding = null;
    }
}
