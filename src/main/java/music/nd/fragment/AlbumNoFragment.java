/*
 * Shows the album list as a vertical RecyclerView that moves one item per fling and marks the item
 * at the top as focused. The list starts with an anchor Album built from
 * Credentials.NO_ALBUM_CARD, followed by one Album per banner loaded through the activity-scoped
 * AlbumViewModel. A scroll listener moves the focus flag between items and notifies the adapter
 * for the old and new positions. In onResume, two AppDataManager flags either open the
 * MainActivity drawer or trigger a reload of albums and banners that is pushed back into the view
 * model.
 */
package music.nd.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.SnapHelper;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import java.util.ArrayList;
import java.util.Objects;

import music.nd.R;
import music.nd.activity.MainActivity;
import music.nd.adapter.AlbumSingleItemAdapter;
import music.nd.common.AppDataManager;
import music.nd.common.Credentials;
import music.nd.databinding.FragmentAlbumNoBinding;
import music.nd.models.Album;
import music.nd.models.AppbarSetup;
import music.nd.models.Banner;
import music.nd.util.CommonUtil;
import music.nd.viewmodels.AlbumViewModel;
import music.nd.viewmodels.CommonViewModel;

public class AlbumNoFragment extends Fragment {
    private FragmentAlbumNoBinding binding;
    private Activity activity;
    private ArrayList<Album> listAlbum;
    private AlbumViewModel albumViewModel;
    private CommonViewModel commonViewModel;
    private AlbumSingleItemAdapter albumSingleItemAdapter;
    /**
     * Adapter position of the item currently marked as focused; starts at 0, the anchor.
     */
    private int idxFocus = 0;
    public static final String SCREEN_NAME = "앨범목록";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // 액티비티 오브젝트 받기
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = FragmentAlbumNoBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // viewmodel 가져오기
        albumViewModel = new ViewModelProvider((ViewModelStoreOwner)activity).get(AlbumViewModel.class);

        // Anchor position
        listAlbum = new ArrayList<>();
        // album_no -100 이면 Anchor 로 사용됨.
        listAlbum.add(new Album(Credentials.NO_ALBUM_CARD));

