/*
 * Shows a web page from the "url" extra in a WebView with an optional title bar, set up through
 * ZenderenUtil.setupWebview with next, previous and refresh controls. The back key first steps
 * back through the page history. The WebView state is saved and restored with the activity, so the
 * history survives recreation.
 */
package music.nd.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import music.nd.databinding.ActivityWebviewBinding;
import music.nd.util.ZenderenUtil;

public class WebviewActivity extends BaseActivity {

    private ActivityWebviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // getExtras() must be non-null here. Missing boolean extras read as false, so by default
        // the title is hidden and full screen is off.
        String title = getIntent().getExtras().getString("title");
        String url = getIntent().getExtras().getString("url");
        boolean show_close = getIntent().getExtras().getBoolean("show_close");
        boolean show_header = getIntent().getExtras().getBoolean("show_header");
        boolean for_youtube = getIntent().getExtras().getBoolean("for_youtube");// full screen

        if (show_header) {
            // The close variant swaps the back icon for a close icon and hides the title, even
            // though the title text is still set below.
            if (show_close) {
                binding.layoutAppbar.imgBackToolbar.setVisibility(View.GONE);
                binding.layoutAppbar.imgCloseToolbar.setVisibility(View.VISIBLE);
                binding.textTitle.setVisibility(View.GONE);
            }
            binding.textTitle.setText(title);
        } else {
            binding.textTitle.setVisibility(View.GONE);
        }

        // Both toolbar icons call the superclass back handling directly, so they close the screen
        // without stepping back through the page history as the back key does.
        binding.layoutAppbar.imgBackToolbar.setOnClickListener(view -> super.onBackPressed());
        binding.layoutAppbar.imgCloseToolbar.setOnClickListener(view -> super.onBackPressed());

        ZenderenUtil.setupWebview(this, binding.webview, binding.progressBar, true, binding.imgNextArrow, binding.imgPrevArrow, binding.imgRefresh);
        binding.webview.loadUrl(url);

        if (for_youtube) {
            // Immersive sticky mode hides the status and navigation bars for full-screen viewing;
            // a swipe shows them briefly before they hide again.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.webview.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        binding.webview.restoreState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
    }

    @Override
    public void onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
