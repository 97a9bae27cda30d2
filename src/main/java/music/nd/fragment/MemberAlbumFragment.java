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
import androidx.recyclerview.widget.LinearLayoutManager;

import music.nd.R;
import music.nd.adapter.MemberAlbumAdapter;
import music.nd.common.AppDataManager;
import music.nd.databinding.FragmentMemberalbumBinding;
import music.nd.util.CommonUtil;
import music.nd.viewmodels.MemberViewModel;

/**
 * First tab of the my-album screen: the albums the member has registered. The list is requested
 * once per view creation, always page 1.
 */
public class MemberAlbumFragment extends Fragment {
    private FragmentMemberalbumBinding binding;
    private Activity activity;
    public static final String SCREEN_NAME = "마이앨범_목록";

    /**
     * Like AlbumHiddenFragment, building this fragment sets the flag that makes the album screen
     * open the drawer again on return.
     */
    public MemberAlbumFragment() {
        AppDataManager.getInstance().setJustReturnedFromMyMenu(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "MyAlbumList");

        binding = FragmentMemberalbumBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MemberViewModel memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The observer stops with the view, so a recreated view sends a fresh request.
        memberViewModel.getMemberAlbumList(activity, AppDataManager.getInstance().getMemberPrivate(), 1)
                .observe(getViewLifecycleOwner(), albumSet -> {
                    // null means the request failed.
                    if (albumSet == null) {
                        CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                        return;
                    }
                    binding.textNoAlbum.setVisibility(albumSet.getList_album().size() == 0 ? View.VISIBLE : View.GONE);
                    binding.recyclerView.setAdapter(new MemberAlbumAdapter(albumSet.getList_album()));
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
