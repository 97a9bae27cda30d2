/*
 * Drives the app under Robolectric against a local test server, which setUp restarts before every
 * test, and checks pushes, the push list and its badge, 1:1 and form inquiries, the FAQ, notice
 * and app-info pages, and the scan-failed screen. Server-side events are made through Host.api
 * calls to stub endpoints: some create data such as pushes and inquiries, and stub/records reports
 * what the app sent. push() turns the server's reply into a RemoteMessage, and deliver() hands it
 * to the app's messaging service, so one message feeds both the stored push list and the shown
 * notification. The helpers at the end read results back from the screen text, fragment names, the
 * WebView's last URL, the toolbar badge and the app's push database for EMAIL.
 */
package music.nd.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import music.nd.R;
import music.nd.activity.GalleryActivity;
import music.nd.activity.GuideActivity;
import music.nd.activity.IntroActivity;
import music.nd.activity.MainActivity;
import music.nd.activity.ScanFailedActivity;
import music.nd.activity.SimpleGalleryActivity;
import music.nd.activity.SimpleVideoPlayerActivity;
import music.nd.activity.SplashActivity;
import music.nd.common.AppDataManager;
import music.nd.common.ZenderenFirebaseMessagingService;
import music.nd.database.AppDatabase;
import music.nd.fragment.MemberPushFragment;
import music.nd.host.Host;
import music.nd.models.Gallery;
import music.nd.models.Push;
import ru.nikartm.support.ImageBadgeView;

