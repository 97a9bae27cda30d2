/*
 * Robolectric tests that drive the app's account screens through Host the way a user does: tapping
 * buttons and texts, typing into fields, and waiting with until/untilTop for an activity, a
 * fragment name or a text. The waits sit inside assertions, so a timeout fails the test. Each
 * outcome is checked on screen and also on the server, through Host.api calls whose JSON answers
 * are matched by their "code" values and fields. setUp gives every test a restarted server and a
 * new Host. toLogin and openMenu bring the app to the login screen or the open menu drawer.
 */
package music.nd.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import music.nd.R;
import music.nd.activity.GuideActivity;
import music.nd.activity.IntroActivity;
import music.nd.activity.MainActivity;
import music.nd.activity.WebviewActivity;
import music.nd.common.AppDataManager;
import music.nd.common.Credentials;
import music.nd.host.Host;

/** Account jobs from the first start: guide, sign up, log in, password reset, member info, quit, devices, settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Replaced in setUp before each test, so no test reuses another's activities.
     */
    private Host host;

    @Before
    public void setUp() {
        Host.restartServer();
        // A new process has a new image loader, whose disk cache lies in this test's cache folder.
        Glide.tearDown();
        // Created after the image loader is torn down, so everything this test launches uses the
        // new loader.
        host = new Host();
    }

    /** First start up to the login screen: the permission panel, then "Start" on the guide. */
    private void toLogin() {
        host.startApp();
        // The permission panel's confirm button must be enabled before the guide can open.
        press(R.id.btnConfirm);
        assertTrue(host.untilTop(GuideActivity.class, 3000));
        host.tap("Start");
        assertTrue(host.untilTop(IntroActivity.class, 3000));
        // IntroActivity being on top does not yet mean its login fragment is attached, so this
        // waits for the fragment too.
        assertTrue(host.until(() -> host.fragments().contains("LoginFragment"), 3000));
    }

    /** Taps a button, which a user can only do while it is enabled. */
    private void press(int id) {
        // On failure, the message names the button by its resource entry and dumps the visible
        // text, to show which screen the test was on.
        assertTrue("button " + host.top().getResources().getResourceEntryName(id) + " disabled: " + host.text(), host.top().findViewById(id).isEnabled());
        host.tap(id);
    }

    private void typeLogin(String email, String password) {
        host.type(R.id.editEmail, email);
        host.type(R.id.editPassword, password);
        // Goes through press, so a login button that is still disabled fails the test instead of
        // being tapped without effect.
        press(R.id.btnLogin);
    }

    private boolean shows(String text) {
        // Polls for up to 5000 ms and returns false on timeout; every caller asserts the result.
        return host.until(() -> host.text().contains(text), 5000);
    }

    @Test
    public void job1_guideStartsLoginAndOpensTheHelpPage() {
        host.startApp();
        press(R.id.btnConfirm);
        assertTrue(host.untilTop(GuideActivity.class, 3000));
        host.screen("guide");
        host.tap("How to use");
        assertTrue(host.untilTop(WebviewActivity.class, 3000));
        WebView web = host.top().findViewById(R.id.webview);
        // The loaded URL is the assertion message, so a failure prints where the web view actually
        // went.
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl(), Shadows.shadowOf(web).getLastLoadedUrl().startsWith("https://help.example"));
        host.back();
        assertTrue(host.untilTop(GuideActivity.class, 3000));
        host.tap("Start");
        assertTrue(host.untilTop(IntroActivity.class, 3000));
        // The whole list is compared, so any extra fragment left from the guide or help page also
        // fails the test.
        assertEquals("[LoginFragment]", host.fragments().toString());
    }

    @Test
    public void job3_loginOpensTheAlbumList() {
        toLogin();
        host.type(R.id.editEmail, "user@example.com");
        host.type(R.id.editPassword, "Passw0rd!");
        // The click and destroyOnFinish come before any waiting, so the login answer is handled
        // only after IntroActivity has finished and been destroyed.
        host.top().findViewById(R.id.btnLogin).performClick();
        host.destroyOnFinish(IntroActivity.class);
        assertTrue(host.untilTop(MainActivity.class, 5000));
        // The album list needs the login and then the album request, hence the longer 8000 ms
        // wait.
        assertTrue(host.until(() -> host.text().contains("Blue Hour"), 8000));
        // The member's nickname is saved although the login screen was gone before it came.
        assertEquals("Listener", AppDataManager.getInstance().getMemberNickname());
        host.screen("login-main");
    }

    @Test
    public void job3_loginRefusesUnknownEmailAndWrongPassword() {
        toLogin();
        typeLogin("nobody@example.com", "Passw0rd!");
        assertTrue(shows("This email is not registered."));
        // The unknown-email dialog offers sign-up with the typed address, and OK carries that
        // address into the join form.
        assertTrue(host.text().contains("Sign up with nobody@example.com?"));
        host.screen("login-unknown");
        host.tap("OK");
        assertTrue(host.until(() -> host.fragments().contains("JoinFragment01"), 3000));
        assertEquals("nobody@example.com", field(R.id.editEmail));
        // Back returns from the join form to login, and the same screen is then reused for the
        // wrong-password case.
        host.back();
        assertTrue(host.until(() -> host.fragments().contains("LoginFragment"), 3000));
        typeLogin("user@example.com", "Wrong0rd!");
        assertTrue(shows("The password is incorrect."));
        // A refused login keeps the user on IntroActivity.
        assertTrue(host.top() instanceof IntroActivity);
    }

    @Test
    public void job3_loginWhileUsedOnAnotherDeviceAsksFirst() {
        // A server login from seed-device-1 first, so the app's own login finds the account in use
        // on another device.
        Host.api("POST", "member/login", "email=user@example.com&password=Passw0rd!&device_id=seed-device-1&push_token=");
        toLogin();
        typeLogin("user@example.com", "Passw0rd!");
        assertTrue(shows("Your account is logged in on another device."));
        host.screen("login-other-device");
        host.tap("OK");
        assertTrue(host.untilTop(MainActivity.class, 5000));
    }

    @Test
    public void job3_deviceLimitDeletesADeviceThenLogsIn() {
        // A prior server login from tablet-22 is what makes this test's login meet the
        // device-limit message asserted below.
        Host.api("POST", "member/login", "email=user@example.com&password=Passw0rd!&device_id=tablet-22&push_token=");
        toLogin();
        typeLogin("user@example.com", "Passw0rd!");
        assertTrue(shows("This account is already in use on the maximum number of devices."));
        host.screen("login-device-limit");
        host.tap("OK");
        // After OK, a toast asks the user to choose a device before the list can be used.
        assertEquals("Select a device to remove.", ShadowToast.getTextOfLatestToast());
        host.tap("Pixel 6");
        host.tap("OK");
        assertTrue(host.untilTop(MainActivity.class, 5000));
        // Logging in again from seed-device-1 returns the device list; after the removal it
        // answers code 04 and no longer names Pixel 6.
        String devices = Host.api("POST", "member/login/chk", "email=user@example.com&password=Passw0rd!&device_id=seed-device-1");
        assertTrue(devices, devices.contains("\"code\":\"04\"") && !devices.contains("Pixel 6"));
    }

    @Test
    public void job3_deviceLimitWithoutDeletableDevicesLeadsToTheInquiry() {
        toLogin();
        typeLogin("other@example.com", "Passw0rd!");
        assertTrue(shows("This device cannot be removed now."));
        assertTrue(host.text().contains("iPhone 13") && host.text().contains("Galaxy S22"));
        host.tap("Contact us");
        assertTrue(host.until(() -> host.fragments().contains("InquiryOldFragment"), 3000));
        host.screen("login-inquiry");
    }

    @Test
    public void job3_unverifiedLoginGoesToTheVerificationStep() {
        toLogin();
        typeLogin("new@example.com", "Passw0rd!");
        assertTrue(host.until(() -> host.fragments().contains("JoinFragment02"), 5000));
        assertTrue(host.text().contains("Email not verified"));
        host.screen("login-unverified");
        // The member asks for the mail again and leaves at once: the answer that comes after the screen is gone is dropped.
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        // The handler in place is saved, so it can be put back before asserting and later code is
        // not left with this collector.
        Thread.UncaughtExceptionHandler was = Thread.currentThread().getUncaughtExceptionHandler();
        // Uncaught exceptions on this thread are collected instead of ending the run, so a late
        // crash shows up in the assertion below.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        host.find("Send the email again").performClick();
        // Finishing right after the click, before any idle, makes the resend answer come after the
        // screen is gone.
        host.top().finish();
        host.destroyOnFinish(IntroActivity.class);
        // Gives the resend answer time to arrive and be handled.
        host.idle(1000);
        Thread.currentThread().setUncaughtExceptionHandler(was);
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    private String field(int id) {
        // Reads the field on the top activity; the view must be a TextView, or the cast throws.
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    /** Fills the sign-up form as a user does, field after field, and picks the country in its sheet. */
    private void fillJoin(String email, String password, String confirm, String nickname) {
        host.type(R.id.editEmail, email);
        host.type(R.id.editPassword, password);
        host.type(R.id.editPasswordConfirm, confirm);
        host.type(R.id.editNickname, nickname);
        host.tap(R.id.editNational);
        // Waiting for "Korea" is waiting for the country sheet to open.
        assertTrue(shows("Korea"));
        host.tap("Korea");
        host.tap("I agree to all of the terms");
    }

    @Test
    public void job2_signUpConfirmsTheMailAndOpensTheApp() {
        toLogin();
        host.tap("Sign up");
        assertTrue(host.until(() -> host.fragments().contains("JoinFragment01"), 3000));
        host.tap(R.id.imgNextAgree01);
        assertTrue(host.untilTop(WebviewActivity.class, 3000));
        WebView web = host.top().findViewById(R.id.webview);
        // The first agreement arrow opens the terms page whose URL ends in type=agreement.
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().contains("customer/terms?") && Shadows.shadowOf(web).getLastLoadedUrl().endsWith("type=agreement"));
        host.back();
        assertTrue(host.untilTop(IntroActivity.class, 3000));
        fillJoin("fresh@example.com", "Fresh0rd!", "Fresh0rd!", "Freshman");
        host.screen("join01-filled");
        press(R.id.btnJoin);
        assertTrue(host.until(() -> host.fragments().contains("JoinFragment02"), 5000));
        assertTrue(host.text().contains("We sent a verification email to fresh@example.com."));
        // The recorded API calls are the message, and the test waits for the entry "PUT
        // member/login 00" to appear.
        assertTrue(Host.apiCalls().toString(), host.until(() -> Host.apiCalls().contains("PUT member/login 00"), 3000));
        host.tap("Send the email again");
        assertTrue(shows("We sent the verification email again."));
        host.tap("OK");
        host.tap("Verification done");
        // Before the server marks the e-mail confirmed, "Verification done" is refused and the
        // user stays on IntroActivity.
        assertTrue(shows("Your e-mail is not confirmed yet."));
        host.tap("OK");
        assertTrue(host.top() instanceof IntroActivity);
        Host.api("GET", "stub/confirm?email=fresh@example.com", null);
        // Same order as the login test: click, then destroyOnFinish, so the answer comes after the
        // step is gone.
        host.find("Verification done").performClick();
        host.destroyOnFinish(IntroActivity.class);
        assertTrue(host.untilTop(MainActivity.class, 5000));
        assertTrue(host.until(() -> host.fragments().contains("AlbumNoFragment"), 8000));
        // The member's data is saved although the verification step was gone before it came.
        assertEquals("Freshman", AppDataManager.getInstance().getMemberNickname());
        host.screen("join-main");
    }

    @Test
    public void job2_cancelDeletesTheJoin() {
        toLogin();
        host.tap("Sign up");
        fillJoin("fresh@example.com", "Fresh0rd!", "Fresh0rd!", "Freshman");
        press(R.id.btnJoin);
        assertTrue(host.until(() -> host.fragments().contains("JoinFragment02"), 5000));
        // The back key (the system calls the activity's onBackPressed) does not leave this step; only "Cancel" does.
        host.top().onBackPressed();
        host.idle(300);
        assertTrue(host.fragments().toString(), host.fragments().contains("JoinFragment02"));
        host.tap("Cancel");
        assertTrue(shows("Cancel signing up?"));
        host.tap("OK");
        assertTrue(host.until(() -> host.fragments().contains("LoginFragment"), 3000));
        // The cancelled address now answers code 02, the same answer job6 expects after an account
        // is deleted.
        assertTrue(Host.api("POST", "member/login/chk", "email=fresh@example.com&password=Fresh0rd!&device_id=x").contains("\"code\":\"02\""));
    }

    @Test
    public void job2_wrongInputShowsTheMessages() {
        toLogin();
        host.tap("Sign up");
        assertTrue(host.until(() -> host.fragments().contains("JoinFragment01"), 3000));
        // The join button starts out disabled.
        assertFalse(host.top().findViewById(R.id.btnJoin).isEnabled());
        host.type(R.id.editEmail, "not-an-email");
        host.type(R.id.editPassword, "short");
        // A field's message appears once the next field is edited: the e-mail error after typing
        // the password, the password rule after the confirmation, the mismatch after the nickname,
        // and the taken nickname after tapping the country.
        assertTrue(shows("Please enter a valid e-mail address."));
        host.type(R.id.editPasswordConfirm, "short2");
        assertTrue(shows("Use 8 to 20 characters with letters, numbers and special characters."));
        host.type(R.id.editNickname, "Listener");
        assertTrue(shows("The passwords do not match."));
        host.tap(R.id.editNational);
        assertTrue(shows("This nickname is already in use."));
        host.screen("join01-errors");
    }

    @Test
    public void job2_emailAlreadyUsedHereOrInAnotherApp() {
        toLogin();
        host.tap("Sign up");
        assertTrue(host.until(() -> host.fragments().contains("JoinFragment01"), 3000));
        host.type(R.id.editEmail, "user@example.com");
        // Typing an empty password moves on from the e-mail field, which starts the check of the
        // e-mail.
        host.type(R.id.editPassword, "");
        assertTrue(shows("This e-mail is already registered."));
        host.tap(R.id.layoutEmail);
        host.type(R.id.editEmail, "other@example.com");
        host.type(R.id.editPassword, "");
        assertTrue(shows("is already a member of:"));
        assertTrue(host.text().contains("Joined : 2023. 11. 20"));
        host.screen("join01-other-app");
        host.tap("OK");
        assertTrue(host.until(() -> host.fragments().contains("LoginFragment"), 3000));
        assertEquals("other@example.com", field(R.id.editEmail));
    }

    @Test
    public void job4_resetPasswordThenLogInWithIt() {
        toLogin();
        host.tap("Forgot password?");
        assertTrue(host.until(() -> host.fragments().contains("ResetPasswordFragment01"), 3000));
        host.type(R.id.editEmail, "nobody@example.com");
        press(R.id.btnSendCode);
        assertTrue(shows("This e-mail is not registered."));
        host.tap(R.id.layoutEmail);
        host.type(R.id.editEmail, "user@example.com");
        press(R.id.btnSendCode);
        assertTrue(host.until(() -> host.fragments().contains("ResetPasswordFragment02"), 3000));
        // A wrong code is refused, and the layout tap below comes before retyping.
        host.type(R.id.editAuthCode, "000000x");
        press(R.id.btnConfirm);
        assertTrue(shows("The verification code is incorrect."));
        host.tap(R.id.layoutAuthCode);
        // The stub endpoint returns the last code the server generated for this address, and the
        // test types it in as a user would from the mail.
        host.type(R.id.editAuthCode, Host.api("GET", "stub/last_code?email=user@example.com", null));
        press(R.id.btnConfirm);
        assertTrue(host.until(() -> host.fragments().contains("ResetPasswordFragment03"), 3000));
        host.type(R.id.editPassword, "N3wPass!!");
        // The two passwords differ only in their last character, and that alone gives the
        // mismatch.
        host.type(R.id.editPasswordConfirm, "N3wPass!?");
        press(R.id.btnConfirm);
        assertTrue(shows("The passwords do not match."));
        host.tap(R.id.layoutPasswordConfirm);
        host.type(R.id.editPasswordConfirm, "N3wPass!!");
        press(R.id.btnConfirm);
        assertTrue(host.until(() -> host.fragments().contains("LoginFragment"), 3000));
        // The reset carries the e-mail back into the login form; only the new password still has
        // to be typed.
        assertEquals("user@example.com", field(R.id.editEmail));
        host.type(R.id.editPassword, "N3wPass!!");
        press(R.id.btnLogin);
        assertTrue(host.untilTop(MainActivity.class, 5000));
    }

    /** A member signed in on this device starts the app and opens the menu drawer. */
    private void openMenu(String email) {
        // With a member already signed in on this device, startApp goes to MainActivity without
        // the login screen.
        host.signedIn(email, "Passw0rd!");
        host.startApp();
        assertTrue(host.untilTop(MainActivity.class, 3000));
        // Either album fragment may come up, depending on the member, and both are accepted.
        assertTrue(host.until(() -> host.fragments().contains("AlbumListFragment") || host.fragments().contains("AlbumNoFragment"), 8000));
        // Closes the start-up popup when it appears, so its text does not block the toolbar tap.
        if (host.text().contains("Don't show today")) host.tap("Close");
        host.tap(R.id.toolbar_menu);
        // The drawer counts as open once its Settings item is visible.
        assertTrue(host.until(() -> host.text().contains("Settings"), 3000));
    }

    /** Taps an item of the open menu drawer and waits until the drawer has slid shut. */
    private void menu(String item) {
        host.tap(item);
        // The drawer counts as shut once "About us", a drawer text, is no longer on screen.
        assertTrue(host.until(() -> !host.text().contains("About us"), 3000));
    }

    /** The member's info on the server, read with this device's login. */
    private static String info() {
        // Reads with the key this device got at login, so the answer reflects the app's own
        // session.
        return Host.api("GET", "member/member/info?private=" + AppDataManager.getInstance().getMemberPrivate(), null);
    }

    @Test
    public void job5_memberInfoChangesNicknameCountryAndPassword() {
        openMenu("user@example.com");
        // The drawer's member item shows the nickname, so "Listener" opens member info.
        menu("Listener");
        assertTrue(host.until(() -> host.fragments().contains("MemberInfoFragment"), 3000));
        // The country label appears once the member's info has loaded, so it is the signal to
        // start editing.
        assertTrue(shows("Korea"));
        assertEquals("Listener", field(R.id.editNickname));
        host.type(R.id.editPassword, "N3wPass!!");
        host.type(R.id.editPasswordConfirm, "N3wPass!!");
        host.type(R.id.editNickname, "Nightowl");
        host.tap(R.id.editNational);
        host.tap("Japan");
        host.screen("memberinfo-filled");
        press(R.id.btnConfirm);
        assertTrue(host.text(), shows("Your information was changed."));
        host.tap("OK");
        assertTrue(host.until(() -> !host.fragments().contains("MemberInfoFragment"), 3000));
        // The new password logs in with this device's id (code 00), which shows the password
        // change was saved.
        assertTrue(Host.api("POST", "member/login/chk", "email=user@example.com&password=N3wPass!!&device_id=" + Credentials.getDeviceId()).contains("\"code\":\"00\""));
        String info = info();
        // The push flags are still Y, so the info save did not touch the push settings.
        assertTrue(info, info.contains("\"nickname\":\"Nightowl\"") && info.contains("\"national\":\"JP\"")
                && info.contains("\"push_service\":\"Y\"") && info.contains("\"push_marketing\":\"Y\""));
    }

    @Test
    public void job5_logoutEndsTheSession() {
        openMenu("user@example.com");
        // Taken before logout, so the old key can be checked against the server afterwards.
        String key = AppDataManager.getInstance().getMemberPrivate();
        menu("Listener");
        assertTrue(host.until(() -> host.fragments().contains("MemberInfoFragment"), 3000));
        host.tap("Log out");
        assertTrue(host.untilTop(IntroActivity.class, 3000));
        assertTrue(host.until(() -> host.fragments().contains("LoginFragment"), 3000));
        // The old key answers code 05, the same answer job7 expects after this device is removed.
        assertTrue(Host.api("GET", "member/member/info?private=" + key, null).contains("\"code\":\"05\""));
    }

    @Test
    public void job6_quitMembership() {
        openMenu("user@example.com");
        menu("Listener");
        assertTrue(host.until(() -> host.fragments().contains("MemberInfoFragment"), 3000));
        host.tap("Delete account");
        assertTrue(host.until(() -> host.fragments().contains("MemberQuitFragment"), 3000));
        // The delete button stays disabled until the agreement box is ticked.
        assertFalse(host.top().findViewById(R.id.btnQuit).isEnabled());
        host.tap("I have read the above and agree to delete my account.");
        press(R.id.btnQuit);
        assertTrue(shows("Your account has been deleted."));
        host.tap("OK");
        assertTrue(host.untilTop(IntroActivity.class, 3000));
        // The deleted address answers code 02, like an address that was never registered.
        assertTrue(Host.api("POST", "member/login/chk", "email=user@example.com&password=Passw0rd!&device_id=x").contains("\"code\":\"02\""));
    }

    @Test
    public void job7_devicesDeleteAnotherThenThisOne() {
        openMenu("user@example.com");
        menu("Devices");
        assertTrue(host.until(() -> host.fragments().contains("DeviceManageFragment"), 3000));
        assertTrue(shows("Pixel 6"));
        // The list opens with its header text, and "In use" marks this device's row.
        assertTrue(host.text().startsWith("Registered devices | ") && host.text().contains("In use"));
        host.screen("devices");
        host.tap("Pixel 6");
        // Tapping the row selects it, and press then requires the delete button to be enabled.
        press(R.id.btnDeleteDevice);
        assertTrue(shows("Remove this device?"));
        host.tap("OK");
        assertTrue(host.until(() -> !host.text().contains("Pixel 6"), 3000));
        String key = AppDataManager.getInstance().getMemberPrivate();
        // The server's device list for this key confirms the removal, not just the screen.
        assertFalse(Host.api("GET", "member/member/device?private=" + key, null).contains("Pixel 6"));
        host.tap("In use");
        // Removing the row marked "In use" asks to log out instead, and after OK this key answers
        // code 05.
        press(R.id.btnDeleteDevice);
        assertTrue(shows("Log out of this device?"));
        host.tap("OK");
        assertTrue(host.untilTop(IntroActivity.class, 3000));
        assertTrue(Host.api("GET", "member/member/device?private=" + key, null).contains("\"code\":\"05\""));
    }

    @Test
    public void job7_undeletableDeviceLeadsToTheFormInquiry() {
        // Set before openMenu signs in, so the session belongs to the device id seed-device-2.
        Credentials.setDeviceId("seed-device-2");
        openMenu("other@example.com");
        menu("Devices");
        assertTrue(shows("Galaxy S22"));
        host.tap("Galaxy S22");
        press(R.id.btnDeleteDevice);
        assertTrue(shows("This device cannot be removed now."));
        host.tap("Contact us");
        assertTrue(host.until(() -> host.fragments().contains("InquiryOldFragment"), 3000));
    }

    @Test
    public void job8_settingsSavePushChoicesAndClearCaches() throws Exception {
        openMenu("user@example.com");
        // Saved media and cached images, as playing and browsing leave them (the media cache is open by now).
        File cache = host.top().getCacheDir();
        File media = new File(cache, "media"), images = new File(cache, "image_manager_disk_cache");
        // Only the image folder is created here; the media folder exists once the media cache is
        // open.
        images.mkdirs();
        // 3 × 1024 × 1024 = 3,145,728 bytes is shown as "3 MB", and 2 × 1024 × 1024 as "2 MB", so
        // the settings screen counts MB in units of 1024 × 1024 bytes.
        Files.write(new File(media, "part.bin").toPath(), new byte[3 * 1024 * 1024]);
        Files.write(new File(images, "img.0").toPath(), new byte[2 * 1024 * 1024]);
        menu("Settings");
        assertTrue(host.until(() -> host.fragments().contains("SettingFragment"), 3000));
        host.screen("settings");
        assertEquals("3 MB", field(R.id.textCacheFileSize));
        assertEquals("2 MB", field(R.id.textCacheImageSize));
        CompoundButton marketing = host.top().findViewById(R.id.switchPushMarketing);
        // The marketing switch is polled until it shows the member's Y from the server.
        assertTrue(host.until(marketing::isChecked, 3000));
        host.tap(R.id.switchPushMarketing);
        // "Completed." is the toast for a saved switch; after it, the server holds N for marketing
        // pushes.
        assertTrue(host.until(() -> "Completed.".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertTrue(info().contains("\"push_marketing\":\"N\""));
        host.tap("Delete saved media");
        // The media size label reads 0 MB immediately after the tap, while the image file is
        // polled for up to 3000 ms below.
        assertEquals("0 MB", field(R.id.textCacheFileSize));
        host.tap("Delete image cache");
        assertTrue(host.until(() -> !new File(images, "img.0").exists(), 3000));
    }

    @Test
    public void job5_memberInfoWrongInputShowsTheMessagesAndAnEmptyPasswordIsKept() {
        openMenu("user@example.com");
        menu("Listener");
        assertTrue(shows("Korea"));
        host.type(R.id.editPassword, "N3wPass!!");
        host.type(R.id.editPasswordConfirm, "N3wPass!?");
        press(R.id.btnConfirm);
        assertTrue(shows("The passwords do not match."));
        host.tap(R.id.layoutPasswordConfirm);
        host.type(R.id.editPasswordConfirm, "N3wPass!!");
        host.type(R.id.editNickname, "Newcomer");
        press(R.id.btnConfirm);
        // A taken nickname gets a toast, and the server still holds "Listener", so the save was
        // refused as a whole.
        assertTrue(host.until(() -> "This nickname is already in use.".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertTrue(info().contains("\"nickname\":\"Listener\""));
        // Left empty, the password stays as it is and the rest is saved.
        host.type(R.id.editPassword, "");
        host.type(R.id.editPasswordConfirm, "");
        host.type(R.id.editNickname, "Nightowl");
        press(R.id.btnConfirm);
        assertTrue(shows("Your information was changed."));
        assertTrue(info().contains("\"nickname\":\"Nightowl\""));
    }

    @Test
    public void loginOnAnotherDeviceEndsThisSession() {
        openMenu("user@example.com");
        menu("Settings");
        // This server login from seed-device-1 ends the app's session, and the app finds out at
        // its next request, sent by the push switch.
        Host.api("POST", "member/login", "email=user@example.com&password=Passw0rd!&device_id=seed-device-1&push_token=");
        host.tap(R.id.switchPushService);
        assertTrue(shows("Log out?"));
        host.tap("OK");
        assertTrue(host.untilTop(IntroActivity.class, 3000));
        // After OK, the local login state is cleared as well as the screen changed.
        assertFalse(AppDataManager.getInstance().isLoggedMember());
    }
}
