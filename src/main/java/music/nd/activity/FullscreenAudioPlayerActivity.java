/*
 * Plays an album's audio cards full screen over a slideshow of shuffled gallery images. Two
 * ExoPlayers from AppController run in lockstep, one for the main track and one for the inst
 * track, and only the one picked by playARAudio gets volume, audio focus, the notification and the
 * media session, while the other is muted. Listeners on each player copy play and pause, track
 * changes and errors onto the other. A 200 ms handler loop moves the seek bar and pulls the
 * players back within 100 ms of each other, and a one-second timer counts play time, which sendLog
 * reports when playback stops. Images cross-fade between two stacked scroll-view and image pairs,
 * each one panned or zoomed by its aspect ratio.
 */
package music.nd.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import music.nd.R;
import music.nd.common.AppController;
import music.nd.common.AppDataManager;
import music.nd.common.Credentials;
import music.nd.common.MusicService;
import music.nd.common.MyDownload;
import music.nd.control.CacheDataSourceFactory;
import music.nd.databinding.ActivityFullscreenaudioplayerBinding;
import music.nd.models.Card;
import music.nd.models.Gallery;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.AlbumViewModel;
import music.nd.viewmodels.CommonViewModel;
import music.nd.viewmodels.MemberViewModel;

import needle.Needle;

/**
 * Expects the extras card, album_title, current_language and list_card. Positions in list_card are
 * used as item indexes in both players, so both playlists are expected to follow its order and to
 * include the starting card.
 */
public class FullscreenAudioPlayerActivity extends BaseActivity {
    public static final String SCREEN_NAME = "오디오플레이어_전체화면";

    //Gallery animation
    public static final int TRANSITION_MILLISECOND = 1000;
    /**
     * Length of the zoom for portrait images (height greater than width); landscape images are
     * panned at ANIMATION_HORIZONTAL_PIXELPERSEC instead.
     */
    public static final int ANIMATION_VERTICAL_MILLISECOND = 10000;
    /**
     * Pan speed for landscape images, turned into a duration in animateGallery with integer
     * division.
     */
    public static final int ANIMATION_HORIZONTAL_PIXELPERSEC = 120;
    /**
     * Scale of the portrait zoom, 1.1 meaning 10% larger; resetAnimation scales back from this
     * value to 1.
     */
    public static final float ANIMATION_VERTICAL_ZOOM = 1.1f;

    /**
     * Also used as a guard in several callbacks that can run late.
     */
    private ActivityFullscreenaudioplayerBinding binding;
    private AppController appController;
    private AlbumViewModel albumViewModel;
    private MemberViewModel memberViewModel;
    private CommonViewModel commonViewModel;
    /**
     * Holds the most recent play-log request so onDestroy can dispose of it; each sendLog call
     * replaces it.
     */
    private DisposableSingleObserver<ApiResponse> disposableSingleObserver;
    /**
     * exoPlayer carries the main track (media ids with "_main_") and instPlayer the inst track
     * (media ids with "_inst_").
     */
    private ExoPlayer exoPlayer, instPlayer;
    private ArrayList<MediaSource> listMediaSources, listInstSources;
    private MusicService musicService;
    private PlayerNotificationManager playerNotificationManager;

    private MainActivity mainActivity;
    private MediaSessionCompat mediaSession;
    private MediaSessionConnector mediaSessionConnector;

    /**
     * card_no names the current card; transitions read it back from the media id prefix, and
     * getPlaylistIdx looks it up in listAudioCard.
     */
    private int album_no = 0, card_no;
    private String albumTitle, currentLanguage;
    /**
     * Replaced by the intent's list in onCreate; its size decides whether next and previous work.
     */
    private ArrayList<Card> listAudioCard = new ArrayList<>();
    private Card card;

    /**
     * Index of the gallery image queued in the hidden pair; it starts at 1 because image 0 goes to
     * the first pair.
     */
    private int idxGallery = 1;
    /**
     * Runs the 200 ms progress loop kept in runnable.
     */
    private final Handler handler = new Handler();
    private Runnable runnable;
    private ArrayList<Gallery> listGallery = new ArrayList<>();

