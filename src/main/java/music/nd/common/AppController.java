/*
 * Runs once per process start to prepare shared app state and playback objects. onCreate fills
 * Credentials with server URLs, national and locale codes, carrier and MCC data and the device id,
 * initializes the AppDataManager and AppStyleManager singletons, resets some per-launch flags, and
 * prepares the notification channel and builder. Playback setup is a separate step driven by
 * callers: setExoPlayerCacheAndMediaSession builds the HTTP source, the disk cache, the download
 * manager and a fresh media session. initEssentialExoPlayer should run after it, because the two
 * audio players read cacheDataSourceFactory when they are built. getExoPlayer maps a Credentials
 * player type to one of four players, and the release methods stop, release and null them so the
 * init methods can build new ones.
 */
package music.nd.common;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.Locale;

import music.nd.R;
import music.nd.database.AppDatabase;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;

public class AppController extends Application {
    private static final int NOTIFICATION_ID = 1;
    public static final int RESULT_WEBVIEW = 3000;

    public static final String CHANNEL_ID_NOTIFICATION_ZENDEREN = "ZENDEREN_NOTIFICATION";
    /**
     * Handed to PlayerNotificationManager.Builder along with channel name and description
     * resources; unlike the other channel id, createNotificationChannel never registers this one.
     */
    public static final String CHANNEL_ID_NOTIFICATION_PLAYER = "CHANNEL_NOTIFICATION_PLAYER";
    /**
     * Static and assigned in onCreate, so any code running after application start can read it
     * without a Context.
     */
    public static ConnectivityManager connMgr;
    public AppDatabase db;

