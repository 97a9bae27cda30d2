/*
 * Runs a voice-card audio player inside a MotionLayout that moves between an expanded screen
 * (progress 0) and a mini player (progress 1), playing a card playlist on the ExoPlayer shared
 * through AppController. On view creation, loadCardInfo builds one media source per card and calls
 * initExoPlayer, which attaches a queue navigator, a notification manager and a Player.Listener.
 * prepareCard then observes the card detail, fills the views, loads the timed lyrics and starts
 * playback. After that, a 200 ms handler loop calls updateProgressStatus, which moves both seek
 * bars and lets highlightLyric fade single lyric lines in and out. The player callbacks, the
 * download listener and the UI handlers share card_no, listVoiceCard, listMediaSources and the
 * lyric indices, and is_lyric_loaded must be true before any progress update or seek takes effect.
 * Seconds played are counted by a timer while playWhenReady is true, and stopHandler reports them
 * through sendLog.
 */
package music.nd.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;

import music.nd.R;
import music.nd.activity.MainActivity;
import music.nd.common.AppController;
import music.nd.common.AppDataManager;
import music.nd.common.AppStyleManager;
import music.nd.common.Credentials;
import music.nd.common.FileDownloader;
import music.nd.common.FirebaseAnalyticsHelper;
import music.nd.common.MusicService;
import music.nd.common.MyDownload;
import music.nd.common.OnBackPressedListener;
import music.nd.databinding.FragmentPlayerVoiceBinding;
import music.nd.models.Card;
import music.nd.models.Lyric;
import music.nd.models.PlayingCard;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.AlbumViewModel;
import music.nd.viewmodels.CommonViewModel;
import music.nd.viewmodels.MemberViewModel;

import needle.Needle;

/**
 * Implements OnBackPressedListener so MainActivity can pass back presses here once onResume has
 * registered this fragment with setOnBackPressedListener.
 */
public class PlayerVoiceFragment extends Fragment implements OnBackPressedListener {
    //region Constants
    public static final String SCREEN_NAME = "보이스플레이어";
    /**
     * Peak scale of the background card images in animateGallery: 1.1 means they grow to 110% of
     * their size and then shrink back to 100%.
     */
    public static final float ANIMATION_VERTICAL_ZOOM = 1.1f;
    /**
     * Length of one zoom half in milliseconds; animateGallery alternates zoom-in and zoom-out, so
     * a full in-and-out cycle takes 20,000 ms.
     */
    public static final int ANIMATION_VERTICAL_MILLISECOND = 10000;
    /**
     * Speed choices in the speed sheet; a row is marked selected when currentSpeed equals the
     * entry by Double.equals, so currentSpeed only ever takes values from this list.
     */
    private static final ArrayList<Double> listSpeed = new ArrayList<>(Arrays.asList(1.0, 1.2, 1.5, 2.0));
    /**
     * Tab captions in order; onTabSelected relies on position 0 being the front of the card and
     * position 1 the back.
     */
    private final String[] listTabText = {"Front", "Back"};
    /**
     * Set to null in onDestroyView; player, download and animation callbacks can still fire after
     * that, which is why many of them check binding before touching views.
     */
    private FragmentPlayerVoiceBinding binding;
    private Activity activity;
    /**
     * The same object as activity, cast once in onViewCreated; used for back-press registration,
     * the music service, app bar changes and progress syncing.
     */
    private MainActivity mainActivity;
    private AlbumViewModel albumViewModel;
    private MemberViewModel memberViewModel;
    private CommonViewModel commonViewModel;
    /**
     * May still be null when onViewCreated runs; initExoPlayer reads it again from MainActivity
     * before building the notification listener.
     */
    private MusicService musicService;
    /**
     * MotionLayout progress captured on ACTION_DOWN; a value of 1.0 means the touch began on the
     * fully minimized player, and only then does ACTION_UP expand it.
     */
    private float motion_start_progress = 0.0f;
    /**
     * Playlist order: a card's index here, as found by ZenderenUtil.getPlaylistIdx, is used
     * directly as the ExoPlayer media item index and as the index into listMediaSources and
     * listAlbumThumb.
     */
    private ArrayList<Card> listVoiceCard = new ArrayList<>();
    /**
     * One thumbnail slot per playlist entry, sized in loadCardInfo; a slot is filled when its
     * track becomes current and the whole list is pushed to AppDataManager.
     */
    private ArrayList<Bitmap> listAlbumThumb = new ArrayList<>();
    private MediaSessionConnector mediaSessionConnector;
    /**
     * Zero means no album is loaded yet, so the first loadCardInfo call always takes the full
     * rebuild path.
     */
    private int album_no = 0;
    /**
     * Number of the card now playing; processOnMediaItemTransition overwrites it from the media id
     * whenever the player moves to another item.
     */
    private int card_no;
    /**
     * Cleared by getCurrentLyricIdx during its scan and set again afterwards; updateProgressStatus
     * returns early while it is false.
     */
    private boolean is_update = true;
    /**
     * Reset to false by loadCardInfo and set to true by loadAllLyrics (or at once when offline);
     * until then updateProgressStatus does nothing, so seek bars, time labels and seeks are all
     * held back.
     */
    private boolean is_lyric_loaded = false;
    /**
     * Index of the lyric line last faded in, or -1 when none is showing, so the same line is not
     * faded in twice.
     */
    private int idx_prev_lyric = -1;
    /**
     * Index of the lyric line whose time range highlightLyric is tracking; it moves forward by one
     * each time playback passes the line's end.
     */
    private int idx_current_lyric = 0;
    /**
     * Detailed card from AlbumViewModel.getCardDetail; it stays null until prepareCard's observer
     * first receives a card, and most later code reads it without a null check.
     */
    private Card card;
    private String albumTitle;
    /**
     * Created with the thread's default looper when the fragment is constructed; it runs the
     * progress-polling runnable built in resetPlayer.
     */
    private final Handler handler = new Handler();
    private Runnable runnable;
    /**
     * Final list whose contents loadAllLyrics replaces in place; the last line's end time is
     * stretched to the track length so the final line lasts to the end.
     */
    private final ArrayList<Lyric> listOriginLyric = new ArrayList<>();
    private ExoPlayer exoPlayer;
    /**
     * One media source per card in listVoiceCard order; the download listener swaps a single entry
     * when that card's download finishes.
     */
    private ArrayList<MediaSource> listMediaSources = new ArrayList<>();
    private MediaSessionCompat mediaSession;
    private PlayerNotificationManager playerNotificationManager;
    /**
     * Whether musicService has been moved to the foreground, so that onNotificationPosted calls
     * startForeground only once per ongoing notification.
     */
    boolean isForegroundService = false;
    private AppController appController;
    /**
     * Playback speed last chosen in the speed sheet, starting at 1.0.
     */
    private Double currentSpeed = 1.0;
    /**
     * Set when playback fails with a bad HTTP status; the next STATE_READY clears it and restarts
     * polling and playback on the re-downloaded media.
     */
    private boolean justSufferedError = false;
    // Animation Section
    private AnimatorSet front_anim;
    /**
     * The flip animator pair used when the user picks a tab; flipCard points each animator at the
     * front or back image depending on the direction of the flip.
     */
    private AnimatorSet back_anim;
    /**
     * The instant flip variants, used when a track change selects the Front tab from code, so the
     * card turns over without a visible animation.
     */
    private AnimatorSet front_anim_instant;
    private AnimatorSet back_anim_instant;
    /**
     * A single timer thread for the play-seconds counter; onDestroy cancels it, and a cancelled
     * Timer cannot schedule new tasks.
     */
    private final Timer mTimer = new Timer();
    private TimerTask mTimerTask;
    /**
     * Kept so the listener can be removed from the shared player before initExoPlayer adds a new
     * one, and again in onDestroy.
     */
    private Player.Listener playerListener;
    /**
     * The only download listener registered by this fragment; downloadAndChangeMedia removes the
     * previous one before adding a replacement.
     */
    private DownloadManager.Listener downloadListener;
    // Log Send Section
    private int timePlaying = 0;
    /**
     * timePlaying counts whole seconds while playWhenReady is true, and timeEnd holds the last
     * position in seconds; sendLog reports both and then sets them back to 0.
     */
    private int timeEnd = 0;
    private TimelineQueueNavigator timelineQueueNavigator;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Last network subscription, shared by sendLog and the email download request; onDestroy
     * disposes only the one stored most recently.
     */
    private DisposableSingleObserver<ApiResponse> disposableSingleObserver;
    /**
     * Local bookmark state of the current card, set from the card in displayCardInfo and kept in
     * step by the bookmark click handler and the LatestBookmark observer.
     */
    private boolean isBookmarked;
    //endregion

