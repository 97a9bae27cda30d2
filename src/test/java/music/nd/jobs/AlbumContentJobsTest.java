package music.nd.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.database.Cursor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import music.nd.R;
import music.nd.activity.CardViewActivity;
import music.nd.activity.GalleryActivity;
import music.nd.activity.IntroActivity;
import music.nd.activity.MainActivity;
import music.nd.activity.QrScanActivity;
import music.nd.activity.WebviewActivity;
import music.nd.common.AppDataManager;
import music.nd.host.Host;

/**
 * Album content, from the start as a user: the card swiper, album detail, card view, gallery, bookmarks, the album
 * by e-mail and the PC view code. The seed member owns album 1 (audio, e-mail download allowed, a banner); tests
 * register the video album 3 (PC view) and the demo album 4 (gallery) through the API as that member.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumContentJobsTest {
    private static final String VIDEO = "serialnumber=JYPA300000000001", DEMO = "album_no=4&serialnumber_no=2";
    private Host host;

    @Before
    public void setUp() {
        Host.restartServer();
        host = new Host();
    }

    /** Signs the member in, registers the albums, starts the app and shows the album list as a list. */
    private void start(String... register) {
        host.signedIn("user@example.com", "Passw0rd!");
        for (String form : register) {
            Host.api("POST", form.startsWith("album_no") ? "content/album/demo" : "content/album",
                    "private=" + AppDataManager.getInstance().getMemberPrivate() + "&" + form);
        }
        host.startApp();
        assertTrue(host.until(() -> host.fragments().contains("AlbumListFragment"), 8000));
        if (host.find("Close") != null) host.tap("Close"); // the start-up popup
        ((TabLayout) host.top().findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        host.idle(300);
    }

    /** Taps an album on the list and waits for its card swiper. */
    private void openAlbum(String title) {
        host.tap(title);
        assertTrue(host.until(() -> pager() != null && pager().getAdapter() != null && holder() != null, 8000));
    }

    /** Answers the "not downloaded" dialog: the scan screen opens (camera allowed before), back returns. */
    private void leaveDownloadDialog() {
        assertTrue(host.until(() -> host.find("This audio has not been downloaded yet.") != null, 3000));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        host.tap("Download");
        assertTrue(host.untilTop(QrScanActivity.class, 3000));
        assertTrue(host.top().getIntent().getBooleanExtra("force_download", false));
        host.back();
        assertTrue(host.untilTop(MainActivity.class, 3000));
    }

    private ViewPager2 pager() {
        return host.top().findViewById(R.id.viewPagerImageSlider);
    }

    private RecyclerView.ViewHolder holder() {
        return ((RecyclerView) pager().getChildAt(0)).findViewHolderForAdapterPosition(pager().getCurrentItem());
    }

    /** Swipes the card swiper by this many pages. */
    private void swipe(int pages) {
        pager().setCurrentItem(pager().getCurrentItem() + pages, false);
        host.idle(500);
    }

    /** The texts on the swiper's current page. */
    private List<String> page() {
        List<String> out = new ArrayList<>();
        texts(holder().itemView, out);
        return out;
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** Taps the view with this id on the swiper's current page. */
    private void tapOnPage(int id) {
        View v = holder().itemView.findViewById(id);
        assertTrue("not shown on the page: " + page(), v.isShown());
        v.performClick();
        host.idle(300);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    private boolean untilToast(String text) {
        return host.until(() -> text.equals(toast()), 5000);
    }

    /** Names of the images saved to the device's photo collection. */
    private static List<String> savedImages() {
        List<String> names = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                new String[]{MediaStore.Images.Media.DISPLAY_NAME}, null, null, null)) {
            while (c != null && c.moveToNext()) names.add(c.getString(0));
        }
        return names;
    }

    /** Taps the menu icon; the drawer slides in as frames are drawn. */
    private void openDrawer() {
        host.tap(R.id.toolbar_menu);
        assertTrue(host.until(() -> {
            host.frame();
            return ((DrawerLayout) host.top().findViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.END);
        }, 3000));
    }

    /** Waits while the drawer slides out. */
    private void drawerClosed() {
        assertTrue(host.until(() -> {
            host.frame();
            return !((DrawerLayout) host.top().findViewById(R.id.drawerLayout)).isDrawerVisible(GravityCompat.END);
        }, 3000));
    }

    /** Whether the swiper's current page shows a text starting with this one (titles may end in an icon). */
    private boolean pageShows(String text) {
        for (String t : page()) if (t.startsWith(text)) return true;
        return false;
    }

    // Job 8: the swiper shows the album's cards and its banner; a missing offline track sends the user to re-scan.
    @Test
    public void openAlbumShowsCardsAndBannerAndAsksToRescanForMissingTracks() {
        start();
        openAlbum("Blue Hour");
        assertTrue(host.text().contains("This audio has not been downloaded yet."));
        leaveDownloadDialog();
        assertTrue(page().toString(), pageShows("01. Blue Hour"));
        assertEquals(15, pager().getAdapter().getItemCount()); // 4 cards and 1 banner, three times round
        swipe(1);
        assertTrue(page().toString(), pageShows("02. Streetlight"));
        swipe(3);
        tapOnPage(R.id.imgBannerCard);
        assertTrue(host.untilTop(WebviewActivity.class, 3000));
        assertEquals("Blue Hour behind story", host.top().getIntent().getStringExtra("title"));
        assertTrue(host.top().getIntent().getStringExtra("url").contains("customer/notice/detail?") );
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("&notice_no=2"));
    }

    // Job 9: album detail, card tab and info tab; a card opens the swiper at that card.
    @Test
    public void albumDetailListsCardsAndInfoAndOpensTheSwiperAtACard() {
        start();
        openAlbum("Blue Hour");
        leaveDownloadDialog();
        host.tap(R.id.imgMore);
        assertTrue(host.until(() -> host.fragments().contains("AlbumDetailCardFragment"), 5000));
        String screen = host.text();
        assertTrue(screen, screen.contains("Cards (5)") && screen.contains("03. Last Train"));
        assertTrue(screen, screen.contains("Blue Hour - 1st Mini Album") && screen.contains("Four songs written between dusk and night."));
        assertTrue(screen, screen.contains("Composition") && screen.contains("J. Park"));
        host.tap("03. Last Train");
        assertTrue(host.until(() -> host.fragments().contains("SwiperFragment") && pager() != null && holder() != null, 5000));
        leaveDownloadDialog();
        assertTrue(page().toString(), pageShows("03. Last Train"));
    }

    // Job 17: card view front and back, the artist's message in the chosen language, hi-res save after the log call.
    @Test
    public void cardViewTurnsShowsTheMessageInTheChosenLanguageAndSavesHiRes() {
        start();
        openAlbum("Blue Hour");
        leaveDownloadDialog();
        tapOnPage(R.id.imgAudioFullscreen);
        assertTrue(host.untilTop(CardViewActivity.class, 3000));
        assertTrue(host.until(() -> host.text().contains("Tap the card to turn it over"), 5000));
        host.tap(R.id.layoutCard); // to the back
        assertEquals(1, ((TabLayout) host.top().findViewById(R.id.tabLayout)).getSelectedTabPosition());
        host.tap(R.id.layoutCaption);
        assertTrue(host.text(), host.text().contains("Thank you for listening!"));
        host.tap(R.id.textLanguage);
        host.tap("한국어");
        assertTrue(host.text(), host.text().contains("들어 주셔서 고마워요!"));
        assertEquals("ko_kr", AppDataManager.getInstance().getCurrentLanguage());
        host.tap(R.id.layoutDownload);
        assertTrue(untilToast("Saved to your gallery."));
        assertTrue(savedImages().toString(), savedImages().contains("c101-back.png"));
    }

    // Job 18: gallery list and grid, the detail pager with its index, save an image after the log call.
    @Test
    public void galleryShowsListAndGridOpensAnImageAndSavesIt() {
        start(DEMO);
        openAlbum("Postcards");
        leaveDownloadDialog();
        swipe(1);
        assertTrue(page().toString(), page().contains("06"));
        tapOnPage(R.id.imgGalleryCardFirst);
        assertTrue(host.untilTop(GalleryActivity.class, 3000));
        assertTrue(host.until(() -> host.fragments().contains("GalleryListInsideFragment"), 5000));
        RecyclerView list = host.top().findViewById(R.id.recyclerListView), grid = host.top().findViewById(R.id.recyclerGridView);
        assertEquals(6, list.getAdapter().getItemCount());
        assertTrue(list.isShown() && !grid.isShown());
        // The icon of the layout already shown, tapped again, leaves the other layout answering touches.
        host.tap(R.id.imgGalleryListView);
        host.tap(R.id.imgGalleryGridView);
        assertTrue(grid.isShown() && !list.isShown());
        host.idle(500);
        host.touch(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgGallery));
        assertTrue(host.until(() -> host.text().contains("/ 06 Images"), 3000));
        assertTrue(host.text(), host.text().contains("02 | / 06 Images"));
        ((androidx.viewpager.widget.ViewPager) host.top().findViewById(R.id.viewPagerGallerySlider)).setCurrentItem(2);
        host.idle(300);
        assertTrue(host.text(), host.text().contains("03 | / 06 Images"));
        host.tap("Save");
        assertTrue(untilToast("Saved to your gallery."));
        assertTrue(savedImages().toString(), savedImages().contains("g40203.png"));
    }

    // Job 19: bookmarks — none yet gives the toast; toggle on a card; the list from the drawer opens a card and deletes.
    @Test
    public void bookmarkACardThenOpenAndDeleteItFromTheList() {
        start(VIDEO);
        openDrawer();
        assertTrue(host.until(() -> "0".equals(((TextView) host.top().findViewById(R.id.textNumBookmark)).getText().toString()), 3000));
        host.tap(R.id.layoutMemberBookmark);
        assertEquals("You have no bookmarked cards yet.", toast());
        assertTrue(host.fragments().contains("AlbumListFragment"));
        host.back();
        drawerClosed();
        openAlbum("Live at Riverside");
        tapOnPage(R.id.imgCardBookmark);
        assertTrue(untilToast("Bookmarked."));
        host.back();
        assertTrue(host.until(() -> host.fragments().contains("AlbumListFragment"), 3000));
        openDrawer();
        assertEquals("1", ((TextView) host.top().findViewById(R.id.textNumBookmark)).getText().toString());
        host.tap(R.id.layoutMemberBookmark);
        drawerClosed();
        assertTrue(host.until(() -> host.fragments().contains("MemberBookmarkFragment") && host.find("Opening") != null, 5000));
        host.tap("Opening");
        assertTrue(host.until(() -> host.fragments().contains("SwiperFragment") && pager() != null && holder() != null, 5000));
        assertTrue(page().toString(), pageShows("01. Opening"));
        host.back();
        assertTrue(host.until(() -> host.fragments().contains("MemberBookmarkFragment") && host.find("Opening") != null, 5000));
        host.tap(R.id.layoutBookmarkButton);
        assertTrue(untilToast("Bookmark removed."));
        assertTrue(host.until(() -> host.find("Opening") == null, 3000));
        assertEquals("0", ((TextView) host.top().findViewById(R.id.textNumBookmark)).getText().toString());
    }

    // Job 13: the swiper's download icon asks to confirm and the server mails the album.
    @Test
    public void albumByEmailFromTheSwiper() {
        start();
        openAlbum("Blue Hour");
        leaveDownloadDialog();
        host.tap(R.id.imgAlbumDownload);
        assertTrue(host.text(), host.text().contains("A download link for this album will be sent to user@example.com."));
        host.tap("OK");
        assertTrue(untilToast("The download email has been sent."));
    }

    // Job 16: the PC view code and its expiry, from the swiper and from the video player.
    @Test
    public void pcViewCodeFromTheSwiperAndTheVideoPlayer() {
        start(VIDEO);
        openAlbum("Live at Riverside");
        host.tap(R.id.imgPcView);
        assertTrue(host.until(() -> host.find("Enter this code in the PC viewer.") != null, 3000));
        String code = ((TextView) host.find("Enter this code in the PC viewer.").getRootView().findViewById(R.id.textAuthCode)).getText().toString();
        assertTrue(code, code.matches("\\d{6}"));
        assertTrue(host.text(), host.text().matches(".*\\| (5:00|4:5\\d) \\|.*"));
        host.tap("Cancel");
        assertNull(host.find("Enter this code in the PC viewer."));

        tapOnPage(R.id.imgCardPlay);
        assertTrue(host.until(() -> host.fragments().contains("PlayerVideoFragment"), 5000));
        View player = ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        assertTrue(host.until(() -> player.findViewById(R.id.imgPcView).isShown(), 5000));
        android.graphics.Rect r = new android.graphics.Rect();
        player.findViewById(R.id.imgPcView).getHitRect(r);
        View motion = player.findViewById(R.id.motionLayout);
        long t = SystemClock.uptimeMillis();
        motion.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        motion.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        assertTrue(host.until(() -> host.find("Enter this code in the PC viewer.") != null, 3000));
        String second = ((TextView) host.find("Enter this code in the PC viewer.").getRootView().findViewById(R.id.textAuthCode)).getText().toString();
        assertTrue(second, second.matches("\\d{6}"));
    }

    // The swiper's icons follow the album: no e-mail icon when the album does not allow it, no PC view without a
    // card that supports it, and no "not downloaded" dialog when the album has no audio track.
    @Test
    public void swiperIconsFollowWhatTheAlbumAllows() {
        start(VIDEO);
        openAlbum("Live at Riverside");
        assertFalse(host.top().findViewById(R.id.imgAlbumDownload).isShown());
        assertTrue(host.top().findViewById(R.id.imgPcView).isShown());
        assertNull(host.find("This audio has not been downloaded yet."));
        host.back();
        assertTrue(host.until(() -> host.fragments().contains("AlbumListFragment"), 3000));
        openAlbum("Blue Hour");
        leaveDownloadDialog();
        assertTrue(host.top().findViewById(R.id.imgAlbumDownload).isShown());
        assertFalse(host.top().findViewById(R.id.imgPcView).isShown());
    }

    // The hi-res save waits for the server's log call: with the session ended elsewhere, the app asks to log in
    // again and saves nothing.
    @Test
    public void hiResSaveIsRefusedWhenTheServerEndedTheSession() {
        start();
        openAlbum("Blue Hour");
        leaveDownloadDialog();
        tapOnPage(R.id.imgAudioFullscreen);
        assertTrue(host.untilTop(CardViewActivity.class, 3000));
        assertTrue(host.until(() -> host.top().findViewById(R.id.layoutDownload).isShown(), 5000));
        Host.api("DELETE", "member/login", "private=" + AppDataManager.getInstance().getMemberPrivate());
        host.tap(R.id.layoutDownload);
        String loggedOut = RuntimeEnvironment.getApplication().getString(R.string.device_logout);
        assertTrue(host.until(() -> host.find(loggedOut) != null, 5000));
        host.tap("OK");
        assertTrue(host.untilTop(IntroActivity.class, 3000));
        assertTrue(savedImages().isEmpty());
        assertFalse(AppDataManager.getInstance().isLoggedMember());
    }
}
