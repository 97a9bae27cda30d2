package music.nd.host;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import music.nd.R;
import music.nd.activity.IntroActivity;
import music.nd.activity.MainActivity;
import music.nd.activity.SplashActivity;

/**
 * The README's start command: the app as a user meets it on a first run, under Robolectric, against the API
 * stand-in. Prints each screen and writes its picture to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {
    @Test
    public void start() {
        Host host = new Host();
        host.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        host.idle(2500);
        host.screen("01-splash");
        host.tap(R.id.btnConfirm);
        host.idle(500);
        host.screen("02-guide");
        host.tap(R.id.btnStart);
        host.untilTop(IntroActivity.class, 3000);
        host.idle(500);
        host.screen("03-login");
        host.type(R.id.editEmail, "user@example.com");
        host.type(R.id.editPassword, "Passw0rd!");
        host.tap(R.id.btnLogin);
        host.untilTop(MainActivity.class, 8000);
        host.idle(3000);
        host.screen("04-main");
    }
}
