/*
 * Hosts the intro navigation graph and publishes its NavController through a static field for
 * other code to use. On creation, if a member is logged in but the email is not verified, it hides
 * the app bar and jumps from the login destination to the second join step. On Android 13 and
 * later it asks for notification permission until the prompt has been recorded once. Back is
 * blocked on the join02 destination. onDestroy clears the static controller only while it still
 * belongs to this instance.
 */
package music.nd.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;

import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import music.nd.R;
import music.nd.common.AppDataManager;
import music.nd.databinding.ActivityIntroBinding;
import music.nd.fragment.LoginFragmentDirections;

public class IntroActivity extends BaseActivity {

    /**
     * Static handle that each new instance overwrites in onCreate; it is null after the owning
     * instance is destroyed.
     */
    public static NavController navController;
    ActivityIntroBinding binding;

    NavHostFragment navHostFragment;
    AppBarConfiguration appBarConfiguration;

    String currentFragmentLabel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_intro);
        navController = navHostFragment.getNavController();
        appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph()).build();
        // The start destination's label.
        currentFragmentLabel = navController.getCurrentDestination().getLabel().toString();

        // The toolbar arrow goes through onBackPressed, so the join02 back block applies to it as
        // well.
        binding.imgBackToolbar.setOnClickListener(v -> IntroActivity.this.onBackPressed());

        // 상태바 설정
        UltimateBarX.statusBarOnly(this).fitWindow(true).light(true).apply();

        // An unverified logged-in member is sent to the join flow, but only when the start
        // destination's label is fragment_login; any other label leaves navigation unchanged.
        if (AppDataManager.getInstance().isLoggedMember() && !AppDataManager.getInstance().isVerifiedEmail()) {
            toggleAppbar(false);
            switch (currentFragmentLabel) {
                case "fragment_login":
                    // Passes the stored email, the stored private value and the source tag "LOGIN"
                    // as the join step's arguments.
                    navController.navigate(LoginFragmentDirections.actionLoginFragmentToJoinFragment02(AppDataManager.getInstance().getMemberEmail(),
                            AppDataManager.getInstance().getMemberPrivate(), "LOGIN"));
                    break;
                default:
                    break;
            }
        }

        // POST_NOTIFICATIONS only exists as a runtime permission from API 33 (TIRAMISU), so older
        // versions skip the prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 푸시알림 권한 Alert
            if (!AppDataManager.getInstance().isNotificationPermissionAlert())
                requestNotificationPermission();
        }
    }

    /**
     * Request code for the notification prompt; onRequestPermissionsResult does not check it.
     */
    private static final int NOTIFICATION_PERMISSION_REQUEST = 1;

    private void requestNotificationPermission() {
        // Requests only when not yet granted. If it is already granted, the alert flag is never
        // set, so this check runs again on each creation.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, NOTIFICATION_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The flag below is saved for any request code and any result, so a denial also stops
        // later prompts.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 알림 권한 요청 다이얼로그 띄운 기록 저장
        AppDataManager.getInstance().setNotificationPermissionAlert();
    }

    @Override
    public void onBackPressed() {
        // fragment_join02 화면에서는 뒤로가기 막음
        switch (navController.getCurrentDestination().getLabel().toString()) {
            case "fragment_join02":
                break;
            default:
                super.onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Only clear the shared controller if a newer instance has not already replaced it.
        if (navHostFragment != null && navController == navHostFragment.getNavController()) {
            navController = null;
        }
        super.onDestroy();
    }

    public void toggleAppbar(boolean bAppbarVisible) {
        // GONE rather than INVISIBLE, so the hidden app bar takes no layout space.
        int nVisibility = bAppbarVisible ? View.VISIBLE : View.GONE;
        binding.appBar.setVisibility(nVisibility);
    }
}
