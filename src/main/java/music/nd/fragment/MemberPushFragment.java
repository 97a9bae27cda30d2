/*
 * Builds the notification list once the server push list arrives for the stored member email and
 * private value. The callback then reads the locally stored pushes for the same email and gives
 * both lists to MemberPushAdapter. A null server answer shows the network toast and leaves the
 * list without an adapter. The observer is tied to the view's lifecycle, so it stops with the view
 * and a recreated view makes a new request.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import music.nd.R;
import music.nd.adapter.MemberPushAdapter;
import music.nd.common.AppController;
import music.nd.common.AppDataManager;
import music.nd.databinding.FragmentMemberpushBinding;
import music.nd.models.Push;
import music.nd.util.CommonUtil;
import music.nd.viewmodels.MemberViewModel;

/**
 * The notification box. Rows come from the server push list; the pushes stored in Room tell which
 * of them are still unread.
 */
public class MemberPushFragment extends Fragment {
    private FragmentMemberpushBinding binding;
    private Activity activity;
    public static final String SCREEN_NAME = "알림";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "MemberPush");

        binding = FragmentMemberpushBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MemberViewModel memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);
        AppController appController = (AppController) activity.getApplication();
        // The same email selects both the server list and the local rows, so both lists describe
        // one member.
        String email = AppDataManager.getInstance().getMemberEmail();

        // Only the layout manager is set here; the adapter is attached once data arrives.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        memberViewModel.getMemberPushList(activity, email, AppDataManager.getInstance().getMemberPrivate())
                .observe(getViewLifecycleOwner(), listServerPush -> {
                    if (listServerPush == null) {
                        CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                        return;
                    }
                    // Read state is taken from the local store when the server list arrives.
                    List<Push> listDbPush = appController.getDatabase().pushDao().getPushList(email);
                    // Each delivery attaches a new adapter rather than updating the previous one.
                    binding.recyclerView.setAdapter(new MemberPushAdapter(listServerPush, listDbPush));
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
