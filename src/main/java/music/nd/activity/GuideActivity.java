/*
 * Shows the usage guide screen and logs its view under SCREEN_NAME. The start button opens
 * IntroActivity with no transition animation and closes this screen. The welcome area opens a web
 * view without a header, pointed at the help link for the current locale code.
 */
package music.nd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import music.nd.common.Credentials;
import music.nd.databinding.ActivityGuideBinding;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;

public class GuideActivity extends BaseActivity {

    /**
     * Used as the screen label for both the view log and every click log on this screen.
     */
    public static final String SCREEN_NAME = "이용안내";

    ActivityGuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtil.logViewFirebase(this, SCREEN_NAME, "Guide");
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnStart.setOnClickListener(v -> {
            CommonUtil.logClickFirebase(this, SCREEN_NAME, "시작하기");
            startActivity(new Intent(getApplicationContext(), IntroActivity.class));
            overridePendingTransition(0, 0);
            // Finishing removes the guide from the back stack, so pressing back in IntroActivity
            // does not return here.
            finish();
        });

        binding.layoutWelcome.setOnClickListener(v -> {
            CommonUtil.logClickFirebase(this, SCREEN_NAME, "이용안내");
            Intent intent = new Intent(getApplicationContext(), WebviewActivity.class);
            intent.putExtra("show_header", false);
            intent.putExtra("url", ZenderenUtil.getZenderenHelpLink(Credentials.getLocaleCode()));
            startActivity(intent);
        });

        // Set after the content view; FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen
        // bounds, for example under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}
