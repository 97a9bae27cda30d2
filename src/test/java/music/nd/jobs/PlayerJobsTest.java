package music.nd.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Notification;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import music.nd.R;
import music.nd.activity.FullscreenAudioPlayerActivity;
import music.nd.activity.FullscreenVideoPlayerActivity;
import music.nd.activity.MainActivity;
import music.nd.activity.QrScanActivity;
import music.nd.common.AppController;
import music.nd.common.MusicService;
import music.nd.common.MyDownload;
import music.nd.host.CastTv;
import music.nd.host.Host;
import music.nd.host.HostRunner;

/**
 * The players, each from the start as a user meets them: the album's tracks downloaded the way the app does it,
 * then played through the app's own ExoPlayer, MusicService and cast stand-in.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class PlayerJobsTest {
    private Host host;

    @Before
    public void setUp() {
        Host.restartServer();
        host = new Host();
        // The camera permission was granted on an earlier scan.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        host.signedIn("user@example.com", "Passw0rd!");
    }

    @After
    public void tearDown() {
        if (host != null) host.end();
    }

    @Test
    public void audioCardPlaysFromTheDownloadWithLyricsFollowingIt() {
        openBlueHourWithItsTracksDownloaded();
        tapOnCurrentCard(R.id.imgAudioPlay);
        assertTrue(host.until(() -> app().exoPlayer != null && app().exoPlayer.isPlaying(), 5000));
        host.screen("audio-01-playing");
        assertTrue(text(R.id.textTitle).startsWith("01. Blue Hour"));
        assertEquals("Nova Lane", text(R.id.textArtist));
        // The tracks play from the download cache: the server sent each file once, for the download.
        assertEquals(1, mediaHits("media/audio/101_main.wav"));

        // Lines start at 0.5 s, 2.5 s and 4.5 s; the ones reached are highlighted.
        assertTrue(host.until(() -> position() > 2800, 6000));
        assertTrue(host.until(() -> highlighted().equals(List.of(true, true, false)), 1000));
        assertTrue(text(R.id.textPositionNow).matches("0:0[2-4]"));
        assertTrue(host.until(() -> highlighted().equals(List.of(true, true, true)), 3000));
        host.screen("audio-02-lyrics");
        assertTrue(host.texts().contains("The blue hour comes"));

        // Translation: Korean, the song's own language, hides the translated rows; back to English.
        tapPlayer(R.id.layoutLanguage);
        host.tap("한국어");
        assertTrue(host.until(() -> !host.texts().contains("The blue hour comes"), 3000));
        assertEquals("한국어", text(R.id.textLanguage));
        tapPlayer(R.id.layoutLanguage);
        host.tap("English");
        assertTrue(host.until(() -> host.texts().contains("The blue hour comes"), 3000));
        // Pronunciation replaces the translation with how the original lines sound, and back.
        tapPlayer(R.id.layoutPronounce);
        assertTrue(host.texts().contains("pureun sigani wa"));
        tapPlayer(R.id.layoutPronounce);
        assertTrue(host.texts().contains("The blue hour comes"));
        host.screen("audio-03-translation");

        // Minimised and closed: the play log reaches the server.
        tapPlayer(R.id.btnMinimize);
        assertTrue(host.until(() -> "CONTRACT".equals(player(R.id.main_constraint).getTag()), 3000));
        host.screen("audio-04-mini");
        tapPlayer(R.id.btn_mini_close);
        assertTrue(host.until(() -> playLogs().size() > 0, 3000));
        JsonObject log = playLogs().get(0);
        assertEquals("101", log.get("card_no").getAsString());
        assertEquals("ahl", log.get("play_type").getAsString());
        assertTrue(log.get("play_time").getAsInt() >= 3);
    }

    @Test
    public void audioPlayerControlsInstRepeatShuffleTimerAndLyricSize() {
        openBlueHourWithItsTracksDownloaded();
        tapOnCurrentCard(R.id.imgAudioPlay);
        assertTrue(host.until(() -> app().exoPlayer != null && app().exoPlayer.isPlaying() && position() > 500, 5000));

        // The instrumental ("AR" off): the inst player is heard, from its own download, in step with the main one.
        tapPlayer(R.id.switchRecord);
        assertFalse(music.nd.common.AppDataManager.getInstance().isPlayARAudio());
        assertTrue(app().instPlayer.isPlaying());
        assertEquals(0f, app().exoPlayer.getVolume(), 0f);
        assertTrue(app().instPlayer.getVolume() > 0f);
        assertTrue(Math.abs(app().instPlayer.getCurrentPosition() - position()) < 300);
        assertEquals(1, mediaHits("media/audio/101_inst.wav"));
        tapPlayer(R.id.switchRecord);
        assertTrue(app().exoPlayer.getVolume() > 0f);
        assertEquals(0f, app().instPlayer.getVolume(), 0f);

        // Lyric size X2 -> X3: the lines are drawn larger.
        float before = lyricTextSize();
        tapPlayer(R.id.layoutLyricControl);
        assertEquals("X3", text(R.id.textLyricSize));
        assertTrue(host.until(() -> lyricTextSize() > before, 2000));

        // Sleep timer: 30 minutes counts down; cancelled, the choices come back.
        tapPlayer(R.id.layoutTimerControl);
        host.tap("30 minutes");
        assertTrue(host.until(() -> host.texts().contains("00:29:58"), 4000));
        host.screen("audio-10-timer");
        host.tap("Cancel timer");
        assertTrue(host.find("30 minutes") != null);
        closeSheet();

        // Repeat cycles all -> one; shuffle on, then "next" lands on another track.
        tapPlayer(R.id.btnRepeat);
        assertEquals("Repeat one", ShadowToast.getTextOfLatestToast());
        assertEquals(com.google.android.exoplayer2.Player.REPEAT_MODE_ONE, app().exoPlayer.getRepeatMode());
        tapPlayer(R.id.btnShuffle);
        assertEquals("Shuffle on", ShadowToast.getTextOfLatestToast());
        tapPlayer(R.id.imgNextTrack);
        assertTrue(host.until(() -> !text(R.id.textTitle).startsWith("01.") && app().exoPlayer.getCurrentMediaItemIndex() != 0, 3000));
        String title = text(R.id.textTitle);
        assertTrue(host.until(() -> app().exoPlayer.isPlaying(), 3000));

        // Full screen is the mood player over the album's gallery: this album has none, so it closes at once.
        tapPlayer(R.id.imgAudioFullscreen);
        assertTrue(host.until(() -> "The mood player is not available for this card.".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertTrue(host.top() instanceof MainActivity);
        assertEquals(title, text(R.id.textTitle));
        assertTrue(app().exoPlayer.isPlaying());
    }

    @Test
    public void fullScreenMoodPlayerOverTheGalleryAndBack() {
        // The free demo album from the start-up popup: registered, its song downloaded.
        host.startApp();
        assertTrue(host.until(() -> host.find("Welcome") != null, 8000));
        ViewPager2 popups = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.viewPager);
        popups.setCurrentItem(1);
        host.idle(500);
        ((RecyclerView) popups.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layoutBanner).performClick();
        assertTrue(host.until(() -> host.find("Register") != null, 5000));
        host.tap("Register");
        downloaded();
        assertTrue(host.until(() -> host.find("Postcards") != null, 5000));
        host.tap("Postcards");
        assertTrue(host.until(() -> host.fragments().contains("SwiperFragment") && currentCard() != null, 5000));
        host.idle(500);
        tapOnCurrentCard(R.id.imgAudioPlay);
        assertTrue(host.until(() -> app().exoPlayer != null && app().exoPlayer.isPlaying(), 5000));
        assertTrue(text(R.id.textTitle).startsWith("01. Postcard Song"));

        tapPlayer(R.id.imgAudioFullscreen);
        assertTrue(host.untilTop(FullscreenAudioPlayerActivity.class, 3000));
        host.idle(1500);
        host.screen("audio-20-fullscreen");
        assertTrue(host.text(), host.text().contains("Postcard Song"));
        assertTrue(host.until(() -> app().exoPlayer.isPlaying(), 2000));
        long at = position();
        assertTrue(host.until(() -> position() > at + 800, 3000));

        host.back();
        assertTrue(host.untilTop(MainActivity.class, 3000));
        host.screen("audio-21-back");
        assertTrue(app().exoPlayer.isPlaying());
        assertTrue(text(R.id.textTitle).startsWith("01. Postcard Song"));
        assertTrue(player(R.id.recyclerView).isShown());

        // The album list's "+" still opens the scanner afterwards.
        tapPlayer(R.id.btnMinimize);
        assertTrue(host.until(() -> "CONTRACT".equals(player(R.id.main_constraint).getTag()), 3000));
        host.back();
        assertTrue(host.until(() -> host.fragments().contains("AlbumListFragment"), 3000));
        host.tap(R.id.layoutAdd);
        assertTrue(host.untilTop(QrScanActivity.class, 3000));
    }

    @Test
    public void notificationPlayerKeepsTheServiceInTheForegroundWhileAudioPlays() {
        openBlueHourWithItsTracksDownloaded();
        tapOnCurrentCard(R.id.imgAudioPlay);
        assertTrue(host.until(() -> app().exoPlayer != null && app().exoPlayer.isPlaying(), 5000));
        MusicService service = ((MainActivity) host.top()).getMusicService();
        ShadowService shadow = Shadows.shadowOf(service);
        assertTrue(host.until(() -> shadow.getLastForegroundNotification() != null && !shadow.isForegroundStopped(), 3000));
        Notification n = shadow.getLastForegroundNotification();
        List<String> actions = actionTitles(n);
        assertEquals(List.of("Previous", "Pause", "Next", "Stop"), actions);
        assertEquals("Blue Hour", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Nova Lane", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        host.screen("notification-01-playing");

        // Pause from the notification pauses the player; the notification then offers Play.
        send(n.actions[1]);
        assertTrue(host.until(() -> !app().exoPlayer.isPlaying(), 2000));
        assertTrue(host.until(() -> actionTitles(playerNotification()).contains("Play"), 2000));
        send(playerNotification().actions[1]);
        assertTrue(host.until(() -> app().exoPlayer.isPlaying(), 2000));
        // "Next" moves to track 2 in the notification too.
        send(playerNotification().actions[2]);
        assertTrue(host.until(() -> "Streetlight".contentEquals(playerNotification().extras.getCharSequence(Notification.EXTRA_TITLE)), 3000));

        // Closing the mini player takes the service out of the foreground and the notification away.
        tapPlayer(R.id.btnMinimize);
        assertTrue(host.until(() -> "CONTRACT".equals(player(R.id.main_constraint).getTag()), 3000));
        tapPlayer(R.id.btn_mini_close);
        assertTrue(host.until(shadow::isForegroundStopped, 2000));
        assertEquals(null, playerNotification());
    }

    private static Notification playerNotification() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class)).getNotification(1);
    }

    private static List<String> actionTitles(Notification n) {
        List<String> out = new ArrayList<>();
        if (n != null && n.actions != null) for (Notification.Action a : n.actions) out.add(a.title.toString());
        return out;
    }

    private void send(Notification.Action a) {
        try {
            a.actionIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        host.idle(300);
    }

    @Test
    public void storyPlaysItsLinesAndTheCardDownloadSheetSendsOrSaves() {
        // The story album is registered with its serial; its chapters download at registration.
        openRegistered("JYPA200000000001", "The Lighthouse Keeper");
        tapOnCurrentCard(R.id.imgAudioPlay);
        assertTrue(host.until(() -> host.fragments().contains("PlayerVoiceFragment") && app().exoPlayer != null && app().exoPlayer.isPlaying(), 5000));
        assertTrue(text(R.id.textTitle).startsWith("01. Chapter 1. The Storm"));
        assertEquals("Studio Harbor", text(R.id.textArtist));
        assertEquals(1, mediaHits("media/audio/201_main.wav"));

        // Lines at 0.5 s, 3 s (a blank line: nothing shows) and 5.5 s.
        assertTrue(host.until(() -> position() > 1200 && lyricShows("The wind rose at night."), 4000));
        host.screen("voice-01-line");
        assertTrue(host.until(() -> position() > 3400 && !player(R.id.textLyric).isShown() || player(R.id.textLyric).getAlpha() == 0f, 4000));
        assertTrue(host.until(() -> lyricShows("The keeper climbed the stairs."), 5000));
        host.screen("voice-02-line");

        // The download sheet: by e-mail, the server mails the link.
        tapPlayer(R.id.imgCardDownload);
        assertTrue(host.find("Download to this device") != null);
        host.tap("Send by e-mail");
        assertTrue(host.text(), host.text().contains("user@example.com"));
        // The confirm sheet's X closes it unsent; asked again, it sends.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.imgCloseDialog).performClick();
        host.idle(300);
        assertFalse(confirm.isShowing());
        tapPlayer(R.id.imgCardDownload);
        host.tap("Send by e-mail");
        host.tap("OK");
        assertTrue(host.until(() -> "The download email has been sent.".equals(ShadowToast.getTextOfLatestToast()), 3000));

        // To this device: the card's file for download is fetched and saved under Download.
        java.io.File download = host.sdcardDownload();
        assertTrue("the device has a /sdcard", download != null);
        tapPlayer(R.id.imgCardDownload);
        host.tap("Download to this device");
        assertTrue(host.until(() -> "다운로드가 완료되었습니다.".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(player(R.id.loading_indicator).isShown());
        java.io.File saved = new java.io.File(download, "[The Lighthouse Keeper] 01. Chapter 1. The Storm.wav");
        assertTrue(saved.isFile());
        // The whole chapter: a WAV header and 10 s of 22.05 kHz 16-bit mono sound.
        assertEquals(44 + 22050 * 2 * 10, saved.length());
    }

    @Test
    public void videoPlaysItsStreamWithSubtitlesAndFullScreenAndBack() {
        openRegistered("JYPA300000000001", "Live at Riverside");
        tapOnCurrentCard(R.id.imgCardPlay);
        assertTrue(host.until(() -> video() != null && video().isPlaying(), 8000));
        assertTrue(text(R.id.textTitle).startsWith("01. Opening"));
        assertEquals("Nova Lane", text(R.id.textArtist));
        assertEquals("video/avc", video().getVideoFormat().sampleMimeType);
        assertTrue(mediaHits("media/video/301.mp4") > 0);

        // The subtitles (0.5-2.4 s, 2.5-4.4 s) are listed under the landscape picture and follow the position.
        assertTrue(host.until(() -> host.texts().containsAll(List.of("Hello everyone!", "Welcome to Riverside")), 3000));
        assertTrue(videoState(), host.until(() -> video().getCurrentPosition() > 800 && highlighted().equals(List.of(true, false)), 4000));
        assertTrue(videoState(), host.until(() -> video().getCurrentPosition() > 2700 && highlighted().equals(List.of(true, true)), 4000));
        host.screen("video-01-subtitle");

        // Full screen: a tap shows the controls, the full-screen button opens the landscape player at the same spot.
        com.google.android.exoplayer2.ui.PlayerView pv = (com.google.android.exoplayer2.ui.PlayerView) player(R.id.player_view);
        if (!pv.isControllerVisible()) host.touch(pv);
        assertTrue(pv.isControllerVisible());
        long at = video().getCurrentPosition();
        host.touch(player(R.id.imgFullscreen));
        assertTrue(host.untilTop(FullscreenVideoPlayerActivity.class, 3000));
        assertTrue(host.until(() -> app().videoFullPlayer != null && app().videoFullPlayer.isPlaying(), 5000));
        assertTrue(Math.abs(app().videoFullPlayer.getCurrentPosition() - at) < 1500);
        assertTrue(host.until(() -> caption(R.id.textCaptionOnScreen).length() > 0, 3000));
        // The second line's cue settings ("line:10% align:center") put it at the top of the picture.
        assertTrue(host.until(() -> caption(R.id.textCaptionOnScreen).equals("Welcome to Riverside"), 3000));
        assertEquals(android.widget.RelativeLayout.TRUE, ((android.widget.RelativeLayout.LayoutParams) host.top().findViewById(R.id.textCaptionOnScreen).getLayoutParams()).getRule(android.widget.RelativeLayout.ALIGN_PARENT_TOP));
        host.screen("video-02-fullscreen");
        long atFull = app().videoFullPlayer.getCurrentPosition();
        host.back();
        host.deliverResults();
        assertTrue(host.untilTop(MainActivity.class, 3000));
        assertTrue(host.until(() -> video().isPlaying(), 3000));
        assertTrue(video().getCurrentPosition() >= atFull - 200);
        host.screen("video-03-back");
    }

    @Test
    public void videoIsCaptureProtectedAndGoesPictureInPictureOnHome() {
        openRegistered("JYPA300000000001", "Live at Riverside");
        tapOnCurrentCard(R.id.imgCardPlay);
        assertTrue(host.until(() -> video() != null && video().isPlaying() && video().getCurrentPosition() > 1500, 8000));

        // The full player is a secure window: a screenshot is refused, so nothing is saved and nothing warns.
        assertTrue(host.secureWindow());
        assertFalse(host.screenshot());
        assertTrue(host.find("Screen capture detected") == null);

        // Minimised to the mini player the window is no longer secure: a screenshot is taken, and the app, which warns
        // only over the full player, shows nothing.
        com.google.android.exoplayer2.ui.PlayerView pv = (com.google.android.exoplayer2.ui.PlayerView) player(R.id.player_view);
        if (!pv.isControllerVisible()) host.touch(pv);
        host.touch(player(R.id.imgArrowDown));
        assertTrue(host.until(() -> "CONTRACT".equals(player(R.id.main_constraint).getTag()), 3000));
        assertFalse(host.secureWindow());
        assertTrue(host.screenshot());
        assertTrue(host.find("Screen capture detected") == null);
        host.screen("video-10-mini");

        // Closed from the mini player: the video play log reaches the server.
        host.touch(player(R.id.btn_mini_close));
        assertTrue(host.until(() -> playLogs().size() > 0, 3000));
        JsonObject log = playLogs().get(0);
        assertEquals("301", log.get("card_no").getAsString());
        assertEquals("vhl", log.get("play_type").getAsString());
        assertEquals("1080p", log.get("play_quality").getAsString());
        assertTrue(log.get("play_time").getAsInt() >= 1);

        // Played again, Home: picture-in-picture without the controls, still playing; expanded again after.
        assertTrue(host.until(() -> !host.fragments().contains("PlayerVideoFragment"), 3000));
        tapOnCurrentCard(R.id.imgCardPlay);
        assertTrue(host.until(() -> video().isPlaying(), 5000));
        host.home();
        assertTrue(host.top().isInPictureInPictureMode());
        pv = (com.google.android.exoplayer2.ui.PlayerView) player(R.id.player_view);
        assertFalse(pv.isControllerVisible());
        long at = video().getCurrentPosition();
        assertTrue(host.until(() -> video().isPlaying() && video().getCurrentPosition() > at + 500, 3000));
        host.screen("video-11-pip");
        host.expandPictureInPicture();
        assertFalse(host.top().isInPictureInPictureMode());
        assertTrue(video().isPlaying());
    }

    @Test
    public void castButtonSendsTheVideoWithItsSubtitlesToTheTv() {
        openRegistered("JYPA300000000001", "Live at Riverside");
        tapOnCurrentCard(R.id.imgCardPlay);
        assertTrue(host.until(() -> video() != null && video().isPlaying() && video().getCurrentPosition() > 1000, 8000));
        com.google.android.exoplayer2.ui.PlayerView pv = (com.google.android.exoplayer2.ui.PlayerView) player(R.id.player_view);

        // No TV on the network: the cast button says so.
        if (!pv.isControllerVisible()) host.touch(pv);
        host.touch(player(R.id.imgCast));
        assertEquals("No cast device found.", ShadowToast.getTextOfLatestToast());

        // A TV is on: the cast button opens the cast dialog, where the user picks the TV.
        CastTv.switchOn("Living Room TV");
        if (!pv.isControllerVisible()) host.touch(pv);
        host.touch(player(R.id.imgCast));
        assertTrue(host.text().contains("Cast to"));
        long at = video().getCurrentPosition();
        CastTv.connect();
        assertTrue(host.until(() -> CastTv.isPlaying() && CastTv.activeTracks().length == 1, 3000));
        host.screen("cast-01-casting");

        // The TV got the card's 1080 stream from where the phone was, with its subtitle tracks; English is on.
        MediaInfo media = CastTv.media();
        assertEquals(Host.url("media/video/301.mp4"), media.getContentId());
        assertEquals("video/mp4", media.getContentType());
        assertEquals("Opening", media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertEquals("Nova Lane", media.getMetadata().getString(MediaMetadata.KEY_SUBTITLE));
        assertTrue(Math.abs(CastTv.loadedAtMs() - at) < 500);
        List<String> tracks = new ArrayList<>();
        for (MediaTrack t : media.getMediaTracks()) tracks.add(t.getId() + " " + t.getLanguage() + " " + t.getContentId());
        assertEquals(List.of("1 en-us " + Host.url("media/sub/301_en_us.vtt"), "2 ko-kr " + Host.url("media/sub/301_ko_kr.vtt")), tracks);
        assertEquals(1, CastTv.activeTracks()[0]);
        assertTrue(Host.api("GET", "media/sub/301_en_us.vtt", null).startsWith("WEBVTT"));
        // The phone stops playing and says where the video is.
        assertFalse(video().isPlaying());
        assertTrue(host.texts().contains("Living Room TV: now playing"));
        // The phone's subtitle list follows the TV's position.
        assertTrue(host.until(() -> CastTv.positionMs() > 2700 && highlighted().equals(List.of(true, true)), 4000));

        // Casting stopped: the phone plays on from where the TV was.
        long tvAt = CastTv.positionMs();
        CastTv.disconnect();
        assertTrue(host.until(() -> video().isPlaying(), 3000));
        assertTrue(Math.abs(video().getCurrentPosition() - tvAt) < 800);
        assertFalse(host.texts().contains("Living Room TV: now playing"));
    }

    /** "+" on the album list, the album's serial registered (its tracks downloaded), then the album opened. */
    private void openRegistered(String serial, String title) {
        host.startApp();
        assertTrue(host.until(() -> host.fragments().contains("AlbumListFragment") && host.find("Close") != null, 8000));
        host.tap("Close");
        host.tap(R.id.layoutAdd);
        typeSerialAndRegister(serial);
        assertTrue(host.until(() -> host.fragments().contains("AlbumListFragment") && host.find(title) != null, 20000));
        host.tap(title);
        assertTrue(host.until(() -> host.fragments().contains("SwiperFragment") && currentCard() != null, 5000));
        host.idle(500);
    }

    private String videoState() {
        return "at " + video().getCurrentPosition() + " item " + video().getCurrentMediaItemIndex() + " state " + video().getPlaybackState()
                + " highlighted " + highlighted() + " on " + host.text();
    }

    private static ExoPlayer video() {
        return app().videoNormalPlayer;
    }

    /** The subtitle on the picture of the activity in front, "" while none shows. */
    private String caption(int id) {
        TextView t = host.top().findViewById(id);
        return t.isShown() && t.getAlpha() > 0 ? t.getText().toString() : "";
    }

    private boolean lyricShows(String line) {
        TextView t = (TextView) player(R.id.textLyric);
        return t.isShown() && t.getAlpha() > 0.5f && line.contentEquals(t.getText());
    }

    // ---- the user's way to an album whose tracks are on the device ----

    /** Album list, Blue Hour (owned, not yet downloaded here), its download prompt, the serial, Register. */
    private void openBlueHourWithItsTracksDownloaded() {
        host.startApp();
        assertTrue(host.until(() -> host.fragments().contains("AlbumListFragment") && host.find("Close") != null, 8000));
        host.tap("Close");
        host.tap("Blue Hour");
        assertTrue(host.until(() -> host.find("Download") != null, 5000));
        host.tap("Download");
        typeSerialAndRegister("JYPA100000000001");
        assertTrue(host.until(() -> host.fragments().contains("AlbumListFragment") && host.find("Blue Hour") != null, 20000));
        host.tap("Blue Hour");
        assertTrue(host.until(() -> host.fragments().contains("SwiperFragment") && currentCard() != null, 5000));
        host.idle(500);
    }

    private void typeSerialAndRegister(String serial) {
        assertTrue(host.untilTop(QrScanActivity.class, 3000));
        host.typeKeys(R.id.editSerialNumber, serial);
        host.tap(R.id.btnInputSerialNumber);
        host.deliverResults();
        assertTrue(host.until(() -> host.fragments().contains("AlbumRegisterFragment") && host.find("Register") != null, 5000));
        host.tap("Register");
        downloaded();
    }

    /** MyDownload, started by the app, fetches the tracks into the download cache; the album list comes back. */
    private void downloaded() {
        assertTrue(host.text(), host.until(() -> {
            host.serve(MyDownload.class);
            return host.fragments().contains("AlbumListFragment");
        }, 20000));
    }

    private View currentCard() {
        ViewPager2 pager = host.top().findViewById(R.id.viewPagerImageSlider);
        if (pager == null || pager.getAdapter() == null) return null;
        RecyclerView.ViewHolder h = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
        return h == null ? null : h.itemView;
    }

    private void tapOnCurrentCard(int id) {
        currentCard().findViewById(id).performClick();
        host.idle(300);
    }

    // ---- reading the player ----

    private static AppController app() {
        return (AppController) RuntimeEnvironment.getApplication();
    }

    private long position() {
        ExoPlayer p = app().exoPlayer;
        return p == null ? 0 : p.getCurrentPosition();
    }

    private View player(int id) {
        return host.top().findViewById(R.id.fragment_container).findViewById(id);
    }

    private String text(int id) {
        return ((TextView) player(id)).getText().toString();
    }

    private void tapPlayer(int id) {
        View v = player(id);
        if (!v.isShown()) throw new AssertionError("not shown: " + v + " on " + host.text());
        v.performClick();
        host.idle(300);
    }

    /** Which lyric rows are drawn highlighted (the darker colour). */
    private List<Boolean> highlighted() {
        RecyclerView rv = (RecyclerView) player(R.id.recyclerView);
        int on = ContextCompat.getColor(host.top(), R.color.gray68);
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            out.add(h != null && ((TextView) h.itemView.findViewById(R.id.textOriginalText)).getCurrentTextColor() == on);
        }
        return out;
    }

    private void closeSheet() {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.imgCloseDialog).performClick();
        host.idle(300);
    }

    private float lyricTextSize() {
        RecyclerView rv = (RecyclerView) player(R.id.recyclerView);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(0);
        return h == null ? 0 : ((TextView) h.itemView.findViewById(R.id.textOriginalText)).getTextSize();
    }

    // ---- what the server saw ----

    /** How often the server sent this media file. */
    private static int mediaHits(String path) {
        int n = 0;
        for (String call : Host.apiCalls()) if (call.startsWith("GET " + path)) n++;
        return n;
    }

    private static List<JsonObject> playLogs() {
        JsonArray logs = JsonParser.parseString(Host.api("GET", "stub/records", null)).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("logs");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : logs) if (e.getAsJsonObject().has("play_type")) out.add(e.getAsJsonObject());
        return out;
    }
}
