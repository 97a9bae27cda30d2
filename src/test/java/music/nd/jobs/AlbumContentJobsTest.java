package music.nd.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import music.nd.R;
import music.nd.activity.MainActivity;
import music.nd.common.AppDataManager;
import music.nd.host.Host;

@RunWith(RobolectricTestRunner.class)
public class AlbumContentJobsTest {
    private Host host;

    @Before
    public void setUp() {
        Host.restartServer();
        host = new Host();
    }

    private void openApp(String... register) {
        host.signedIn("user@example.com", "Passw0rd!");
        for (String r : register) Host.api("POST", r.startsWith("album_no") ? "content/album/demo" : "content/album",
                "private=" + AppDataManager.getInstance().getMemberPrivate() + "&" + r);
        host.startApp();
        assertTrue(host.until(() -> host.fragments().contains("AlbumListFragment"), 8000));
        if (host.find("Close") != null) host.tap("Close");
        com.google.android.material.tabs.TabLayout tabs = host.top().findViewById(R.id.tabLayout);
        tabs.getTabAt(1).view.performClick();
        host.idle(500);
    }

    /** Answers the "not downloaded" dialog: the scan screen opens, and back returns to the swiper. */
    private void leaveDownloadDialog() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        host.tap("Download");
        assertTrue(host.untilTop(music.nd.activity.QrScanActivity.class, 3000));
        host.screen("qr");
        host.back();
        assertTrue(host.untilTop(MainActivity.class, 3000));
        host.idle(500);
    }

    /** Taps the view with this id on the swiper's current page. */
    private void tapOnPage(int id) {
        ViewPager2 pager = host.top().findViewById(R.id.viewPagerImageSlider);
        RecyclerView rv = (RecyclerView) pager.getChildAt(0);
        View v = rv.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView.findViewById(id);
        assertTrue("not shown: " + id, v.isShown());
        v.performClick();
        host.idle(300);
    }

    @Test
    public void exploreDetail() {
        openApp("serialnumber=JYPA300000000001");
        host.screen("x1");
        host.tap("Live at Riverside");
        host.until(() -> host.fragments().contains("SwiperFragment"), 5000);
        host.idle(2000);
        host.screen("x2");
        host.tap(R.id.imgMore);
        host.idle(2000);
        host.screen("x3");
        host.tap("01. Opening");
        host.idle(2000);
        host.screen("x4");
        ViewPager2 pager = host.top().findViewById(R.id.viewPagerImageSlider);
        System.out.println("current " + pager.getCurrentItem());
    }

    @Test
    public void exploreCardView() {
        openApp();
        host.tap("Blue Hour");
        host.until(() -> host.fragments().contains("SwiperFragment"), 5000);
        host.idle(2000);
        leaveDownloadDialog();
        host.screen("c1");
        tapOnPage(R.id.imgAudioFullscreen);
        host.idle(2000);
        host.screen("c2");
        host.tap(R.id.layoutCard);
        host.idle(1000);
        host.screen("c3");
        host.tap(R.id.layoutCaption);
        host.idle(500);
        host.screen("c4");
        host.tap(R.id.layoutDownload);
        host.idle(3000);
        host.screen("c5");
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exploreGallery() {
        openApp("album_no=4&serialnumber_no=2");
        host.tap("Postcards");
        host.until(() -> host.fragments().contains("SwiperFragment"), 5000);
        host.idle(2000);
        leaveDownloadDialog();
        ViewPager2 pager = host.top().findViewById(R.id.viewPagerImageSlider);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        host.idle(1000);
        host.screen("g1");
        tapOnPage(R.id.imgGalleryCardFirst);
        host.idle(2000);
        host.screen("g2");
        host.tap(R.id.imgGalleryGridView);
        host.idle(500);
        host.screen("g3");
        RecyclerView grid = host.top().findViewById(R.id.recyclerGridView);
        System.out.println("grid " + grid.getAdapter().getItemCount() + " children " + grid.getChildCount());
        grid.getChildAt(1).findViewById(R.id.imgGallery).performClick();
        host.idle(1500);
        host.screen("g4");
        System.out.println("frags " + host.fragments());
        host.tap(R.id.layoutDownload);
        host.idle(2000);
        host.screen("g5");
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exploreBookmarkMailPc() {
        openApp("serialnumber=JYPA300000000001");
        host.tap("Live at Riverside");
        host.until(() -> host.fragments().contains("SwiperFragment"), 5000);
        host.idle(2000);
        tapOnPage(R.id.imgCardBookmark);
        host.idle(1000);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        host.tap(R.id.imgPcView);
        host.idle(1500);
        host.screen("p1");
        host.tap("Cancel");
        host.back();
        host.idle(1000);
        host.screen("p2");
        host.tap(R.id.toolbar_menu);
        host.idle(500);
        host.screen("p3");
        host.tap(R.id.layoutMemberBookmark);
        host.idle(2000);
        host.screen("p4");
    }

    @Test
    public void exploreVideoPc() {
        openApp("serialnumber=JYPA300000000001");
        host.tap("Live at Riverside");
        host.until(() -> host.fragments().contains("SwiperFragment"), 5000);
        host.idle(2000);
        tapOnPage(R.id.imgCardPlay);
        host.until(() -> host.fragments().contains("PlayerVideoFragment"), 5000);
        host.idle(3000);
        host.screen("v1");
        View playerRoot = ((androidx.fragment.app.FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        View pc = playerRoot.findViewById(R.id.imgPcView);
        android.graphics.Rect r = new android.graphics.Rect();
        pc.getHitRect(r);
        System.out.println("pc shown " + pc.isShown() + " rect " + r);
        View motion = host.top().findViewById(R.id.motionLayout);
        for (int id : new int[]{R.id.btn_mini_play, R.id.btn_mini_close, R.id.imgCast, R.id.imgArrowDown, R.id.imgFullscreen, R.id.imgPcView, R.id.main_constraint}) {
            View x = host.top().findViewById(id); android.graphics.Rect rr = new android.graphics.Rect(); if (x != null) x.getHitRect(rr);
            System.out.println(host.top().getResources().getResourceEntryName(id) + " " + rr + " " + (x != null && x.isShown()));
        }
        System.out.println("controller " + ((com.google.android.exoplayer2.ui.PlayerView) host.top().findViewById(R.id.player_view)).isControllerVisible());
        long t = android.os.SystemClock.uptimeMillis();
        System.out.println("down " + motion.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0)));
        try { java.lang.reflect.Field ft = android.view.ViewGroup.class.getDeclaredField("mFirstTouchTarget"); ft.setAccessible(true); Object tt = ft.get(motion);
            System.out.println("target " + (tt == null ? null : tt.getClass().getDeclaredField("child").get(tt))); } catch (Exception e) { System.out.println(e); }
        motion.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        try { Object f = ((androidx.fragment.app.FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            for (String n : new String[]{"clickDownArea", "clickUpArea"}) { java.lang.reflect.Field ff = f.getClass().getDeclaredField(n); ff.setAccessible(true); System.out.println(n + "=" + ff.get(f)); }
        } catch (Exception e) { System.out.println(e); }
        System.out.println("controller " + ((com.google.android.exoplayer2.ui.PlayerView) host.top().findViewById(R.id.player_view)).isControllerVisible());
        host.idle(2000);
        host.screen("v2");
        for (org.robolectric.shadows.ShadowLog.LogItem li : org.robolectric.shadows.ShadowLog.getLogs()) if (li.tag.startsWith("TAG") || li.type >= 5) System.out.println("LOG " + li.tag + " " + li.msg + " " + li.throwable);
    }
}