    private MediaSessionCompat mediaSession;
    private MediaSessionConnector mediaSessionConnector;
    private PlayerNotificationManager.Builder playerNotificationManagerBuilder;
    /**
     * Both attribute sets are applied with handleAudioFocus false, so these players do not request
     * audio focus. The video set also uses ALLOW_CAPTURE_BY_NONE, which keeps other apps from
     * capturing video audio.
     */
    private final AudioAttributes audioAttributesForAudio = new AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.CONTENT_TYPE_MUSIC).build();
    private final AudioAttributes audioAttributesForVideo = new AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.CONTENT_TYPE_MOVIE).setAllowedCapturePolicy(C.ALLOW_CAPTURE_BY_NONE).build();
    /**
     * exoPlayer and instPlayer are the audio players and read through the cache-backed factory.
     * videoNormalPlayer and videoFullPlayer use the default source factory and never touch
     * downloadCache.
     */
    public ExoPlayer exoPlayer, instPlayer, videoNormalPlayer, videoFullPlayer;
    public DataSource.Factory cacheDataSourceFactory;
    public DefaultHttpDataSource.Factory dataSource;
    public DownloadManager downloadManager;
    public StandaloneDatabaseProvider dataBase;
    public Cache downloadCache;
    /**
     * Stays null until createNotificationChannel runs from onCreate.
     */
    public NotificationCompat.Builder notificationBuilder = null;

    @Override
    public void onCreate() {
        super.onCreate();
        connMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        db = AppDatabase.getInstance(this);

        Credentials.setApiUrl(getResources().getString(R.string.api_url));
        Credentials.setHomeUrl(getResources().getString(R.string.home_url));
        Credentials.setSocketUrl(getResources().getString(R.string.socket_url));
        Credentials.setNaitonalCode(CommonUtil.getNationalCode(this));
        // Example: a default locale of en_US gives "en_us", which is exactly five characters and
        // is kept whole.
        String liCode = Locale.getDefault().toString().toLowerCase(); //en - in_id - ko_kr - ...
        // Java reports Indonesian with the legacy language code "in", so it is rewritten to
        // "id_id" before being stored.
        if(liCode.equals("in_id")) liCode = "id_id";
        // Keeps only the language and country part. For example, "zh_CN_#Hans" lowercases to
        // "zh_cn_#hans" and is cut to "zh_cn", while a bare "en" stays "en".
        liCode = (liCode.length() >= 5) ? liCode.substring(0, 5) : liCode;
        Credentials.setLocaleCode(liCode);

        TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        if(tm != null) {
            if(tm.getNetworkOperatorName() != null) {
                Credentials.setCarrier(tm.getNetworkOperatorName());
            }
            // The network operator string is the MCC (3 digits) followed by the MNC. For example,
            // "45005" with ISO "kr" becomes "450_05_KR". A six-digit "310260" with "us" becomes
            // "310_26_US", because only two MNC digits are taken. The length check of at least 5
            // prevents substring from throwing on short values.
            if (tm.getNetworkCountryIso() != null && tm.getNetworkOperator() != null && !tm.getNetworkCountryIso().equals("") && !tm.getNetworkOperator().equals("") && tm.getNetworkOperator().length() >= 5) {
                Credentials.setMCC(String.format(Locale.ROOT, "%s_%s_%s", tm.getNetworkOperator().substring(0,3), tm.getNetworkOperator().substring(3,5), tm.getNetworkCountryIso().toUpperCase(Locale.ROOT)));
            }
        }
        // Must come before the getInstance calls below, since getInstance throws until initialize
        // has run.
        AppDataManager.initialize(getApplicationContext());
        AppStyleManager.initialize(getApplicationContext());

        Credentials.setDeviceId(Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        // These values are reset on every process start. The NFC serial and language go to
        // persistent storage, so the stored language always follows the current device locale.
        AppDataManager.getInstance().setJustActivated(false);
        AppDataManager.getInstance().setJustReturnedFromMyMenu(false);
        AppDataManager.getInstance().setNfcSerialnumber("");
        AppDataManager.getInstance().setCurrentLanguage(Credentials.getLocaleCode());

        createNotificationChannel();
    }

    /**
     * On Android O and later, the high-importance channel is created only if it is missing, so an
     * existing channel keeps its current settings. The builder is then bound to that channel.
     * Older versions have no channels and use the channel-less builder.
     */
    private void createNotificationChannel() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notiChannel = notificationManager.getNotificationChannel(CHANNEL_ID_NOTIFICATION_ZENDEREN);
            if (notiChannel == null) {
                notiChannel = new NotificationChannel(CHANNEL_ID_NOTIFICATION_ZENDEREN, getResources().getString(R.string.zenderen_notification), NotificationManager.IMPORTANCE_HIGH);
                notiChannel.setShowBadge(false);
                // Android reads the pattern as alternating off/on durations in ms: wait 100,
                // vibrate 200, wait 100, vibrate 200.
                notiChannel.setVibrationPattern(new long[]{100, 200, 100, 200});
                notificationManager.createNotificationChannel(notiChannel);
            }
            notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID_NOTIFICATION_ZENDEREN);
        }else {
            notificationBuilder = new NotificationCompat.Builder(getApplicationContext());
        }
    }

    public NotificationCompat.Builder getNotificationBuilder(){
        return notificationBuilder;
    }

    /**
     * Each call rebuilds the HTTP factory, so the current cookies are picked up, and also the
     * cache-reading factory and the media session. The database provider, cache and download
     * manager are created only on the first call.
     */
    public void setExoPlayerCacheAndMediaSession() {
        // Both timeouts are 8 * 1000 = 8000 ms. Cookies from ZenderenUtil are sent as default headers
        // on every request.
        dataSource = new DefaultHttpDataSource.Factory()
                .setUserAgent("ExoPlayer")
                .setConnectTimeoutMs(8 * 1000)
                .setReadTimeoutMs(8 * 1000)
                .setDefaultRequestProperties(ZenderenUtil.getCookieHashMap())
                .setAllowCrossProtocolRedirects(true);

        if (dataBase == null) {
            dataBase = new StandaloneDatabaseProvider(getApplicationContext());
        }
        if (downloadCache == null) {
            // The limit is 100L*1024*1024*1024 = 107,374,182,400 bytes (100 GiB). The L suffix
            // keeps the product in long, because 100*1024^3 would overflow int. SimpleCache locks
            // its folder, so the null check also stops a second instance from being opened on
            // "media".
            downloadCache = new SimpleCache(new File(getCacheDir(), "media"), new LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024 * 1024), dataBase);
        }
        // MyDownload keeps the first manager for the whole process, so it is created only once.
        if (downloadManager == null) {
            // Runnable::run runs each task directly on the thread that submits it instead of
            // handing it to a pool.
            downloadManager = new DownloadManager(
                    getApplicationContext(),
                    dataBase,
                    downloadCache,
                    dataSource,
                    Runnable::run);
        }

        // Playback reads hits from downloadCache and streams misses from dataSource without
        // storing them. As a result, the cache only fills through downloadManager.
        cacheDataSourceFactory =
                new CacheDataSource.Factory()
                        .setCache(downloadCache)
                        .setUpstreamDataSourceFactory(dataSource)
                        .setCacheWriteDataSinkFactory(null); // Disable writing.

        // Detaches the old connector from its player and deactivates the old session before it is
        // released, so no stale session keeps receiving player state.
        if (mediaSessionConnector != null) {
            mediaSessionConnector.setPlayer(null);
        }
        if (mediaSession != null) {
            mediaSession.setActive(false);
            mediaSession.release();
        }
        mediaSession = new MediaSessionCompat(getApplicationContext(), "zenderen");
        // The session advertises only previous, next, pause, play and play/pause actions.
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                        PlaybackStateCompat.ACTION_PAUSE |
                        PlaybackStateCompat.ACTION_PLAY |
                        PlaybackStateCompat.ACTION_PLAY_PAUSE
                )
                .build());
        mediaSession.setActive(true);
        mediaSessionConnector = new MediaSessionConnector(mediaSession);
        // Uses notification id 1. The builder is kept unbuilt, so callers can add their own
        // settings before calling build.
        playerNotificationManagerBuilder = new PlayerNotificationManager.Builder(getApplicationContext(), 1, CHANNEL_ID_NOTIFICATION_PLAYER)
                .setChannelNameResourceId(R.string.keyword_zenderen_eng)
                .setChannelDescriptionResourceId(R.string.keyword_nemozplayer_eng)
                .setPauseActionIconResourceId(R.drawable.icon_notiplayer_pause)
                .setPlayActionIconResourceId(R.drawable.icon_notiplayer_play)
                .setPreviousActionIconResourceId(R.drawable.icon_notiplayer_previous)
                .setNextActionIconResourceId(R.drawable.icon_notiplayer_next)
                .setStopActionIconResourceId(R.drawable.icon_notiplayer_close);
    }

    public void initEssentialExoPlayer() {
        // After these two lines all three fields are null, so the blocks below always build new
        // players. Any player a caller held from before is now released.
        if (exoPlayer != null || instPlayer != null) releaseAudioPlayer();
        if (videoNormalPlayer != null) releaseVideoNormalPlayer();

        if (exoPlayer == null) {
            // The audio players follow the device volume (getDeviceVolume), which ExoPlayer 2.19 reports only when
            // device volume control is enabled; otherwise it gives 0 and the players are muted.
            exoPlayer = new ExoPlayer.Builder(getApplicationContext()).setDeviceVolumeControlEnabled(true).setMediaSourceFactory(new DefaultMediaSourceFactory(getApplicationContext()).setDataSourceFactory(cacheDataSourceFactory)).build();
            exoPlayer.setAudioAttributes(audioAttributesForAudio, false);
        }
        if (instPlayer == null) {
            instPlayer = new ExoPlayer.Builder(getApplicationContext()).setDeviceVolumeControlEnabled(true).setMediaSourceFactory(new DefaultMediaSourceFactory(getApplicationContext()).setDataSourceFactory(cacheDataSourceFactory)).build();
            instPlayer.setAudioAttributes(audioAttributesForAudio, false);
        }
        if (videoNormalPlayer == null) {
            // The video player leaves device volume control at its default and reads media without
            // the cache.
            videoNormalPlayer = new ExoPlayer.Builder(getApplicationContext()).setMediaSourceFactory(new DefaultMediaSourceFactory(getApplicationContext())).build();
            videoNormalPlayer.setAudioAttributes(audioAttributesForVideo, false);
        }
    }

    public void initFullVideoPlayer() {
        // Same rebuild pattern as initEssentialExoPlayer: any existing full-screen player is
        // released, then a new one is always built.
        if (videoFullPlayer != null) releaseVideoFullPlayer();
        if (videoFullPlayer == null) {
            videoFullPlayer = new ExoPlayer.Builder(getApplicationContext()).setMediaSourceFactory(new DefaultMediaSourceFactory(getApplicationContext())).build();
            videoFullPlayer.setAudioAttributes(audioAttributesForVideo, false);
        }
    }

    /**
     * Returns null for an unknown type, and also for a known type whose player has not been built
     * or has been released.
     */
    public ExoPlayer getExoPlayer(int playerType) {
        switch (playerType) {
            case Credentials.PLAYER_TYPE_AUDIO_MAIN:
                return exoPlayer;
            case Credentials.PLAYER_TYPE_AUDIO_INST:
                return instPlayer;
            case Credentials.PLAYER_TYPE_VIDEO_NORMAL:
                return videoNormalPlayer;
            case Credentials.PLAYER_TYPE_VIDEO_FULL:
                return videoFullPlayer;
            default:
                return null;
        }
    }

    public void releaseAudioPlayer() {
        // Each player is stopped, released and then nulled. The null is what lets the init methods
        // detect that a new instance is needed.
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        if (instPlayer != null) {
            instPlayer.stop();
            instPlayer.release();
            instPlayer = null;
        }
    }

    public void releaseVideoNormalPlayer() {
        if (videoNormalPlayer != null) {
            videoNormalPlayer.stop();
            videoNormalPlayer.release();
            videoNormalPlayer = null;
        }
    }

    public void releaseVideoFullPlayer() {
        if (videoFullPlayer != null) {
            videoFullPlayer.stop();
            videoFullPlayer.release();
            videoFullPlayer = null;
        }
    }
    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    public MediaSessionConnector getMediaSessionConnector() {
        return mediaSessionConnector;
    }

    public PlayerNotificationManager.Builder getPlayerNotificationManagerBuilder() {
        return playerNotificationManagerBuilder;
    }

    public AppDatabase getDatabase(){
        return db;
    }
}
