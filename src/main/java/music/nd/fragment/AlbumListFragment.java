/*
 * Shows the signed-in member's album list in one RecyclerView that can be drawn three ways, chosen
 * by a tab row: a snapping single view with one focused row, a plain list, or a two-column
 * staggered grid. The album list comes from the activity-scoped AlbumViewModel. When the sort
 * order changes, or after a hidden album is recovered, the list is fetched again, banner entries
 * are appended as extra Album items, and the result is written back to the view model.
 * drawRecyclerView rebuilds the adapter and layout for the current tab each time it runs, and
 * other handlers update the same listAlbum in place and notify whichever adapter is live. Album
 * rows can open a bottom sheet that either navigates to the album's detail screen or hides the
 * album on the server and removes it from the list.
 */
package music.nd.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import music.nd.R;
import music.nd.activity.MainActivity;
import music.nd.adapter.AlbumGridItemAdapter;
import music.nd.adapter.AlbumListItemAdapter;
import music.nd.adapter.AlbumSingleItemAdapter;
import music.nd.common.AppController;
import music.nd.common.AppDataManager;
import music.nd.common.AppStyleManager;
import music.nd.common.Credentials;
import music.nd.control.CustomGravitySnapHelper;
import music.nd.control.GridSpacingItemDecoration;
import music.nd.databinding.FragmentAlbumListBinding;
import music.nd.models.Album;
import music.nd.models.Banner;
import music.nd.models.Card;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.AlbumViewModel;
import music.nd.viewmodels.CommonViewModel;
import music.nd.viewmodels.MemberViewModel;

/**
 * Fragment holding the album list screen; the persisted tab index and sort method are read in the
 * constructor, so the first draw already uses the last choice.
 */
public class AlbumListFragment extends Fragment {

    // binding
    private FragmentAlbumListBinding binding;

    // viewmodel
    private AlbumViewModel albumViewModel;
    private CommonViewModel commonViewModel;
    private MemberViewModel memberViewModel;

    // object
    private Activity activity;
    /**
     * One adapter per view mode. Each is recreated on every drawRecyclerView call for its mode,
     * and all of them wrap the same listAlbum instance.
     */
    private AlbumSingleItemAdapter albumSingleItemAdapter;
    private AlbumListItemAdapter albumListItemAdapter;
    private AlbumGridItemAdapter albumGridItemAdapter;
    /**
     * Shared with the adapters and replaced wholesale after a refetch; can be null if the view
     * model held no list when the view was created.
     */
    private ArrayList<Album> listAlbum;
    /**
     * Set up only for the single view. Its fling handling is detached again at the start of every
     * redraw.
     */
    private CustomGravitySnapHelper gravitySnapHelper;
    /**
     * Created once in initRecyclerView and reused on every grid draw, so the same instance can be
     * removed before it is added again.
     */
    private GridSpacingItemDecoration gridSpacingItemDecoration;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    // variable
    private final int NUM_SORT = 3;
    /**
     * Firebase click labels, indexed by tab position (0 single, 1 list, 2 grid).
     */
    private final String[] listViewtypeName = {"싱글뷰", "리스트뷰", "그리드뷰"};
    /**
     * Parallel to listTextSortTextResource: index i holds the value sent to the API and the label
     * shown for the same sort order.
     */
    private final int[] listTextSortValueResource = {R.string.sort_register_value, R.string.sort_releasedate_value, R.string.sort_alphabet_value};
    private final int[] listTextSortTextResource = {R.string.sort_register_text, R.string.sort_releasedate_text, R.string.sort_alphabet_text};
    private final int[] listTabResource = {R.drawable.tab_icon_singleview, R.drawable.tab_icon_listview, R.drawable.tab_icon_staggered_gridview};
    /**
     * Static, so these lists are shared by every instance of the fragment; initSort appends
     * NUM_SORT entries to each of them per call.
     */
    private static final ArrayList<String> listSortValue = new ArrayList<>(), listSortText = new ArrayList<>();
    /**
     * Sort value currently in effect, compared against listSortValue entries to pick the label and
     * the highlighted dialog row.
     */
    private String currentSort;
    /**
     * idxFocus is the listAlbum index of the focused single-view row, or -1 when none could be
     * found; pagerPosition is the selected tab and decides the layout in drawRecyclerView.
     */
    private int idxFocus, pagerPosition;

