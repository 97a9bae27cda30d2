/*
 * Loads the notice URL into a WebView, which ZenderenUtil sets up with the progress bar and the
 * arrow and refresh images. It also takes over the host's back button while it is shown. onResume
 * registers the fragment as MainActivity's back listener and onDestroyView removes it, so back
 * presses reach onBackPressed only while the view exists. A null URL shows the network toast and
 * leaves the page empty.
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

import music.nd.R;
import music.nd.activity.MainActivity;
import music.nd.common.AppDataManager;
import music.nd.common.OnBackPressedListener;
import music.nd.databinding.FragmentNoticeBinding;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.CommonViewModel;

/**
 * Shows the notice web page, whose URL comes from CommonViewModel. MainActivity forwards back
 * presses here, so back first walks the page history.
 */
public class NoticeFragment extends Fragment implements OnBackPressedListener {
    private FragmentNoticeBinding binding;
    private Activity activity;
    /**
     * The same object as activity, cast once so the back listener can be set; the cast throws
     * unless the host is a MainActivity.
     */
    private MainActivity mainActivity;
    public static final String SCREEN_NAME = "공지사항";

    /**
     * Like the other drawer screens, building this fragment sets the flag that reopens the drawer
     * when the album screen comes back.
     */
    public NoticeFragment() {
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
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "Notice");
        mainActivity = (MainActivity) activity;

        binding = FragmentNoticeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CommonViewModel commonViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(CommonViewModel.class);

        ZenderenUtil.setupWebview(activity, binding.webview, binding.progressBar, true, binding.imgNextArrow, binding.imgPrevArrow, binding.imgRefresh);

        commonViewModel.getNoticeUrl().observe(getViewLifecycleOwner(), url -> {
            if (url == null) {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                return;
            }
            binding.webview.loadUrl(url);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume, so the notice page takes the back button back after another
        // screen held it.
        mainActivity.setOnBackPressedListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages opened inside the WebView; when none are left, the
        // fragment is popped from the navigation stack.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            MainActivity.navController.popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Clearing the listener keeps MainActivity from calling onBackPressed after binding has
        // become null.
        mainActivity.setOnBackPressedListener(null);
    }
}