    public static Fragment newInstance(PlayingCard playingCard) {
        // Copies the PlayingCard fields into arguments; onViewCreated reads album_title, card_no
        // and list_voice_card back, and passes album_no straight into loadCardInfo.
        PlayerVoiceFragment fragment = new PlayerVoiceFragment();
        Bundle args = new Bundle();
        args.putInt("album_no", playingCard.getAlbumNo());
        args.putInt("card_no", playingCard.getCardNo());
        args.putString("album_title", playingCard.getAlbumTitle());
        args.putParcelableArrayList("list_voice_card",playingCard.getListCard());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the context only when it is an Activity; later code casts that same object to
     * MainActivity, ViewModelStoreOwner and LifecycleOwner.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fragment Setting
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "PlayerVoice");
        binding = FragmentPlayerVoiceBinding.inflate(inflater, container, false);
        // The binding follows the activity's lifecycle rather than the fragment view's, so its
        // bound LiveData updates are tied to the activity.
        binding.setLifecycleOwner((LifecycleOwner)activity);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        mainActivity.setOnBackPressedListener(this);
        // The mini-player flag is derived from the mainConstraint tag: any value other than
        // "EXPAND" is treated as minimized, so the tag must be set before this runs.
        commonViewModel.setMiniPlayer(!binding.mainConstraint.getTag().equals("EXPAND"));

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Get ViewModel
        albumViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(AlbumViewModel.class);
        // All three view models are scoped to the activity, so the playing card and bookmark state
        // are shared with every other screen in that activity.
        memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);
        commonViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(CommonViewModel.class);
        // Get Application Object
        appController = (AppController) activity.getApplication();
        // Init Local Variables
        mainActivity = (MainActivity) activity;
        // May return null at this point; initExoPlayer asks MainActivity again before using the
        // service.
        musicService = mainActivity.getMusicService();
        card_no = getArguments().getInt("card_no");
        albumTitle = getArguments().getString("album_title");
        listVoiceCard = getArguments().getParcelableArrayList("list_voice_card");
        bottomSheetDialog = new BottomSheetDialog(activity);
        // Init View Objects
        binding.layoutTop.setPadding(0, CommonUtil.getStatusBarHeight(activity), (int)CommonUtil.dpToPx(activity, 15), 0);
        // Tints the spinner's indeterminate drawable gray231 using SRC_IN, so only the drawable's
        // shape keeps its alpha and every pixel takes the tint colour.
        binding.loadingIndicator.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray231), PorterDuff.Mode.SRC_IN );
        // Init Control Listeners
        initControlsTopPart();
        initControlsBottomPart();
        initControlsMiniPlayer();
        initControlsMainPlayer();
        // Init Components
        initTabLayout();
        // Init Animations
        initAnimation();
        // Viewmodel로부터 현재 재생중인 카드 정보를 받아서 설정함.
        loadCardInfo(getArguments().getInt("album_no"), card_no, true, true, listVoiceCard);
    }

    /**
     * Cancels the current seconds counter; timePlaying stops growing until the next playWhenReady
     * change schedules a new task.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
    }

    /**
     * The player, media session and download manager belong to AppController and outlive this
     * fragment, so the notification is detached and both listeners are removed before the fragment
     * goes away.
     */
    @Override
    public void onDestroy() {
        removeNotificationPlayer();
        super.onDestroy();
        if (disposableSingleObserver != null)
            disposableSingleObserver.dispose();
        handler.removeCallbacks(runnable);
        if (exoPlayer != null && playerListener != null)
            exoPlayer.removeListener(playerListener);
        if (downloadListener != null)
            appController.downloadManager.removeListener(downloadListener);
        mTimer.cancel();
    }

    /**
     * Views are released here; the later callbacks that check binding for null then skip their UI
     * work.
     */
    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
    }

    /**
     * Back only minimizes when the player is fully expanded (progress 0.0); at any other progress
     * the press is consumed and nothing happens.
     */
    @Override
    public void onBackPressed() {
        if (binding != null && binding.motionLayout.getProgress() == 0.0f) {
            binding.motionLayout.transitionToEnd();
        }
    }

    //region Init Functions
    private void initControlsTopPart() {

        // Keeps the mainConstraint tag and the shared mini-player flag in step with MotionLayout:
        // progress 0 when a transition completes means expanded, and anything else means
        // contracted.
        binding.motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
                // A collapse that starts from the expanded state turns the background transparent
                // so the screen behind shows during the motion; onTransitionCompleted paints it
                // white again on re-expansion.
                if (binding.mainConstraint.getTag().equals("EXPAND")) {
                    // Minimize 시작
                    binding.motionLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
                }
                mainActivity.changeAppbar();
            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {

            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                // On expansion, the lyric index is recomputed from the player position and redrawn
                // with manualSeek true, so the shown line matches where playback is now.
                if (binding.motionLayout.getProgress() == 0.0f) {
                    binding.mainConstraint.setTag("EXPAND");
                    commonViewModel.setMiniPlayer(false);
                    binding.textTitle.setAlpha(1.0f);
                    // Maximize 완료
                    binding.motionLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    if (exoPlayer != null) {
                        idx_current_lyric = getCurrentLyricIdx(exoPlayer.getCurrentPosition());
                        highlightLyric(exoPlayer.getCurrentPosition(), true);
                    }
                } else {
                    binding.mainConstraint.setTag("CONTRACT");
                    commonViewModel.setMiniPlayer(true);
                    binding.textArtistMini.setSelected(true);
                    // Minimize 완료
                }
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

            }
        });

        // Ignored when offline or before the card detail has loaded; it toggles through
        // ZenderenUtil and flips the local flag straight away instead of waiting for the
        // LatestBookmark observer.
        binding.imgCardBookmark.setOnClickListener(v -> {
            if (!CommonUtil.isNetworkAvailable(activity))
                return;

            if (card != null) {
                CommonUtil.logClickFirebase(activity, SCREEN_NAME, "즐겨찾기");
                if (isBookmarked) {
                    ZenderenUtil.bookmarkOff(activity, commonViewModel, memberViewModel, card, binding.imgCardBookmark, R.drawable.voiceplayer_bookmark_off);
                    CommonUtil.showToast(activity, getResources().getString(R.string.toast_bookmark_off));
                    isBookmarked = false;
                } else {
                    ZenderenUtil.bookmarkOn(activity, commonViewModel, memberViewModel, card, binding.imgCardBookmark, R.drawable.voiceplayer_bookmark_on);
                    CommonUtil.showToast(activity, getResources().getString(R.string.toast_bookmark_on));
                    isBookmarked = true;
                }
            }
        });

        binding.imgCardDownload.setOnClickListener(v -> showBottomSheetDownloadDialog(activity));

        // Runs the same transition as the back press and the MotionLayout transition listener; the
        // tag and mini-player flag change once the transition completes.
        binding.btnMinimize.setOnClickListener(v -> {
            binding.motionLayout.transitionToEnd();
        });

    }

    private void initControlsBottomPart() {
        // Opens the shared bottom sheet in its speed mode, where each row applies one listSpeed
        // value to the player.
        binding.imgSpeed.setOnClickListener(v -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "속도");
            showBottomSheetDialog("SPEED");
        });
        // Hides the top bar and controls, copies the MotionLayout drawing cache into a new bitmap,
        // then shows them again, so the saved image holds only the card, the lyric and the
        // background.
        binding.imgCapture.setOnClickListener(v -> {
            binding.layoutPlayerControl.setVisibility(View.INVISIBLE);
            binding.layoutTop.setVisibility(View.INVISIBLE);
            binding.motionLayout.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(binding.motionLayout.getDrawingCache());
            binding.motionLayout.setDrawingCacheEnabled(false);
            binding.layoutPlayerControl.setVisibility(View.VISIBLE);
            binding.layoutTop.setVisibility(View.VISIBLE);
            // Builds the image name from album, two-digit track and title: album "Album", track 3
            // and title "Hi" give "[Album] 03. Hi".
            String filename = String.format(Locale.ROOT, "[%s] %02d. %s", albumTitle, card.getTrack_no(), card.getTitle());
            // On Android 10 and later the image is saved without a runtime permission request;
            // older versions first ask for WRITE_EXTERNAL_STORAGE through TedPermission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (CommonUtil.saveImageAfterQ(activity, bitmap, filename, "image/jpeg")) {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_capture_success));
            }
            } else {
                // The bitmap was captured before the permission prompt, so the saved image shows
                // the screen at the moment of the tap even if granting takes a while.
                PermissionListener permissionListener = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        CommonUtil.saveImageBeforeQ(activity, bitmap, filename);
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        CommonUtil.showToast(activity, getResources().getString(R.string.permission_denied));
                    }
                };
                TedPermission.create()
                        .setPermissionListener(permissionListener)
                        .setRationaleTitle(getResources().getString(R.string.capture_permission_title))
                        .setRationaleMessage(getResources().getString(R.string.capture_permission_description))
                        .setDeniedMessage(getResources().getString(R.string.permission_denied))
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .check();
            }
        });
    }

    private void initControlsMiniPlayer() {
        // Toggles between pause and play using the player's current isPlaying state.
        binding.btnMiniPlay.setOnClickListener(v -> {
            if (exoPlayer.isPlaying()) {
                pauseProc();
            } else {
                playProc();
            }
        });

        binding.btnMiniClose.setOnClickListener(v -> {
            // Update Card Information before Closing
            Card currentPlayingCard = commonViewModel.getPlayingCard().getValue().getCard();
            // Stores playback progress as a percentage, with the media length taken in seconds: a
            // position of 90,000 ms on a 180-second card gives 90000*100/1000/180 = 50.
            currentPlayingCard.setProgress_pct((int) (exoPlayer.getCurrentPosition() * 100 / 1000 / currentPlayingCard.getMediafile_length()));
            AppDataManager.getInstance().setJustBeforePlayedCard(currentPlayingCard);
            // stopHandler sends the play log and pauses; only then are the shared playing card
            // reset and the notification detached.
            stopHandler();
            commonViewModel.setMiniPlayer(false);
            commonViewModel.resetPlayingCard();
            removeNotificationPlayer();
        });

        // Seek bar progress is a percentage from 0 to 100; releasing the thumb seeks to
        // pct*duration/100, so 25 on a 200,000 ms track seeks to 50,000 ms.
        binding.progressBarMini.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.seekbar_style_touch));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (exoPlayer == null)
                    return;
                seekBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.seekbar_style_normal));
                movePlayerPosition(seekBar.getProgress() * exoPlayer.getDuration() / 100);
            }
        });

        // Records the progress when a touch goes down; if the player is contracted and the touch
        // began fully minimized, lifting the finger expands it.
        binding.motionLayout.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                motion_start_progress = binding.motionLayout.getProgress();
            }

            if (binding.mainConstraint.getTag().equals("CONTRACT") && event.getAction() == MotionEvent.ACTION_UP) {
                if (motion_start_progress == 1.0f)
                    binding.motionLayout.transitionToStart();
            }

            // Returning false leaves the event unconsumed, so MotionLayout still handles drags and
            // swipes itself.
            return false;
        });
    }

    private void initControlsMainPlayer() {
        binding.imgPlay.setOnClickListener(v -> {
            if (exoPlayer == null)
                return;

            if (exoPlayer.isPlaying()) {
                CommonUtil.logClickFirebase(activity, SCREEN_NAME, "일시정지");
                pauseProc();
            } else {
                CommonUtil.logClickFirebase(activity, SCREEN_NAME, "재생");
                playProc();
            }
        });

        // With a single card only a toast is shown; otherwise the player moves to the next item,
        // and from the last item it wraps to item 0 at 0 ms and keeps playing (4 cards, at index
        // 3, go to index 0).
        binding.imgNextTrack.setOnClickListener(v -> {
            if (exoPlayer == null)
                return;
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "다음트랙");

            if (listVoiceCard.size() == 1) {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_next_audio));
            } else {
                if (exoPlayer.hasNextMediaItem()) {
                    exoPlayer.seekToNextMediaItem();
                } else {
                    // Wrap around to the first track
                    exoPlayer.seekTo(0, 0);
                    exoPlayer.setPlayWhenReady(true);
                }
            }
        });

        // Mirror of the next button: from the first item it wraps to the last one, index
        // listVoiceCard.size() - 1 (index 3 of 4 cards).
        binding.imgPrevTrack.setOnClickListener(v -> {
            if (exoPlayer == null)
                return;
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "이전트랙");

            if (listVoiceCard.size() == 1) {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_prev_audio));
            } else {
                if (exoPlayer.hasPreviousMediaItem()) {
                    exoPlayer.seekToPreviousMediaItem();
                } else {
                    // Wrap around to the last track
                    exoPlayer.seekTo(listVoiceCard.size() - 1, 0);
                    exoPlayer.setPlayWhenReady(true);
                }
            }
        });

        // Steps back 5 s and clamps at the start: 12,000 ms goes to 7,000 ms, while 3,200 ms goes
        // to 0.
        binding.imgPrev5.setOnClickListener(v -> {
            if (exoPlayer == null)
                return;
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "이전5초");

            movePlayerPosition((exoPlayer.getCurrentPosition() > 5000) ? (int) exoPlayer.getCurrentPosition() - 5000 : 0);
        });

        // Steps forward 5 s only when more than 5 s remain; otherwise it jumps to the duration, so
        // 57,000 ms of a 60,000 ms track goes to 60,000 ms.
        binding.imgNext5.setOnClickListener(v -> {
            if (exoPlayer == null)
                return;
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "이후5초");

            movePlayerPosition((exoPlayer.getDuration() - exoPlayer.getCurrentPosition() > 5000) ? (int) exoPlayer.getCurrentPosition() + 5000 : (int) exoPlayer.getDuration());
        });

        // The current-time label follows the thumb for every progress change, including the
        // setProgress calls from updateProgressStatus: 50 on a 240,000 ms track shows 120 seconds.
        binding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int sec = (int) ((progress * exoPlayer.getDuration() / 100) / 1000);
                binding.textPositionNow.setText(CommonUtil.convertSecondToString("MSS", sec));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.seekbar_moodstyle_touch));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (exoPlayer == null)
                    return;
                seekBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.seekbar_moodstyle_normal));
                movePlayerPosition(seekBar.getProgress() * exoPlayer.getDuration() / 100);
            }
        });
    }

    /**
     * Binds this screen to the app-wide player: it drops the old listener, installs a queue
     * navigator, builds the notification manager once, adds a fresh listener, loads the playlist
     * at the current card and prepares it. It always returns true.
     */
    private boolean initExoPlayer() {
        if (exoPlayer != null && playerListener != null)
            exoPlayer.removeListener(playerListener);
        // AppController sets up and hands out the shared player, media session and connector; this
        // fragment only attaches its own navigator, listener and sources to them.
        appController.initEssentialExoPlayer();
        exoPlayer = appController.getExoPlayer(Credentials.PLAYER_TYPE_AUDIO_MAIN);
        mediaSession = appController.getMediaSession();
        mediaSessionConnector = appController.getMediaSessionConnector();

        // The description is built from the entry for card_no, not from windowIndex, so every
        // queue entry reports the current card; if card_no is not in the list (-1), an empty
        // description is returned.
        timelineQueueNavigator = new TimelineQueueNavigator(mediaSession) {
            @Override
            public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
                int idx = ZenderenUtil.getPlaylistIdx(listVoiceCard, card_no);
                if (idx > -1) {
                    String title = listVoiceCard.get(idx).getTitle();
                    String artists = listVoiceCard.get(idx).getArtist_name();
                    // Also copies the title and artist into the player's playlist metadata, the
                    // same as invalidateMediaSessionQueue does.
                    player.setPlaylistMetadata(new MediaMetadata.Builder().setTitle(title).setArtist(artists).build());
                    Bundle extras = ZenderenUtil.getMetadataBundle(title, artists, albumTitle);
                    return new MediaDescriptionCompat.Builder()
                            .setExtras(extras)
                            .build();
                }
                return new MediaDescriptionCompat.Builder().build();
            }
        };
        mediaSessionConnector.setQueueNavigator(timelineQueueNavigator);

        mediaSessionConnector.setPlayer(exoPlayer);

        // The notification manager is built only once per fragment instance; later calls reuse it
        // and only change its flags.
        if (playerNotificationManager == null) {
            if (musicService == null) {
                musicService = mainActivity.getMusicService();
            }

            PlayerNotificationManager.Builder playerNotificationManagerBuilder = appController.getPlayerNotificationManagerBuilder();
            // The first ongoing notification moves musicService to the foreground; cancelling the
            // notification takes it out of the foreground and allows promotion again.
            playerNotificationManagerBuilder.setNotificationListener(new PlayerNotificationManager.NotificationListener() {
                @Override
                public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                    musicService.stopForeground(true);
                    isForegroundService = false;
                }

                @Override
                public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                    if (ongoing && !isForegroundService) {
                        musicService.startForeground(notificationId, notification);
                        isForegroundService = true;
                    }
                }
            });
            // The description adapter is attached only if the service could be found; otherwise
            // the builder keeps whatever adapter it already had.
            if (musicService != null) {
                playerNotificationManagerBuilder.setMediaDescriptionAdapter(musicService.mediaDescriptionAdapter);
            }

            playerNotificationManager = playerNotificationManagerBuilder.build();
        }

        // When the same flag is set more than once, the last call wins: next and previous end up
        // out of the compact view after the calls below.
        playerNotificationManager.setUseStopAction(true);
        playerNotificationManager.setUseNextActionInCompactView(true);
        playerNotificationManager.setUsePreviousActionInCompactView(true);

        playerNotificationManager.setUseFastForwardAction(false);
        playerNotificationManager.setUseFastForwardActionInCompactView(false);
        playerNotificationManager.setUseRewindAction(false);
        playerNotificationManager.setUseRewindActionInCompactView(false);
        playerNotificationManager.setUseNextActionInCompactView(false);
        playerNotificationManager.setUsePreviousActionInCompactView(false);

        playerNotificationManager.setSmallIcon(R.mipmap.icon_notification);
        // Passes the media session token to the notification manager.
        playerNotificationManager.setMediaSessionToken(mediaSession.getSessionToken());

        // Player add Listener
        playerListener = new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                processOnPlaybackStateChanged(playbackState);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                processOnPlayerError(error);
            }

            // The play/pause icons follow playWhenReady, the user's intent, rather than isPlaying,
            // so they stay on pause while buffering.
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                changePlayPauseButton(playWhenReady);
                if (playWhenReady) {
                    // Start counting seconds
                    mTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // Timer ticks run on the timer thread; the counter update is posted to
                            // the main thread so the player is read there.
                            Needle.onMainThread().execute(() -> {
                                timePlaying++;
                                if (exoPlayer != null)
                                    timeEnd = ((int) exoPlayer.getCurrentPosition()) / 1000;
                            });

                        }
                    };
                    // The first tick comes after 1,000 ms and then one every 1,000 ms, so 30
                    // seconds with playWhenReady true adds about 30 to timePlaying.
                    mTimer.schedule(mTimerTask, 1000, 1000);
                } else {
                    if (mTimerTask != null)
                        mTimerTask.cancel();
                }
            }

            @Override
            public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
                processOnMediaItemTransition(mediaItem, reason);
            }
        };
        // Registered after the sources are set below? No: it is added first, so the state changes
        // caused by setMediaSources and prepare already reach this fragment's handlers.
        exoPlayer.addListener(playerListener);

        // Start index for the card to play; the sources are in listVoiceCard order, so this index
        // selects that card's item.
        int idx = ZenderenUtil.getPlaylistIdx(listVoiceCard, card_no);

        // Rebuilt only when missing; loadCardInfo normally builds the list just before calling
        // this.
        if (listMediaSources == null) {
            listMediaSources = ZenderenUtil.generateAudioPlayList(activity, "MEDIA", appController.downloadManager, appController.cacheDataSourceFactory, listVoiceCard, albumTitle);
        }
        // Replaces the player's whole playlist and starts at the selected card's item at 0 ms;
        // prepare then starts loading it.
        exoPlayer.setMediaSources(listMediaSources, idx, 0);
        exoPlayer.prepare();

        return true;
    }


    /**
     * Adds the Front and Back tabs, applies the app font to each tab's TextView by walking
     * TabLayout's child views, and turns card flips on tab selection.
     */
    private void initTabLayout() {
        for (int i = 0; i < listTabText.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(listTabText[i]));
        }
        // 탭 폰트 설정하는 코드
        ViewGroup vg = (ViewGroup) binding.tabLayout.getChildAt(0);
        // The first child of TabLayout is the strip that holds one view per tab; each tab view's
        // TextView children get the font.
        int count = vg.getChildCount();
        for (int i = 0; i < count; i++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(i);
            int tabCount = vgTab.getChildCount();
            for (int a = 0; a < tabCount; a++) {
                View tabViewChild = vgTab.getChildAt(a);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(ResourcesCompat.getFont(activity, R.font.notosanscjkkr_regular));
                }
            }
        }

        // Add Tab Selection Listener
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    CommonUtil.logClickFirebase(activity, SCREEN_NAME, "Front");
                } else if (tab.getPosition() == 1) {
                    CommonUtil.logClickFirebase(activity, SCREEN_NAME, "Back");
                }

                // The TRACK_CHANGE tag marks a selection made from code after a track change; that
                // flip runs instantly and the tag is cleared so the next tap animates again.
                if (tab.getPosition() == 0 && tab.getTag() != null && tab.getTag().equals("TRACK_CHANGE")) {
                    tab.setTag("");
                    flipCard((tab.getPosition() != 0), false);
                } else {
                    flipCard((tab.getPosition() != 0), true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Loads the four flip animators and pushes the camera back for both card images so their 3D
     * rotation is not cut off or distorted.
     */
    private void initAnimation() {
        float scale = activity.getApplicationContext().getResources().getDisplayMetrics().density;
        // The camera distance is scaled by screen density, so the perspective does not change with
        // screen density: density 3.0 gives 24,000.
        binding.imgCardBackgroundFront.setCameraDistance(8000 * scale);
        binding.imgCardBackgroundBack.setCameraDistance(8000 * scale);
        front_anim = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.front_animator);
        back_anim = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.back_animator);
        front_anim_instant = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.front_animator_instant);
        back_anim_instant = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.back_animator_instant);
    }
    //endregion

    //region Animation Related Functions
    private void flipCard(boolean isInit, boolean animationNeeded) {

        // With the first argument true, front_anim drives the front image and back_anim the back
        // image; with false the targets swap, so the same animator pair turns the card either way.
        if (animationNeeded) {
            if (isInit) {
                front_anim.setTarget(binding.imgCardBackgroundFront);
                back_anim.setTarget(binding.imgCardBackgroundBack);
            } else {
                front_anim.setTarget(binding.imgCardBackgroundBack);
                back_anim.setTarget(binding.imgCardBackgroundFront);
            }
            front_anim.start();
            back_anim.start();
        } else {
            if (isInit) {
                front_anim_instant.setTarget(binding.imgCardBackgroundFront);
                back_anim_instant.setTarget(binding.imgCardBackgroundBack);
            } else {
                front_anim_instant.setTarget(binding.imgCardBackgroundBack);
                back_anim_instant.setTarget(binding.imgCardBackgroundFront);
            }
            front_anim_instant.start();
            back_anim_instant.start();

        }
    }
    //endregion

    //region Helper Functions
    public void movePlayerPosition(long ms) {
        // Records the seek target in whole seconds (125,400 ms gives 125), recomputes the lyric
        // index, and lets updateProgressStatus do the seek; while lyrics are not loaded that call
        // returns early and no seek takes place.
        timeEnd = (int)ms / 1000;
        idx_current_lyric = getCurrentLyricIdx(ms);
        updateProgressStatus(ms, true);
    }

    /**
     * Reacts only to repeat, seek and automatic transitions; a playlist change made by
     * setMediaSources does not touch card_no or the views.
     */
    private void processOnMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
        if (mediaItem == null)
            return;
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT || reason == Player.MEDIA_ITEM_TRANSITION_REASON_SEEK || reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
            // On a repeat the card is unchanged, so only the progress and lyric reset below runs.
            if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
                // The card number is the part of the media id before the first underscore; it must
                // be a card present in listVoiceCard, or the lookup below fails.
                String[] mediaId = mediaItem.mediaId.split("_");
                card_no = Integer.parseInt(mediaId[0]);
                Card newCard = listVoiceCard.get(ZenderenUtil.getPlaylistIdx(listVoiceCard, card_no));
                // The tag is set before select() because onTabSelected reads it to choose the
                // instant flip back to the front.
                binding.tabLayout.getTabAt(0).setTag("TRACK_CHANGE");
                binding.tabLayout.getTabAt(0).select();

                // Update Bitmap List for Large Icon Image
                Needle.onBackgroundThread().execute(() -> {
                    // Runs on a background thread because Glide's submit().get() blocks until the
                    // bitmap is loaded; the result fills the current card's slot and goes to
                    // AppDataManager.
                    try {
                        int idx = ZenderenUtil.getPlaylistIdx(listVoiceCard, card_no);
                        Bitmap thumb = Glide.with(this).asBitmap().load(newCard.getImg_front_original_url()).submit().get();
                        listAlbumThumb.set(idx, thumb);
                        AppDataManager.getInstance().setListAlbumThumb(listAlbumThumb);
                    } catch (ExecutionException e) {
                        Log.d("TAG_PLAYER", "thumb load error : " + e.getMessage());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                });

                // Update Information to PlayerView
                invalidateMediaSessionQueue(newCard.getTitle(), newCard.getArtist_name(), albumTitle);

                // Update Shared Card Information to Activity
                if (CommonUtil.isAppInForeground() && card_no != commonViewModel.getPlayingCard().getValue().getCardNo()) {
                    // In the foreground, the shared playing card is replaced only when this card
                    // differs from the one the view model already holds; in the background it is
                    // always replaced, with the seventh argument false.
                    commonViewModel.setPlayingCard(new PlayingCard(newCard, album_no, card_no, 0, "AUDIO", albumTitle, true, false, true, listVoiceCard));
                } else if (!CommonUtil.isAppInForeground()) {
                    commonViewModel.setPlayingCard(new PlayingCard(newCard, album_no, card_no, 0, "AUDIO", albumTitle, false, false, true, listVoiceCard));
                }

            }
            // Reset Player
            resetPlayer(false);
            // Clears the bars and lyric state without restarting polling, then sets timeEnd to 0
            // and seeks to the start of the current item.
            movePlayerPosition(0);
        }
    }

    /**
     * Maps player states to the UI: buffering shows the spinner and disables both seek bars and
     * the 5-second buttons, ready and idle enable them again, and ended rewinds.
     */
    private void processOnPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_IDLE:
                if (binding != null) {
                    binding.loadingIndicator.setVisibility(View.GONE);
                    binding.progressBar.setEnabled(true);
                    binding.progressBarMini.setEnabled(true);
                    binding.imgPrev5.setEnabled(true);
                    binding.imgNext5.setEnabled(true);
                }
                stopHandler();
                break;
            // Ends like a stop: stopHandler sends the play log and pauses, then the bars reset and
            // playback rewinds to 0 without restarting the polling loop.
            case Player.STATE_ENDED:
                // 1. Idle -> 2. Buffering -> 3. Ready 3. Ready -> 4. Ended : 재생이 끝났을 때
                stopHandler();
                exoPlayer.pause();
                resetPlayer(false);
                movePlayerPosition(0);
                break;
            case Player.STATE_READY:
                // After a bad-HTTP error the re-downloaded media has become ready, so polling
                // restarts and playback resumes once; the flag stops this repeating on later ready
                // states.
                if (justSufferedError) {
                    justSufferedError = false;
                    resetPlayer(true);
                    playProc();
                }
                if (binding != null) {
                    binding.loadingIndicator.setVisibility(View.GONE);
                    binding.progressBar.setEnabled(true);
                    binding.progressBarMini.setEnabled(true);
                    binding.imgPrev5.setEnabled(true);
                    binding.imgNext5.setEnabled(true);
                }
                break;
            case Player.STATE_BUFFERING:
                // 2. Buffering | exoPlayer.setPlayWhenReady(true) -> Ready
                if (binding != null) {
                    binding.loadingIndicator.setVisibility(View.VISIBLE);
                    binding.progressBar.setEnabled(false);
                    binding.progressBarMini.setEnabled(false);
                    binding.imgPrev5.setEnabled(false);
                    binding.imgNext5.setEnabled(false);
                }
                break;
            default:
                // Some Unknown Case
                break;
        }
    }

    /**
     * Only the bad-HTTP-status error is recovered, by matching the error code name; any other
     * error just pauses. The analytics event reads card fields, so card must already be loaded.
     */
    private void processOnPlayerError(PlaybackException error) {
        if (error.getErrorCodeName().equals("ERROR_CODE_IO_BAD_HTTP_STATUS")) {
            justSufferedError = true;
            stopHandler();
            // A forced download removes the stored copy and queues it again; the download listener
            // later swaps the finished file into the playlist.
            downloadAndChangeMedia(true);
            Bundle params = new Bundle();
            params.putString("nz_os", "Android");
            params.putString("nz_name", "캐싱음원파일_재생불가");
            params.putString("item_id", String.valueOf(album_no));
            params.putString("content_type", card.getAudio_sub_file_type());
            params.putString("item_name", ZenderenUtil.getTitleWithInst(card.getTitle(), false));
            params.putString("item_list_id", String.valueOf(card.getCard_no()));
            FirebaseAnalyticsHelper.getInstance(activity).logEvent("statistics_event", params);
        } else {
            // Invalid Case
            exoPlayer.pause();
        }
    }

    /**
     * Pushes the title, artist and album into both the session metadata and the player's playlist
     * metadata, then has the connector rebuild the queue so the navigator's description is
     * requested again.
     */
    private void invalidateMediaSessionQueue(String title, String artists, String albumTitle) {
        // Set Media Session Queue Runtime
        MediaMetadataCompat.Builder metadata = new MediaMetadataCompat.Builder();
        metadata.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title);
        metadata.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artists);
        metadata.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, albumTitle);

        MediaMetadata mediaMetadata = new MediaMetadata.Builder().setTitle(title).setArtist(artists).build();
        exoPlayer.setPlaylistMetadata(mediaMetadata);
        mediaSession.setMetadata(metadata.build());
        if (mediaSessionConnector != null) {
            mediaSessionConnector.invalidateMediaSessionQueue();
        }
    }

    /**
     * true shows the pause icons on both the main and mini buttons, and false shows the play
     * icons.
     */
    private void changePlayPauseButton(boolean isPlaying) {
        if (isPlaying) {
            // Pause로 변경
            if (binding != null) {
                binding.imgPlay.setImageResource(R.drawable.voiceplayer_pause);
                binding.btnMiniPlay.setImageResource(R.drawable.btn_mini_pause);
            }
        } else {
            // Play로 변경
            if (binding != null) {
                binding.imgPlay.setImageResource(R.drawable.voiceplayer_play);
                binding.btnMiniPlay.setImageResource(R.drawable.btn_mini_play);
            }
        }
    }

    /**
     * The full rebuild (playlist, artwork, player) happens only for a new album or the first load;
     * for a card in the same album only prepareCard runs with the caller's flags. The
     * listVoiceCard parameter replaces the field only on the rebuild path.
     */
    public void loadCardInfo(int new_album_no, int new_card_no, boolean isFromStart, boolean isForceRefresh, ArrayList<Card> listVoiceCard) {
        card_no = new_card_no;
        is_lyric_loaded = false;

        if (CommonUtil.isNetworkAvailable(activity)) {
            // album_no is 0 until the first rebuild, so that first call always takes this branch
            // whatever album number is passed.
            if (new_album_no != album_no || album_no == 0) {
                album_no = new_album_no;
                this.listVoiceCard = listVoiceCard;

                // Initialize Track ArtWork ArrayList
                ZenderenUtil.generateArtworkUrlList(listVoiceCard);
                // Thumbnail slots are sized to match the playlist, because
                // processOnMediaItemTransition sets a slot by playlist index.
                listAlbumThumb = ZenderenUtil.initArtworkBimapList(listVoiceCard.size());

                listMediaSources = ZenderenUtil.generateAudioPlayList(activity, "MEDIA", appController.downloadManager, appController.cacheDataSourceFactory, listVoiceCard, albumTitle);
                // A single-card playlist shows disabled next/previous icons, matching the toast
                // those buttons show when tapped.
                binding.imgNextTrack.setImageDrawable(ContextCompat.getDrawable(activity, listVoiceCard.size() == 1 ? R.drawable.voiceplayer_nexttrack_disable : R.drawable.voiceplayer_nexttrack));
                binding.imgPrevTrack.setImageDrawable(ContextCompat.getDrawable(activity, listVoiceCard.size() == 1 ? R.drawable.voiceplayer_prevtrack_disable : R.drawable.voiceplayer_prevtrack));

                // then Control exoPlayer
                if (initExoPlayer()) {
                    // The rebuild path always starts from the resume position and forces a seek,
                    // whatever isFromStart and isForceRefresh were.
                    prepareCard(true, true);
                }
            } else {
                prepareCard(isFromStart, isForceRefresh);
            }
        } else {
            // Offline nothing is loaded, but lyrics are marked loaded so progress updates are not
            // blocked indefinitely.
            is_lyric_loaded = true;
        }

    }

    /**
     * Observes the card detail with the activity as lifecycle owner; each card received refreshes
     * downloads, the notification and the views, then seeks to the resume point and plays when
     * startFromFirst is true.
     */
    private void prepareCard(boolean startFromFirst, boolean isForceRefresh) {
        if (binding == null)
            return;

        // A null card is taken as a network failure and only shows a toast.
        Observer<Card> cardObserver = card -> {
            if (card == null) {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
            } else {
                this.card = card;
                downloadAndChangeMedia(false);

                if (playerNotificationManager != null) {
                    playerNotificationManager.setPlayer(exoPlayer);
                    invalidateMediaSessionQueue(this.card.getTitle(), this.card.getArtist_name(), albumTitle);
                    mediaSessionConnector.setPlayer(exoPlayer);
                }
                if (displayCardInfo()) {
                    loadAllLyrics();
                }

                // 1. seek할 포지션 찾기
                long seek_position = 0;
                // The resume point comes from the last matching story-content entry in
                // AppDataManager's play list with a positive end time, given in seconds: an end
                // time of 75 gives 75,000 ms.
                for (Card current_card : AppDataManager.getInstance().getPlayList()) {
                    if (current_card.getCard_no() == card.getCard_no() && current_card.is_story_content() && current_card.getEndtime() > 0) {
                        seek_position = current_card.getEndtime() * 1000L;
                    }
                }

                if (startFromFirst) {
                    // Near-finished tracks restart from the top: on a 200-second card an end time
                    // of 196 s gives 100*196000/1000/200 = 98, which resets to 0, while 190 s
                    // gives 95 and is kept.
                    if ((int)(100L * seek_position / 1000 / this.card.getMediafile_length()) >= 98)
                        seek_position = 0;
                    // 2. seek
                    if (isForceRefresh) {
                        // The seek targets the card's playlist item as well as the position, so it
                        // also switches the track when the player is on another item.
                        exoPlayer.seekTo(ZenderenUtil.getPlaylistIdx(listVoiceCard, card_no), seek_position);
                    }
                    // Starts the 200 ms polling loop before playback starts.
                    resetPlayer(true);

                    // 3. play
                    playProc();
                }
            }
        };

        // Another observer is added each time prepareCard runs, and the LiveData comes from the
        // view model.
        albumViewModel.getCardDetail(activity, album_no, card_no).observe((LifecycleOwner) activity, cardObserver);
    }

    /**
     * Fills every card view from card, loads the front and back images, hooks the bookmark
     * observer and starts the background zoom; it always returns true, so lyrics are loaded right
     * after.
     */
    private boolean displayCardInfo() {
        binding.motionLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

        // Media length is in seconds here, shown as minutes and seconds by the "MSS" format.
        String duration = CommonUtil.convertSecondToString("MSS", card.getMediafile_length());
        isBookmarked = card.isBookmark();
        binding.textPositionTotal.setText(duration);
        binding.textTitleMini.setText(ZenderenUtil.getTitleWithTrackNumber(card.getTrack_no(), card.getTitle()));
        binding.textArtistMini.setText(card.getArtist_name());
        ZenderenUtil.printCardTitle(activity, ZenderenUtil.getTitleWithTrackNumber(card.getTrack_no(), card.getTitle()), binding.textTitle, card.isIs_lead_single(), R.drawable.icon_title_color, card.isZenderenOnly(), R.drawable.icon_zenderen_only_accent);
        binding.textArtist.setText(card.getArtist_name());
        Glide.with(this).load(card.getImg_front_original_url())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions().override((int)CommonUtil.dpToPx(activity, 83), (int)CommonUtil.dpToPx(activity, 136)))
                .transform(new RoundedCorners((int)CommonUtil.dpToPx(activity, 10)))
                .into(binding.imgCard);
        Glide.with(this).load(card.getImg_front_original_url()).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imgCardBackgroundFront);
        Glide.with(this).load(card.getImg_back_original_url()).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imgCardBackgroundBack);
        binding.imgCard.setClipToOutline(true);
        binding.imgCardBookmark.setImageResource(isBookmarked ? R.drawable.voiceplayer_bookmark_on : R.drawable.voiceplayer_bookmark_off);
        // Earlier observers are removed first so that a track change leaves exactly one bookmark
        // observer, the one bound to the new card.
        commonViewModel.getLatestBookmark().removeObservers(getViewLifecycleOwner());
        // Only updates for the card on screen change the icon and flag; the flag is updated even
        // after the view is gone.
        commonViewModel.getLatestBookmark().observe(getViewLifecycleOwner(), map -> {
            if (Objects.equals(map.get("card_no"), card.getCard_no())) {
                if (binding != null)
                    binding.imgCardBookmark.setImageResource(Objects.requireNonNull(map.get("bookmark_status")) == 1 ? R.drawable.voiceplayer_bookmark_on : R.drawable.voiceplayer_bookmark_off);
                isBookmarked = (Objects.requireNonNull(map.get("bookmark_status")) == 1);
            }
        });

        // Starts with the zoom-in half; animateGallery keeps alternating for as long as the
        // activity is alive.
        animateGallery(true);

        return true;
    }

    /**
     * Zeroes both seek bars and clears every lyric highlight; with isHandlerRunning true it also
     * replaces the polling runnable with a new one that reads the position every 200 ms.
     */
    private void resetPlayer(boolean isHandlerRunning) {

        if (binding != null) {
            binding.progressBar.setProgress(0);
            binding.progressBarMini.setProgress(0);
        }

        // -1 lets highlightLyric fade the current line in again after a reset.
        idx_prev_lyric = -1;

        for (int i = 0; i < listOriginLyric.size(); i++) {
            listOriginLyric.get(i).setHighlight(false);
        }

        // The old runnable is removed before a new one is created, so only one polling loop runs
        // at a time.
        if (isHandlerRunning) {
            if (runnable != null)
                handler.removeCallbacks(runnable);
            // The loop reposts itself every 200 ms and ends once exoPlayer becomes null or
            // stopHandler removes it.
            runnable = new Runnable() {
                public void run() {
                    if (exoPlayer != null) {
                        updateProgressStatus((int) exoPlayer.getCurrentPosition(), false);
                        handler.postDelayed(this, 200L);
                    }
                }
            };
            handler.postDelayed(runnable, 0L);
        }
    }

    /**
     * Shared by the polling loop and by seeks, told apart by manualSeek; only a manual seek moves
     * the player.
     */
    private void updateProgressStatus(long progress_msec, boolean manualSeek) {
        // Skipped until lyrics are loaded, during getCurrentLyricIdx's scan, and after the view is
        // destroyed.
        if (!is_lyric_loaded || !is_update || binding == null)
            return;

        // Percentage of the track: 45,000 ms of a 180,000 ms track gives 25.
        int newProgress = (int) (100 * progress_msec / exoPlayer.getDuration());

        binding.progressBar.setProgress(newProgress);
        binding.progressBarMini.setProgress(newProgress);
        binding.textPositionNow.setText(CommonUtil.convertSecondToString("MSS", (int) (progress_msec / 1000)));
        if (manualSeek)
            exoPlayer.seekTo(progress_msec);

        // Lyrics advance only while audio is actually playing, so a paused seek leaves the shown
        // line until playback resumes.
        if (exoPlayer.isPlaying()) {
            highlightLyric(progress_msec, manualSeek);
        }
    }

    private void highlightLyric(long progress_msec, boolean manualSeek) {
        if (listOriginLyric.size() <= 0) {
            return;
        }
        // highlight한 lyric
        if (idx_prev_lyric != idx_current_lyric && idx_current_lyric > -1) {
            // A line is faded in only while the position lies inside its from–to range; past the
            // final line's end the text is hidden and the index stays on the last line.
            if (progress_msec >= listOriginLyric.get(idx_current_lyric).getFrom() && progress_msec <= listOriginLyric.get(idx_current_lyric).getTo()) {
                // 정상적으로 진해져야 할 때
                applyHighlightStatus(idx_current_lyric);
                idx_prev_lyric = idx_current_lyric;
            } else if (progress_msec >= listOriginLyric.get(listOriginLyric.size() - 1).getTo()) {
                // 노래 끝까지 갔을 때
                idx_current_lyric = listOriginLyric.size() - 1;
                // -1 means nothing is showing, so seeking back later lets the line fade in again.
                idx_prev_lyric = -1;
                binding.textLyric.setAlpha(0.0f);
            }
        }
        // 회색 lyric
        if (idx_current_lyric > -1 && progress_msec > listOriginLyric.get(idx_current_lyric).getTo()) {
            // 지금 idx 가사의 진하기는 finish상태로 변경한다.
            if (!listOriginLyric.get(idx_current_lyric).getText().equals("")) {
                // A line with text fades out over 500 ms and ends at alpha 0, while an empty line
                // is simply hidden.
                YoYo.with(Techniques.FadeOut)
                        .duration(500)
                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .withListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (binding != null)
                                    binding.textLyric.setAlpha(0.0f);
                            }
                        }).playOn(binding.textLyric);
            } else {
                binding.textLyric.setAlpha(0.0f);
            }
            // The index stops at the last line, so a position past the end never leaves the list.
            if (idx_current_lyric < listOriginLyric.size() - 1) {
                idx_current_lyric++;
            }
        }
    }

    /**
     * Hides the text view first, then, for a non-empty line, sets the text and fades it in over
     * 500 ms; an empty line leaves the view hidden.
     */
    private void applyHighlightStatus (int newIdx) {
        binding.textLyric.setAlpha(0.0f);
        if (!listOriginLyric.get(newIdx).getText().equals("")) {
            binding.textLyric.setText(listOriginLyric.get(newIdx).getText());

            YoYo.with(Techniques.FadeIn)
                    .duration(500)
                    .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .withListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    }).playOn(binding.textLyric);
        }
    }

    /**
     * Returns -1 when there are no lyrics. With line ends at 3000, 6000 and 9000 ms: 2,000 gives
     * 0, 4,500 gives 1, exactly 6,000 gives 1 (the first match), and 9,500 gives 2.
     */
    private int getCurrentLyricIdx(long timestamp) {
        int idx = -1;

        if (listOriginLyric.size() > 0) {
            is_update = false;

            if (listOriginLyric.get(0).getTo() > timestamp) {
                idx = 0;
            } else if (listOriginLyric.get(listOriginLyric.size() - 1).getTo() < timestamp) {
                idx = listOriginLyric.size() - 1;
            } else {
                // For every other time, the result is the first line whose previous line's end is
                // at or before the timestamp and whose own end is at or after it.
                for (int index = 1; index < listOriginLyric.size(); index++) {
                    if (timestamp >= listOriginLyric.get(index - 1).getTo() && timestamp <= listOriginLyric.get(index).getTo()) {
                        idx = index;
                        break;
                    }
                }
            }

            is_update = true;
        }

        return idx;
    }

    /**
     * Fetches the lyrics for the current card in its language, replaces the shared list and sets
     * is_lyric_loaded, which lets progress updates, seeks and highlighting run. card must already
     * be loaded.
     */
    private void loadAllLyrics() {
        Observer<ArrayList<Lyric>> lyricObserver = listLyric -> {
            if (listLyric == null) {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
            } else {
                if (binding != null) {
                    listOriginLyric.clear();
                    listOriginLyric.addAll(listLyric);

                    if (listOriginLyric.size() > 0) {
                        // The final line's end becomes the track length in milliseconds (180 s
                        // gives 180,000), so the last line stays until the audio ends.
                        listOriginLyric.get(listLyric.size() - 1).setTo(card.getMediafile_length() * 1000L);
                    }

                    is_lyric_loaded = true;
                }
            }
        };

        // The observer is tied to the activity's lifecycle and is added again for every card
        // loaded.
        albumViewModel.getCardLyric(activity, album_no, card_no, card.getLang(), true).observe((LifecycleOwner) activity, lyricObserver);
    }

    /**
     * Reuses the fragment's single dialog; setContentView installs a fresh layout each time, so
     * speed rows from earlier openings do not pile up. Only the "SPEED" type fills the sheet.
     */
    private void showBottomSheetDialog(String type) {
        // bottomSheetDialog
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_layout);
        bottomSheetDialog.show();
        LinearLayoutCompat container = bottomSheetDialog.findViewById(R.id.containerDialog);
        TextView textTitle = bottomSheetDialog.findViewById(R.id.textDialogTitle);
        AppCompatImageButton imgCloseDialog = bottomSheetDialog.findViewById(R.id.imgCloseDialog);
        imgCloseDialog.setOnClickListener(v ->  bottomSheetDialog.dismiss());

        switch (type) {
            case "SPEED":
                if (textTitle != null) {
                    textTitle.setText(getResources().getString(R.string.keyword_playspeed));
                    textTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_bottomsheet_speed, 0, 0, 0);
                }
                for (int i = 0; i < listSpeed.size(); i++) {
                    LinearLayoutCompat layout = new LinearLayoutCompat(activity);
                    // Each row is labelled "X " plus the speed, such as "X 1.2", and is marked
                    // selected when it equals currentSpeed.
                    AppStyleManager.getInstance().drawLayoutRow(activity, layout, currentSpeed.equals(listSpeed.get(i)), "X " + listSpeed.get(i).toString());
                    int finalI = i;
                    layout.setOnClickListener(v -> {
                        currentSpeed = listSpeed.get(finalI);
                        // The speed goes to the shared player through PlaybackParameters as a
                        // float.
                        exoPlayer.setPlaybackParameters(new PlaybackParameters(currentSpeed.floatValue()));
                        // The label is shown with one decimal place: 2.0 shows as "2.0" and 1.2 as
                        // "1.2".
                        String modifiedSpeed = String.format(Locale.ROOT,"%.1f", currentSpeed);
                        binding.textSpeed.setText(modifiedSpeed);
                        bottomSheetDialog.dismiss();
                    });
                    container.addView(layout);
                }
                break;
        }


    }

    /**
     * Builds a new sheet each time, with a header from the current card and two actions, saving
     * the audio file to the device or asking for it by email. card must be loaded.
     */
    public void showBottomSheetDownloadDialog(Context context) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_download_select_layout);
        bottomSheetDialog.show();

        AppCompatImageButton imgCloseDialog = bottomSheetDialog.findViewById(R.id.imgCloseDialog);
        imgCloseDialog.setOnClickListener(v ->  bottomSheetDialog.dismiss());

        TextView textCardType = bottomSheetDialog.findViewById(R.id.textCardType);
        TextView textTitle = bottomSheetDialog.findViewById(R.id.textCardTitle);
        TextView textArtist = bottomSheetDialog.findViewById(R.id.textArtist);
        RoundedImageView imgCard = bottomSheetDialog.findViewById(R.id.imgCard);
        Glide.with(context).load(card.getImg_front_original_url())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder_card)
                .into(imgCard);

        // The card subtype text is shown in upper case using the ROOT locale, so the result does
        // not depend on the device language.
        textCardType.setText(card.getSub_type_text().toUpperCase(Locale.ROOT));
        textTitle.setText(card.getTitle());
        textArtist.setText(card.getArtist_name());
        textArtist.setVisibility(View.VISIBLE);
        imgCard.setBorderColor(ContextCompat.getColor(context, R.color.gray231));
        imgCard.setCornerRadius(CommonUtil.dpToPx(context, 10));
        imgCard.setBorderWidth(CommonUtil.dpToPx(context, 1));

        RelativeLayout layoutMenuDownloadDevice = bottomSheetDialog.findViewById(R.id.layoutMenuDownloadDevice);
        RelativeLayout layoutMenuDownloadEmail = bottomSheetDialog.findViewById(R.id.layoutMenuDownloadEmail);

        // Shows the main spinner, waits for the card detail, then downloads the audio to a file;
        // the FileDownloader callback hides the spinner and shows a toast on the UI thread.
        layoutMenuDownloadDevice.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();

            // Loading Spinner Start
            binding.loadingIndicator.setVisibility(View.VISIBLE);

            albumViewModel.getCardDetail(activity, album_no, card_no).observe((LifecycleOwner)activity, card -> {
                FileDownloader fileDownloader = new FileDownloader();
                fileDownloader.setOnFileDownloadListener(new FileDownloader.OnFileDownloadListener() {
                    @Override
                    public void onDownloadProgress(int percent) {

                    }

                    @Override
                    public void onDownloadComplete(boolean completed) {
                        // FileDownloader calls back on its own thread; views change on the UI thread.
                        activity.runOnUiThread(() -> binding.loadingIndicator.setVisibility(View.GONE));
                        if (completed) {
                            activity.runOnUiThread(() -> CommonUtil.showToast(activity, "다운로드가 완료되었습니다."));
                        } else {
                            activity.runOnUiThread(() -> CommonUtil.showToast(activity, "다운로드 실패하였습니다."));
                        }
                    }
                });

                // Slashes in the album and title become underscores so they cannot create folders:
                // album "A/B", track 7, title "Song" and extension "mp3" give
                // "/sdcard/download/[A_B] 07. Song.mp3".
                String filename = String.format(Locale.ROOT, "/sdcard/download/[%s] %02d. %s.%s", String.valueOf(albumTitle).replace('/', '_'), card.getTrack_no(), String.valueOf(card.getTitle()).replace('/', '_'), CommonUtil.getFileExtension(card.getAudio_for_download_url()));
                fileDownloader.downloadFile(this.card.getAudio_for_download_url(), filename);
            });
        });

        // Asks for confirmation in a second sheet that shows the member's email address, then
        // requests an email download of this card from the server.
        layoutMenuDownloadEmail.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();

            BottomSheetDialog confirmBottomSheetDialog = new BottomSheetDialog(activity);
            confirmBottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_download_album_confirm_layout);
            confirmBottomSheetDialog.show();

            ConstraintLayout layoutConfirm = confirmBottomSheetDialog.findViewById(R.id.layoutConfirm);
            TextView textMessage = confirmBottomSheetDialog.findViewById(R.id.textMessage);
            textMessage.setText(ZenderenUtil.replaceEmailAndHighlightColor(activity, getResources().getString(R.string.download_card_popup_email_guide_message), AppDataManager.getInstance().getMemberEmail()));
            AppCompatImageButton imgCloseConfirm = confirmBottomSheetDialog.findViewById(R.id.imgCloseDialog);
            imgCloseConfirm.setOnClickListener(v1 ->  confirmBottomSheetDialog.dismiss());
            layoutConfirm.setOnClickListener(v1 -> {
                confirmBottomSheetDialog.dismiss();
                // The request runs on a new thread and its result is delivered on the main thread;
                // the subscription is kept in the shared field so onDestroy can dispose it.
                disposableSingleObserver = albumViewModel.getAlbumDownloadMail(album_no, card_no)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                            @Override
                            public void onSuccess(@NonNull ApiResponse response) {
                                // An expired session opens the session popup, and a success
                                // response shows the "mail sent" toast; any other response is
                                // dropped silently.
                                if (ZenderenUtil.isExpiredSession(response)) {
                                    ZenderenUtil.popupSessionExpired(activity);
                                } else if (ZenderenUtil.isSuccessResponse(response)) {
                                    CommonUtil.showToast(activity, getResources().getString(R.string.toast_download_mail_sent));
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                Log.d("TAG_PLAYER", "onError : " + e.getMessage());
                                CommonUtil.showToast(activity, activity.getString(R.string.toast_no_network));
                            }
                        });
            });
        });
    }
    //endregion

    //region External Control Functions
    public void expandPlayer() {
        // Called by other screens: expands the player and refreshes the bars and lyric at once
        // instead of waiting for the next polling tick.
        binding.motionLayout.transitionToStart();

        if (exoPlayer != null) {
            updateProgressStatus((int) exoPlayer.getCurrentPosition(), false);
        }
    }

    /**
     * Sends the play log first, which also clears the counters, then stops the polling loop and
     * pauses the player.
     */
    public void stopHandler() {
        this.sendLog();
        handler.removeCallbacks(runnable);
        if (exoPlayer != null) {
            exoPlayer.pause();
        }
    }

    /**
     * Detaches the player from the notification manager; the manager itself is kept so
     * initExoPlayer can reuse it.
     */
    public void removeNotificationPlayer() {
        if (playerNotificationManager != null) {
            playerNotificationManager.setPlayer(null);
        }
    }

    /**
     * Pauses only when playback is actually running; otherwise nothing changes.
     */
    public void pauseProc() {
        if (exoPlayer.isPlaying()) {
            exoPlayer.pause();
        }
    }

    /**
     * Starts or resumes playback on the shared player.
     */
    public void playProc() {
        exoPlayer.play();
    }
    //endregion

    //region Gallery Animation
    private void animateGallery(boolean isZoom) {
        // Each half runs after a 100 ms delay and starts the next half from onAnimationEnd, in the
        // opposite direction, so the loop continues until the activity is destroyed.
        if(!activity.isDestroyed()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                ScaleAnimation scaleAnimation;
                if (isZoom) {
                    scaleAnimation = new ScaleAnimation(1.0f, ANIMATION_VERTICAL_ZOOM, 1.0f, ANIMATION_VERTICAL_ZOOM, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                } else {
                    scaleAnimation = new ScaleAnimation(ANIMATION_VERTICAL_ZOOM, 1.0f, ANIMATION_VERTICAL_ZOOM, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                }
                // Scaling is around each image's centre (pivots 0.5 of its own size) and one half
                // takes 10,000 ms.
                scaleAnimation.setDuration(ANIMATION_VERTICAL_MILLISECOND);
                scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                // fillAfter keeps the final scale, so the next half starts where this one stopped
                // instead of jumping back to 1.0.
                scaleAnimation.setFillAfter(true);
                scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        animateGallery(!isZoom);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // Both card faces get the same animation object, so front and back zoom in step
                // whichever face is showing.
                binding.imgCardBackgroundFront.startAnimation(scaleAnimation);
                binding.imgCardBackgroundBack.startAnimation(scaleAnimation);
            }, 100);
        }
    }

    //endregion

    //region Log Send Related Functions
    private void sendLog() {
        // Nothing is sent offline or before a card has loaded, and the counters are then kept for
        // the next call.
        if (!CommonUtil.isNetworkAvailable(activity) || card == null)
            return;
        if (timePlaying > 0) {
            // Progress syncing uses the same seconds-based length: a timeEnd of 90 on a 180-second
            // card gives Math.round(50.0) = 50.
            mainActivity.syncProgress(album_no, card.getCard_no(), card.getTitle(), Math.round(timeEnd * 100.0f / card.getMediafile_length()), timeEnd);
        }
        // Play statistics are sent whatever was played, including zero seconds; the fixed strings
        // "ahl" and "320k" are passed as they stand.
        disposableSingleObserver = memberViewModel.logCardPlay(
                CommonUtil.getNationalCode(activity), CommonUtil.getLanguageCode(activity),
                album_no, card.getCard_no(),
                "ahl", "320k", card.getLang(),
                timePlaying, timeEnd)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull ApiResponse apiResponse) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        Log.d("TAG_PLAYER", "onError : " + e.getMessage());
                    }
                });
        // The counters are cleared as soon as the request is sent, without waiting for its result.
        timePlaying = 0;
        timeEnd = 0;
    }
    //endregion

