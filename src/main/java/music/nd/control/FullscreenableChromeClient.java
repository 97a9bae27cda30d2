/*
 * Feeds a WebView's load progress to a ProgressBar and handles its full-screen requests.
 * onShowCustomView wraps the page's view in a black FrameLayout over the decor view and hides the
 * system bars; onHideCustomView undoes these steps and tells the WebView through the saved
 * callback. customView doubles as the flag for whether full screen is active, so show and hide
 * calls must pair up.
 */
package music.nd.control;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Shows page load progress in the given bar, and lets page video (for example an embedded player's
 * full-screen button) cover the whole activity window with the system bars hidden.
 */
public class FullscreenableChromeClient extends WebChromeClient {
    private final Activity activity;
    private final ProgressBar progressBar;
    /**
     * Non-null exactly while a full-screen view is shown; both show and hide test it.
     */
    private View customView;
    private CustomViewCallback customViewCallback;
    private FrameLayout fullscreenContainer;

    public FullscreenableChromeClient(Activity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only one full-screen view at a time; a second request is refused at once.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;

        fullscreenContainer = new FrameLayout(activity);
        fullscreenContainer.setBackgroundColor(Color.BLACK);
        // The black background fills whatever area the page's view leaves uncovered.
        fullscreenContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) activity.getWindow().getDecorView()).addView(fullscreenContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setSystemBarsHidden(true);
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        // The WebView's callback runs only after the container has left the window and the fields
        // are cleared, so a show request it triggers starts from an empty state.
        setSystemBarsHidden(false);
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
    }

    private void setSystemBarsHidden(boolean hidden) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        if (hidden) {
            // Hidden bars reappear briefly on a swipe from the screen edge and hide again on their
            // own.
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.systemBars());
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars());
        }
    }
}
