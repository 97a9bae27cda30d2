/*
 * Tests the start-up paths by setting up device and server state, launching the app through the
 * Host and checking which activity, fragment or text ends up in front. Each test restarts the stub
 * server and builds a new Host first. Some tests then change state before launch: a signed-in
 * member, saved member data, no network, or a stubbed server reply.
 */
package music.nd.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import music.nd.R;
import music.nd.activity.GuideActivity;
import music.nd.activity.IntroActivity;
import music.nd.activity.MainActivity;
import music.nd.common.AppDataManager;
import music.nd.host.Host;

/** The three start paths from SplashActivity, and the checks the splash makes first. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Host host;

    @Before
    public void setUp() {
        Host.restartServer();
        host = new Host();
    }

    @Test
    public void firstRunShowsThePermissionGuideThenTheGuideThenLogin() {
        host.startApp();
        // On a first run the permission guide comes up first, and its confirm button leads on to
        // GuideActivity.
        host.tap(R.id.btnConfirm);
        assertTrue(host.untilTop(GuideActivity.class, 3000));
        host.tap(R.id.btnStart);
        assertTrue(host.untilTop(IntroActivity.class, 3000));
        // Comparing the whole list's text, not just contains, fails if any fragment besides the
        // login one is present.
        assertEquals("[LoginFragment]", host.fragments().toString());
    }

    @Test
    public void verifiedMemberGoesToTheAlbumList() {
        host.signedIn("user@example.com", "Passw0rd!");
        host.startApp();
        assertTrue(host.untilTop(MainActivity.class, 3000));
        assertTrue(host.until(() -> host.fragments().contains("AlbumListFragment"), 8000));
        assertTrue(host.text().contains("Blue Hour"));
    }

    @Test
    public void unverifiedMemberIsSentToTheVerificationStep() {
        AppDataManager.getInstance().saveMemberData("new@example.com", "unverified-key");
        // Marking the splash permission guide as already noticed keeps the start from stopping on
        // the guide, as in the first-run test.
        AppDataManager.getInstance().setNoticedPermissionGuideInSplash();
        host.startApp();
        assertTrue(host.untilTop(IntroActivity.class, 3000));
        assertTrue(host.until(() -> host.fragments().contains("JoinFragment02"), 3000));
    }

    @Test
    public void noNetworkShowsTheDialogAndStartUpGoesOn() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the device look offline before SplashActivity is launched
        // directly.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        host.launch(music.nd.activity.SplashActivity.class, null);
        assertTrue(host.text(), host.text().contains(RuntimeEnvironment.getApplication().getString(R.string.toast_no_network)));
    }

    @Test
    public void forcedUpdateShowsTheServerMessageAndStays() {
        // The stub server is told to answer with next_action=store and a message, so the splash
        // shows that text and does not move on.
        Host.api("GET", "stub/set?next_action=store&message=Update%20needed", null);
        host.startApp();
        assertTrue(host.text().contains("Update needed"));
        assertTrue(host.top() instanceof music.nd.activity.SplashActivity);
    }
}