    /**
     * True means the main track is audible and false means the inst track is. Read from
     * AppDataManager at start and forced to true by prepareCard for a card without an inst URL.
     */
    private boolean playARAudio = AppDataManager.getInstance().isPlayARAudio();
    private final AudioAttributes audioAttributes = new AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_MUSIC)
            .build();

    /**
     * True while the first image pair is the visible one; changeGalleryImage flips it on each
     * cross-fade.
     */
    private boolean galleryFirstOn = true;
    /**
     * Set by an HTTP status error; the next STATE_READY clears it and restarts the loop and
     * playback.
     */
    private boolean justSufferedError  = false;

    private TimerTask mTimerTask;
    /**
     * Single background timer for the play counter. onDestroy cancels it, and a cancelled Timer
     * accepts no new tasks.
     */
    private final Timer mTimer = new Timer();
    /**
     * Kept so onDestroy can detach them from the players obtained from AppController.
     */
    private Player.Listener exoListener, instListener;
    /**
     * timePlaying counts seconds of playback and timeEnd keeps the last position in whole seconds;
     * sendLog sends both and sets them to 0.
     */
    private int timePlaying = 0, timeEnd = 0;

    /**
     * Read once when the activity is built; a change made elsewhere while this screen is open is
     * not seen.
     */
    private boolean isShuffleOn = AppDataManager.getInstance().getIsShuffleOn();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while the slideshow runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        CommonUtil.logViewFirebase(this, SCREEN_NAME, "FullscreenAudioPlayer");

        //DataBinding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fullscreenaudioplayer);

        //전체화면 flag 적용
        if (android.os.Build.VERSION.SDK_INT < 30) getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //ViewModel Init
        albumViewModel = new ViewModelProvider(this).get(AlbumViewModel.class);
        // memberViewModel is used only by sendLog to report play time.
        memberViewModel = new ViewModelProvider(this).get(MemberViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);

        // Supplies both players, the media session, its connector and the notification builder.
        appController = (AppController) getApplication();

        //Intent 처리
        Bundle bundle = getIntent().getExtras();
        // The starting card. prepareCard later replaces it with the detail fetched for card_no.
        card = (Card) bundle.getParcelable("card");
        albumTitle = bundle.getString("album_title");
        currentLanguage = bundle.getString("current_language");
        // Must be set before initControlsMainPlayer, which reads its size, and before
        // initExoPlayer, whose navigator looks cards up in it.
        listAudioCard = bundle.getParcelableArrayList("list_card");
        album_no = card.getAlbum_no();
        card_no = card.getCard_no();

        //Init buttons and seekbar of main player
        initControlsMainPlayer();

        //Init Exoplayer
        initExoPlayer();

        //Prepare gallery image
        albumViewModel.getGalleryList(this, AppDataManager.getInstance().getMemberEmail(), album_no).observe(this, new Observer<ArrayList<Gallery>>() {
            @Override
            public void onChanged(ArrayList<Gallery> listGallery) {
                // A null list is treated as a failed load: a toast is shown and the screen stays
                // open without images.
                if (listGallery == null) {
                    CommonUtil.showToast(FullscreenAudioPlayerActivity.this, getResources().getString(R.string.toast_no_network));
                } else {
                    // An empty gallery closes the screen through onBackPressed.
                    if (listGallery.size() == 0) {
                        CommonUtil.showToast(FullscreenAudioPlayerActivity.this, getResources().getString(R.string.toast_no_moodplayer));
                        onBackPressed();
                    } else {
                        //Shuffle gallery images
                        Collections.shuffle(listGallery);

                        //Gallery initialize
                        FullscreenAudioPlayerActivity.this.listGallery = listGallery;
                        // Loads the current card's details, which also sets up the record switch
                        // and the audible player.
                        prepareCard();
                        // Only the first image is loaded with callbackAnimation true, so its pan
                        // or zoom starts once it is ready and begins the slideshow chain.
                        displayGalleryImage(listGallery.get(0), binding.scrollViewFirst, binding.imgGalleryFirst, true);
                        // With a single image, 1 % 1 is 0, so both pairs show the same picture.
                        idxGallery = 1 % listGallery.size();
                        // The second pair is loaded without animation; changeGalleryImage fades it
                        // in and starts its animation later.
                        displayGalleryImage(listGallery.get(idxGallery), binding.scrollViewSecond, binding.imgGallerySecond, false);
                    }
                }
            }
        });

        binding.imgBackToolbar.setOnClickListener(view -> onBackPressed());

        //Gallery touch controller disable
        binding.scrollViewFirst.setOnTouchListener((v, event) -> true);
        // Returning true consumes every touch, so the user can't scroll the pan views; only the
        // ObjectAnimator in animateGallery moves scrollX.
        binding.scrollViewSecond.setOnTouchListener((v, event) -> true);
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK with an empty intent, also when the gallery is empty.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops play-time counting while the screen is hidden; the counters keep their values.
        if (mTimerTask != null) mTimerTask.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
            // Cancels any earlier task first so two tasks can't both add to timePlaying.
            if (mTimerTask != null) mTimerTask.cancel();
            schedulePlayTimer();
        }
    }

    /**
     * Each second of playing, the timer thread has the main thread add one to timePlaying. The
     * position is read on the main thread, so a position of 95,400 ms gives timeEnd = 95. sendLog
     * reports both values and then resets them.
     */
    private void schedulePlayTimer() {
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Needle.onMainThread().execute(() -> {
                    timePlaying++;
                    if (exoPlayer != null) timeEnd = (int) exoPlayer.getCurrentPosition() / 1000;
                });
            }
        };
        mTimer.schedule(mTimerTask, 1000, 1000);
    }

    @Override
    public void onDestroy() {
        // Stops the progress loop, the timer and both listeners before super.onDestroy, so no
        // callback touches this activity afterwards.
        handler.removeCallbacks(runnable);
        if (mTimerTask != null) mTimerTask.cancel();
        if (exoListener != null) exoPlayer.removeListener(exoListener);
        if (instListener != null) instPlayer.removeListener(instListener);
        mTimer.cancel();
        super.onDestroy();
        // Cancels a play-log request that has not finished yet.
        if (disposableSingleObserver != null) disposableSingleObserver.dispose();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Throws away all saved state, including view state, so a recreated screen is built only
        // from the intent extras.
        outState.clear();
    }

    /**
     * Wires the play, next, previous, record switch and seek bar controls. Every handler does
     * nothing while exoPlayer is null.
     */
    private void initControlsMainPlayer() {
        // A one-card list shows disabled icons, but the clicks are still handled and show a toast.
        binding.imgNextTrack.setImageDrawable(ContextCompat.getDrawable(this, listAudioCard.size() == 1 ? R.drawable.moodplayer_nexttrack_disable : R.drawable.moodplayer_nexttrack));
        binding.imgPrevTrack.setImageDrawable(ContextCompat.getDrawable(this, listAudioCard.size() == 1 ? R.drawable.moodplayer_prevtrack_disable : R.drawable.moodplayer_prevtrack));

        binding.imgPlay.setOnClickListener(v -> {
            if (exoPlayer == null) return;
            // Chooses by isPlaying rather than playWhenReady, so a tap while buffering calls
            // play_proc.
            if (exoPlayer.isPlaying()) {
                CommonUtil.logClickFirebase(FullscreenAudioPlayerActivity.this, SCREEN_NAME, "일시정지");
                pause_proc();
            } else {
                CommonUtil.logClickFirebase(FullscreenAudioPlayerActivity.this, SCREEN_NAME, "재생");
                play_proc();
            }
        });

        binding.imgNextTrack.setOnClickListener(v -> {
            if (exoPlayer == null) return;
            CommonUtil.logClickFirebase(FullscreenAudioPlayerActivity.this, SCREEN_NAME, "다음트랙");
            if (listAudioCard.size() == 1) {
                CommonUtil.showToast(FullscreenAudioPlayerActivity.this, getResources().getString(R.string.toast_no_next_audio));
            } else {
                if (isShuffleOn) {
                    // Jumping to a random other card raises a SEEK transition, which
                    // processOnMediaItemTransition uses to move instPlayer to the same card.
                    exoPlayer.seekTo(getShuffleNextTrack(), 0);
                    exoPlayer.setPlayWhenReady(true);
                } else {
                    // Without shuffle, next after the last card wraps to index 0.
                    if (!exoPlayer.hasNextMediaItem()) {
                        exoPlayer.seekTo(0, 0);
                        exoPlayer.setPlayWhenReady(true);
                    } else {
                        exoPlayer.seekToNextMediaItem();
                    }
                }
            }
        });

        binding.imgPrevTrack.setOnClickListener(v -> {
            if (exoPlayer == null) return;
            CommonUtil.logClickFirebase(FullscreenAudioPlayerActivity.this, SCREEN_NAME, "이전트랙");
            if (listAudioCard.size() == 1) {
                CommonUtil.showToast(FullscreenAudioPlayerActivity.this, getResources().getString(R.string.toast_no_prev_audio));
            } else {
                if (isShuffleOn) {
                    // Shuffle treats previous like next and picks a random other card.
                    exoPlayer.seekTo(getShuffleNextTrack(), 0);
                    exoPlayer.setPlayWhenReady(true);
                } else {
                    if (!exoPlayer.hasPreviousMediaItem()) {
                        // Without shuffle, previous from the first card wraps to the last index of
                        // listAudioCard.
                        exoPlayer.seekTo(listAudioCard.size() - 1, 0);
                        exoPlayer.setPlayWhenReady(true);
                    } else {
                        exoPlayer.seekToPreviousMediaItem();
                    }
                }
            }
        });

        binding.switchRecord.setOnClickListener(v -> {
            // Flips the audible track, saves the choice for later sessions, and lets changeRecord
            // move volume, focus and the session.
            playARAudio = !playARAudio;
            binding.switchRecord.setChecked(playARAudio);
            AppDataManager.getInstance().setPlayARAudio(playARAudio);
            changeRecord();
        });

        binding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The seek bar uses a different style while the user drags it.
                seekBar.setProgressDrawable(ContextCompat.getDrawable(FullscreenAudioPlayerActivity.this, R.drawable.seekbar_moodstyle_touch));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (exoPlayer == null) return;
                seekBar.setProgressDrawable(ContextCompat.getDrawable(FullscreenAudioPlayerActivity.this, R.drawable.seekbar_moodstyle_normal));
                // Progress is a percentage of exoPlayer's duration; for example, 40 on a 200,000
                // ms track gives 40 * 200000 / 100 = 80,000 ms. The long duration keeps the
                // product in long arithmetic.
                long value = (seekBar.getProgress() * exoPlayer.getDuration() / 100);
                movePlayerPosition(value);
            }
        });
    }

    /**
     * Attaches the queue navigator, notification manager and listeners to the players, then starts
     * the progress loop. Everything set here is first pointed at exoPlayer, and changeRecord may
     * move it to instPlayer.
     */
    private void initExoPlayer() {
        //A/R player and Inst player
        exoPlayer = appController.getExoPlayer(Credentials.PLAYER_TYPE_AUDIO_MAIN);
        instPlayer = appController.getExoPlayer(Credentials.PLAYER_TYPE_AUDIO_INST);
        mediaSession = appController.getMediaSession();
        mediaSessionConnector = appController.getMediaSessionConnector();

        // Ignores windowIndex: every description is built from the current card found through
        // card_no, and it also sets the player's playlist metadata.
        TimelineQueueNavigator timelineQueueNavigator = new TimelineQueueNavigator(mediaSession) {
            @Override
            public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
                int playlistIdx = getPlaylistIdx();
                if (playlistIdx > -1) {
                    // The second argument is true when the inst track is the audible one.
                    String title = ZenderenUtil.getTitleWithInst(listAudioCard.get(playlistIdx).getTitle(), !playARAudio);
                    String artist = listAudioCard.get(playlistIdx).getArtist_name();

                    Bundle bundle = new Bundle();
                    bundle.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title);
                    bundle.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist);
                    bundle.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, albumTitle);

                    player.setPlaylistMetadata(new MediaMetadata.Builder()
                                                            .setTitle(title)
                                                            .setArtist(artist)
                                                            .build());
                    return (new MediaDescriptionCompat.Builder())
                            .setExtras(bundle)
                            .build();
                }

                // When card_no is not in listAudioCard, getPlaylistIdx gives -1 and the
                // description is empty.
                return (new MediaDescriptionCompat.Builder())
                        .build();
            }
        };

        //Update queue window of notification panel
        mediaSessionConnector.setQueueNavigator(timelineQueueNavigator);
        // The session first follows exoPlayer; changeRecord may switch it to instPlayer.
        mediaSessionConnector.setPlayer(exoPlayer);

        PlayerNotificationManager.Builder builder = appController.getPlayerNotificationManagerBuilder();
        if (musicService != null) builder.setMediaDescriptionAdapter(musicService.mediaDescriptionAdapter);

        playerNotificationManager = builder.build();
        // The token ties the notification's controls to the same media session as the connector.
        playerNotificationManager.setMediaSessionToken(mediaSession.getSessionToken());
        playerNotificationManager.setPlayer(exoPlayer);

        if (exoPlayer != null) {
            // Main listener: mirrors play and pause onto instPlayer, aligns the two positions on
            // play, and starts or stops the play counter.
            exoPlayer.addListener(exoListener = new Player.Listener() {

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                    // instListener then sets exoPlayer's playWhenReady back to the same value, so
                    // the two flags stay equal.
                    if (instPlayer != null) instPlayer.setPlayWhenReady(playWhenReady);
                    changePlayPauseButton(playWhenReady);

                    if (playWhenReady) {
                        // With the main track audible, exoPlayer jumps to instPlayer's position;
                        // otherwise instPlayer jumps to exoPlayer's.
                        if (playARAudio) exoPlayer.seekTo(instPlayer.getCurrentPosition());
                        else instPlayer.seekTo(exoPlayer.getCurrentPosition());

                        // Only this listener drives the timer, so counting follows exoPlayer's
                        // playWhenReady.
                        schedulePlayTimer();
                    } else {
                        if (mTimerTask != null) mTimerTask.cancel();
                    }
                }

                @Override
                public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
                    // The string tells the shared handler which player raised the event and which
                    // one is its partner.
                    processOnMediaItemTransition("exoPlayer", mediaItem, reason);
                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    processOnPlaybackStateChanged("exoPlayer", playbackState);
                }

                @Override
                public void onDeviceVolumeChanged(int volume, boolean muted) {
                    Player.Listener.super.onDeviceVolumeChanged(volume, muted);
                    // The new device volume goes only to the audible player.
                    processOnDeviceVolumeChanged(volume);
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    Player.Listener.super.onPlayerError(error);
                    processOnPlayerError("exoPlayer", error);
                }
            });
        }

        if (instPlayer != null) {
            // Inst listener: mirrors play and pause onto exoPlayer and updates the button, but
            // neither aligns positions nor runs the timer.
            instPlayer.addListener(instListener = new Player.Listener() {

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                    if (exoPlayer != null) exoPlayer.setPlayWhenReady(playWhenReady);
                    changePlayPauseButton(playWhenReady);
                }

                @Override
                public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
                    processOnMediaItemTransition("instPlayer", mediaItem, reason);
                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    processOnPlaybackStateChanged("instPlayer", playbackState);
                }

                @Override
                public void onDeviceVolumeChanged(int volume, boolean muted) {
                    Player.Listener.super.onDeviceVolumeChanged(volume, muted);
                    processOnDeviceVolumeChanged(volume);
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    Player.Listener.super.onPlayerError(error);
                    processOnPlayerError("instPlayer", error);
                }
            });
        }

        // Init play button and progress updates
        if (exoPlayer != null) changePlayPauseButton(exoPlayer.getPlayWhenReady());
        // Starts the 200 ms progress loop straight away.
        resetPlayer(true);
    }

    // 정해진 위치로 Seek
    public void movePlayerPosition(long val) {
        // val is in milliseconds; updates the bar and time text, then seeks both players to it.
        updateProgressStatus(val, true);
    }

    /**
     * Keeps both players on the same card when one of them changes item, reloads the card details
     * and restarts progress at 0.
     */
    private void processOnMediaItemTransition(String where, @Nullable MediaItem mediaItem, int reason) {
        if (mediaItem == null) return;
        // Other reasons, such as a playlist change, are ignored.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT
                || reason == Player.MEDIA_ITEM_TRANSITION_REASON_SEEK
                || reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
            // A repeat stays on the same card, so only the progress reset below runs.
            if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
                // The media id starts with the card number before the first underscore; for
                // example, "12_main_..." gives 12.
                card_no = Integer.parseInt(mediaItem.mediaId.split("_")[0]);

                card = listAudioCard.get(getPlaylistIdx());
                prepareCard();

                switch (where) {
                    case "exoPlayer":
                        // The partner's own SEEK transition comes back here and seeks this player
                        // to the index it already has, which ends the exchange.
                        instPlayer.seekTo(listAudioCard.indexOf(card), 0);
                        // The flag is false when exoPlayer moved and true when instPlayer moved,
                        // and the session metadata is set on the player that raised the event.
                        String title = ZenderenUtil.getTitleWithInst(card.getTitle(), false);
                        if (instPlayer != null) invalidateMediaSessionQueue(where, title, card.getArtist_name(), albumTitle);
                        break;
                    case "instPlayer":
                        exoPlayer.seekTo(listAudioCard.indexOf(card), 0);
                        title = ZenderenUtil.getTitleWithInst(card.getTitle(), true);
                        if (exoPlayer != null) invalidateMediaSessionQueue(where, title, card.getArtist_name(), albumTitle);
                        break;
                }
            }
            // Sets the bar back to 0 without a new loop, then moves both players to the start of
            // the new item.
            resetPlayer(false);
            movePlayerPosition(0);
        }
    }

    /**
     * Only the audible player's state enables or disables the seek bar; both players can stop the
     * loop or reset progress.
     */
    private void processOnPlaybackStateChanged(String where, int playbackState) {
        switch (playbackState) {
            case Player.STATE_READY:
                //Auto reconnect after error occurred
                if (justSufferedError) {
                    // Cleared before restarting, so the automatic resume runs once per error.
                    justSufferedError = false;
                    resetPlayer(true);
                    play_proc();
                }
                if ((where.equals("exoPlayer") && playARAudio) || (where.equals("instPlayer") && !playARAudio))
                    binding.progressBar.setEnabled(true);
                break;
            case Player.STATE_BUFFERING:
                if ((where.equals("exoPlayer") && playARAudio) || (where.equals("instPlayer") && !playARAudio))
                    binding.progressBar.setEnabled(false);
                break;
            case Player.STATE_IDLE:
                if ((where.equals("exoPlayer") && playARAudio) || (where.equals("instPlayer") && !playARAudio)) {
                    if (binding != null) binding.progressBar.setEnabled(true);
                }
                // Idle sends the play log, stops the loop and pauses both players.
                stopHandler();
                break;
            case Player.STATE_ENDED:
                switch (where) {
                    // At the end of an item, only the player that ended is paused; its partner
                    // follows through the playWhenReady mirror. Progress goes back to 0.
                    case "exoPlayer" -> exoPlayer.pause();
                    case "instPlayer" -> instPlayer.pause();
                }
                resetPlayer(false);
                movePlayerPosition(0);
                break;
        }
    }

    private void processOnDeviceVolumeChanged(int volume) {
        // The muted player stays at volume 0 when the device volume changes.
        if (playARAudio)  exoPlayer.setVolume(volume);
        else instPlayer.setVolume(volume);
    }

    /**
     * An HTTP status error rebuilds the current card's source and renews its download entry. Any
     * other error only pauses the failing player.
     */
    private void processOnPlayerError(String where, PlaybackException error) {
        if (error.getErrorCodeName().equals("ERROR_CODE_IO_BAD_HTTP_STATUS")) {
            // Lets the next STATE_READY resume playback on its own.
            justSufferedError = true;
            // Sends the play log, stops the loop and pauses both players before the source is
            // swapped.
            stopHandler();

            // The id is the card number, "_main_" and the URL without its query string; for
            // example, card 5 with "a.mp3?t=1" gives "5_main_a.mp3". The number prefix is what
            // processOnMediaItemTransition reads back.
            String mediaId = card.getCard_no() + "_main_" + card.getAudio_streaming_url().substring(0, card.getAudio_streaming_url().indexOf("?"));
            String audioUrl = card.getAudio_streaming_url();
            // For example, track 3 titled "Song" becomes "03. Song".
            String mediaTitle = String.format(Locale.ROOT, "%02d. %s", card.getTrack_no(), card.getTitle());

            if (where.equals("exoPlayer")) {
                MediaItem mediaItem = ZenderenUtil.generateMediaItem(mediaTitle, card.getArtist_name(), albumTitle, mediaId, audioUrl);
                DownloadRequest downloadRequest = new DownloadRequest.Builder(mediaId, Uri.parse(audioUrl)).build();

                //refresh download manager
                DownloadHelper downloadHelper = DownloadHelper.forMediaItem(this, mediaItem, new DefaultRenderersFactory(this), appController.dataSource);
                // Once the helper is ready, the stored download under this id is removed and
                // queued again. The helper is released on both success and error.
                String finalMediaId = mediaId;
                downloadHelper.prepare(new DownloadHelper.Callback() {
                    @Override
                    public void onPrepared(DownloadHelper helper) {
                        DownloadService.sendRemoveDownload(FullscreenAudioPlayerActivity.this, MyDownload.class, finalMediaId,false);
                        DownloadService.sendAddDownload(FullscreenAudioPlayerActivity.this, MyDownload.class, downloadRequest,false);
                        downloadHelper.release();
                    }

                    @Override
                    public void onPrepareError(DownloadHelper helper, IOException e) {
                        helper.release();
                    }
                });

                //refresh cache media player data source
                MediaSource mediaSource = new ProgressiveMediaSource.Factory(new CacheDataSourceFactory(this, 100L * 1024L * 1024L * 1024L)).createMediaSource(mediaItem);
                // Inserting the new source at the current index pushes the old item to index + 1,
                // which is then removed; for example, index 2 gets the new source and the old one
                // leaves from 3, so order and length stay the same.
                int mediaSourceIdx = getPlaylistIdx();
                exoPlayer.addMediaSource(mediaSourceIdx, mediaSource);
                exoPlayer.removeMediaItem(mediaSourceIdx + 1);

                //prepare exoplayer
                exoPlayer.seekTo(mediaSourceIdx, 0);
                // Prepares from the start of the replaced item; reaching READY then resumes
                // through justSufferedError.
                exoPlayer.prepare();
            }

            if (where.equals("instPlayer")) {
                // A card without an inst URL keeps the main id, URL and title built above.
                if (!card.getAudio_inst_url().equals("")) {
                    mediaId = card.getCard_no() + "_inst_";
                    mediaId += card.getAudio_inst_url().substring(0, card.getAudio_inst_url().indexOf("?"));
                    audioUrl = card.getAudio_inst_url();
                    // For example, "03. Song" becomes "03. Song inst".
                    mediaTitle += " inst";
                }

                MediaItem mediaItem = ZenderenUtil.generateMediaItem(mediaTitle, card.getArtist_name(), albumTitle, mediaId, audioUrl);
                DownloadRequest downloadRequest = new DownloadRequest.Builder(mediaId, Uri.parse(audioUrl)).build();

                //refresh download manager
                DownloadHelper downloadHelper = DownloadHelper.forMediaItem(this, mediaItem, new DefaultRenderersFactory(this), appController.dataSource);
                String finalMediaId = mediaId;
                downloadHelper.prepare(new DownloadHelper.Callback() {
                    @Override
                    public void onPrepared(DownloadHelper helper) {
                        DownloadService.sendRemoveDownload(FullscreenAudioPlayerActivity.this, MyDownload.class, finalMediaId,false);
                        DownloadService.sendAddDownload(FullscreenAudioPlayerActivity.this, MyDownload.class, downloadRequest,false);
                        downloadHelper.release();
                    }

                    @Override
                    public void onPrepareError(DownloadHelper helper, IOException e) {
                        helper.release();
                    }
                });

                //refresh cache media player data source
                MediaSource mediaSource = new ProgressiveMediaSource.Factory(new CacheDataSourceFactory(this, 100L * 1024L * 1024L * 1024L)).createMediaSource(mediaItem);
                int mediaSourceIdx = getPlaylistIdx();
                instPlayer.addMediaSource(mediaSourceIdx, mediaSource);
                instPlayer.removeMediaItem(mediaSourceIdx + 1);

                //prepare instplayer
                instPlayer.seekTo(mediaSourceIdx, 0);
                instPlayer.prepare();
            }
        } else {
            switch (where) {
                // pause() clears playWhenReady, which the listeners copy to the other player, so
                // both stop.
                case "exoPlayer" -> exoPlayer.pause();
                case "instPlayer" -> instPlayer.pause();
            }
        }
    }

    /**
     * Sets the compat metadata on the media session and the ExoPlayer playlist metadata on the
     * named player, then has the connector rebuild its queue through the queue navigator.
     */
    private void invalidateMediaSessionQueue(String where, String title, String artist, String album) {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title);
        builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist);
        builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album);

        MediaMetadata metadata = new MediaMetadata.Builder()
                .setTitle(title)
                .setArtist(artist)
                .build();

        switch (where) {
            case "exoPlayer" -> exoPlayer.setPlaylistMetadata(metadata);
            case "instPlayer" -> instPlayer.setPlaylistMetadata(metadata);
        }

        mediaSession.setMetadata(builder.build());
        mediaSessionConnector.invalidateMediaSessionQueue();
    }

    /**
     * Takes playWhenReady, so the pause icon also shows while buffering.
     */
    private void changePlayPauseButton(boolean isPlaying) {
        if (isPlaying) {
            if (binding != null) binding.imgPlay.setImageResource(R.drawable.moodplayer_pause);
        } else {
            if (binding != null) binding.imgPlay.setImageResource(R.drawable.moodplayer_play);
        }
    }

    /**
     * Fetches details for card_no; on success it sets up the record switch, picks the audible
     * track and refreshes the title area. Nothing happens while binding is null.
     */
    private void prepareCard() {
        if (binding != null)
            albumViewModel.getCardDetail(this, album_no, card_no).observe(this, card -> {
                if (card == null) {
                    CommonUtil.showToast(FullscreenAudioPlayerActivity.this, getResources().getString(R.string.toast_no_network));
                } else {
                    FullscreenAudioPlayerActivity.this.card = card;
                    // Without an inst track the main track is forced audible and the switch is
                    // hidden; the saved preference is left unchanged.
                    if (card.getAudio_inst_url().equals("")) {
                        playARAudio = true;
                        binding.switchRecord.setVisibility(View.GONE);
                    } else {
                        // "SING" selects one switch style and any other sub file type selects the
                        // other.
                        if (card.getAudio_sub_file_type().equals("SING")) {
                            binding.switchRecord.setTrackResource(R.drawable.switch_arsing_selector_white);
                        } else {
                            binding.switchRecord.setTrackResource(R.drawable.switch_arinst_selector_white);
                        }

                        playARAudio = AppDataManager.getInstance().isPlayARAudio();
                        // Setting the opposite value first means the second call always changes
                        // the checked state.
                        binding.switchRecord.setChecked(!playARAudio);
                        binding.switchRecord.setChecked(playARAudio);
                        binding.switchRecord.setVisibility(View.VISIBLE);
                    }
                    // Applies the chosen track to both players and the session before the text is
                    // refreshed.
                    changeRecord();
                    displayCardInfo();
                }
            });
    }

    private void displayCardInfo() {
        // Takes the card's stored length, not the player's duration.
        String positionTotal = CommonUtil.convertSecondToString("MSS", card.getMediafile_length());
        binding.textPositionTotal.setText(positionTotal);

        String title = String.format(Locale.ROOT, "%02d. %s", card.getTrack_no(), card.getTitle());
        ZenderenUtil.printCardTitle(this,
                title,
                binding.textTitle,
                card.isIs_lead_single(),
                R.drawable.icon_title_gray,
                card.isZenderenOnly(),
                R.drawable.icon_zenderen_only_accent);

        binding.textArtist.setText(card.getArtist_name());
    }

    /**
     * Sets the bar to 0 and, when newHandler is true, replaces the progress loop. The loop reads
     * exoPlayer's position every 200 ms and stops posting once exoPlayer is null.
     */
    private void resetPlayer(boolean newHandler) {
        binding.progressBar.setProgress(0);
        if (newHandler) {
            // Removes the old loop first so only one loop runs.
            if (runnable != null) handler.removeCallbacks(runnable);
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (exoPlayer != null) {
                        updateProgressStatus((int) exoPlayer.getCurrentPosition(), false);
                        handler.postDelayed(this, 200);
                    }
                }
            };
            handler.postDelayed(runnable, 0);
        }
    }

    /**
     * Gives the audible player audio focus handling and the device volume, sets the other to
     * volume 0 without focus, and moves the notification, session metadata and connector to the
     * audible player.
     */
    private void changeRecord() {
        if (playARAudio) {
            //A/R ExoPlayer
            if (exoPlayer != null) {
                // The second argument turns audio focus handling on for this player.
                exoPlayer.setAudioAttributes(audioAttributes, true);
                exoPlayer.setVolume(exoPlayer.getDeviceVolume());
            }

            //Inst ExoPlayer
            if (instPlayer != null) {
                instPlayer.setAudioAttributes(audioAttributes, false);
                instPlayer.setVolume(0);
            }

            //MediaSession
            if (playerNotificationManager != null) {
                playerNotificationManager.setPlayer(exoPlayer);
                // These metadata updates happen only when the notification manager exists.
                if (exoPlayer != null) invalidateMediaSessionQueue("exoPlayer", card.getTitle(), card.getArtist_name(), albumTitle);
                mediaSessionConnector.setPlayer(exoPlayer);
            }
        } else {
            //A/R ExoPlayer
            if (exoPlayer != null) {
                exoPlayer.setAudioAttributes(audioAttributes, false);
                exoPlayer.setVolume(0);
            }

            //Inst ExoPlayer
            if (instPlayer != null) {
                instPlayer.setAudioAttributes(audioAttributes, true);
                instPlayer.setVolume(instPlayer.getDeviceVolume());
            }

            //MediaSession
            if (playerNotificationManager != null) {
                playerNotificationManager.setPlayer(instPlayer);
                if (instPlayer != null)
                    invalidateMediaSessionQueue("instPlayer", card.getTitle() + " Inst", card.getArtist_name(), albumTitle);

                mediaSessionConnector.setPlayer(instPlayer);
            }
        }
    }

    /**
     * Updates the bar and time text from val in milliseconds, optionally seeks both players, then
     * pulls the muted player back to the audible one.
     */
    private void updateProgressStatus(long val, boolean isSeekTo) {
        if (binding != null) {
            // The percentage always comes from exoPlayer's duration; for example, 30,000 ms of
            // 120,000 ms gives 25.
            int progress = (int) (val * 100 / exoPlayer.getDuration());
            binding.progressBar.setProgress(progress);

            // Whole seconds, so 95,400 ms shows as 95 seconds.
            long valSeconds = val / 1000;
            binding.textPositionNow.setText(CommonUtil.convertSecondToString("MSS", (int) valSeconds));

            if (isSeekTo) {
                exoPlayer.seekTo(val);
                instPlayer.seekTo(val);
            }

            long delta = 100;
            // With the loop every 200 ms, drift is checked five times a second; for example, 5,000
            // ms against 5,150 ms differs by 150 ms, over the 100 ms limit, so the muted player
            // jumps to the audible one.
            if (Math.abs(exoPlayer.getCurrentPosition() - instPlayer.getCurrentPosition()) > delta) {
                if (playARAudio) instPlayer.seekTo(exoPlayer.getCurrentPosition());
                else exoPlayer.seekTo(instPlayer.getCurrentPosition());
            }
        }
    }

    public void stopHandler() {
        // The log goes out first so it carries the counters for the playback that is ending.
        sendLog();
        handler.removeCallbacks(runnable);
        if (exoPlayer != null) exoPlayer.pause();
        if (instPlayer != null) instPlayer.pause();
    }

    /**
     * Does nothing unless either player is playing. After pausing, the muted player is moved to
     * the audible player's position.
     */
    public void pause_proc() {
        if (exoPlayer.isPlaying() || instPlayer.isPlaying()) {
            exoPlayer.pause();
            instPlayer.pause();
            if (playARAudio) instPlayer.seekTo(exoPlayer.getCurrentPosition());
            else exoPlayer.seekTo(instPlayer.getCurrentPosition());
        }
    }

    /**
     * Before playing, the audible player is moved to the muted player's position. The other player
     * is muted and loses focus handling before the audible one gets volume and focus, then both
     * start.
     */
    public void play_proc() {
        if (playARAudio) {
            exoPlayer.seekTo(instPlayer.getCurrentPosition());

            instPlayer.setAudioAttributes(audioAttributes, false);
            instPlayer.setVolume(0);

            exoPlayer.setVolume(exoPlayer.getDeviceVolume());
            exoPlayer.setAudioAttributes(audioAttributes, true);
        } else {
            exoPlayer.setAudioAttributes(audioAttributes, false);
            instPlayer.seekTo(exoPlayer.getCurrentPosition());

            exoPlayer.setVolume(0);
            instPlayer.setVolume(instPlayer.getDeviceVolume());
            instPlayer.setAudioAttributes(audioAttributes, true);
        }

        // exoPlayer's listener mirrors this start as well, and the one-second timer begins from
        // there.
        exoPlayer.play();
        instPlayer.play();
    }

    /**
     * Linear scan that returns the last index whose card number matches card_no, or -1 when none
     * does; for example, card_no 7 in a list of 3, 7, 9 gives 1.
     */
    private int getPlaylistIdx() {
        int ret = -1;

        for (int i = 0; i < listAudioCard.size(); i++) {
            if (listAudioCard.get(i).getCard_no() == card_no) ret = i;
        }

        return ret;
    }

    /**
     * Images with width at least height load at natural size so the scroll view can pan them;
     * portrait images are resized to the device size with center crop for the zoom. The listeners
     * return false, so Glide still sets the drawable.
     */
    private void displayGalleryImage(Gallery gallery, HorizontalScrollView horizontalScrollView, AppCompatImageView imgGallery, boolean callbackAnimation) {
        // Glide refuses requests for a destroyed activity, so a late callback stops here.
        if (isDestroyed()) return;

        if (gallery.getWidth() >= gallery.getHeight()) {
            Glide.with(this)
                    .load(gallery.getList_url())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed load starts no animation; for the first image, loaded with
                            // callbackAnimation true, that means the slideshow never advances.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (callbackAnimation) animateGallery(gallery, horizontalScrollView, imgGallery);
                            return false;
                        }
                    })
                    .into(imgGallery);
        } else {
            Glide.with(this)
                    .load(gallery.getList_url())
                    .override(CommonUtil.getDeviceWidth(this), CommonUtil.getDeviceheight(this, true))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (callbackAnimation) animateGallery(gallery, horizontalScrollView, imgGallery);
                            return false;
                        }
                    })
                    .into(imgGallery);
        }
    }

    /**
     * Waits 100 ms before measuring, then pans or zooms the image; when the animation ends,
     * changeGalleryImage cross-fades to the next pair.
     */
    private void animateGallery(Gallery gallery, HorizontalScrollView horizontalScrollView, AppCompatImageView imgGallery) {
        if (isDestroyed()) return;

        Handler ha = new Handler(Looper.getMainLooper());
        if (gallery.getWidth() >= gallery.getHeight()) {
            ha.postDelayed(() -> {
                int from = 0;
                // Pixels of the image hidden to the right; for example, a 1,680 px child in a
                // 1,080 px view gives 600.
                int to = horizontalScrollView.getChildAt(0).getRight() - horizontalScrollView.getWidth();
                // 600 / 120 = 5, so 5,000 ms. Integer division makes 650 px also take 5,000 ms,
                // and anything under 120 px takes 0 ms.
                long duration = (to - from) / ANIMATION_HORIZONTAL_PIXELPERSEC * TRANSITION_MILLISECOND;

                ObjectAnimator anim = ObjectAnimator.ofInt(horizontalScrollView, "scrollX", to);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        changeGalleryImage();
                    }
                });
                anim.setDuration(duration);
                anim.start();
            }, 100);
        } else {
            ha.postDelayed(() -> {
                // Zooms from 1 to 1.1 about the center; fillAfter keeps the zoom in place until
                // resetAnimation undoes it.
                ScaleAnimation anim = new ScaleAnimation(1f, ANIMATION_VERTICAL_ZOOM, 1f, ANIMATION_VERTICAL_ZOOM, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                anim.setDuration(ANIMATION_VERTICAL_MILLISECOND);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                anim.setFillAfter(true);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        changeGalleryImage();
                    }
                });
                imgGallery.startAnimation(anim);
            }, 100);
        }
    }

    /**
     * changedGallery is the image already loaded into the hidden pair. Over one second the visible
     * pair fades out and the hidden pair fades in and starts its animation, whose end calls this
     * method again. For example, with shuffled images A, B, C, the first call shows B and loads C
     * into the faded first pair.
     */
    private void changeGalleryImage() {
        Gallery changedGallery = listGallery.get(idxGallery);
        if (galleryFirstOn) {
            binding.imgGalleryFirst.animate().alpha(0.0f).setDuration(TRANSITION_MILLISECOND).withEndAction(() -> {
                resetAnimation(binding.scrollViewFirst, binding.imgGalleryFirst);
                increaseGalleryIdx();
                // Loaded without animation, since this pair's animation starts only when it is
                // faded in again.
                displayGalleryImage(listGallery.get(idxGallery), binding.scrollViewFirst, binding.imgGalleryFirst, false);
            });
            binding.imgGallerySecond.animate().alpha(1.0f).setDuration(TRANSITION_MILLISECOND).withEndAction(() -> animateGallery(changedGallery, binding.scrollViewSecond, binding.imgGallerySecond));
        } else {
            binding.imgGalleryFirst.animate().alpha(1.0f).setDuration(TRANSITION_MILLISECOND).withEndAction(() -> animateGallery(changedGallery, binding.scrollViewFirst, binding.imgGalleryFirst));
            binding.imgGallerySecond.animate().alpha(0.0f).setDuration(TRANSITION_MILLISECOND).withEndAction(() -> {
                resetAnimation(binding.scrollViewSecond, binding.imgGallerySecond);
                increaseGalleryIdx();
                displayGalleryImage(listGallery.get(idxGallery), binding.scrollViewSecond, binding.imgGallerySecond, false);
            });
        }

        // Flipped at once, not when the fades finish, so the next call picks the correct pair.
        galleryFirstOn = !galleryFirstOn;
    }

    /**
     * Puts the scroll back at 0 and, with a zero-length scale from 1.1 to 1, undoes any zoom while
     * the pair is invisible.
     */
    private void resetAnimation(HorizontalScrollView horizontalScrollView, AppCompatImageView imgGallery) {
        horizontalScrollView.scrollTo(0, 0);
        ScaleAnimation anim = new ScaleAnimation(ANIMATION_VERTICAL_ZOOM, 1f, ANIMATION_VERTICAL_ZOOM, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        anim.setDuration(0);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setFillAfter(true);
        imgGallery.startAnimation(anim);
    }

    private void increaseGalleryIdx() {
        // Wraps to 0 after the last image.
        if (idxGallery == listGallery.size() - 1) idxGallery = 0;
        else idxGallery++;
    }

    /**
     * Draws until the result differs from the current index, so the list must hold at least two
     * cards; the button handlers reject a one-card list first. With 4 cards on index 2, it returns
     * 0, 1 or 3.
     */
    private int getShuffleNextTrack() {
        int to, from = getPlaylistIdx();
        Random rd = new Random();
        do {
            to = rd.nextInt(listAudioCard.size());
        } while (to == from);
        return to;
    }

    private void sendLog() {
        // While offline nothing is sent and the counters are not reset, so they keep adding up for
        // the next report.
        if (!CommonUtil.isNetworkAvailable(this)) return;

        // The request runs on a new thread and reports back on the main thread; a failure is only
        // logged.
        disposableSingleObserver = memberViewModel.logCardPlay(CommonUtil.getNationalCode(this), CommonUtil.getLanguageCode(this), album_no, card_no, "ahl", "320k", currentLanguage, timePlaying, timeEnd)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                    }
                });

        // The counters are reset right after the request is built, since their values were already
        // passed in.
        timePlaying = 0;
        timeEnd = 0;
    }
}