        // 리사이클러뷰 데이터 로딩
        albumViewModel.getBannerList(AppDataManager.getInstance().getMemberPrivate()).observe(getViewLifecycleOwner(), listBanner -> {
            // A null banner list is tolerated, leaving only the anchor in the list.
            if (listBanner != null) {
                for (int i=0;i<listBanner.size();i++) {
                    Banner item = listBanner.get(i);
                    listAlbum.add(new Album(false, item.getBanner_no(), item.getText(), item.getImg_front_original_url(), item.getType(), item.getIn_app_depth(), item.getExternal_url()));
                }
            }
            // Focus starts on the anchor, matching the initial idxFocus of 0.
            listAlbum.get(0).setIs_focus(true);

            // SnapHelper
            SnapHelper snapHelper = new GravitySnapHelper(Gravity.TOP) {
                @Override
                public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {

                    View view = findSnapView(layoutManager);
                    if(view == null) {
                        return RecyclerView.NO_POSITION;
                    } else {
                        int currentPosition = layoutManager.getPosition(view);
                        // 스크롤 방향에 따라 한 칸 앞 또는 뒤로 이동
                        int next = RecyclerView.NO_POSITION;
                        if (layoutManager.canScrollHorizontally()) {
                            next = velocityX < 0 ? currentPosition - 1 : currentPosition + 1;
                        }

                        if (layoutManager.canScrollVertically()) {
                            // Negative velocity means a fling toward earlier items. Since the
                            // layout manager is vertical, this branch decides the result.
                            next = velocityY < 0 ? currentPosition - 1 : currentPosition + 1;
                        }

                        // Clamps the target into the adapter range. With 5 items, a forward fling
                        // at position 4 gives 5, which is clamped to 4; a backward fling at 0
                        // gives -1, which is clamped to 0.
                        return Math.min(layoutManager.getItemCount() - 1, Math.max(next, 0));


                    }



                }
            };
            ((GravitySnapHelper) snapHelper).setScrollMsPerInch(15);
            snapHelper.attachToRecyclerView(binding.recyclerview);

            binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // Focus updates only once scrolling stops, so positions passed during a fling
                    // are never marked.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return;

                    int temp = idxFocus;
                    idxFocus = ((LinearLayoutManager) Objects.requireNonNull(binding.recyclerview.getLayoutManager()))
                            .findFirstCompletelyVisibleItemPosition();

                    // If no item is fully visible, for example one item taller than the screen,
                    // focus falls back to the visible item only when it is the only one on screen.
                    // Otherwise idxFocus stays NO_POSITION.
                    if (idxFocus == RecyclerView.NO_POSITION) {
                        int pos1 = ((LinearLayoutManager) Objects.requireNonNull(binding.recyclerview.getLayoutManager()))
                                .findFirstVisibleItemPosition();
                        int pos2 = ((LinearLayoutManager) Objects.requireNonNull(binding.recyclerview.getLayoutManager()))
                                .findLastVisibleItemPosition();

                        if (pos1 == pos2) {
                            idxFocus = pos1;
                        }
                    }

                    // Returns early if focus did not move or either position is unknown. After
                    // idxFocus becomes NO_POSITION, the next idle pass also returns here but still
                    // stores the new position.
                    if (temp == idxFocus || temp == RecyclerView.NO_POSITION || idxFocus == RecyclerView.NO_POSITION) {
                        return;
                    }

                    // Clears the old flag and sets the new one, notifying just those two positions
                    // so only two rows rebind.
                    listAlbum.get(temp).setIs_focus(false);
                    albumSingleItemAdapter.notifyItemChanged(temp);
                    listAlbum.get(idxFocus).setIs_focus(true);
                    albumSingleItemAdapter.notifyItemChanged(idxFocus);

                }
            });


            // The adapter gets the same listAlbum instance that the scroll listener changes, so
            // the focus flags are seen when rows rebind.
            albumSingleItemAdapter = new AlbumSingleItemAdapter(activity, listAlbum, this);
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            binding.recyclerview.setAdapter(albumSingleItemAdapter);
            ((SimpleItemAnimator) Objects.requireNonNull(binding.recyclerview.getItemAnimator())).setSupportsChangeAnimations(false);
        });

        // 앱바 데이터 로딩
        commonViewModel = new ViewModelProvider((ViewModelStoreOwner)activity).get(CommonViewModel.class);
        // Publishes the app bar setup into the activity-scoped CommonViewModel, where other
        // components of the activity can read it.
        commonViewModel.setAppbarSetupData(new AppbarSetup(true, false));
    }

    @Override
    public void onResume() {
        super.onResume();

        // 메인 액티비티에서 메뉴 오픈
        if (AppDataManager.getInstance().getJustReturnedFromMyMenu()) {
            ((MainActivity)activity).openDrawer();
        }

        if (AppDataManager.getInstance().getJustRecoveredHiddenAlbum()) {
            // The flag is reset before the reload starts, so each recovery triggers one reload.
            AppDataManager.getInstance().setJustRecoveredHiddenAlbum(false);
            // Observed with the activity as owner, so these observers outlive the fragment's view.
            albumViewModel.getAlbumList(activity, 1, AppDataManager.getInstance().getSortMethodAlbum()).observe((LifecycleOwner) activity, listData ->{
                if (listData == null) {
                    CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                    return;
                }
                // The fetched album list replaces listAlbum, and banners are then appended after
                // the albums; no anchor item is inserted on this path.
                listAlbum = listData;
                albumViewModel.getBannerList(AppDataManager.getInstance().getMemberPrivate()).observe((LifecycleOwner) activity, listBanner -> {
                    if (listBanner != null) {
                        for (int i=0;i<listBanner.size();i++) {
                            Banner item = listBanner.get(i);
                            listAlbum.add(new Album(false, item.getBanner_no(), item.getText(), item.getImg_front_original_url(), item.getType(), item.getIn_app_depth(), item.getExternal_url()));
                        }
                    }
                    ((MainActivity) activity).changeAlbumListFragment();
                    albumViewModel.setAlbumList(listAlbum);
                });
            });

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
