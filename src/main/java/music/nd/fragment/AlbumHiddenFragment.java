/*
 * Shows the user's hidden albums in a RecyclerView and shows the "no album" text whenever the list
 * is, or becomes, empty. The list is loaded through the activity-scoped AlbumViewModel once the
 * view exists. The constructor sets a shared AppDataManager flag that AlbumNoFragment reads in
 * onResume to open the drawer. The binding lives from onCreateView to onDestroyView, so callbacks
 * that touch it are tied to the view lifecycle.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import music.nd.R;
import music.nd.adapter.AlbumHiddenItemAdapter;
import music.nd.common.AppDataManager;
import music.nd.databinding.FragmentAlbumHiddenBinding;
import music.nd.util.CommonUtil;
import music.nd.viewmodels.AlbumViewModel;
import music.nd.viewmodels.MemberViewModel;

public class AlbumHiddenFragment extends Fragment {
    private FragmentAlbumHiddenBinding binding;
    private Activity activity;
    private AlbumViewModel albumViewModel;
    private MemberViewModel memberViewModel;
    public static final String SCREEN_NAME = "숨김앨범관리";

    /**
     * Creating this fragment marks in AppDataManager that the user came through the my-menu path.
     * AlbumNoFragment.onResume checks this flag and opens the MainActivity drawer while it is set.
     */
    public AlbumHiddenFragment() {
        AppDataManager.getInstance().setJustReturnedFromMyMenu(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // 액티비티 오브젝트 받기
        if (context instanceof Activity) {
            // The view models, toasts and layout manager use this activity; it stays null if the
            // context is not an Activity.
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Firebase 트래킹
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "AlbumHidden");

        // Inflate the layout for this fragment
        binding = FragmentAlbumHiddenBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // viewmodel 가져오기
        albumViewModel = new ViewModelProvider((ViewModelStoreOwner)activity).get(AlbumViewModel.class);
        memberViewModel = new ViewModelProvider((ViewModelStoreOwner)activity).get(MemberViewModel.class);

        // 앨범 데이터 로드
        albumViewModel.getAlbumHiddenList(activity, 1).observe(getViewLifecycleOwner(), listAlbum ->{
            if (listAlbum == null) {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                return;
            }
            binding.textNoAlbum.setVisibility(listAlbum.size() == 0 ? View.VISIBLE : View.GONE);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));

            // A new adapter is built on each emission and replaces the previous one.
            AlbumHiddenItemAdapter albumHiddenItemAdapter = new AlbumHiddenItemAdapter(memberViewModel, albumViewModel, listAlbum, this);
            // Only onChanged and onItemRangeChanged refresh the empty-state text. For example, a
            // notifyDataSetChanged that leaves 0 items makes the text visible.
            albumHiddenItemAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    binding.textNoAlbum.setVisibility(albumHiddenItemAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    binding.textNoAlbum.setVisibility(albumHiddenItemAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }
            });
            binding.recyclerView.setAdapter(albumHiddenItemAdapter);

        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding so the destroyed view hierarchy is not held after the view is gone.
        binding = null;
    }
}