    // constant
    public static final String SCREEN_NAME = "앨범목록";

    /**
     * Seeds the sort and tab position from AppDataManager, so both carry over between fragment
     * instances.
     */
    public AlbumListFragment() {
        currentSort = AppDataManager.getInstance().getSortMethodAlbum();
        idxFocus = 0;
        pagerPosition = AppDataManager.getInstance().getPositionAlbumListTab();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The Activity is kept for contexts, resources and the casts to MainActivity,
        // ViewModelStoreOwner and LifecycleOwner used throughout.
        if (context instanceof Activity)
            activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 파이어베이스 로그
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "AlbumList");
        // The binding is kept only while the view exists and is cleared in onDestroyView.
        binding = FragmentAlbumListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All three view models are scoped to the activity, so this fragment sees the same
        // instances and data as the activity and its other fragments.
        memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);
        albumViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(AlbumViewModel.class);
        commonViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(CommonViewModel.class);

        // Takes whatever list the view model already holds; no fetch happens here.
        listAlbum = albumViewModel.getAlbumList().getValue();

        // 탭레이아웃 초기화
        initTabLayout();

        // 리사이클러뷰 초기화
        initRecyclerView();

        // 정렬 초기화
        initSort();

        // 카드추가 초기화
        initCardAdd();

        // 리사이클러뷰 그리기
        drawRecyclerView();
    }

    /**
     * Adds one icon tab per view mode, colours the stored tab black and the others gray136, and
     * selects the stored tab.
     */
    private void initTabLayout() {
        for(int i = 0; i < listTabResource.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setIcon(ContextCompat.getDrawable(activity, listTabResource[i])));
            CommonUtil.changeTabIconColor(activity, Objects.requireNonNull(Objects.requireNonNull(binding.tabLayout.getTabAt(i)).getIcon()), (i == AppDataManager.getInstance().getPositionAlbumListTab())?R.color.black:R.color.gray136);
        }
        // The stored tab is selected before the listener is registered, so this selection does not
        // trigger drawRecyclerView; onViewCreated draws once at its end instead.
        binding.tabLayout.getTabAt(AppDataManager.getInstance().getPositionAlbumListTab()).select();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CommonUtil.changeTabIconColor(activity, Objects.requireNonNull(tab.getIcon()), R.color.black);
                // The new position is stored both locally and in AppDataManager, so the next
                // fragment instance opens on the same view.
                pagerPosition = tab.getPosition();
                AppDataManager.getInstance().setPositionAlbumListTab(pagerPosition);
                // 파이어베이스 로그
                CommonUtil.logClickFirebase(activity, SCREEN_NAME, listViewtypeName[pagerPosition] + "_전환");
                // Switching tabs rebuilds the adapter and layout manager for the new mode, using
                // the current listAlbum.
                drawRecyclerView();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CommonUtil.changeTabIconColor(activity, Objects.requireNonNull(tab.getIcon()), R.color.gray136);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // divider
        LinearLayout linearLayout = (LinearLayout) binding.tabLayout.getChildAt(0);
        // The tab strip is the TabLayout's first child. A 1×1 gray220 drawable with 50 px padding
        // draws a short divider between neighbouring tabs.
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(activity, R.color.gray220));
        drawable.setSize(1, 1);
        linearLayout.setDividerPadding(50);
        linearLayout.setDividerDrawable(drawable);
    }

    private void initRecyclerView() {
        // Two-column spacing of 6 dp, used only in grid mode.
        gridSpacingItemDecoration = new GridSpacingItemDecoration(2, (int) CommonUtil.dpToPx(activity, 6), true);
        // Two spans, and 1 is StaggeredGridLayoutManager.VERTICAL.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        // Lets items move between the two columns to close gaps left by staggered heights.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Focus tracking runs only in single view and only once scrolling has fully
                // stopped, so each fling or snap updates the focus once.
                if(pagerPosition == 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int idxLastFocus = idxFocus;
                    idxFocus = getSingleViewFocusPosition();

                    // Flags and redraws change only when the focus row actually moved and both
                    // indices are valid; a -1 from getSingleViewFocusPosition leaves the old focus
                    // in place.
                    if (idxLastFocus != idxFocus && idxLastFocus != -1 && idxFocus != -1 ) {
                        listAlbum.get(idxLastFocus).setIs_focus(false);
                        albumSingleItemAdapter.notifyItemChanged(idxLastFocus);
                        listAlbum.get(idxFocus).setIs_focus(true);
                        albumSingleItemAdapter.notifyItemChanged(idxFocus);
                    }
                }
            }
        });
    }

    /**
     * Fills the shared value and label lists from string resources and shows the label whose value
     * equals currentSort. If no value matches, the text view keeps its layout text.
     */
    private void initSort() {
        // 정렬 초기화
        for(int i=0; i < NUM_SORT; i++) {
            listSortValue.add(activity.getResources().getString(listTextSortValueResource[i]));
            listSortText.add(activity.getResources().getString(listTextSortTextResource[i]));

            if(activity.getResources().getString(listTextSortValueResource[i]).equals(currentSort))
                binding.textSort.setText(listSortText.get(i));
        }

        binding.textSort.setOnClickListener(view -> {
            // 파이어베이스 로그
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "정렬변경");
            showSortDialog();
        });
    }

    private void initCardAdd() {
        // The false argument is passed straight to MainActivity.scanQRCode.
        binding.layoutAdd.setOnClickListener(view -> MainActivity.scanQRCode(activity, false));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reopens the activity's drawer whenever AppDataManager reports a return from the member
        // menu.
        if(AppDataManager.getInstance().getJustReturnedFromMyMenu()) {
            ((MainActivity) activity).openDrawer();
        }

        // The flag is cleared first, so the refetch runs once per recovery.
        if(AppDataManager.getInstance().getJustRecoveredHiddenAlbum()) {  // 숨김앨범복구 후
            AppDataManager.getInstance().setJustRecoveredHiddenAlbum(false);
            // Fetches page 1 with the stored sort. These observers use the activity as lifecycle
            // owner, unlike the sort dialog, which uses the view lifecycle.
            albumViewModel.getAlbumList(activity, 1, AppDataManager.getInstance().getSortMethodAlbum()).observe(((LifecycleOwner) activity), listAlbum -> {
                if(listAlbum == null) {
                    CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                    return ;
                }
                this.listAlbum = listAlbum;
                albumViewModel.getBannerList(AppDataManager.getInstance().getMemberPrivate()).observe(((LifecycleOwner) activity), listBanner -> {
                    if(listBanner != null) {
                        for(int j=0; j<listBanner.size(); j++) {
                            Banner response = listBanner.get(j);
                            // Each banner becomes an Album built with false as its first argument
                            // and is appended after the fetched albums, so banners always follow
                            // the real albums.
                            this.listAlbum.add(new Album(false, response.getBanner_no(), response.getText(), response.getImg_front_original_url(), response.getType(), response.getIn_app_depth(), response.getExternal_url()));
                        }
                    }
                    ((MainActivity) activity).changeAlbumListFragment();
                    albumViewModel.setAlbumList(this.listAlbum);
                });
            });
        }

        // 현재 플레잉카드 & 직전 플레잉카드
        Card currentCard = Objects.requireNonNull(commonViewModel.getPlayingCard().getValue()).getCard();
        Card previousCard = AppDataManager.getInstance().getJustBeforePlayedCard();
        // A story card that is playing now wins. Otherwise the last played story card's saved
        // progress is used. If neither is a story card, nothing is synced.
        if(currentCard != null && currentCard.is_story_content()) {
            // 오디오 / 비디오 플레이어 구분
            int musicType = currentCard.getType().equals("AUDIO")?Credentials.PLAYER_TYPE_AUDIO_MAIN:Credentials.PLAYER_TYPE_VIDEO_NORMAL;
            // The audio or video player is chosen from the card type, and only the "AUDIO" type
            // maps to the audio player.
            long position = ((AppController) activity.getApplication()).getExoPlayer(musicType).getCurrentPosition();

            // ExoPlayer positions are in milliseconds and the media length is treated as seconds;
            // e.g. position 90000 and length 180 give 90000*100/1000/180 = 50 percent, with
            // integer division at each step.
            int progress_pct = (int) (position * 100 / 1000 / currentCard.getMediafile_length());
            // 앨범목록 싱글뷰 동기화
            syncProgressInAlbum(currentCard.getAlbum_no(), currentCard.getCard_no(), currentCard.getTitle(), progress_pct);
        } else if(previousCard != null && previousCard.is_story_content()) {
            // 앨범목록 싱글뷰 동기화
            syncProgressInAlbum(previousCard.getAlbum_no(), previousCard.getCard_no(), previousCard.getTitle(), previousCard.getProgress_pct());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the view hierarchy is not held after it is destroyed; any code that touches
        // binding after this point fails.
        binding = null;
    }

    /**
     * Builds the sort bottom sheet, adding one row per sort option and marking the current one.
     */
    private void showSortDialog() {
        // bottomsheetdailog 생성, 동적으로 정렬 리스트 표시
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_layout);
        bottomSheetDialog.show();

        BottomSheetDialog dialog = bottomSheetDialog;
        LinearLayoutCompat containerDialog = dialog.findViewById(R.id.containerDialog);
        TextView textDialogTitle = dialog.findViewById(R.id.textDialogTitle);
        AppCompatImageButton imgCloseDialog = dialog.findViewById(R.id.imgCloseDialog);

        textDialogTitle.setText(getResources().getString(R.string.keyword_sort));
        textDialogTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_bottomsheet_sort, 0, 0, 0);

        for(int i=0; i<NUM_SORT; i++){
            LinearLayoutCompat layoutCompat = new LinearLayoutCompat(activity);
            // The third argument marks the row for the current sort, so exactly one row appears
            // selected when currentSort matches an entry.
            AppStyleManager.getInstance().drawLayoutRow(activity, layoutCompat, currentSort.equals(listSortValue.get(i)), listSortText.get(i));
            // A copy of the loop index that the click lambda can capture.
            int finalI = i;
            layoutCompat.setOnClickListener(view -> {
                currentSort = listSortValue.get(finalI);
                binding.textSort.setText(listSortText.get(finalI));
                bottomSheetDialog.dismiss();

                // Persisted before the fetch, so the choice survives even if the request fails.
                AppDataManager.getInstance().setSortMethodAlbum(currentSort);
                // Refetches page 1 in the new order. A null result means no data came back: a
                // toast is shown and the old list stays on screen.
                albumViewModel.getAlbumList(activity, 1, currentSort).observe(getViewLifecycleOwner(), listAlbum -> {
                    if(listAlbum == null) {
                        CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                        return ;
                    }
                    this.listAlbum = listAlbum;
                    // Banners are appended after the newly sorted albums, as in onResume, so
                    // banner rows stay at the end of the list.
                    albumViewModel.getBannerList(AppDataManager.getInstance().getMemberPrivate()).observe(getViewLifecycleOwner(), listBanner -> {
                        if(listBanner != null) {
                            for (int j=0; j<listBanner.size(); j++) {
                                Banner response = listBanner.get(j);
                                this.listAlbum.add(new Album(false, response.getBanner_no(), response.getText(), response.getImg_front_original_url(), response.getType(), response.getIn_app_depth(), response.getExternal_url()));
                            }
                        }
                        // The view model is updated first, then the list is redrawn in the current
                        // view mode, which resets single-view focus to row 0.
                        albumViewModel.setAlbumList(this.listAlbum);
                        drawRecyclerView();
                    });
                });
            });

            // Rows are added in sort-array order, so dialog row i matches listSortValue index i.
            Objects.requireNonNull(containerDialog).addView(layoutCompat);
        }

        imgCloseDialog.setOnClickListener(view -> bottomSheetDialog.dismiss());
    }

    /**
     * Tears down the previous mode completely before setting up the one for pagerPosition, because
     * the three modes need different layout managers, decorations and fling handling.
     */
    private void drawRecyclerView() {
        binding.recyclerView.setAdapter(null);
        binding.recyclerView.setLayoutManager(null);
        // Without this removal, each grid draw would stack another spacing decoration on top of
        // the last.
        binding.recyclerView.removeItemDecoration(gridSpacingItemDecoration);
        // Clears fling handling left by the single view's snap helper so list and grid modes
        // scroll freely.
        binding.recyclerView.setOnFlingListener(null);

        switch(pagerPosition) {
            case 0:     // 싱글뷰
                albumSingleItemAdapter = new AlbumSingleItemAdapter(activity, listAlbum, this);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                binding.recyclerView.setAdapter(albumSingleItemAdapter);
                ((SimpleItemAnimator) Objects.requireNonNull(binding.recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
                if(listAlbum != null && listAlbum.size() > 0) {
                    // The first row starts focused. The previously focused row is cleared and
                    // idxFocus is reset to 0.
                    if(idxFocus >= 0 && idxFocus < listAlbum.size()) listAlbum.get(idxFocus).setIs_focus(false);
                    idxFocus = 0;
                    listAlbum.get(0).setIs_focus(true);
                }
                // Snaps each settled scroll so a row's top lines up with the list top; a lower
                // ms-per-inch value makes the snap scroll faster.
                gravitySnapHelper = new CustomGravitySnapHelper(Gravity.TOP);
                gravitySnapHelper.setScrollMsPerInch(15);
                gravitySnapHelper.attachToRecyclerView(binding.recyclerView);

                // 패널 띄울 때 애니메이션
                if(AppDataManager.getInstance().getJustActivated()) {
                    // The flag is consumed here, so the slide-in runs only on the first
                    // single-view draw after activation.
                    AppDataManager.getInstance().setJustActivated(false);
                    // Moves the list down by the device height at once, then it accelerates back
                    // to 0 over 800 ms.
                    ObjectAnimator.ofFloat(binding.recyclerView, "translationY", CommonUtil.getDeviceheight(activity, true)).setDuration(0).start();
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.recyclerView, "translationY", 0).setDuration(800);
                    objectAnimator.setInterpolator(new AccelerateInterpolator());
                    objectAnimator.start();
                }
                break;
            case 1:     // 리스트뷰
                albumListItemAdapter = new AlbumListItemAdapter(activity, listAlbum, this);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                binding.recyclerView.setAdapter(albumListItemAdapter);
                break;
            case 2:     // 그리드뷰
                albumGridItemAdapter = new AlbumGridItemAdapter(activity, listAlbum, this);
                // The grid reuses the single layout manager and decoration built in
                // initRecyclerView, and sets its own item animator.
                binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
                binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                binding.recyclerView.addItemDecoration(gridSpacingItemDecoration);
                binding.recyclerView.setAdapter(albumGridItemAdapter);
                break;
        }

        // The separator is shown only in grid mode.
        binding.separator.setVisibility((pagerPosition == 2)?View.VISIBLE:View.GONE);
    }

    /**
     * Returns the first fully visible row. If no row is fully visible and exactly one row is
     * partly visible, that row is returned; otherwise the result is NO_POSITION (-1). It assumes a
     * LinearLayoutManager is attached, as in single and list modes.
     */
    private int getSingleViewFocusPosition() {
        int focusPosition = Objects.requireNonNull((LinearLayoutManager) Objects.requireNonNull(binding.recyclerView.getLayoutManager())).findFirstCompletelyVisibleItemPosition();
        if (focusPosition == RecyclerView.NO_POSITION) {
            int first = Objects.requireNonNull((LinearLayoutManager) Objects.requireNonNull(binding.recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
            int last = Objects.requireNonNull((LinearLayoutManager) Objects.requireNonNull(binding.recyclerView.getLayoutManager())).findLastVisibleItemPosition();
            // first == last means a single row fills the viewport, e.g. a row taller than the
            // screen; with two partly visible rows the result stays -1.
            if (first == last) {
                focusPosition = first;
            }
        }
        return focusPosition;
    }

    /**
     * Fills an album menu sheet with the given album. pos must be that album's index in listAlbum
     * when the hide is confirmed, because it is removed by index.
     */
    public void showBottomSheetAlbumDialog(Context context, Album album, int pos) {
        // bottomsheetdailog 생성
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_album_layout);
        bottomSheetDialog.show();

        BottomSheetDialog dialog = bottomSheetDialog;
        AppCompatImageButton imgCloseDialog = dialog.findViewById(R.id.imgCloseDialog);
        TextView textAlbumType = dialog.findViewById(R.id.textAlbumType), textAlbumTitle = dialog.findViewById(R.id.textAlbumTitle), textArtist = dialog.findViewById(R.id.textArtist);
        RoundedImageView imgAlbum = dialog.findViewById(R.id.imgAlbum);
        AppCompatImageView imgIconPreview = dialog.findViewById(R.id.imgIconPreview);
        RelativeLayout layoutMenuAlbumDetail = dialog.findViewById(R.id.layoutMenuAlbumDetail), layoutMenuHideAlbum = dialog.findViewById(R.id.layoutMenuHideAlbum);

        Glide.with(context).load(album.getImg_front_url()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_card).into(imgAlbum);
        textAlbumType.setText(album.getAlbum_type_text().toUpperCase(Locale.ROOT));
        textAlbumTitle.setText(album.getAlbum_title());
        textArtist.setText(album.getArtist_name());
        textArtist.setVisibility(View.VISIBLE);
        // The preview icon is shown only when the sale type is "F".
        if(album.getSale_type().equals("F")) imgIconPreview.setVisibility(View.VISIBLE);
        else imgIconPreview.setVisibility(View.GONE);
        // "nemocard" albums get a 10 dp corner radius with a 1 dp gray231 border. All other types
        // are drawn square with no border, so the view never keeps styling from an earlier album.
        if(album.getAlbum_type().equals("nemocard")) {
            imgAlbum.setBorderColor(ContextCompat.getColor(context, R.color.gray231));
            imgAlbum.setCornerRadius(CommonUtil.dpToPx(context, 10));
            imgAlbum.setBorderWidth(CommonUtil.dpToPx(context, 1));
        }
        else {
            imgAlbum.setBorderColor(ContextCompat.getColor(context, R.color.transparent));
            imgAlbum.setCornerRadius(0f);
            imgAlbum.setBorderWidth(0f);
        }

        imgCloseDialog.setOnClickListener(view -> bottomSheetDialog.dismiss());

        layoutMenuAlbumDetail.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();

            Bundle bundle = new Bundle();
            bundle.putInt("album_no", album.getAlbum_no());
            // Navigates through MainActivity's static NavController and passes only the album
            // number.
            MainActivity.navController.navigate(R.id.albumDetailFragment, bundle);
        });

        layoutMenuHideAlbum.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();

            // bottomsheetdailog 생성, 앨범 숨김 여부 확인
            BottomSheetDialog bottomSheetDialogHide = new BottomSheetDialog(context);
            bottomSheetDialogHide.setContentView(R.layout.bottom_sheet_dialog_hidden_album_confirm_layout);
            bottomSheetDialogHide.show();

            BottomSheetDialog dialogHide = bottomSheetDialogHide;
            ConstraintLayout layoutCancel = dialogHide.findViewById(R.id.layoutCancel), layoutConfirm = dialogHide.findViewById(R.id.layoutConfirm);
            AppCompatImageButton imgCloseDialog2 = dialogHide.findViewById(R.id.imgCloseDialog);

            imgCloseDialog2.setOnClickListener(view1 -> bottomSheetDialogHide.dismiss());
            layoutCancel.setOnClickListener(view1 -> bottomSheetDialogHide.dismiss());
            layoutConfirm.setOnClickListener(view1 -> {
                bottomSheetDialogHide.dismiss();
                // Hiding sets the album's display flag to "N" on the server. The request runs on a
                // new thread and the result is handled on the main thread.
                memberViewModel.modifyAlbumDisplay(AppDataManager.getInstance().getMemberPrivate(), album.getAlbum_no(), "N")
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                            @Override
                            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull ApiResponse apiResponse) {
                                // An expired session shows the session popup and a failed response
                                // shows the server message; only a successful response changes the
                                // local list.
                                if(ZenderenUtil.isExpiredSession(apiResponse)) {
                                    ZenderenUtil.popupSessionExpired(activity);
                                } else if (!ZenderenUtil.isSuccessResponse(apiResponse)) {
                                    Toast.makeText(activity, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    // The album is removed from the shared list by index, so the
                                    // adapter must be notified of this same position next.
                                    listAlbum.remove(pos);  // 해당 앨범 삭제 처리

                                    // Raises the member's hidden-album count by one in the shared
                                    // view model.
                                    memberViewModel.changeHiddenAlbumCnt("PLUS");

                                    // 시스템 앨범 빼고 개수 새기
                                    int numRealAlbum = 0;
                                    // Only entries whose getIs_album is true are counted, so
                                    // banner entries do not keep the list from counting as empty.
                                    for(Album listAlb : listAlbum) {
                                        if(listAlb.getIs_album()) numRealAlbum++;
                                    }

                                    switch(pagerPosition) {
                                        case 0:     // 싱글뷰
                                            albumSingleItemAdapter.notifyItemRemoved(pos);
                                            if(listAlbum.size() > 0) {
                                                // Focus is found again after the removal and moved
                                                // back one row when it is past the top; e.g. a fully
                                                // visible row at index 3 gives focus to index 2,
                                                // while index 0 stays 0.
                                                idxFocus = getSingleViewFocusPosition();
                                                if(idxFocus != RecyclerView.NO_POSITION) {
                                                    if(idxFocus > 0) idxFocus --;
                                                    listAlbum.get(idxFocus).setIs_focus(true);
                                                    albumSingleItemAdapter.notifyItemChanged(idxFocus);
                                                }
                                            }
                                            break;
                                        case 1:     // 리스트뷰
                                            albumListItemAdapter.notifyItemRemoved(pos);
                                            // Row 0 is also redrawn after a removal in list mode.
                                            albumListItemAdapter.notifyItemChanged(0);
                                            break;
                                        case 2:     // 그리드뷰
                                            // 사용안함
                                            break;
                                    }

                                    // When no real albums are left, MainActivity switches to its
                                    // no-album layout, even if banner rows remain.
                                    if(numRealAlbum == 0) {
                                        ((MainActivity) activity).setNoAlbumLayout();
                                    }
                                }
                            }

                            @Override
                            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                // Errors are only printed and logged; the list and the adapters
                                // stay unchanged.
                                e.printStackTrace();
                                Log.d("TAG_APP", "onError : " + e.getMessage());
                            }
                        });
            });
        });
    }

    /**
     * Updates the play status shown on the first entry in listAlbum with album_no, then notifies
     * the single-view adapter if one has been created. Does nothing while listAlbum is null.
     */
    public void syncProgressInAlbum(int album_no, int card_no, String card_title, int progress_pct) {
        if(listAlbum == null) return;
        for(int i=0; i<listAlbum.size(); i++) {
            Album album = listAlbum.get(i);
            if(album.getAlbum_no() != album_no) continue;

            boolean changeCardNo = false;
            Card albumReadCard = null;
            // Above 98 percent the card counts as finished, and the album should instead point at
            // the next unplayed story card in the play list.
            if(progress_pct > 98) {  // 곡 완청된 상태
                changeCardNo = true;
                ArrayList<Card> listPlayCard = AppDataManager.getInstance().getPlayList();

                // 완청 곡 뒤에 들을 아직 안들은 곡이 있으면 그걸 보여줌
                int numPlayCard = listPlayCard.size();
                // Scans the play list from the end back to the finished card, keeping the last
                // story card seen, which is the earliest story card after it. E.g. play list cards
                // 1, 2, 3, 4 with 3 and 4 story content and card_no 2 ends on card 3. If card_no
                // is absent, the whole list is scanned.
                for(int x=numPlayCard-1; x>=0; x--) {
                    if(card_no == listPlayCard.get(x).getCard_no()) break;
                    if(listPlayCard.get(x).is_story_content()) albumReadCard = listPlayCard.get(x);
                }
            }

            // A finished card with no later story card clears the album's play status to card 0,
            // an empty title and 0 percent.
            if(changeCardNo && albumReadCard == null) {
                album.setPlay_status_card_no(0);
                album.setPlay_status_card_title("");
                album.setPlay_status_progress_pct(0);
            }
            else if(changeCardNo && albumReadCard != null) {
                album.setPlay_status_card_no(albumReadCard.getCard_no());
                album.setPlay_status_card_title(albumReadCard.getTitle());
                album.setPlay_status_progress_pct(albumReadCard.getProgress_pct());
            } else {
                album.setPlay_status_card_no(card_no);
                album.setPlay_status_card_title(card_title);
                album.setPlay_status_progress_pct(progress_pct);
            }

            // 싱글뷰 어댑터는 싱글뷰를 그린 적이 있을 때만 존재
            if(albumSingleItemAdapter != null) albumSingleItemAdapter.notifyItemChanged(i);
            // Only the first matching album is updated.
            break;
        }
    }
}