/**
 * Messages and support: pushes received and routed, the push list, 1:1 inquiries, the form inquiry, FAQ and
 * notice, app info, and the scan-failed screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {
    /**
     * Account that toMain signs in with; stored() and the push-list check query pushes by this
     * e-mail, so it must match the signed-in member.
     */
    private static final String EMAIL = "user@example.com";
    private Host host;

    @Before
    public void setUp() {
        // The server restarts before the new Host is built; the zero count of mail_inquiries and
        // the badge counts below assume its initial records.
        Host.restartServer();
        host = new Host();
    }

    // ---- jobs 20, 21: pushes

    @Test
    public void pushReceivedWhileOpenIsStoredShownAndOpensTheNotice() throws Exception {
        toMain();
        // push() posts this form to the stub, so the URL-encoded title Behind%20story reaches the
        // notification as Behind story.
        RemoteMessage m = push("page=NOTICE&notice_no=2&title=Behind%20story&body=How%20it%20was%20written");
        deliver(m);
        // The push number comes from the server's reply inside the message data, so this checks
        // the service saved that same row for EMAIL.
        assertTrue(stored().contains(pushNo(m)));
        // notification() reads the notification posted under id 1, so this check and the later
        // ones read the most recent push.
        Notification n = notification();
        assertEquals("Behind story", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("How it was written", n.extras.getString(Notification.EXTRA_TEXT));
        // The badge was 0 after toMain, so one delivered push makes it 1.
        assertTrue(host.until(() -> badge() == 1, 3000));

        // Sending the notification's PendingIntent acts as the user's tap on it.
        n.contentIntent.send();
        assertTrue(host.until(() -> host.fragments().contains("WebviewWithoutHeaderFragment"), 3000));
        // Only the start and the notice number at the end are pinned; the query parameters between
        // them are not checked.
        assertTrue(webUrl(), webUrl().startsWith("http://localhost:18080/customer/notice/detail?"));
        assertTrue(webUrl(), webUrl().endsWith("&notice_no=2"));
        // Opening the notice marks the push read, so the badge drops back to 0.
        assertTrue(host.until(() -> badge() == 0, 3000));
    }

    @Test
    public void tappedPushStartsTheAppAndEachPageOpensItsScreen() throws Exception {
        // Signing in before the launch lets the tapped push lead straight to the main screen.
        host.signedIn(EMAIL, "Passw0rd!");
        // The member registered the Postcards demo and wrote an inquiry on another device.
        Host.api("POST", "content/album/demo", "private=" + key() + "&album_no=4&serialnumber_no=2");
        // master_no sits in the reply's data object; the INQUIRY push below names it so the right
        // thread opens.
        int masterNo = JsonParser.parseString(Host.api("POST", "customer/inquiry/add", "private=" + key()
                + "&category_no=2&text=The%20serial%20card%20is%20torn")).getAsJsonObject()
                .getAsJsonObject("data").get("master_no").getAsInt();

        // The app was not running: the messaging library showed the push, and its tap opens the launcher
        // activity with the message's data.
        RemoteMessage card = push("page=CARD&album_no=1&card_no=102&type=AUDIO&title=New%20track&body=Streetlight");
        host.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtras(card.toIntent().getExtras()));
        // 8000 ms here, as the launch goes through the splash activity before MainActivity.
        assertTrue(host.untilTop(MainActivity.class, 8000));
        assertTrue(host.until(() -> host.fragments().contains("SwiperFragment"), 8000));
        assertTrue(host.text(), host.until(() -> host.text().contains("Blue Hour"), 5000));
        // The card number from the push data reaches the navigation arguments of the current
        // destination.
        assertEquals(102, MainActivity.navController.getCurrentBackStackEntry().getArguments().getInt("card_no"));

        // Delivered while the app is open, so the service posts the notification and its tap opens
        // the gallery.
        deliver(push("page=GALLERY&album_no=4&count=6&title=New%20photos&body=Six%20tour%20photos"));
        notification().contentIntent.send();
        assertTrue(host.untilTop(GalleryActivity.class, 3000));
        assertEquals(4, host.top().getIntent().getIntExtra("album_no", 0));
        host.back();

        // Row count before the INQUIRY push, compared after delivery.
        int rows = stored().size();
        deliver(push("page=INQUIRY&master_no=" + masterNo + "&title=Reply&body=We%20answered"));
        assertEquals("inquiry pushes are not stored", rows, stored().size());
        notification().contentIntent.send();
        assertTrue(host.until(() -> host.fragments().contains("InquiryDetailFragment"), 5000));
        assertTrue(host.until(() -> host.text().contains("The serial card is torn"), 3000));
    }

    @Test
    public void pushListShowsThePushesAndATapMarksItReadAndOpensIt() {
        toMain();
        RemoteMessage m = push("page=CARD&album_no=1&card_no=102&type=AUDIO&title=New%20track&body=Streetlight"
                + "&image=%7Bbase%7Dmedia/img/c101-front.png");
        deliver(m);
        assertTrue(host.until(() -> badge() == 1, 3000));

        host.tap(R.id.toolbar_notification);
        assertTrue(host.until(() -> host.text().contains("New track"), 3000));
        // The other titles were never delivered here; they come from the server's push history
        // synced into the list.
        assertTrue(host.text().contains("New notice") && host.text().contains("New song") && host.text().contains("New photos"));
        TextView row = (TextView) host.find("New track");
        // The unread push is drawn in gray68, while the synced history, stored as read, uses
        // gray132.
        assertEquals(host.top().getColor(R.color.gray68), row.getCurrentTextColor());
        assertEquals(host.top().getColor(R.color.gray132), ((TextView) host.find("New song")).getCurrentTextColor());
        host.screen("push-list");

        host.tap("New track");
        assertTrue(host.until(() -> host.fragments().contains("SwiperFragment"), 5000));
        assertTrue(host.until(() -> badge() == 0, 3000));
        // The list also holds history rows, so only the row with this push number is checked.
        for (Push p : AppDatabase.getInstance(RuntimeEnvironment.getApplication()).pushDao().getPushList(EMAIL)) {
            if (p.getPush_no() == pushNo(m)) assertFalse(p.isIs_new_push());
        }
    }

    /** The first sync stores the server's history as read; later syncs mark only newer pushes as new. */
    @Test
    public void badgeCountsOnlyPushesNewerThanThoseStoredBefore() {
        toMain();
        assertEquals(0, badge());
        // The album list is closed before the next pushes are made, so the device does not receive
        // them.
        exitApp();
        // Two pushes the device did not receive (it was switched off).
        push("page=NOTICE&notice_no=1&title=One&body=A");
        push("page=NOTICE&notice_no=2&title=Two&body=B");
        host.startApp();
        assertTrue(host.untilTop(MainActivity.class, 3000));
        // Both missed pushes are newer than the stored ones, so the next sync counts 2.
        assertTrue(host.until(() -> badge() == 2, 8000));
    }

    // ---- job 26: 1:1 inquiry

    @Test
    public void oneToOneInquiryIsSentAndItsReplyIsMarkedNew() {
        toMain();
        menu(R.id.layoutMenuInquiry);
        // Text of the empty inquiry list; btnInquiryNone starts a new inquiry from it.
        assertTrue(host.until(() -> host.text().contains("Tap New inquiry to send us a message."), 3000));
        host.tap(R.id.btnInquiryNone);
        assertTrue(host.until(() -> host.text().contains("Playback"), 3000));
        host.tap("Playback");
        assertTrue(host.until(() -> host.text().contains("Tell us which album and track."), 3000));
        host.type(R.id.editInquiry, "Track 2 stops at 0:05.");
        host.tap(R.id.imgInquirySend);
        TextView field = host.top().findViewById(R.id.editInquiry);
        // An emptied field together with the text shown in the thread means the message was sent.
        assertTrue(host.until(() -> field.getText().length() == 0 && host.text().contains("Track 2 stops at 0:05."), 3000));
        host.back();
        assertTrue(host.fragments().contains("InquiryFragment"));
        assertTrue(host.until(() -> host.text().contains("[Received] Playback"), 3000));
        // newMarker() gives the right-hand compound drawable; null means the row has no new marker
        // yet.
        assertNull(newMarker("[Received] Playback"));

        // Staff answer; the member comes back to the list later.
        assertTrue(host.until(() -> Host.api("GET", "customer/inquiry/list?private=" + key(), null).contains("\"status\":\"I\""), 8000));
        // Leaving to the album list and reopening from the menu makes the list load again.
        host.back();
        menu(R.id.layoutMenuInquiry);
        assertTrue(host.until(() -> host.text().contains("[In progress] Playback"), 3000));
        // The reply is unread, so the marker appears.
        assertNotNull(newMarker("[In progress] Playback"));
        host.screen("inquiry-new-reply");
        host.tap("[In progress] Playback");
        assertTrue(host.until(() -> host.text().contains("(automatic reply)"), 3000));
        host.back();
        assertTrue(host.until(() -> host.text().contains("[In progress] Playback"), 3000));
        // After the reply is viewed, the marker is gone.
        assertNull(newMarker("[In progress] Playback"));
    }

    @Test
    public void inquiryAttachmentsAreSentAndOpenInTheirViewers() throws Exception {
        host.signedIn(EMAIL, "Passw0rd!");
        // The inquiry is made through the API, so the app only has to open its thread.
        int masterNo = JsonParser.parseString(Host.api("POST", "customer/inquiry/add", "private=" + key()
                + "&category_no=3&text=Video%20card%20is%20black")).getAsJsonObject().getAsJsonObject("data").get("master_no").getAsInt();
        toMain();
        menu(R.id.layoutMenuInquiry);
        // row() matches by suffix, so either [Received] Playback or [In progress] Playback is
        // found.
        assertTrue(host.until(() -> row("] Playback") != null, 3000));
        host.tap(row("] Playback"));
        assertTrue(host.until(() -> host.text().contains("Video card is black"), 3000));

        // The photo picker: the member picks one photo.
        File photo = photo("IMG_0001.jpg");
        // Cleared so that the first Intent in host.outside after the tap is the picker's.
        host.outside.clear();
        host.tap(R.id.imgInquiryPhoto);
        Intent pick = host.outside.get(0);
        assertEquals("android.provider.action.PICK_IMAGES", pick.getAction());
        Intent picked = new Intent();
        // The picked photo comes back as ClipData holding its file Uri.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(photo)));
        // Delivers the picker's result to the activity as the answer to that pick Intent.
        Shadows.shadowOf(host.top()).receiveResult(pick, Activity.RESULT_OK, picked);
        assertTrue(host.until(() -> media() != null, 5000));
        media().performClick();
        assertTrue(host.untilTop(SimpleGalleryActivity.class, 3000));
        Gallery g = (Gallery) host.top().getIntent().getParcelableArrayListExtra("list_gallery").get(0);
        assertTrue(g.getOrigin_url(), g.getOrigin_url().endsWith("/IMG_0001.jpg"));
        // The byte count at the uploaded URL must equal the local file's length, so the whole
        // photo was sent.
        assertEquals(photo.length(), size(g.getOrigin_url()));
        host.screen("inquiry-photo");
        host.back();

        // A video the member sent from another device shows in the thread and plays.
        multipart("customer/inquiry/add", "private", key(), "master_no", String.valueOf(masterNo));
        // Leaving the thread and opening it again makes it load the new message.
        host.back();
        assertTrue(host.until(() -> row("] Playback") != null, 3000));
        host.tap(row("] Playback"));
        // media() now finds the last message with attachments, the clip, and mediaIsVideo() checks
        // its cell.
        assertTrue(host.until(() -> media() != null && mediaIsVideo(), 5000));
        media().performClick();
        assertTrue(host.untilTop(SimpleVideoPlayerActivity.class, 3000));
        assertTrue(host.top().getIntent().getStringExtra("video_url").endsWith("/clip.mp4"));
        host.screen("inquiry-video");
    }

    @Test
    public void leavingAnUnsentInquiryAsksFirst() {
        toMain();
        menu(R.id.layoutMenuInquiry);
        assertTrue(host.until(() -> host.find("Contact us") != null, 3000));
        host.tap(R.id.btnInquiryNone);
        assertTrue(host.until(() -> host.text().contains("Account"), 3000));
        host.tap("Account");
        assertTrue(host.until(() -> host.text().contains("Tell us your e-mail and device model."), 3000));
        // With no text typed yet, the send button is hidden.
        assertFalse("nothing to send yet", host.top().findViewById(R.id.imgInquirySend).isShown());
        host.back();
        // Back shows this warning instead of leaving, and the detail fragment stays open.
        assertTrue(host.text(), host.text().contains("Leave this page? Your message has not been sent."));
        assertTrue(host.fragments().contains("InquiryDetailFragment"));
    }

    // ---- job 27: form inquiry

    @Test
    public void formInquiryFromTheDeviceLimitIsSentWithTheServersAnswer() {
        toFormInquiry();
        // Focusing the description fills in device details; Robolectric reports the device model
        // as robolectric.
        host.top().findViewById(R.id.editDescription).requestFocus();
        host.idle(200);
        assertTrue(host.text(), host.text().contains("Device model: robolectric"));
        host.type(R.id.editEmail, "other.reply@example.com");
        // Without the server the inquiry is not sent, the member is told so, and the text stays.
        Host.stopServer();
        host.tap(R.id.btnInquiry);
        assertTrue(host.until(() -> "Check your network connection.".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertTrue(host.text().contains("Device model: robolectric"));
        Host.startServer();
        host.tap(R.id.btnInquiry);
        // A successful send returns the member to the login screen.
        assertTrue(host.until(() -> host.fragments().contains("LoginFragment"), 3000));
        assertEquals("We received your inquiry and will answer by e-mail to other.reply@example.com.",
                ShadowToast.getTextOfLatestToast());
        JsonObject sent = records().getAsJsonArray("mail_inquiries").get(0).getAsJsonObject();
        // The stored record carries the login e-mail, not the reply address typed above.
        assertEquals("other@example.com", sent.get("email").getAsString());
        // The app appends its version to the text it sends.
        assertTrue(sent.get("text").getAsString().contains("App version: 1.0.0"));
    }

    @Test
    public void formInquiryRefusesAnEmptyOrWrongEmailAndAnEmptyText() {
        toFormInquiry();
        View send = host.top().findViewById(R.id.btnInquiry);
        host.type(R.id.editDescription, "My account is locked.");
        // A description alone is not enough; the button stays disabled while the e-mail is empty.
        assertFalse("empty e-mail", send.isEnabled());
        host.type(R.id.editEmail, "other.reply@");
        // Any non-empty e-mail enables the button; the format is checked only on the tap.
        assertTrue(send.isEnabled());
        host.tap(R.id.btnInquiry);
        assertTrue(host.text(), host.text().contains("Enter a valid email address."));
        // Whitespace-only text counts as empty and disables the button again.
        host.type(R.id.editDescription, "  ");
        assertFalse("empty text", send.isEnabled());
        host.idle(500);
        // Neither tap reached the server, so no inquiry was recorded.
        assertEquals(0, records().getAsJsonArray("mail_inquiries").size());
    }

    // ---- jobs 28, 29: FAQ, notice, app info

    @Test
    public void faqAndNoticePagesOpenFromTheMenuAndBackReturnsToTheList() {
        toMain();
        menu(R.id.layoutMenuFaq);
        assertTrue(host.until(() -> host.fragments().contains("FaqFragment"), 3000));
        assertEquals("http://localhost:18080/customer/faq", webUrl());
        // webUrl() gives only the last loaded URL, so the FAQ content is checked through the API.
        assertTrue(Host.api("GET", "customer/faq", null).contains("How do I register an album?"));
        host.back();
        assertTrue(host.fragments().contains("AlbumListFragment"));
        menu(R.id.layoutMenuNotice);
        assertTrue(host.until(() -> host.fragments().contains("NoticeFragment"), 3000));
        assertEquals("http://localhost:18080/customer/notice", webUrl());
        host.back();
        host.back();
        assertTrue(host.fragments().contains("AlbumListFragment"));
        // The menu button shows again once the album list is back on top.
        assertTrue("the menu button is back", host.top().findViewById(R.id.toolbar_menu).isShown());
    }

    @Test
    public void appInfoShowsTheVersionAndUpdateAndOpensTermsAndCompanyPages() {
        // Makes the server report that a newer app version exists, so the info screen shows Update
        // available.
        Host.api("GET", "stub/set?update_available=true", null);
        toMain();
        menu(R.id.layoutMenuAppinfo);
        assertTrue(host.until(() -> host.text().contains("App version | 1.0.0 | Update available"), 3000));
        host.screen("appinfo");
        // Each pair is a row title and the type value that ends its terms URL.
        String[][] pages = {{"Terms of service", "agreement"}, {"Privacy policy", "privacy"}, {"Open source licenses", "opensource"}};
        for (String[] p : pages) {
            host.tap(p[0]);
            assertTrue(host.until(() -> host.fragments().contains("WebviewWithHeaderFragment"), 3000));
            assertTrue(host.text().contains(p[0]));
            // The lang value between the fixed prefix and the type is not pinned.
            assertTrue(webUrl(), webUrl().startsWith("http://localhost:18080/customer/terms?app=JYP&os=a&version=1.0.0&lang="));
            assertTrue(webUrl(), webUrl().endsWith("&type=" + p[1]));
            host.back();
        }
        host.outside.clear();
        host.tap("Update available");
        // The update row leaves the app with an ACTION_VIEW Intent instead of opening a page
        // inside it.
        assertEquals(Intent.ACTION_VIEW, host.outside.get(0).getAction());
        assertEquals("http://localhost:18080/home", host.outside.get(0).getDataString());
        host.back();
        host.back();
        menu(R.id.layoutMenuCompany);
        assertTrue(host.until(() -> host.fragments().contains("WebviewWithHeaderFragment"), 3000));
        assertEquals("http://localhost:18080/home", webUrl());
    }

    // ---- ScanFailedActivity

    @Test
    public void scanFailedLogsTheScanAndReturnsRefreshOrClose() {
        host.signedIn(EMAIL, "Passw0rd!");
        Activity refresh = host.launch(ScanFailedActivity.class, new Intent());
        assertTrue(host.text().contains("This QR code is not valid."));
        // Opening the screen sends one log to the server carrying the member's key and device
        // model.
        assertTrue(host.until(() -> records().getAsJsonArray("logs").size() == 1, 3000));
        JsonObject log = records().getAsJsonArray("logs").get(0).getAsJsonObject();
        assertEquals(key(), log.get("private").getAsString());
        assertEquals("robolectric", log.get("device_model").getAsString());
        host.tap(R.id.imgRefresh);
        assertTrue(refresh.isFinishing());
        // Refresh finishes the screen with result code 1000, close with 2000 below.
        assertEquals(1000, Shadows.shadowOf(refresh).getResultCode());

        Activity close = host.launch(ScanFailedActivity.class, new Intent());
        host.tap(R.id.imgClose);
        assertTrue(close.isFinishing());
        assertEquals(2000, Shadows.shadowOf(close).getResultCode());
    }

    // ---- helpers

    private String key() {
        // The member's private key, sent as the private parameter on the API calls.
        return AppDataManager.getInstance().getMemberPrivate();
    }

    private void toMain() {
        // Signs in only when no member is logged in, so a test that signed in first keeps its
        // session.
        if (!AppDataManager.getInstance().isLoggedMember()) host.signedIn(EMAIL, "Passw0rd!");
        host.startApp();
        assertTrue(host.until(() -> host.fragments().contains("AlbumListFragment"), 8000));
        // Dismisses a dialog with a Close button if one shows over the album list.
        if (host.find("Close") != null) host.tap("Close");
    }

    /** Presses back twice on the album list, which closes the app. */
    private void exitApp() {
        Activity main = host.top();
        host.back();
        host.back();
        // Two backs on the album list finish MainActivity.
        assertTrue(main.isFinishing());
    }

    /** A logged-out member whose two devices cannot be removed asks for help from the login screen. */
    private void toFormInquiry() {
        host.startApp();
        // Walks the first-run screens: confirm, the guide, then the login form in IntroActivity.
        host.tap(R.id.btnConfirm);
        assertTrue(host.untilTop(GuideActivity.class, 3000));
        host.tap(R.id.btnStart);
        assertTrue(host.untilTop(IntroActivity.class, 3000));
        host.type(R.id.editEmail, "other@example.com");
        host.type(R.id.editPassword, "Passw0rd!");
        host.tap(R.id.btnLogin);
        assertTrue(host.until(() -> host.text().contains("This device cannot be removed now."), 3000));
        host.tap("Contact us");
        assertTrue(host.until(() -> host.fragments().contains("InquiryOldFragment"), 3000));
    }

    /** Opens the drawer from the album list (unless it is open) and taps a row. */
    private void menu(int id) {
        // A slide of the drawer under way (opening or shutting) ends first.
        androidx.drawerlayout.widget.DrawerLayout drawer = host.top().findViewById(R.id.drawerLayout);
        // While the drawer slides it is visible but not open; waiting until both agree lets the
        // slide finish, and the wait's result is ignored.
        host.until(() -> drawer.isDrawerOpen(androidx.core.view.GravityCompat.START) == drawer.isDrawerVisible(androidx.core.view.GravityCompat.START), 3000);
        // The toolbar button is tapped only when the row is hidden, so an open drawer is not
        // toggled shut.
        if (!host.top().findViewById(id).isShown()) host.tap(R.id.toolbar_menu);
        assertTrue(host.until(() -> host.top().findViewById(id).isShown(), 3000));
        host.tap(id);
    }

    /** The server sends a push: it is kept for the push list, and its message is what the device receives. */
    private static RemoteMessage push(String form) {
        // The stub's reply holds the stored push, including its push_no, under data.
        JsonObject p = JsonParser.parseString(Host.api("POST", "stub/push", form)).getAsJsonObject().getAsJsonObject("data");
        // The push JSON travels as the data value, and the gcm.n keys give the message a
        // notification title and body.
        return new RemoteMessage.Builder("app@fcm.googleapis.com").addData("data", p.toString())
                .addData("gcm.n.e", "1").addData("gcm.n.title", p.get("title").getAsString())
                .addData("gcm.n.body", p.get("body").getAsString()).build();
    }

    private static int pushNo(RemoteMessage m) {
        // Reads push_no back from the same JSON that push() put in the message.
        return JsonParser.parseString(m.getData().get("data")).getAsJsonObject().get("push_no").getAsInt();
    }

    /** The messaging library hands the message to the app's service while the app is in the foreground. */
    private void deliver(RemoteMessage m) {
        // A new service is built for each delivery and onMessageReceived is called on it directly.
        Robolectric.buildService(ZenderenFirebaseMessagingService.class).create().get().onMessageReceived(m);
        // Lets the work the service started run before the test checks its results.
        host.idle(200);
    }

    private static Notification notification() {
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Returns null if nothing was posted under id 1.
        return Shadows.shadowOf(nm).getNotification(1);
    }

    private static java.util.List<Integer> stored() {
        java.util.List<Integer> out = new java.util.ArrayList<>();
        // Push numbers stored for EMAIL, in the order the DAO returns them.
        for (Push p : AppDatabase.getInstance(RuntimeEnvironment.getApplication()).pushDao().getPushList(EMAIL)) out.add(p.getPush_no());
        return out;
    }

    private int badge() {
        return ((ImageBadgeView) host.top().findViewById(R.id.toolbar_notification)).getBadgeValue();
    }

    private String webUrl() {
        WebView w = host.top().findViewById(R.id.webview);
        // The shadow reports the last URL passed to the WebView, or null if none was loaded.
        return Shadows.shadowOf(w).getLastLoadedUrl();
    }

    /** The text on screen that ends with this suffix. */
    private String row(String suffix) {
        // The first match in host.texts() order wins; null when no text ends with the suffix.
        for (String t : host.texts()) if (t.endsWith(suffix)) return t;
        return null;
    }

    private Object newMarker(String title) {
        // getCompoundDrawables() lists left, top, right and bottom, so index 2 is the right-hand
        // drawable.
        return ((TextView) host.find(title)).getCompoundDrawables()[2];
    }

    private static JsonObject records() {
        // The data object of the stub's records, such as mail_inquiries and logs.
        return JsonParser.parseString(Host.api("GET", "stub/records", null)).getAsJsonObject().getAsJsonObject("data");
    }

    /** The first attachment cell of the last message that has attachments. */
    private View media() {
        RecyclerView list = host.top().findViewById(R.id.recyclerView);
        View found = null;
        // With no recyclerView on screen the loop does not run and null is returned.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            ViewGroup m = list.getChildAt(i).findViewById(R.id.layoutMedia);
            // Later rows overwrite earlier ones, so the last shown row with media gives its first
            // cell's first child.
            if (m != null && m.isShown() && m.getChildCount() > 0) found = ((ViewGroup) m.getChildAt(0)).getChildAt(0);
        }
        return found;
    }

    private boolean mediaIsVideo() {
        // A video cell has three children; other cells count differently.
        return ((ViewGroup) media()).getChildCount() == 3;
    }

    private static File photo(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        // A plain 40 by 30 bitmap saved as JPEG at quality 90 gives a small real image to upload.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        return f;
    }

    private static long size(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (var in = c.getInputStream()) {
            // Reads the whole body and counts its bytes.
            return in.readAllBytes().length;
        }
    }

    /** Another client of the same member sends a short video clip as a multipart form. */
    private static void multipart(String path, String... fields) throws IOException {
        // Boundary that separates the parts; the closing boundary ends with two extra dashes.
        String b = "----clip";
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + Host.PORT + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        StringBuilder s = new StringBuilder();
        // Fields come in name and value pairs, so ("private", key, "master_no", "7") gives two
        // parts; an odd count throws on fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            s.append("--").append(b).append("\r\nContent-Disposition: form-data; name=\"").append(fields[i])
                    .append("\"\r\n\r\n").append(fields[i + 1]).append("\r\n");
        }
        s.append("--").append(b).append("\r\nContent-Disposition: form-data; name=\"attach[]\"; filename=\"clip.mp4\"\r\n")
                .append("Content-Type: video/mp4\r\n\r\n");
        try (OutputStream o = c.getOutputStream()) {
            o.write(s.toString().getBytes(StandardCharsets.UTF_8));
            // Twelve bytes that begin an MP4 file: a box size of 24, the type ftyp and the brand
            // mp42.
            o.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            o.write(("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        // The server's reply code 00 marks the upload as accepted.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":\"00\""));
    }
}