//region Download Related
    int totalDownloads = -1;
    /**
     * totalDownloads stays -1 until the first change with a known content length records how many
     * downloads are running; currentDownloadIndex counts how many of those have finished.
     */
    int currentDownloadIndex = 0;
    /**
     * Queues a download of the current card's audio when none is stored or when forced, then
     * replaces the download listener with one that swaps finished audio into the playlist.
     */
    private void downloadAndChangeMedia(boolean force) {
        // 미디어 캐시가 존재하지 않는 경우
        try {
            // force skips the stored-media check, so a broken cached copy is fetched again.
            if (ZenderenUtil.isNotExistDownloadedMedia(appController.downloadManager, ZenderenUtil.getMediaId("MEDIA", card)) || force) {
                String mediaId = ZenderenUtil.getMediaId("MEDIA", card);
                String mediaUrl = ZenderenUtil.getMediaUrl("MEDIA", card);
                MediaItem mediaItem = ZenderenUtil.generateMediaItem(ZenderenUtil.getTitleWithInst(card.getTitle(), false), card.getArtist_name(), albumTitle, mediaId, mediaUrl);

                // Create Download Request
                DownloadRequest downloadRequest = new DownloadRequest.Builder(mediaId, Uri.parse(mediaUrl)).build();

                // Create Download Helper
                DownloadHelper downloadHelper = DownloadHelper.forMediaItem(activity, mediaItem, new DefaultRenderersFactory(activity), appController.dataSource);
                // The add request goes to the download service only after DownloadHelper has
                // prepared the item; when forced, the old download is removed first so the new one
                // replaces it.
                downloadHelper.prepare(new DownloadHelper.Callback() {
                    @Override
                    public void onPrepared(@NonNull DownloadHelper helper) {
                        if (force) {
                            DownloadService.sendRemoveDownload(activity, MyDownload.class, mediaId, false);
                        }
                        DownloadService.sendAddDownload(activity, MyDownload.class, downloadRequest, false);
                        downloadHelper.release();
                    }

                    @Override
                    public void onPrepareError(@NonNull DownloadHelper helper, @NonNull IOException e) {
                        Log.d("TAG_PLAYER", "onPrepareError : " + card.getTitle() + " :: " + e.getMessage());
                        helper.release();
                    }
                });
            }
        } catch (IOException e) {
            // Any IOException from the stored-media check is rethrown as an unchecked exception.
            throw new RuntimeException(e);
        }
        // Only one listener from this fragment stays registered, the one bound to the newest card.
        if (downloadListener != null)
            appController.downloadManager.removeListener(downloadListener);
        downloadListener = new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(@NonNull DownloadManager downloadManager, @NonNull Download download, @Nullable Exception finalException) {
                DownloadManager.Listener.super.onDownloadChanged(downloadManager, download, finalException);
                if (binding != null) {
                    // The total is captured once, at the first change that reports a positive
                    // content length.
                    if (totalDownloads == -1 && download.contentLength > 0) {
                        totalDownloads = downloadManager.getCurrentDownloads().size();
                    }
                    if (totalDownloads > 0) {
                        // A swap happens only when the finished count changes: with 3 downloads
                        // and 2 still running, the count is 1, which triggers a swap once.
                        if (currentDownloadIndex != totalDownloads - downloadManager.getCurrentDownloads().size()) {
                            currentDownloadIndex = totalDownloads - downloadManager.getCurrentDownloads().size();
                            // Swap the finished download into the playlist
                            pauseProc();
                            MediaItem mediaItem = ZenderenUtil.getMediaItemOnlineOrOffline(appController.downloadManager, card, albumTitle, 0);
                            MediaSource mediaSource = new ProgressiveMediaSource.Factory(appController.cacheDataSourceFactory).createMediaSource(mediaItem);
                            int idx = ZenderenUtil.getPlaylistIdx(listVoiceCard, card_no);
                            // Inserting at idx and removing idx + 1 replaces the entry in place
                            // and keeps playlist order: at idx 2 the new source goes in at 2 and
                            // the old one, pushed to 3, is removed.
                            listMediaSources.add(idx, mediaSource);
                            listMediaSources.remove(idx + 1);
                            // Reloading the playlist starts at the same card and position, so
                            // playback resumes from the new source where it stopped.
                            exoPlayer.setMediaSources(listMediaSources, idx, exoPlayer.getCurrentPosition());
                            playProc();
                        }
                    }
                }
            }
        };
        // Registered on the app-wide download manager, so onDestroy removes it.
        appController.downloadManager.addListener(downloadListener);
    }
    //endregion
}
