/*
 * Shows a web page below a title bar and chooses the page from navigation arguments. onAttach
 * keeps the host activity. onCreateView inflates the view binding. onViewCreated then reads
 * pagetype and showAppbar, wires the back button, sets up the web view with its progress bar, maps
 * the page type to a title and a URL, and loads that URL. onDestroyView drops the binding, so the
 * view is only touched between onCreateView and onDestroyView.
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

import music.nd.R;
import music.nd.common.AppDataManager;
import music.nd.common.Credentials;
import music.nd.databinding.FragmentWebviewWithHeaderBinding;
import music.nd.util.ZenderenUtil;

public class WebviewWithHeaderFragment extends Fragment {

    private FragmentWebviewWithHeaderBinding binding;
    /**
     * Set only when the context is an Activity; the back button and the web-view setup use it.
     */
    private Activity activity;
    private String pagetype;
    private String title;
    private String url;
    private boolean showAppbar;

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
        binding = FragmentWebviewWithHeaderBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // fromBundle throws IllegalArgumentException if pagetype or fromMenu is missing from the
        // arguments, or if pagetype is null. showAppbar becomes false when it is absent.
        pagetype = WebviewWithHeaderFragmentArgs.fromBundle(getArguments()).getPagetype();
        showAppbar = WebviewWithHeaderFragmentArgs.fromBundle(getArguments()).getShowAppbar();

        binding.layoutAppbar.imgBackToolbar.setOnClickListener(view1 -> activity.onBackPressed());

        if (pagetype == null) {
            pagetype = getArguments().getString("pagetype");
        }

        // Writes the fromMenu flag into the shared AppDataManager singleton. Bundle.getBoolean
        // returns false when the key is absent.
        AppDataManager.getInstance().setJustReturnedFromMyMenu(getArguments().getBoolean("fromMenu"));

        ZenderenUtil.setupWebview(activity, binding.webview, binding.progressBar, false, null, null, null);

        // Four page types are recognised. GUIDE, PRIVACY and OPENSOURCE all use the same
        // customer/terms endpoint and differ only in the type parameter, which is agreement,
        // privacy or opensource. ZENDEREN loads the home URL. Any other value leaves title and url
        // as they were.
        switch (pagetype) {
            case "GUIDE":
                title = getResources().getString(R.string.menu_terms);
                // For example, the GUIDE page becomes the API base URL followed by
                // "customer/terms?app=…&os=…&version=…&lang=…&type=agreement". Each placeholder is
                // filled from Credentials.
                url = Credentials.getApiUrl() + "customer/terms?app=" + Credentials.getApp() + "&os=" + Credentials.getOS() + "&version=" + Credentials.getVersionName() + "&lang=" + Credentials.getLocaleCode() + "&type=agreement";
                break;
            case "PRIVACY":
                title = getResources().getString(R.string.menu_privacy);
                url = Credentials.getApiUrl() + "customer/terms?app=" + Credentials.getApp() + "&os=" + Credentials.getOS() + "&version=" + Credentials.getVersionName() + "&lang=" + Credentials.getLocaleCode() + "&type=privacy";
                break;
            case "OPENSOURCE":
                title = getResources().getString(R.string.menu_opensource);
                url = Credentials.getApiUrl() + "customer/terms?app=" + Credentials.getApp() + "&os=" + Credentials.getOS() + "&version=" + Credentials.getVersionName() + "&lang=" + Credentials.getLocaleCode() + "&type=opensource";
                break;
            case "ZENDEREN":
                title = getResources().getString(R.string.menu_company);
                url = Credentials.getHomeUrl();
                break;
        }

        // Hiding the app bar also hides the back button inside it. Because showAppbar defaults to
        // false, the bar is shown only when the caller passes true.
        if(!showAppbar) {
            binding.layoutAppbar.getRoot().setVisibility(View.GONE);
        }

        binding.textTitle.setText(title);
        binding.webview.loadUrl(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is released here so that the destroyed
        // view is no longer referenced.
        binding = null;
    }
}
