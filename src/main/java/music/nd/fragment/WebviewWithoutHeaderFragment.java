/*
 * Shows a web page in a full-screen WebView with no header of its own. ZenderenUtil.setupWebview
 * wires this layout's progress bar and its next, previous and refresh arrows to the WebView before
 * the page from the "url" argument is loaded.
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

import music.nd.databinding.FragmentWebviewWithoutHeaderBinding;
import music.nd.util.ZenderenUtil;

/**
 * Shows the page given in the "url" argument (a notice page opened from a push), with no title
 * bar of its own.
 */
public class WebviewWithoutHeaderFragment extends Fragment {

    /**
     * Valid only while the view exists; onDestroyView sets it to null.
     */
    private FragmentWebviewWithoutHeaderBinding binding;
    private Activity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWebviewWithoutHeaderBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs before loadUrl, so the first page already loads in the configured WebView.
        ZenderenUtil.setupWebview(activity, binding.webview, binding.progressBar, true, binding.imgNextArrow, binding.imgPrevArrow, binding.imgRefresh);
        binding.webview.loadUrl(getArguments().getString("url"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
