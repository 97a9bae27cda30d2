/*
 * Logs a screen view, inflates the layout through view binding, and fills a vertical RecyclerView
 * with the inquiry category list that the activity-scoped MemberViewModel supplies as LiveData.
 * The Activity captured in onAttach is the context for logging, the ViewModel lookup, the layout
 * manager and toasts. The fragment lifecycle runs onAttach before onCreateView, so that field is
 * already set when the host is an Activity. The binding lives from onCreateView until
 * onDestroyView clears it.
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

import music.nd.R;
import music.nd.adapter.InquiryCategoryAdapter;
import music.nd.common.AppDataManager;
import music.nd.databinding.FragmentInquiryCategoryBinding;
import music.nd.util.CommonUtil;
import music.nd.viewmodels.MemberViewModel;

/**
 * Lists the inquiry categories. Tapping one opens a new inquiry in that category (handled by
 * InquiryCategoryAdapter).
 */
public class InquiryCategoryFragment extends Fragment {
    private FragmentInquiryCategoryBinding binding;
    /**
     * Stays null if the attached context is not an Activity.
     */
    private Activity activity;
    public static final String SCREEN_NAME = "1:1문의_카테고리";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation, so coming back to this fragment from the back stack logs
        // the view again.
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "InquiryCategory");

        binding = FragmentInquiryCategoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so other fragments of that activity share the same ViewModel
        // instance and it outlives this view.
        MemberViewModel memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        memberViewModel.getInquiryCategoryList(activity, AppDataManager.getInstance().getMemberPrivate())
                .observe(getViewLifecycleOwner(), listInquiryCategory -> {
                    // A null list is taken as a network failure: a toast is shown and the
                    // RecyclerView keeps whatever adapter it already had.
                    if (listInquiryCategory == null) {
                        CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                        return;
                    }
                    // Each emission swaps in a new adapter built from the whole list.
                    binding.recyclerView.setAdapter(new InquiryCategoryAdapter(listInquiryCategory));
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
