/*
 * Drives the app's album screens end to end under Robolectric against a local test server. Each
 * test resets the server and signs a member in through Host, then seeds albums or popup state
 * through the server API or AppDataManager. It then starts the app and taps, types, scans or
 * follows links, polling the visible texts and fragment names until they match. The helpers at the
 * end wrap these steps: own adds an album for the member's key, noPopupsToday stores a
 * closed-popup record, start waits for a named fragment, and download pumps MyDownload until the
 * list comes back.
 */
package music.nd.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import music.nd.R;
import music.nd.activity.MainActivity;
import music.nd.activity.QrScanActivity;
import music.nd.activity.SplashActivity;
import music.nd.activity.WebviewActivity;
import music.nd.common.AppController;
import music.nd.common.AppDataManager;
import music.nd.common.MyDownload;
import music.nd.host.Host;

/**
 * Albums: the list and its views, hide/unhide and My album, registration by serial, QR code, app link and demo
 * popup with the register screen's outcomes, the offline download of the tracks, and the start-up popups.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AlbumJobsTest {
    /**
     * The driver for the whole app; setUp builds a new one for each test, and the popup test
     * reassigns it to start the app again, so every helper reads this field instead of keeping its
     * own copy.
     */
    private Host host;

    @Before
    public void setUp() {
        // Resets server state before a Host is built, so albums registered, hidden or reported by
        // an earlier test do not carry into this one.
        Host.restartServer();
        host = new Host();
        // The member allowed the camera earlier, as the scan screen asks.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // own() and the display call send the member key read back from AppDataManager, so they
        // rely on this sign-in having run first.
        host.signedIn("user@example.com", "Passw0rd!");
    }

    // ---- the jobs ----

    @Test
    public void albumListShowsSingleListAndGridViewsSortsAndOpensABanner() {
        // Adds albums straight through the server API, so the list has several titles to sort
        // without going through the register screens.
        own("JYPA200000000001");
        own("JYPA300000000001");
        // Without a closed-for-today record the start-up popup dialog would cover the list and
        // catch the taps.
        noPopupsToday();
        start("AlbumListFragment");
        assertTrue(host.text(), host.text().contains("Live at Riverside"));       // single view, newest registration first
        // Child 0 is the first laid-out row of the single view; the cover is looked up inside that
        // row, not across the whole screen.
        View cover = ((RecyclerView) host.top().findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.imgAlbumLP);
        assertTrue("the smini album shows its square cover", cover.isShown());

        host.tap(R.id.textSort);
        host.tap("A to Z");
        assertTrue(host.until(() -> host.text().contains("Blue Hour"), 5000));
        RecyclerView albums = host.top().findViewById(R.id.recyclerView);
        androidx.recyclerview.widget.LinearLayoutManager rows = (androidx.recyclerview.widget.LinearLayoutManager) albums.getLayoutManager();
        // Scrolls one row at a time and waits for each row to be laid out, because
        // smoothScrollToPosition returns before the scroll ends; each wait is not asserted, only
        // the final position below.
        for (int row = 1; row < 5; row++) {                                        // the user scrolls down to the banners
            int to = row;
            albums.smoothScrollToPosition(row);
            host.until(() -> rows.findLastVisibleItemPosition() >= to, 3000);
        }
        assertEquals(4, rows.findLastVisibleItemPosition());

        tab(1);
        // Passes when these texts appear in this order among the visible texts; other texts may
        // sit between them.
        assertInOrder("A to Z", "Blue Hour", "Live at Riverside", "The Lighthouse Keeper", "Notice: app update", "How to use the app");
        host.screen("album-list-sorted");
        tab(2);
        // Counts the adapter's items, which include rows not yet laid out, rather than the
        // children on screen.
        assertEquals(5, ((RecyclerView) host.top().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        tab(1);
        host.tap("How to use the app");
        assertTrue(host.untilTop(WebviewActivity.class, 3000));
        // The banner opens WebviewActivity with its target in the "url" extra, here a page on the
        // local test server.
        assertEquals("http://localhost:18080/help", host.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void withoutAlbumsTheEmptyStateOffersRegistration() {
        // Hides album 1 through the server so the member has nothing displayed, and the app opens
        // on the empty-state fragment instead of the list.
        Host.api("PUT", "member/member/album_display", "private=" + key() + "&album_no=1&display=N");
        noPopupsToday();
        start("AlbumNoFragment");
        assertTrue(host.text(), host.text().contains("How to register an album"));
        host.tap(R.id.layoutRegister);
        assertTrue(host.untilTop(QrScanActivity.class, 3000));
        host.screen("album-empty-to-scan");
    }

    @Test
    public void hiddenAlbumIsUnderMyAlbumAndComesBackWhenUnhidden() {
        own("JYPA200000000001");
        noPopupsToday();
        start("AlbumListFragment");
        tab(1);
        // A tap by id hits the first matching view, so the album that gets hidden depends on the
        // row order of tab 1.
        host.tap(R.id.imgMore);                                                   // the first row: The Lighthouse Keeper
        host.tap("Hide album");
        host.tap("OK");
        assertTrue(host.until(() -> !host.text().contains("The Lighthouse Keeper"), 5000));

        host.tap(R.id.toolbar_menu);
        // Gives the menu time to open before tapping the view inside it.
        host.frames(500);
        host.tap(R.id.layoutMemberAlbum);
        assertTrue(host.until(() -> host.text().contains("Issue no."), 5000));
        host.frames(800);
        // The album count includes the hidden one: two albums in total, one of them hidden.
        assertTrue(host.text(), host.text().contains("Albums (2)") && host.text().contains("Hidden (1)"));
        assertInOrder("The Lighthouse Keeper", "Blue Hour");                      // the member's albums, newest first

        tab(1);
        // On My album, tab 1 switches to the hidden-album list, where each row shows its label and
        // date.
        assertTrue(host.until(() -> host.fragments().contains("AlbumHiddenFragment") && host.text().contains("Studio Harbor / 2023-12-01"), 5000));
        host.tap(R.id.layoutHideButton);
        assertTrue(host.until(() -> host.text().contains("Hidden (0)") && host.text().contains("No hidden albums"), 5000));

        host.back();
        // Going back reloads the album list, so the unhidden album shows there again.
        assertTrue(host.until(() -> host.fragments().contains("AlbumListFragment") && host.text().contains("The Lighthouse Keeper"), 5000));
        host.screen("album-unhidden");
    }

    @Test
    public void typedSerialRegistersTheAlbumAndDownloadsItsTracks() {
        noPopupsToday();
        start("AlbumListFragment");
        host.tap("+");
        assertTrue(host.untilTop(QrScanActivity.class, 3000));
        assertTrue(host.text().contains("Scan the QR code on the album card"));   // the guide, on the first scan only
        host.tap("OK");
        // Confirming the guide clears the first-scan flag, so later scans in this run open without
        // it.
        assertFalse(AppDataManager.getInstance().isFirstCameraScan());
        host.typeKeys(R.id.editSerialNumber, "JYPA2000");
        host.tap(R.id.btnInputSerialNumber);
        assertEquals("This album is not valid.", ShadowToast.getTextOfLatestToast());   // fewer than 16 characters
        // A serial that is too short only raises the toast; the scan screen stays on top and no
        // registration starts.
        assertTrue(host.top() instanceof QrScanActivity);
        host.typeKeys(R.id.editSerialNumber, "00000001");
        // Typing appends to the field, which groups the sixteen characters into blocks of four:
        // "JYPA2000" then "00000001" shows as JYPA 2000 0000 0001.
        assertEquals("JYPA 2000 0000 0001", ((TextView) host.top().findViewById(R.id.editSerialNumber)).getText().toString());
        host.tap(R.id.btnInputSerialNumber);
        // Hands the scan screen's result back so the main screen can act on the serial and open
        // the confirm sheet.
        host.deliverResults();

        assertTrue(host.until(() -> host.text().contains("(3File / 2.5MB)"), 5000));    // the confirm sheet
        assertTrue(host.until(() -> host.text().contains("The Lighthouse Keeper"), 3000));
        host.tap("Register");
        // download() keeps each distinct progress label once; only "100%" is checked, since which
        // steps in between are seen depends on timing.
        List<String> progress = download();
        assertTrue(progress.toString(), progress.contains("100%"));
        assertTrue(host.until(() -> host.text().contains("The Lighthouse Keeper"), 3000));
        // Album 2's three tracks, each stored as a main and an inst file, six ids in all.
        assertEquals(List.of("201_inst", "201_main", "202_inst", "202_main", "203_inst", "203_main"), completedTracks(2));
        // More than 2,000,000 bytes cached, in line with the 2.5MB the confirm sheet announced.
        assertTrue(((AppController) RuntimeEnvironment.getApplication()).downloadCache.getCacheSpace() > 2_000_000);
        host.screen("album-registered");
    }

    @Test
    public void scannedQrLinkOpensRegistrationAndOtherLinksAreRefused() {
        noPopupsToday();
        start("AlbumListFragment");
        host.tap("+");
        assertTrue(host.untilTop(QrScanActivity.class, 3000));
        // scan returns the text the camera read, which shows the code was decoded, so the refusal
        // comes from the link check and not from a failed read.
        assertEquals("https://elsewhere.example/a/A2S1", scan("https://elsewhere.example/a/A2S1"));
        assertEquals("This QR code is not valid.", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof QrScanActivity);

        // A link on the accepted host closes the scan screen and hands the album code to the main
        // screen.
        scan("https://n1.music.example/a/A2S1");
        assertTrue(host.untilTop(MainActivity.class, 5000));
        host.deliverResults();
        assertTrue(host.until(() -> host.text().contains("(3File / 2.5MB)") && host.text().contains("The Lighthouse Keeper"), 5000));
        host.screen("album-qr-register");
    }

    @Test
    public void appLinkOpensRegistrationOfTheDemoAlbum() {
        noPopupsToday();
        // Starts at the splash screen with a VIEW intent, the way the system delivers an app link.
        host.launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.music.example/a/DEMO41")));
        assertTrue(host.untilTop(MainActivity.class, 8000));
        assertTrue(host.until(() -> host.fragments().contains("AlbumRegisterFragment") && host.text().contains("Postcards"), 8000));
        assertTrue(host.text().contains("(1File / "));
        host.screen("album-link-demo");
    }

    @Test
    public void demoPopupRegistersTheFreeAlbum() {
        // No closed-popup record here, so the welcome popup opens over the list.
        start("AlbumListFragment");
        assertTrue(host.until(() -> host.text().contains("Welcome"), 5000));
        Dialog popup = ShadowDialog.getLatestDialog();
        ((ViewPager2) popup.findViewById(R.id.viewPager)).setCurrentItem(1);       // the user swipes to the second popup
        // Lets the pager settle on the second page before its button is tapped.
        host.idle(500);
        host.tap("Free demo album");
        assertTrue(host.until(() -> host.fragments().contains("AlbumRegisterFragment") && host.text().contains("(1File / "), 5000));
        host.tap("Register");
        download();
        assertTrue(host.until(() -> host.text().contains("Postcards"), 3000));
        // The demo is album 4, with a single track in main and inst form.
        assertEquals(List.of("401_inst", "401_main"), completedTracks(4));
        host.screen("album-demo-registered");
    }

    @Test
    public void ownedAlbumOpensItsSwiperAndItsRescanDownloadsTheTracksAgain() {
        noPopupsToday();
        start("AlbumListFragment");
        // This serial belongs to an album the member already owns, so the app opens its swiper
        // instead of registration.
        typeSerial("JYPA100000000001");
        assertTrue(host.until(() -> host.fragments().contains("SwiperFragment"), 5000));     // already owned
        assertTrue(host.until(() -> host.text().contains("This audio has not been downloaded yet."), 5000));
        host.screen("album-owned-swiper");
        host.tap("Download");
        assertTrue(host.untilTop(QrScanActivity.class, 3000));
        // The Download button reopens the scan screen with force_download set, so scanning an
        // owned album leads to registration and download rather than back to the swiper.
        assertTrue(host.top().getIntent().getBooleanExtra("force_download", false));

        host.typeKeys(R.id.editSerialNumber, "JYPA100000000001");
        host.tap(R.id.btnInputSerialNumber);
        host.deliverResults();
        assertTrue(host.text(), host.until(() -> host.text().contains("(4File / "), 5000));
        host.screen("album-force-register");
        host.tap("Register");
        download();
        // All four tracks of album 1 download again, each as a main and an inst file.
        assertEquals(List.of("101_inst", "101_main", "102_inst", "102_main", "103_inst", "103_main", "104_inst", "104_main"), completedTracks(1));
    }

    @Test
    public void otherAppAlbumShowsTheBridgeAndAnInvalidSerialTheReport() {
        noPopupsToday();
        start("AlbumListFragment");
        typeSerial("ZDRN500000000001");
        assertTrue(host.until(() -> host.text().contains("Open Album Player to play this album"), 5000));
        assertTrue(host.text().contains("Elsewhere"));
        host.screen("album-other-app");
        // find returns the view that holds the text; climbing to the first clickable parent
        // reaches the view that handles the tap.
        View button = host.find("Open Album Player to play this album");
        while (!button.isClickable()) button = (View) button.getParent();
        button.performClick();                                                    // a tap, read before the host follows it
        // The shadow keeps the started intent, so it can be read here before the host moves on to
        // it.
        Intent bridge = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bridge.getAction());
        assertEquals("http://localhost:18080/help", bridge.getDataString());

        host.back();
        assertTrue(host.until(() -> host.fragments().contains("AlbumListFragment"), 3000));
        // A serial the server does not know, which leads to the invalid-album screen with its
        // report button.
        typeSerial("JYPA999999999999");
        assertTrue(host.until(() -> host.text().contains("Report a problem"), 5000));
        assertTrue(host.text().contains("This album is not valid."));
        host.tap("Report a problem");
        assertTrue(host.until(() -> host.text().contains("We received your inquiry"), 5000));
        host.screen("album-report-sent");
        host.tap("OK");
        assertTrue(host.until(() -> host.fragments().contains("AlbumListFragment"), 3000));
    }

    @Test
    public void closedForTodayThePopupStaysClosedUntilTheNextDay() {
        start("AlbumListFragment");
        assertTrue(host.until(() -> host.text().contains("Welcome"), 5000));
        host.screen("album-popup");
        host.tap("Don't show today");
        // Stored as today's date, an underscore, then each closed popup number followed by a
        // slash, as "/1/2/".
        assertEquals(today() + "_/1/2/", AppDataManager.getInstance().getClosedPopupDateAndList());

        // A new Host without restarting the server keeps the record in AppDataManager, as a
        // restart on the same day would.
        host = new Host();                                                        // the app starts again that day
        start("AlbumListFragment");
        host.idle(2000);
        // Idling first gives the popup time to appear if it were going to, so its absence is
        // meaningful.
        assertFalse(host.text(), host.text().contains("Don't show today"));

        // A record with an earlier date no longer matches today(), so the popup shows again.
        AppDataManager.getInstance().setClosedPopupDateAndList("2000-01-01_/1/2/"); // closed on an earlier day
        host = new Host();
        start("AlbumListFragment");
        assertTrue(host.until(() -> host.text().contains("Welcome"), 5000));
    }

    // ---- rules the jobs rest on ----

    /** With more pages of albums than the first, the app still shows the list and follows the link it was opened with. */
    @Test
    public void listWithMorePagesStillShowsAndRoutesTheLink() {
        own("JYPA300000000001");
        // Asks the test server to return one album per page, so the list needs more than its first
        // page.
        Host.api("GET", "stub/page_size?size=1", null);
        noPopupsToday();
        host.launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.music.example/a/A2S1")));
        assertTrue(host.untilTop(MainActivity.class, 8000));
        assertTrue(host.fragments().toString(), host.until(() -> host.fragments().contains("AlbumRegisterFragment")
                && host.text().contains("The Lighthouse Keeper"), 8000));
        // The confirm sheet is a dialog over the register fragment; it is closed first so that
        // back leaves the fragment itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.imgCloseDialog).performClick();   // closes the confirm sheet
        host.back();
        assertTrue(host.until(() -> host.fragments().contains("AlbumListFragment") && host.text().contains("Live at Riverside"), 3000));
    }

    // ---- steps ----

    private static String key() {
        // The member's key, sent with every direct server call so the change lands on this
        // member's albums.
        return AppDataManager.getInstance().getMemberPrivate();
    }

    private static void own(String serial) {
        // Registers the serial on the server without the UI, so the album is already owned when
        // the app starts.
        Host.api("POST", "content/album", "private=" + key() + "&serialnumber=" + serial);
    }

    private static String today() {
        // Formats in the default time zone and locale; noPopupsToday and the popup test both
        // compare against this string.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The popups were closed for today earlier, so they do not cover the screen. */
    private static void noPopupsToday() {
        // Marks popups 1 and 2 as closed today, the same value the "Don't show today" tap stores.
        AppDataManager.getInstance().setClosedPopupDateAndList(today() + "_/1/2/");
    }

    private void start(String fragment) {
        host.startApp();
        assertTrue(host.untilTop(MainActivity.class, 3000));
        // On failure the message lists the fragments that were showing, to tell a wrong screen
        // from a slow one.
        assertTrue(host.fragments().toString(), host.until(() -> host.fragments().contains(fragment), 8000));
    }

    /** Taps the tab at this position of the visible tab bar. */
    private void tab(int position) {
        ((TabLayout) host.top().findViewById(R.id.tabLayout)).getTabAt(position).view.performClick();
        // Lets the tab switch and its page load before the next step reads the screen.
        host.idle(500);
    }

    private void assertInOrder(String... texts) {
        List<String> shown = host.texts();
        int last = -1;
        for (String t : texts) {
            // Searches only after the previous match, so a repeated text must appear again. With
            // shown [A, X, B] and texts A, B: A is found at 0 so last is 0; B is found at 1 in [X,
            // B], so last becomes 0 + 1 + 1 = 2.
            int at = shown.subList(last + 1, shown.size()).indexOf(t);
            assertTrue(t + " after position " + last + " in " + shown, at >= 0);
            last += 1 + at;
        }
    }

    /** "+" on the album list, then the serial typed on the scan screen. */
    private void typeSerial(String serial) {
        host.tap("+");
        assertTrue(host.untilTop(QrScanActivity.class, 3000));
        host.typeKeys(R.id.editSerialNumber, serial);
        host.tap(R.id.btnInputSerialNumber);
        host.deliverResults();
    }

    /** The camera sees a QR code of this text. */
    private String scan(String text) {
        try {
            // Encodes the text as a 320 by 320 QR image, one boolean per pixel.
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 320, 320);
            int w = qr.getWidth(), h = qr.getHeight();
            // NV21 holds a full-size luma plane followed by chroma at a quarter of the size,
            // w*h*3/2 bytes in all; dark modules get luma 0 and light ones 255.
            byte[] nv21 = new byte[w * h * 3 / 2];
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) nv21[y * w + x] = (byte) (qr.get(x, y) ? 0 : 255);
            // A chroma of 128 carries no colour, so the frame is plain black and white.
            java.util.Arrays.fill(nv21, w * h, nv21.length, (byte) 128);
            // Feeds the frame to the scan screen's camera path and returns the text it decoded.
            return host.cameraFrame(nv21, w, h);
        } catch (com.google.zxing.WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets MyDownload run the queued downloads until the app is back on the album list; returns the progress shown. */
    private List<String> download() {
        List<String> progress = new ArrayList<>();
        // Each poll lets MyDownload work, records any new progress label, and stops once the album
        // list is back; failing within the limit fails the test, with the screen text as the
        // message.
        assertTrue(host.text(), host.until(() -> {
            host.serve(MyDownload.class);
            TextView shown = host.top().findViewById(R.id.textProgress);
            if (shown != null && shown.isShown() && !progress.contains(shown.getText().toString())) progress.add(shown.getText().toString());
            return host.fragments().contains("AlbumListFragment");
        }, 20000));
        return progress;
    }

    /** The tracks of this album in the download index that finished: card_main / card_inst. */
    private static List<String> completedTracks(int albumNo) {
        List<String> done = new ArrayList<>();
        // try-with-resources closes the cursor even if reading fails; only downloads in the
        // completed state are listed.
        try (DownloadCursor c = ((AppController) RuntimeEnvironment.getApplication()).downloadManager.getDownloadIndex().getDownloads(Download.STATE_COMPLETED)) {
            while (c.moveToNext()) {
                String id = c.getDownload().request.id;
                // Cuts each id at the first underscore from index 4 on, so "201_main_…" keeps
                // "201_main"; the prefix test keeps ids that start with the album number.
                if (id.startsWith(String.valueOf(albumNo))) done.add(id.substring(0, id.indexOf('_', 4)));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // Sorted so the result does not depend on the order the index returns downloads.
        java.util.Collections.sort(done);
        return done;
    }
}
