/*
 * Shows the FAQ page in a WebView. onViewCreated hands the WebView, progress bar, arrow images and
 * refresh image to ZenderenUtil.setupWebview, then observes the activity-scoped CommonViewModel
 * and loads each URL it emits. onResume registers this fragment as MainActivity's back listener
 * and onDestroyView removes it, so back presses reach onBackPressed while the view exists.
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
import music.nd.databinding.FragmentFaqBinding;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.CommonViewModel;

/**
 * Shows the FAQ web page, whose URL comes from CommonViewModel. MainActivity forwards back
 * presses here, so back first walks the page history.
 */
public class FaqFragment extends Fragment implements OnBackPressedListener {
    private FragmentFaqBinding binding;
    private Activity activity;
    private MainActivity mainActivity;
    /**
     * Screen name sent, together with the class label, to the screen-view log in onCreateView.
     */
    public static final String SCREEN_NAME = "자주_묻는_질문";

    /**
     * Like the other drawer screens, building this fragment sets the flag that reopens the drawer
     * when the album screen comes back.
     */
    public FaqFragment() {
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
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "Faq");
        // Requires a MainActivity host; any other activity makes this cast throw
        // ClassCastException.
        mainActivity = (MainActivity) activity;

        binding = FragmentFaqBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so this fragment reads the same CommonViewModel instance as
        // other fragments of that activity.
        CommonViewModel commonViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(CommonViewModel.class);

        ZenderenUtil.setupWebview(activity, binding.webview, binding.progressBar, true, binding.imgNextArrow, binding.imgPrevArrow, binding.imgRefresh);

        // Tied to the view lifecycle, so the observer stops before binding is nulled in
        // onDestroyView.
        commonViewModel.getFaqUrl().observe(getViewLifecycleOwner(), url -> {
            // A null URL is treated as a network failure: a toast is shown and the WebView keeps
            // whatever it showed before.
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
        // Set on every resume, so the listener is registered again each time this screen returns
        // to the foreground.
        mainActivity.setOnBackPressedListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first; only when no history is left does it pop this
        // destination from the nav graph.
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
        mainActivity.setOnBackPressedListener(null);
    }
}
