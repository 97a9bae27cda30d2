/*
 * Runs the album audio player screen, which plays two ExoPlayer instances side by side: a main
 * track and an instrumental or second track on the same playlist. Only one of them is audible at a
 * time, chosen by playARAudio; the other runs at volume 0 and is kept aligned with it.
 * onViewCreated reads the album and card arguments and wires the controls. loadCardInfo then
 * builds both media source lists and players when the album changes, and prepareCard fetches the
 * card detail, fills the screen and loads the original and translated lyrics. While playing, a
 * Handler poller refreshes progress, resyncs drift and highlights lyric lines. A MotionLayout
 * switches between the expanded and mini views, and the screen also has a sleep timer, play-time
 * logging and download-based source replacement.
 */
package music.nd.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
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

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;

import music.nd.R;
import music.nd.activity.CardViewActivity;
import music.nd.activity.FullscreenAudioPlayerActivity;
import music.nd.activity.MainActivity;
import music.nd.activity.WebviewActivity;
import music.nd.adapter.LyricAdapter;
import music.nd.common.AppController;
import music.nd.common.AppDataManager;
import music.nd.common.AppStyleManager;
import music.nd.common.Credentials;
import music.nd.common.FirebaseAnalyticsHelper;
import music.nd.common.MusicService;
import music.nd.common.MyDownload;
import music.nd.common.OnBackPressedListener;
import music.nd.control.CenterLayoutManager;
import music.nd.databinding.FragmentPlayerAudioBinding;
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

public class PlayerAudioFragment extends Fragment implements OnBackPressedListener {
    /**
     * Passed as the screen tag to every view and click analytics call made from this fragment.
     */
    public static final String SCREEN_NAME = "오디오플레이어";
    /**
     * Paired by index with listTimerString: entry i holds minutes and listTimerString entry i
     * holds its label. For example, index 2 is 90 minutes, which becomes 5400 seconds in
     * timePause. The timer dialog loop takes its bound from this list and indexes both, so the two
     * lists must keep the same length and order.
     */
    private static final ArrayList<Integer> listTimerNumber = new ArrayList<>(Arrays.asList(30, 60, 90, 120, 180, 240, 300));
    private static final ArrayList<Integer> listTimerString = new ArrayList<>(Arrays.asList(R.string.player_timer_30m, R.string.player_timer_1h, R.string.player_timer_1h30m, R.string.player_timer_2h, R.string.player_timer_3h, R.string.player_timer_4h, R.string.player_timer_5h));
    /**
     * Captured in onAttach and later cast to MainActivity, ViewModelStoreOwner and LifecycleOwner,
     * so the host must be all three.
     */
    private Activity activity;
    private FragmentPlayerAudioBinding binding;
    private CommonViewModel commonViewModel;
    private MainActivity mainActivity;
    private AlbumViewModel albumViewModel;
    private MemberViewModel memberViewModel;
    private DisposableSingleObserver<ApiResponse> disposableSingleObserver;
    /**
     * MotionLayout progress recorded on ACTION_DOWN. On ACTION_UP it decides whether a tap on the
     * collapsed player should expand it (1 = fully collapsed, 0 = expanded).
     */
    private float motion_start_progress = 0;
    private int card_no;
    private String albumTitle;
    private Card card;
    /**
     * Local copy of the card's bookmark state. It is set from the card in displayCardInfo, flipped
     * by the bookmark button and overwritten by the latest-bookmark LiveData when the event is for
     * this card.
     */
    private boolean isBookmarked;
    private LyricAdapter lyricAdapter;
    /**
     * Playlist order. An index into this list is also the media item index in both players,
     * because both get their sources from lists generated from it in the same order.
     */
    private ArrayList<Card> listAudioCard = new ArrayList<>();
    /**
     * One bitmap slot per card, filled on a background thread when a track transition happens,
     * then pushed to AppDataManager.
     */
    private ArrayList<Bitmap> listAlbumThumb = new ArrayList<>();
    private int album_no = 0;
    /**
     * hasPronounce is true when the first translated line has non-empty hangeul text.
     * showPronounce is the user's toggle, forced back to false whenever pronunciation is
     * unavailable or lyrics fail to load.
     */
    private boolean hasPronounce = false;
    private boolean showPronounce = false;
    /**
     * Set before launching the fullscreen activity and cleared only on a RESULT_OK result. While
     * it stays true, onResume relaunches the fullscreen player instead of showing this screen.
     */
    private boolean isFullScreenOn = false;
    /**
     * Gate for updateProgressStatus. It is cleared while a lyric index is computed or a
     * translation is loading, so the poller does not update progress or highlights with a
     * half-updated lyric state.
     */
    private boolean is_update = true;
    /**
     * Second gate for progress updates and scrolling. loadCardInfo resets it to false; it turns
     * true once the translation arrives, or directly when there are no lyrics or no network.
     */
    private boolean is_lyric_loaded = false;
    /**
     * Index of the line last highlighted, or -1 for none. highlightLyric only re-highlights when
     * it differs from idx_current_lyric.
     */
    private int idx_prev_lyric = -1;
    /**
     * Line the playback position is in or is moving toward. getCurrentLyricIdx sets it, and
     * highlightLyric advances it by one when the position passes the line's end.
     */
    private int idx_current_lyric = 0;
    /**
     * Latest RecyclerView scroll state, so an automatic smooth scroll is only started while the
     * list is idle and not being dragged.
     */
    private int recyclerviewState = RecyclerView.SCROLL_STATE_IDLE;
    private AppController appController;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment. The 200 ms progress runnable is scheduled on it.
     */
    private final Handler handler = new Handler();
    /**
     * exoPlayer carries the main track and instPlayer the second track. Both come from
     * AppController, and each listener mirrors play state and track changes onto the other.
     */
    private ExoPlayer exoPlayer, instPlayer;
    private MediaSessionCompat mediaSession;
    private MusicService musicService;
    private PlayerNotificationManager playerNotificationManager;
    private MediaSessionConnector mediaSessionConnector;
    private TimelineQueueNavigator timelineQueueNavigator;
    /**
     * Current progress poller. resetPlayer(true) replaces it after removing the old one, so only
     * one chain of 200 ms callbacks runs at a time.
     */
    private Runnable runnable;
    /**
     * Language code for the translated lyric line. It starts from the saved preference and may
     * fall back to the card's own language without that fallback being saved.
     */
    private String currentLanguage = AppDataManager.getInstance().getCurrentLanguage();
    private final ArrayList<Lyric> listOriginLyric = new ArrayList<>();
    private final ArrayList<Lyric> listTransLyric = new ArrayList<>();
    private ArrayList<String> listLanguageText = new ArrayList<>();
    /**
     * Built per album in loadCardInfo with the same length and order as listAudioCard. The
     * download listener swaps a single entry when the current card's files finish downloading.
     */
    private ArrayList<MediaSource> listMediaSources = new ArrayList<>();
    private ArrayList<MediaSource> listInstSources = new ArrayList<>();
    /**
     * Tracks whether musicService was promoted to the foreground, so startForeground is called
     * once per ongoing notification and reset when the notification is cancelled.
     */
    boolean isForegroundService = false;
    private boolean allowAutoScroll = AppDataManager.getInstance().isAllowAutoScroll();
    private boolean playARAudio = AppDataManager.getInstance().isPlayARAudio();
    // usage 1 = media, content type 2 = music
    private final AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(1).setContentType(2).build();
    /**
     * True while a sleep timer counts down; it drives the timer icon and whether the timer dialog
     * opens on the countdown view.
     */
    private boolean isTimerSet = false;
    private Timer mPauseTimer;
    private TimerTask mPauseTimerTask;
    /**
     * Remaining sleep-timer seconds. It is decremented each second on the pause timer thread, and
     * playback pauses at 0 or below.
     */
    private int timePause = 0/*seconds*/;
    /**
     * Single timer for the play-time counter tasks. onDestroy cancels it, and a cancelled
     * java.util.Timer rejects new schedules, which is why scheduling is guarded by a lifecycle
     * check.
     */
    private final Timer mTimer = new Timer();
    private TimerTask mTimerTask;
    /**
     * timePlaying counts seconds while playing and timeEnd holds the last position in seconds.
     * sendLog reports both and then zeroes them.
     */
    private int timePlaying = 0/*seconds*/;
    private int timeEnd = 0/*seconds*/;
    private DownloadManager.Listener downloadListener;
    /**
     * totalDownloads stays -1 until a download first reports a positive content length; it then
     * holds the number of downloads in progress at that moment. currentDownloadIndex is how many
     * of those have finished.
     */
    int totalDownloads = -1;
    int currentDownloadIndex = 0;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Repeat mode and shuffle flag start from preferences and are written back by
     * changeRepeatModeIcon and changeShuffleModeIcon.
     */
    private int modeRepeat = AppDataManager.getInstance().getModeRepeat();
    private boolean isShuffleOn = AppDataManager.getInstance().getIsShuffleOn();
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the created state. The result comes back from the fullscreen player.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // On RESULT_OK, the flag is cleared so onResume stops relaunching fullscreen. The
                // queue navigator is reattached to the shared connector, and the switch is re-read
                // from the saved preference.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    isFullScreenOn = false;
                    mediaSessionConnector.setQueueNavigator(timelineQueueNavigator);
                    binding.switchRecord.setChecked(AppDataManager.getInstance().isPlayARAudio());
                }
            });

    public PlayerAudioFragment() {
    }

    /**
     * Packs the PlayingCard into arguments under the same keys that onViewCreated and
     * onSaveInstanceState use.
     */
    public static Fragment newInstance(PlayingCard playingCard) {
        Fragment fragment = new PlayerAudioFragment();
        Bundle args = new Bundle();
        args.putInt("album_no", playingCard.getAlbumNo());
        args.putInt("card_no", playingCard.getCardNo());
        args.putString("album_title", playingCard.getAlbumTitle());
        args.putParcelableArrayList("list_audio_card", playingCard.getListCard());
        fragment.setArguments(args);

        return fragment;
    }

    //프래그먼트가 액티비티에 처음 붙을 때 호출해줌
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps only an Activity context; a non-activity context leaves the field null.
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
        // The screen view is logged before inflation. The binding uses the activity as lifecycle
        // owner, so its LiveData bindings follow the activity rather than this view.
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "PlayerAudio");
        binding = FragmentPlayerAudioBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner((LifecycleOwner) activity);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If fullscreen is still flagged (the activity returned without RESULT_OK), it is launched
        // again rather than resuming this view.
        if (isFullScreenOn) {
            launchFullscreenAudioPlayer();
        } else {
            if (card != null) {
                // Reacts only to a language preference change made while this screen was away.
                if (!currentLanguage.equals(AppDataManager.getInstance().getCurrentLanguage())) {
                    currentLanguage = AppDataManager.getInstance().getCurrentLanguage();

                    boolean fallback = false;
                    // Same fallback as displayCardInfo. If the card has subtitle languages but not
                    // the chosen one, the card's own language is used and the preference is left
                    // untouched. If the card has none, the label shows the default text.
                    if (card.getList_subtitle_language().size() > 0) {
                        if (!card.getList_subtitle_language().contains(currentLanguage)) {
                            currentLanguage = card.getLang();
                            fallback = true;
                        }
                    } else {
                        binding.textLanguage.setText(getResources().getString(R.string.player_language_default));
                    }
                    if (!fallback) {
                        AppDataManager.getInstance().setCurrentLanguage(currentLanguage);
                    }
                    // Reloads the translated lines for the resolved language.
                    loadTransLyric();
                }
            }
            // Re-registers this fragment as the back handler, and shows the mini player unless the
            // main layout is tagged as expanded.
            mainActivity.setOnBackPressedListener(this);
            commonViewModel.setMiniPlayer(!binding.mainConstraint.getTag().equals("EXPAND"));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View models are scoped to the activity, so their data is shared with other screens of
        // the same activity.
        albumViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(AlbumViewModel.class);
        memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);
        commonViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(CommonViewModel.class);
        appController = (AppController) activity.getApplication();
        mainActivity = (MainActivity) activity;
        // May still be null here; initExoPlayer reads it again before building the notification.
        musicService = mainActivity.getMusicService();

        // kept local so that loadCardInfo sees a new album and initializes the players
        int newAlbumNo;
        // On recreation the saved values win. onSaveInstanceState writes the fields as they were
        // then, so the restored card is the one playing at save time, not the original argument.
        if (savedInstanceState == null) {
            newAlbumNo = getArguments().getInt("album_no");
            card_no = getArguments().getInt("card_no");
            albumTitle = getArguments().getString("album_title");
            listAudioCard = getArguments().getParcelableArrayList("list_audio_card");
        } else {
            newAlbumNo = savedInstanceState.getInt("album_no");
            card_no = savedInstanceState.getInt("card_no");
            albumTitle = savedInstanceState.getString("album_title");
            listAudioCard = savedInstanceState.getParcelableArrayList("list_audio_card");
        }

        // One dialog instance reused for both the timer and language sheets; showBottomSheetDialog
        // replaces its content each time.
        bottomSheetDialog = new BottomSheetDialog(activity);
        // Top margin equal to the status bar height keeps the player layout below the status bar.
        CommonUtil.setMargins(binding.motionLayout, 0, CommonUtil.getStatusBarHeight(activity), 0, 0);
        binding.loadingIndicator.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray231), PorterDuff.Mode.SRC_IN);
        // Order matters: initRecycler must run before loadCardInfo, because loading resets
        // highlights and notifies lyricAdapter. The click handlers are also in place before any
        // card data arrives.
        changeLyricSizeButton();
        initRecycler();
        initControlsTopPart();
        initControlsMiniPlayer();
        initControlsMainPlayer();
        loadCardInfo(newAlbumNo, card_no, true, true, listAudioCard);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the loaded album number, not the argument, so a restored fragment reloads the
        // album that was actually showing.
        outState.putInt("album_no", album_no);
        outState.putInt("card_no", card_no);
        outState.putString("album_title", albumTitle);
        outState.putParcelableArrayList("list_audio_card", listAudioCard);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the one-second play-time counter while the fragment is not in the foreground; the
        // shared Timer itself stays alive until onDestroy.
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the notification from the player, disposes a pending play-log request, stops
        // all counter tasks for good and unregisters the download listener so later download
        // events do not reach this fragment.
        removeNotificationPlayer();
        super.onDestroy();
        if (disposableSingleObserver != null) {
            disposableSingleObserver.dispose();
        }
        mTimer.cancel();
        if (downloadListener != null && appController.downloadManager != null) {
            appController.downloadManager.removeListener(downloadListener);
        }
    }

    @Override
    public void onDestroyView() {
        // Callbacks that can outlive the view (state changes, lyric observers, the download
        // listener) check binding for null before touching views.
        binding = null;
        super.onDestroyView();
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mPauseTimerTask != null) {
            mPauseTimerTask.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        if (binding != null) {
            // Back only collapses an expanded player (progress 0); in the collapsed state this
            // handler does nothing.
            if (binding.motionLayout.getProgress() == 0) {
                binding.motionLayout.transitionToEnd();
            }
        }
    }

    private void changeLyricSizeButton() {
        // Shows the saved lyric size as "X1" to "X4".
        binding.textLyricSize.setText("X" + AppDataManager.getInstance().getLyricSize());
    }

    private void initRecycler() {
        // The adapter holds the two final lyric lists by reference, so clearing and refilling them
        // plus a notify call is how lyrics are swapped.
        binding.recyclerView.setLayoutManager(new CenterLayoutManager(activity, binding.recyclerView));
        lyricAdapter = new LyricAdapter(listOriginLyric, listTransLyric, this);
        binding.recyclerView.setAdapter(lyricAdapter);
        // Only the scroll state is recorded, which scrollToCurrentLyric reads to avoid fighting a
        // user scroll.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recyclerviewState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initControlsTopPart() {
        // Progress 0 is the expanded player and 1 is the mini player. The tag set here ("EXPAND"
        // or "CONTRACT") is what onResume and the touch listener read.
        binding.motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
                mainActivity.changeAppbar();
            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int endId) {
                // When expanded, the lyric index is recomputed from the main player position, the
                // list jumps to it without animation and the highlight is forced, because the
                // lyric view may be stale after the mini state.
                if (binding.motionLayout.getProgress() == 0) {
                    binding.mainConstraint.setTag("EXPAND");
                    commonViewModel.setMiniPlayer(false);
                    binding.textTitle.setAlpha(1);
                    if (exoPlayer != null) {
                        idx_current_lyric = getCurrentLyricIdx(exoPlayer.getCurrentPosition());
                        if (allowAutoScroll) scrollToCurrentLyric(false);
                        highlightLyric(exoPlayer.getCurrentPosition(), true);
                    }
                } else {
                    binding.mainConstraint.setTag("CONTRACT");
                    commonViewModel.setMiniPlayer(true);
                    binding.textArtistMini.setSelected(true);
                }
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
            }
        });
        // Ignored offline. The language sheet only opens when original lyrics exist, since
        // translations are matched to them.
        binding.layoutLanguage.setOnClickListener(v -> {
            if (!CommonUtil.isNetworkAvailable(activity)) {
                return;
            }
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "언어변경");
            if (listOriginLyric.size() > 0) {
                showBottomSheetDialog("LANGUAGE");
            } else {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_lyric));
            }
        });
        binding.layoutPronounce.setOnClickListener(v -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "발음");
            // hasPronounce comes from the first translated line in loadTransLyric; without it the
            // toggle only shows a toast.
            if (hasPronounce) {
                showPronounce = !showPronounce;
                togglePronounceProc(showPronounce, true);
            } else {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_pronounce));
            }
        });
        binding.imgCardBookmark.setOnClickListener(v -> {
            if (!CommonUtil.isNetworkAvailable(activity)) {
                return;
            }
            if (card != null) {
                CommonUtil.logClickFirebase(activity, SCREEN_NAME, "즐겨찾기");
                // The local flag is flipped right after calling the bookmark helpers, which also
                // update the icon. The latest-bookmark observer in displayCardInfo can overwrite
                // the flag later.
                if (isBookmarked) {
                    ZenderenUtil.bookmarkOff(activity, commonViewModel, memberViewModel, card, binding.imgCardBookmark, R.drawable.player_bookmark_off);
                    CommonUtil.showToast(activity, getResources().getString(R.string.toast_bookmark_off));
                    isBookmarked = false;
                } else {
                    ZenderenUtil.bookmarkOn(activity, commonViewModel, memberViewModel, card, binding.imgCardBookmark, R.drawable.player_bookmark_on);
                    CommonUtil.showToast(activity, getResources().getString(R.string.toast_bookmark_on));
                    isBookmarked = true;
                }
            }
        });
        binding.imgAudioFullscreen.setOnClickListener(v -> {
            if (!CommonUtil.isNetworkAvailable(activity)) {
                return;
            }
            if (card != null) {
                // The flag is set before launching, so if the fragment resumes without a
                // RESULT_OK, onResume launches fullscreen again.
                isFullScreenOn = true;
                launchFullscreenAudioPlayer();
            }
        });
        binding.imgYoutube.setOnClickListener(v -> {
            if (!CommonUtil.isNetworkAvailable(activity)) {
                return;
            }
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "유튜브");
            // Both players are paused before opening the card's video page in the web view
            // activity.
            pauseProc();
            Intent intent = new Intent(activity, WebviewActivity.class);
            intent.putExtra("title", card.getTitle());
            intent.putExtra("url", card.getMv_youtube_url());
            intent.putExtra("show_close", true);
            intent.putExtra("show_header", true);
            intent.putExtra("for_youtube", true);
            startActivity(intent);
        });
        binding.layoutCardZoom.setOnClickListener(v -> {
            if (!CommonUtil.isNetworkAvailable(activity)) {
                return;
            }
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "카드확대");
            Intent intent = new Intent(activity, CardViewActivity.class);
            // Passes the current card as a parcelable extra.
            intent.putExtra("card", card);
            activity.startActivity(intent);
        });
        binding.btnMinimize.setOnClickListener(v -> binding.motionLayout.transitionToEnd());
        // Flips which player is audible, saves the choice and lets changeRecord move volume, audio
        // focus, the notification and the media session to that player.
        binding.switchRecord.setOnClickListener(v -> {
            playARAudio = !playARAudio;
            binding.switchRecord.setChecked(playARAudio);
            AppDataManager.getInstance().setPlayARAudio(playARAudio);
            changeRecord();
        });
        binding.layoutScrollControl.setOnClickListener(v -> {
            // Auto-scroll only toggles when lyrics exist. Turning it on jumps straight to the
            // current line.
            if (listOriginLyric.size() > 0) {
                allowAutoScroll = !allowAutoScroll;
                AppDataManager.getInstance().setAllowAutoScroll(allowAutoScroll);
                binding.imgScrollControl.setImageDrawable(ContextCompat.getDrawable(activity, allowAutoScroll ? R.drawable.player_scroll_on : R.drawable.player_scroll_off));
                if (allowAutoScroll) {
                    scrollToCurrentLyric(false);
                }
            }
        });
        binding.layoutLyricControl.setOnClickListener(v -> {
            int lyricSize = AppDataManager.getInstance().getLyricSize();
            // Cycles 1 to 4 and wraps: 2 becomes 3, and 4 becomes 1.
            int newLyricSize = lyricSize != 4 ? lyricSize + 1 : 1;
            AppDataManager.getInstance().setLyricSize(newLyricSize);
            changeLyricSizeButton();
            lyricAdapter.setFontSize(AppDataManager.getInstance().getLyricSize());
        });
        binding.layoutTimerControl.setOnClickListener(v -> showBottomSheetDialog("TIMER"));
    }

    private void launchFullscreenAudioPlayer() {
        // Sends the card, language, album title and playlist. The result is handled by
        // resultLauncher.
        Intent intent = new Intent(activity, FullscreenAudioPlayerActivity.class);
        intent.putExtra("card", card);
        intent.putExtra("current_language", currentLanguage);
        intent.putExtra("album_title", albumTitle);
        intent.putExtra("list_card", listAudioCard);
        resultLauncher.launch(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initControlsMiniPlayer() {
        binding.btnMiniPlay.setOnClickListener(v -> {
            // Checks only the main player. Both players start and stop together through their
            // mirrored listeners, so it reflects the pair.
            if (exoPlayer.isPlaying()) {
                pauseProc();
            } else {
                playProc();
            }
        });
        binding.btnMiniClose.setOnClickListener(v -> {
            // stopHandler sends the play log and pauses both players before the playing card is
            // reset and the notification is detached.
            stopHandler();
            commonViewModel.setMiniPlayer(false);
            commonViewModel.resetPlayingCard();
            removeNotificationPlayer();
        });
        // Seek bar progress is a percentage (0 to 100).
        binding.progressBarMini.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int pct, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.seekbar_style_touch));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (exoPlayer == null) {
                    return;
                }
                if (exoPlayer.getPlayWhenReady()) {
                    seekBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.seekbar_style_normal));
                    // Converts percent to milliseconds: 25% of a 200000 ms track gives 50000 ms.
                    // Only applied while play-when-ready is set.
                    movePlayerPosition(seekBar.getProgress() * exoPlayer.getDuration() / 100);
                }
            }
        });
        // Returns false so MotionLayout still receives every event. An up event counts as an
        // expand tap only if the gesture began with the layout fully collapsed (progress 1).
        binding.motionLayout.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                motion_start_progress = binding.motionLayout.getProgress();
            }

            if (binding.mainConstraint.getTag().equals("CONTRACT")) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (motion_start_progress == 1) {
                        binding.motionLayout.transitionToStart();
                    }
                }
            }
            return false;
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initControlsMainPlayer() {
        // Provisional state; prepareCard sets the switch from the saved preference once the card
        // arrives.
        binding.switchRecord.setChecked(true);
        binding.imgScrollControl.setImageDrawable(ContextCompat.getDrawable(activity, allowAutoScroll ? R.drawable.player_scroll_on : R.drawable.player_scroll_off));
        binding.imgPlay.setOnClickListener(v -> {
            if (exoPlayer == null) {
                return;
            }
            if (exoPlayer.isPlaying()) {
                CommonUtil.logClickFirebase(activity, SCREEN_NAME, "일시정지");
                pauseProc();
            } else {
                CommonUtil.logClickFirebase(activity, SCREEN_NAME, "재생");
                playProc();
            }
        });
        binding.imgNextTrack.setOnClickListener(v -> {
            if (exoPlayer == null) {
                return;
            }
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "다음트랙");
            // A single-card playlist has no other track, so next only shows a toast.
            if (listAudioCard.size() == 1) {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_next_audio));
            } else {
                // With shuffle on, a random index other than the current card's is chosen. Only
                // the main player seeks; the instrumental player follows through the seek
                // transition in processOnMediaItemTransition.
                if (isShuffleOn) {
                    exoPlayer.seekTo(getShuffleNextTrack(), 0);
                    exoPlayer.setPlayWhenReady(true);
                } else {
                    // Without shuffle, the end of the playlist wraps to index 0 and starts
                    // playing, whatever the repeat mode is.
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
            if (exoPlayer == null) {
                return;
            }
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "이전트랙");
            if (listAudioCard.size() == 1) {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_prev_audio));
            } else {
                if (isShuffleOn) {
                    exoPlayer.seekTo(getShuffleNextTrack(), 0);
                    exoPlayer.setPlayWhenReady(true);
                } else {
                    if (!exoPlayer.hasPreviousMediaItem()) {
                        // Wraps from the first track to the last index: with 5 cards it seeks to
                        // 4.
                        exoPlayer.seekTo(listAudioCard.size() - 1, 0);
                        exoPlayer.setPlayWhenReady(true);
                    } else {
                        exoPlayer.seekToPreviousMediaItem();

                    }
                }
            }
        });
        binding.imgPrev5.setOnClickListener(v -> {
            if (exoPlayer == null) {
                return;
            }
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "이전5초");
            // Back 5 seconds, clamped at 0: 12000 ms goes to 7000, and 3200 ms goes to 0.
            movePlayerPosition(exoPlayer.getCurrentPosition() > 5000 ? (int) exoPlayer.getCurrentPosition() - 5000 : 0);
        });
        binding.imgNext5.setOnClickListener(v -> {
            if (exoPlayer == null) {
                return;
            }
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "이후5초");
            // Forward 5 seconds, clamped at the duration: at 197000 of 200000 ms the target is
            // 200000.
            movePlayerPosition(exoPlayer.getDuration() - exoPlayer.getCurrentPosition() > 5000 ? (int) exoPlayer.getCurrentPosition() + 5000 : (int) exoPlayer.getDuration());
        });
        binding.btnRepeat.setOnClickListener(v -> {
            if (exoPlayer == null) {
                return;
            }
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "반복모드");

            // Cycles OFF, ALL, ONE, OFF. changeRepeatModeIcon applies the new mode to both players
            // and saves it.
            switch (modeRepeat) {
                case Player.REPEAT_MODE_OFF:
                    modeRepeat = Player.REPEAT_MODE_ALL;
                    CommonUtil.showToast(activity, getResources().getString(R.string.toast_repeat_all));
                    break;
                case Player.REPEAT_MODE_ALL:
                    modeRepeat = Player.REPEAT_MODE_ONE;
                    CommonUtil.showToast(activity, getResources().getString(R.string.toast_repeat_one));
                    break;
                case Player.REPEAT_MODE_ONE:
                    modeRepeat = Player.REPEAT_MODE_OFF;
                    CommonUtil.showToast(activity, getResources().getString(R.string.toast_repeat_none));
                    break;
            }
            changeRepeatModeIcon();
        });
        binding.btnShuffle.setOnClickListener(v -> {
            if (exoPlayer == null) {
                return;
            }
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "셔플모드");

            // The flag is only read by the next and previous handlers here; the players' own
            // shuffle mode is not changed.
            isShuffleOn = !isShuffleOn;
            CommonUtil.showToast(activity, getResources().getString(isShuffleOn ? R.string.toast_shuffle_on : R.string.toast_shuffle_off));
            changeShuffleModeIcon();
        });
        binding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int pct, boolean fromUser) {
                // While dragging, the label shows the target in seconds: 50% of a 180000 ms track
                // gives 90 seconds. The players are not moved until the drag ends.
                int fakeMsec = (int) (pct * exoPlayer.getDuration() / 100 / 1000);
                binding.textPositionNow.setText(CommonUtil.convertSecondToString("MSS", fakeMsec));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.seekbar_style_touch));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (exoPlayer == null) {
                    return;
                }
                if (exoPlayer.getPlayWhenReady()) {
                    seekBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.seekbar_style_normal));
                    movePlayerPosition(seekBar.getProgress() * exoPlayer.getDuration() / 100);
                }
            }
        });
    }

    /**
     * Takes the shared players and media session from AppController and attaches this fragment's
     * queue navigator and listeners. It builds the notification manager once per fragment, loads
     * both source lists starting at the current card and prepares both players. The return value
     * is always true.
     */
    private boolean initExoPlayer() {
        appController.initEssentialExoPlayer();
        // 10001: main audio player, 10002: instrumental player
        exoPlayer = appController.getExoPlayer(Credentials.PLAYER_TYPE_AUDIO_MAIN);
        instPlayer = appController.getExoPlayer(Credentials.PLAYER_TYPE_AUDIO_INST);
        mediaSession = appController.getMediaSession();

        mediaSessionConnector = appController.getMediaSessionConnector();
        // Describes the item from card_no's playlist position, not from windowIndex. It also
        // writes the player's playlist metadata, and the title is marked as instrumental when the
        // main track is not the audible one. If the card is not in the playlist, an empty
        // description is returned.
        timelineQueueNavigator = new TimelineQueueNavigator(mediaSession) {
            @NonNull
            @Override
            public MediaDescriptionCompat getMediaDescription(@NonNull Player player, int windowIndex) {
                int playlistIdx = ZenderenUtil.getPlaylistIdx(listAudioCard, card_no);
                if (playlistIdx > -1) {
                    String title = ZenderenUtil.getTitleWithInst(listAudioCard.get(playlistIdx).getTitle(), !playARAudio);
                    String artistName = listAudioCard.get(playlistIdx).getArtist_name();
                    player.setPlaylistMetadata(new MediaMetadata.Builder().setTitle(title).setArtist(artistName).build());
                    Bundle metadata = ZenderenUtil.getMetadataBundle(title, artistName, albumTitle);
                    return new MediaDescriptionCompat.Builder().setExtras(metadata).build();
                }
                return new MediaDescriptionCompat.Builder().build();
            }
        };

        // With a connector present, the session is driven by the main player at first.
        // changeRecord later switches it to whichever player is audible.
        if (mediaSessionConnector != null) {
            mediaSessionConnector.setQueueNavigator(timelineQueueNavigator);
            mediaSessionConnector.setPlayer(exoPlayer);
        }

        // Built only once. The listener promotes musicService to the foreground on the first
        // ongoing notification and leaves the foreground when the notification is cancelled.
        if (playerNotificationManager == null) {
            if (musicService == null) {
                musicService = mainActivity.getMusicService();
            }

            PlayerNotificationManager.Builder playerNotificationManagerBuilder = appController.getPlayerNotificationManagerBuilder();
            if (playerNotificationManagerBuilder != null) {
                playerNotificationManagerBuilder.setNotificationListener(new PlayerNotificationManager.NotificationListener() {
                    @Override
                    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                        musicService.stopForeground(true);
                        isForegroundService = false;
                    }

                    @Override
                    public void onNotificationPosted(int notificationId, @NonNull Notification notification, boolean ongoing) {
                        if (ongoing) {
                            if (!isForegroundService) {
                                musicService.startForeground(notificationId, notification);
                                isForegroundService = true;
                            }
                        }
                    }
                });
                if (musicService != null) {
                    // The description adapter is taken from the service only if the service is
                    // available at build time.
                    playerNotificationManagerBuilder.setMediaDescriptionAdapter(musicService.mediaDescriptionAdapter);
                }
                playerNotificationManager = playerNotificationManagerBuilder.build();
            }
        }

        if (playerNotificationManager != null) {
            // The next and previous compact-view actions are set true and later false; the later
            // calls win, so the compact view shows neither.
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
            // Links the notification's transport controls to the shared media session.
            playerNotificationManager.setMediaSessionToken(mediaSession.getSessionToken());
        }

        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                // Mirrors play-when-ready onto the instrumental player. ExoPlayer only reports
                // real changes, so the mirroring between the two listeners stops after one round.
                if (instPlayer != null) {
                    instPlayer.setPlayWhenReady(playWhenReady);
                }
                changePlayPauseButton(playWhenReady);

                // On start, the main player seeks to the instrumental position when main is
                // audible; otherwise the instrumental player seeks to the main position.
                if (playWhenReady) {
                    if (playARAudio) {
                        exoPlayer.seekTo(instPlayer.getCurrentPosition());
                    } else {
                        instPlayer.seekTo(exoPlayer.getCurrentPosition());
                    }

                    // Runs on the Timer thread. The counter and the player position are updated
                    // through the main thread, where sendLog reads them and ExoPlayer must be used
                    // from its application thread. The first tick comes after 1 s, then every 1 s.
                    mTimerTask = new TimerTask() {
                        // Each start creates a fresh counter task, and pausing cancels the current
                        // one.
                        @Override
                        public void run() {
                            Needle.onMainThread().execute(() -> {
                                timePlaying++;
                                if (exoPlayer != null) {
                                    timeEnd = (int) exoPlayer.getCurrentPosition() / 1000;
                                }
                            });
                        }
                    };
                    // mTimer is cancelled in onDestroy, and scheduling on a cancelled Timer throws
                    // IllegalStateException, so a late play event after destruction must not
                    // schedule.
                    if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        mTimer.schedule(mTimerTask, 1000, 1000);
                    }
                } else {
                    if (mTimerTask != null) {
                        mTimerTask.cancel();
                    }
                }
            }

            @Override
            public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
                processOnMediaItemTransition("exoPlayer", mediaItem, reason);
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                processOnPlaybackStateChanged("exoPlayer", state);
            }

            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {
                Player.Listener.super.onDeviceVolumeChanged(volume, muted);
                processOnDeviceVolumeChanged(volume);
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                processOnPlayerError("exoPlayer", error);
            }
        });

        // Mirrors play-when-ready onto the main player and updates the buttons. The remaining
        // events are routed to the shared handlers, tagged with the player that raised them.
        instPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                if (exoPlayer != null) {
                    exoPlayer.setPlayWhenReady(playWhenReady);
                }
                changePlayPauseButton(playWhenReady);
            }

            @Override
            public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
                processOnMediaItemTransition("instPlayer", mediaItem, reason);
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                processOnPlaybackStateChanged("instPlayer", state);
            }

            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {
                Player.Listener.super.onDeviceVolumeChanged(volume, muted);
                processOnDeviceVolumeChanged(volume);
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                processOnPlayerError("instPlayer", error);
            }
        });

        // Both players start at the current card's position in the playlist.
        int playlistIdx = ZenderenUtil.getPlaylistIdx(listAudioCard, card_no);

        // Builds the lists only if they are null. loadCardInfo normally builds both right before
        // this call, so these branches are a fallback.
        if (listMediaSources == null) {
            listMediaSources = ZenderenUtil.generateAudioPlayList(activity, "MEDIA",
                    appController.downloadManager, appController.cacheDataSourceFactory, listAudioCard, albumTitle);
        }
        if (listInstSources == null) {
            listInstSources = ZenderenUtil.generateAudioPlayList(activity, "INST",
                    appController.downloadManager, appController.cacheDataSourceFactory, listAudioCard, albumTitle);
        }
        exoPlayer.setMediaSources(listMediaSources, playlistIdx, 0);
        instPlayer.setMediaSources(listInstSources, playlistIdx, 0);
        // Applies the saved repeat mode to both players and shows the saved modes on the buttons.
        changeRepeatModeIcon();
        changeShuffleModeIcon();

        exoPlayer.prepare();
        instPlayer.prepare();

        return true;
    }

    public void movePlayerPosition(long sec) {
        idx_current_lyric = getCurrentLyricIdx(sec);
        if (allowAutoScroll) {
            scrollToCurrentLyric(false);
        }
        // Index 0 or -1 is skipped, so a seek into the first line leaves highlighting to the
        // poller.
        if (idx_current_lyric > 0) {
            // If the position has not reached the found line's start yet, only the lines before it
            // are highlighted.
            int idx = sec > listOriginLyric.get(idx_current_lyric).getFrom() ? idx_current_lyric : idx_current_lyric - 1;
            applyHighlightStatus(idx);
        }
        updateProgressStatus(sec, true);
    }

    /**
     * Runs for automatic, seek and repeat transitions on either player. Other reasons, such as a
     * playlist change, are ignored.
     */
    private void processOnMediaItemTransition(@NonNull String eventOwnerPlayer, @Nullable MediaItem mediaItem, int reason) {
        if (mediaItem != null) {
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO
                    || reason == Player.MEDIA_ITEM_TRANSITION_REASON_SEEK
                    || reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
                String title = "";
                // A repeat of the same item keeps the card and only resets progress.
                if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
                    // The card number is the media id's part before the first underscore: "57_a"
                    // gives 57. The local card below shadows the field this.card, which is not
                    // changed here.
                    card_no = Integer.parseInt(mediaItem.mediaId.split("_")[0]);
                    Card card = listAudioCard.get(ZenderenUtil.getPlaylistIdx(listAudioCard, card_no));
                    // Glide's submit().get() blocks, so the thumbnail is fetched on a background
                    // thread. A failure is logged there.
                    Needle.onBackgroundThread().execute(() -> {
                        if (getActivity() != null) {
                            try {
                                // Glide's submit().get() blocks, which is why this runs on a
                                // background thread. The slot index matches the playlist position.
                                listAlbumThumb.set(ZenderenUtil.getPlaylistIdx(listAudioCard, card_no), Glide.with(this).asBitmap().load(card.getImg_front_original_url()).submit().get());
                                AppDataManager.getInstance().setListAlbumThumb(listAlbumThumb);
                            } catch (ExecutionException | InterruptedException e) {
                                Log.d("TAG_PLAYER", "thumbnail load failed : " + e.getMessage());
                            }
                        }
                    });

                    // The other player is moved to the same index so both stay on the same track.
                    // The instrumental flag in the title depends on which player changed.
                    switch (eventOwnerPlayer) {
                        case "exoPlayer":
                            instPlayer.seekTo(listAudioCard.indexOf(card), 0);
                            title = ZenderenUtil.getTitleWithInst(card.getTitle(), false);
                            break;
                        case "instPlayer":
                            exoPlayer.seekTo(listAudioCard.indexOf(card), 0);
                            title = ZenderenUtil.getTitleWithInst(card.getTitle(), true);
                            break;
                    }
                    invalidateMediaSessionQueue(eventOwnerPlayer, title, card.getArtist_name(), albumTitle);

                    // In the foreground the playing card is published only when it differs from
                    // the one already published, and it asks to expand unless fullscreen is on. In
                    // the background it is always published without expansion.
                    if (CommonUtil.isAppInForeground()) {
                        if (card_no != commonViewModel.getPlayingCard().getValue().getCardNo()) {
                            commonViewModel.setPlayingCard(new PlayingCard(card, album_no, card_no, 0, "AUDIO", albumTitle, !isFullScreenOn, false, true, listAudioCard));
                        }
                    } else {
                        commonViewModel.setPlayingCard(new PlayingCard(card, album_no, card_no, 0, "AUDIO", albumTitle, false, false, true, listAudioCard));
                    }
                }
                // resetPlayer(false) clears progress and highlights but keeps the running poller;
                // movePlayerPosition(0) moves both players to the start.
                resetPlayer(false);
                movePlayerPosition(0);
            }
        }
    }

    /**
     * Only the audible player takes the reported device volume, so the silent one stays at 0.
     */
    private void processOnDeviceVolumeChanged(int volume) {
        if (playARAudio) {
            exoPlayer.setVolume(volume);
        } else {
            instPlayer.setVolume(volume);
        }
    }

    private void processOnPlayerError(@NonNull String eventOwnerPlayer, @NonNull PlaybackException error) {
        // A bad HTTP status forces both files of the current card to be downloaded again and logs
        // an analytics event with the album, card and file type.
        if (error.getErrorCodeName().equals("ERROR_CODE_IO_BAD_HTTP_STATUS")) {
            downloadAndChangeMedia(true);
            Bundle bundle = new Bundle();
            bundle.putString("nz_os", "Android");
            bundle.putString("nz_name", "캐싱음원파일_재생불가");
            bundle.putString("item_id", String.valueOf(album_no));
            bundle.putString("content_type", card.getAudio_sub_file_type());
            bundle.putString("item_name", ZenderenUtil.getTitleWithInst(card.getTitle(), false));
            bundle.putString("item_list_id", String.valueOf(card.getCard_no()));
            FirebaseAnalyticsHelper.getInstance(activity).logEvent("statistics_event", bundle);
        } else {
            // Any other error pauses the failing player, and the mirrored listener pauses the
            // other one.
            switch (eventOwnerPlayer) {
                case "exoPlayer":
                    exoPlayer.pause();
                    break;
                case "instPlayer":
                    instPlayer.pause();
                    break;
            }
        }
    }

    private void processOnPlaybackStateChanged(@NonNull String eventOwnerPlayer, int state) {
        switch (state) {
            case Player.STATE_IDLE:
                // The && conditions bind before ||, so the loading UI follows only the audible
                // player: main when playARAudio is set, instrumental otherwise.
                if (eventOwnerPlayer.equals("exoPlayer") && playARAudio || eventOwnerPlayer.equals("instPlayer") && !playARAudio) {
                    if (binding != null) {
                        binding.loadingIndicator.setVisibility(View.GONE);
                        binding.progressBar.setEnabled(true);
                        binding.progressBarMini.setEnabled(true);
                        binding.imgPrev5.setEnabled(true);
                        binding.imgNext5.setEnabled(true);
                    }
                }
                // Idle from either player sends the play log, stops the poller and pauses both.
                stopHandler();
                break;
            case Player.STATE_BUFFERING:
                // While buffering, the spinner shows and the seek bars and 5-second buttons are
                // disabled, so no seek lands on a loading source.
                if (eventOwnerPlayer.equals("exoPlayer") && playARAudio || eventOwnerPlayer.equals("instPlayer") && !playARAudio) {
                    if (binding != null) {
                        binding.loadingIndicator.setVisibility(View.VISIBLE);
                        binding.progressBar.setEnabled(false);
                        binding.progressBarMini.setEnabled(false);
                        binding.imgPrev5.setEnabled(false);
                        binding.imgNext5.setEnabled(false);
                    }
                }
                break;
            case Player.STATE_READY:
                if (eventOwnerPlayer.equals("exoPlayer") && playARAudio || eventOwnerPlayer.equals("instPlayer") && !playARAudio) {
                    if (binding != null) {
                        binding.loadingIndicator.setVisibility(View.GONE);
                        binding.progressBar.setEnabled(true);
                        binding.progressBarMini.setEnabled(true);
                        binding.imgPrev5.setEnabled(true);
                        binding.imgNext5.setEnabled(true);
                    }
                }
                break;
            // At the end of a track the owning player pauses (the other follows by mirroring), and
            // progress and position return to 0.
            case Player.STATE_ENDED:
                switch (eventOwnerPlayer) {
                    case "exoPlayer":
                        exoPlayer.pause();
                        break;
                    case "instPlayer":
                        instPlayer.pause();
                        break;
                }
                resetPlayer(false);
                movePlayerPosition(0);
                break;
        }
    }

    private void invalidateMediaSessionQueue(@NonNull String eventOwnerPlayer, String title, String artistName, String albumTitle) {
        // Sets the title, artist and album on the session metadata and the title and artist on the
        // named player's playlist metadata. The connector then re-queries the queue navigator.
        final MediaMetadataCompat.Builder mediaMetadataBuilder = new MediaMetadataCompat.Builder();
        mediaMetadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title);
        mediaMetadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artistName);
        mediaMetadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, albumTitle);
        MediaMetadata playlistMetadata = new MediaMetadata.Builder().setTitle(title).setArtist(artistName).build();

        switch (eventOwnerPlayer) {
            case "exoPlayer":
                exoPlayer.setPlaylistMetadata(playlistMetadata);
                break;
            case "instPlayer":
                instPlayer.setPlaylistMetadata(playlistMetadata);
                break;
        }

        mediaSession.setMetadata(mediaMetadataBuilder.build());
        mediaSessionConnector.invalidateMediaSessionQueue();
    }

    private void changePlayPauseButton(boolean isPlaying) {
        if (binding != null) {
            // The main and mini buttons both show pause while playing and play otherwise.
            binding.imgPlay.setImageResource(isPlaying ? R.drawable.player_pause : R.drawable.player_play);
            binding.btnMiniPlay.setImageResource(isPlaying ? R.drawable.btn_mini_pause : R.drawable.btn_mini_play);
        }
    }

    @SuppressLint("SetTextI18n")
    public void loadCardInfo(int new_album_no, int new_card_no, boolean playFromFirst, boolean isExpand, ArrayList<Card> listAudioCard) {
        card_no = new_card_no;
        is_lyric_loaded = false;
        if (CommonUtil.isNetworkAvailable(activity)) {
            if ((new_album_no != album_no) || album_no == 0) {
                album_no = new_album_no;
                this.listAudioCard = listAudioCard;
                ZenderenUtil.generateArtworkUrlList(listAudioCard);
                // One empty bitmap slot per card, filled later on track transitions.
                listAlbumThumb = ZenderenUtil.initArtworkBimapList(this.listAudioCard.size());
                listMediaSources = ZenderenUtil.generateAudioPlayList(activity, "MEDIA",
                        appController.downloadManager, appController.cacheDataSourceFactory, listAudioCard, albumTitle);
                listInstSources = ZenderenUtil.generateAudioPlayList(activity, "INST",
                        appController.downloadManager, appController.cacheDataSourceFactory, listAudioCard, albumTitle);
                // A single-card playlist gets the disabled icons, matching the toast in the track
                // buttons.
                binding.imgNextTrack.setImageDrawable(ContextCompat.getDrawable(activity, this.listAudioCard.size() == 1 ? R.drawable.player_nexttrack_disable : R.drawable.player_nexttrack));
                binding.imgPrevTrack.setImageDrawable(ContextCompat.getDrawable(activity, this.listAudioCard.size() == 1 ? R.drawable.player_prevtrack_disable : R.drawable.player_prevtrack));
                if (initExoPlayer()) {
                    prepareCard(true, true);
                }
            } else {
                prepareCard(playFromFirst, isExpand);
            }
        } else {
            lyricAdapter.notifyItemRangeRemoved(0, lyricAdapter.getItemCount());
            binding.imgCaption.setImageResource(R.drawable.player_caption_off);
            binding.textLanguage.setTextColor(ContextCompat.getColor(activity, R.color.gray170));
            binding.textNoLyric.setVisibility(View.VISIBLE);
            binding.textNoLyric.setText(getResources().getString(R.string.player_cannot_load_lyric));
            binding.recyclerView.setVisibility(View.INVISIBLE);

            binding.imgPronounce.setImageResource(R.drawable.player_pronounce_off);
            binding.textPronounce.setTextColor(ContextCompat.getColor(activity, R.color.gray170));
            showPronounce = false;

            is_lyric_loaded = true;
        }
    }

    private void prepareCard(boolean playFromFirst, boolean isExpand) {
        // The card detail LiveData is observed with the activity as owner. A null card means the
        // request failed and only a toast is shown.
        albumViewModel.getCardDetail(activity, album_no, card_no).observe((LifecycleOwner) activity, card -> {
            if (card == null) {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
            } else {
                this.card = card;
                // Queues downloads for any of the card's files that are not stored yet.
                downloadAndChangeMedia(false);
                if (binding != null) {
                    // Without an instrumental URL the main track is forced audible and the switch
                    // hidden. Otherwise the switch track image follows the sub file type and its
                    // state comes from the preference.
                    if (this.card.getAudio_inst_url().equals("")) {
                        playARAudio = true;
                        binding.switchRecord.setVisibility(View.GONE);
                    } else {
                        if (this.card.getAudio_sub_file_type().equals("SING")) {
                            binding.switchRecord.setTrackResource(R.drawable.switch_arsing_selector);
                        } else {
                            binding.switchRecord.setTrackResource(R.drawable.switch_arinst_selector);
                        }
                        playARAudio = AppDataManager.getInstance().isPlayARAudio();
                        // Setting the opposite state first makes the second call always a real
                        // change of checked state.
                        binding.switchRecord.setChecked(!playARAudio);
                        binding.switchRecord.setChecked(playARAudio);
                        binding.switchRecord.setVisibility(View.VISIBLE);
                    }
                    changeRecord();

                    // Lyrics load only after the screen is filled, because loadAllLyrics reads the
                    // card's language and track length.
                    if (displayCardInfo()) {
                        loadAllLyrics();
                    }

                    // When isExpand is set, the main player seeks to the card's index first. A new
                    // poller is then started and both players play.
                    if (playFromFirst) {
                        if (isExpand) {
                            exoPlayer.seekTo(ZenderenUtil.getPlaylistIdx(listAudioCard, card_no), 0);
                        }
                        resetPlayer(true);
                        playProc();
                    }
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private boolean displayCardInfo() {
        // The card length is in seconds here, formatted for the duration and total labels.
        String duration = CommonUtil.convertSecondToString("MSS", card.getMediafile_length());
        isBookmarked = card.isBookmark();
        binding.textPositionTotal.setText(duration);
        binding.textTitleMini.setText(ZenderenUtil.getTitleWithTrackNumber(card.getTrack_no(), card.getTitle()));
        binding.textArtistMini.setText(card.getArtist_name());
        ZenderenUtil.printCardTitle(activity, ZenderenUtil.getTitleWithTrackNumber(card.getTrack_no(), card.getTitle()), binding.textTitle,
                card.isIs_lead_single(), R.drawable.icon_title_color, card.isZenderenOnly(), R.drawable.icon_zenderen_only_accent);
        binding.textArtist.setText(card.getArtist_name());
        binding.textDuration.setText(duration);
        // The front image is cached on disk, sized to 83 by 136 dp and given 10 dp rounded
        // corners.
        Glide
                .with(this)
                .load(card.getImg_front_original_url())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions().override((int) CommonUtil.dpToPx(activity, 83), (int) CommonUtil.dpToPx(activity, 136)))
                .transform(new RoundedCorners((int) CommonUtil.dpToPx(activity, 10)))
                .into(binding.imgCard);
        binding.imgCard.setClipToOutline(true);
        binding.imgCardBookmark.setImageResource(isBookmarked ? R.drawable.player_bookmark_on : R.drawable.player_bookmark_off);
        // Old observers are removed first, so repeated calls keep one latest-bookmark observer on
        // the view lifecycle.
        commonViewModel.getLatestBookmark().removeObservers(getViewLifecycleOwner());
        commonViewModel.getLatestBookmark().observe(getViewLifecycleOwner(), stringIntegerMap -> {
            // Reacts only to bookmark events for the current card; status 1 means bookmarked.
            if (Objects.equals(stringIntegerMap.get("card_no"), card.getCard_no())) {
                binding.imgCardBookmark.setImageResource(Objects.requireNonNull(stringIntegerMap.get("bookmark_status")) == 1 ? R.drawable.player_bookmark_on : R.drawable.player_bookmark_off);
                isBookmarked = (Objects.requireNonNull(stringIntegerMap.get("bookmark_status")) == 1);
            }
        });
        // The video button shows only when the card has a non-empty video thumbnail URL.
        if (card.getMv_youtube_thumbnail_url() == null || card.getMv_youtube_thumbnail_url().isEmpty()) {
            binding.imgYoutube.setVisibility(View.GONE);
        } else {
            binding.imgYoutube.setVisibility(View.VISIBLE);
        }

        // Resolves the language as in onResume, but never saves the fallback to the card's
        // language.
        currentLanguage = AppDataManager.getInstance().getCurrentLanguage();
        if (card.getList_subtitle_language().size() > 0) {
            if (!card.getList_subtitle_language().contains(currentLanguage)) {
                currentLanguage = card.getLang();
            }
        } else {
            binding.textLanguage.setText(getResources().getString(R.string.player_language_default));
        }
        // Ordered display names of the card's subtitle languages, used to build the language grid.
        listLanguageText = ZenderenUtil.convertLangCodeToOrderedLangTextFull(card.getList_subtitle_language());
        return true;
    }

    /**
     * Clears both progress bars and every highlight. With initRunnable set, it replaces the poller
     * with one that runs immediately and then every 200 ms, updating progress from the main
     * player's position without seeking.
     */
    private void resetPlayer(boolean initRunnable) {
        if (binding != null) {
            binding.progressBar.setProgress(0);
            binding.progressBarMini.setProgress(0);
        }

        idx_prev_lyric = -1;
        for (int i = 0; i < listOriginLyric.size(); i++) {
            listOriginLyric.get(i).setHighlight(false);
        }
        lyricAdapter.notifyDataSetChanged();

        if (initRunnable) {
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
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

    private void changeRecord() {
        // The audible player takes audio focus and the device volume; the other releases focus
        // handling and is muted. The notification, session metadata and connector move to the
        // audible player, and its title is marked as instrumental on the second track.
        if (playARAudio) {
            if (exoPlayer != null) {
                exoPlayer.setAudioAttributes(audioAttributes, true);
                exoPlayer.setVolume(exoPlayer.getDeviceVolume());
            }
            if (instPlayer != null) {
                instPlayer.setAudioAttributes(audioAttributes, false);
                instPlayer.setVolume(0);
            }
            if (playerNotificationManager != null) {
                playerNotificationManager.setPlayer(exoPlayer);
                invalidateMediaSessionQueue("exoPlayer", ZenderenUtil.getTitleWithInst(card.getTitle(), false), card.getArtist_name(), albumTitle);
                mediaSessionConnector.setPlayer(exoPlayer);
            }
        } else {
            if (exoPlayer != null) {
                exoPlayer.setAudioAttributes(audioAttributes, false);
                exoPlayer.setVolume(0);
            }
            if (instPlayer != null) {
                instPlayer.setAudioAttributes(audioAttributes, true);
                instPlayer.setVolume(instPlayer.getDeviceVolume());
            }
            if (playerNotificationManager != null) {
                playerNotificationManager.setPlayer(instPlayer);
                invalidateMediaSessionQueue("instPlayer", ZenderenUtil.getTitleWithInst(card.getTitle(), true),
                        card.getArtist_name(), albumTitle);
                mediaSessionConnector.setPlayer(instPlayer);
            }
        }
    }

    /**
     * Takes milliseconds and does nothing until lyrics are loaded and no index computation is
     * running. Progress is a percentage: 45000 ms of 180000 gives 25. The label shows 45 seconds.
     */
    private void updateProgressStatus(long sec, boolean seekTo) {
        if (is_lyric_loaded && is_update) {
            if (binding != null) {
                int nowPosition = (int) (sec * 100 / exoPlayer.getDuration());
                binding.progressBar.setProgress(nowPosition);
                binding.progressBarMini.setProgress(nowPosition);
                binding.textPositionNow.setText(CommonUtil.convertSecondToString("MSS", (int) (sec / 1000)));
                // Only explicit seeks move the players; poller calls just read the position.
                if (seekTo) {
                    exoPlayer.seekTo(sec);
                    instPlayer.seekTo(sec);
                }

                // Drift over 100 ms is corrected by moving the silent player to the audible one.
                // For example, main at 10250 ms and instrumental at 10100 ms differ by 150 and are
                // realigned.
                if (Math.abs(exoPlayer.getCurrentPosition() - instPlayer.getCurrentPosition()) > 100) {
                    if (playARAudio) {
                        instPlayer.seekTo(exoPlayer.getCurrentPosition());
                    } else {
                        exoPlayer.seekTo(instPlayer.getCurrentPosition());
                    }
                }
                // Highlighting advances only while the main player is playing.
                if (exoPlayer.isPlaying()) {
                    highlightLyric(sec, seekTo);
                }
            }
        }
    }

    /**
     * When the current line changed since the last highlight, the position is checked against the
     * current line. Inside its span, lines up to it are highlighted and scrolled to, smoothly
     * unless forced. Past the last line's end, it jumps to the last line. The current index then
     * advances by at most one per call.
     */
    private void highlightLyric(long sec, boolean forceChange) {
        if (listOriginLyric.size() > 0) {
            if (idx_prev_lyric != idx_current_lyric) {
                if (idx_current_lyric > -1) {
                    if (sec < listOriginLyric.get(idx_current_lyric).getFrom() || sec > listOriginLyric.get(idx_current_lyric).getTo()) {
                        if (sec >= listOriginLyric.get(listOriginLyric.size() - 1).getTo()) {
                            idx_current_lyric = listOriginLyric.size() - 1;
                            idx_prev_lyric = idx_current_lyric;
                            applyHighlightStatus(idx_current_lyric);
                            if (allowAutoScroll) {
                                scrollToCurrentLyric(!forceChange);
                            }
                        }
                    } else {
                        idx_prev_lyric = idx_current_lyric;
                        applyHighlightStatus(idx_prev_lyric);
                        if (allowAutoScroll) {
                            scrollToCurrentLyric(!forceChange);
                        }
                    }
                }
            }

            // The index advances by one at most, capped at the last line, so a large jump needs
            // several calls or getCurrentLyricIdx.
            if (idx_current_lyric > -1) {
                if (sec > listOriginLyric.get(idx_current_lyric).getTo()) {
                    if (idx_current_lyric < listOriginLyric.size() - 1) {
                        idx_current_lyric++;
                    }
                }
            }
        }
    }

    private void applyHighlightStatus(int idx) {
        // Highlighting is cumulative: every line up to idx is marked, and an out-of-range idx
        // changes nothing.
        if (idx > -1 && idx <= listOriginLyric.size() - 1) {
            for (int i = 0; i < listOriginLyric.size(); i++) {
                listOriginLyric.get(i).setHighlight(i <= idx);
            }
            lyricAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Finds a line by end times only: 0 if the first line has not ended, the last if the last line
     * has ended, otherwise the first i with end(i-1) <= position <= end(i). It returns -1 for no
     * lyrics. With ends 4000, 9000 and 15000, a position of 9000 gives 1.
     */
    private int getCurrentLyricIdx(long sec) {
        int startIdx = -1;
        int listSize = listOriginLyric.size();
        if (listSize > 0) {
            // is_update is held false during the scan, pausing updateProgressStatus, and is set
            // true again afterwards. This also ends the pause started by loadTransLyric.
            is_update = false;
            if (listOriginLyric.get(0).getTo() > sec) {
                startIdx = 0;
            } else {
                if (listOriginLyric.get(listSize - 1).getTo() < sec) {
                    startIdx = listSize - 1;
                } else {
                    for (int i = 1; i < listOriginLyric.size(); i++) {
                        if (sec >= listOriginLyric.get(i - 1).getTo() && sec <= listOriginLyric.get(i).getTo()) {
                            startIdx = i;
                            break;
                        }
                    }
                }
            }
            is_update = true;
        }

        return startIdx;
    }

    private void scrollToCurrentLyric(boolean isSmooth) {
        if (idx_current_lyric > -1 && is_lyric_loaded) {
            if (binding != null) {
                // Smooth scrolling is used only when asked and when the list is idle; otherwise it
                // jumps, so a user drag is not fought.
                if (isSmooth && recyclerviewState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.recyclerView.getLayoutManager().smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), idx_current_lyric);
                } else {
                    binding.recyclerView.scrollToPosition(idx_current_lyric);
                }
            }
        }
    }

    private void loadAllLyrics() {
        // Fetches the original lines in the card's own language and replaces the shared list
        // contents in place.
        albumViewModel.getCardLyric(activity, album_no, card_no, card.getLang(), false).observe((LifecycleOwner) activity, list -> {
            if (list == null) {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
            } else {
                if (binding != null) {
                    int oldSize = lyricAdapter.getItemCount();
                    listOriginLyric.clear();
                    listOriginLyric.addAll(list);
                    binding.layoutTimerControl.setVisibility(View.VISIBLE);

                    // With lyrics, the lyric controls are shown and the translation is loaded
                    // next; that step sets is_lyric_loaded.
                    if (listOriginLyric.size() > 0) {
                        binding.imgCaption.setImageResource(R.drawable.player_caption_on);
                        binding.textLanguage.setTextColor(ContextCompat.getColor(activity, R.color.gray68));
                        binding.layoutScrollControl.setVisibility(View.VISIBLE);
                        binding.layoutLyricControl.setVisibility(View.VISIBLE);
                        binding.textNoLyric.setVisibility(View.INVISIBLE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.imgScrollControl.setImageDrawable(ContextCompat.getDrawable(activity, AppDataManager.getInstance().isAllowAutoScroll() ? R.drawable.player_scroll_on : R.drawable.player_scroll_off));

                        // last lyric line lasts until the end of the track
                        listOriginLyric.get(list.size() - 1).setTo(card.getMediafile_length() * 1000L);
                        lyricAdapter.notifyItemRangeInserted(oldSize - 1, list.size());
                        lyricAdapter.notifyItemRangeRemoved(0, oldSize);

                        loadTransLyric();
                    } else {
                        lyricAdapter.notifyItemRangeRemoved(0, oldSize);
                        binding.imgCaption.setImageResource(R.drawable.player_caption_off);
                        binding.textLanguage.setTextColor(ContextCompat.getColor(activity, R.color.gray170));
                        binding.layoutScrollControl.setVisibility(View.GONE);
                        binding.layoutLyricControl.setVisibility(View.GONE);
                        binding.textNoLyric.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.INVISIBLE);

                        binding.imgPronounce.setImageResource(R.drawable.player_pronounce_off);
                        binding.textPronounce.setTextColor(ContextCompat.getColor(activity, R.color.gray170));
                        showPronounce = false;

                        is_lyric_loaded = true;
                    }
                }
            }
        });
    }

    /**
     * The label shows the target language at once. is_update stays false until getCurrentLyricIdx
     * runs in the callback, so the poller waits for the new lines.
     */
    private void loadTransLyric() {
        binding.textLanguage.setText(ZenderenUtil.getLanguageText(currentLanguage));
        is_update = false;
        albumViewModel.getCardLyric(activity, album_no, card_no, currentLanguage, false).observe((LifecycleOwner) activity, list -> {
            if (list == null) {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
            } else {
                if (binding != null) {
                    listTransLyric.clear();
                    listTransLyric.addAll(list);

                    // Pronunciation availability is decided by the first translated line's hangeul
                    // text. The current toggle is applied to the new lines without forcing.
                    if (list.size() > 0) {
                        lyricAdapter.notifyItemRangeChanged(0, list.size());
                        hasPronounce = !listTransLyric.get(0).getText_hangeul().isEmpty();
                        if (hasPronounce) {
                            binding.imgPronounce.setImageResource(R.drawable.player_pronounce_on);
                            binding.textPronounce.setTextColor(ContextCompat.getColor(activity, R.color.gray68));
                        } else {
                            binding.imgPronounce.setImageResource(R.drawable.player_pronounce_off);
                            binding.textPronounce.setTextColor(ContextCompat.getColor(activity, R.color.gray170));
                            showPronounce = false;
                        }
                        togglePronounceProc(showPronounce, false);
                    }

                    // After the swap, the highlight is rebuilt from scratch: the previous index is
                    // cleared and the current one recomputed from the main player position.
                    idx_prev_lyric = -1;
                    idx_current_lyric = getCurrentLyricIdx(exoPlayer.getCurrentPosition());

                    is_lyric_loaded = true;
                    if (allowAutoScroll) {
                        scrollToCurrentLyric(false);
                    }
                    highlightLyric((int) exoPlayer.getCurrentPosition(), true);
                }
            }
        });
    }

    @SuppressLint({"InflateParams", "UseCompatLoadingForDrawables", "SetTextI18n"})
    private void showBottomSheetDialog(@NonNull String mode) {
        // Resetting the content view drops rows added the last time the sheet was shown.
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_layout);
        bottomSheetDialog.show();

        LinearLayoutCompat containerDialog = bottomSheetDialog.findViewById(R.id.containerDialog);
        TextView textDialogTitle = bottomSheetDialog.findViewById(R.id.textDialogTitle);
        AppCompatImageButton imgCloseDialog = bottomSheetDialog.findViewById(R.id.imgCloseDialog);
        LinearLayoutCompat layoutMenuArea = bottomSheetDialog.findViewById(R.id.layoutMenuArea);
        TextView textViewTimer = bottomSheetDialog.findViewById(R.id.textViewTimer);
        ConstraintLayout layoutCancelTimer = bottomSheetDialog.findViewById(R.id.layoutCancelTimer);

        imgCloseDialog.setOnClickListener(v -> bottomSheetDialog.dismiss());

        switch (mode) {
            case "TIMER":
                if(textDialogTitle != null) {
                    textDialogTitle.setText(getResources().getString(R.string.player_timer));
                    textDialogTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_bottomsheet_speed, 0, 0, 0);
                }

                // Cancel stops the countdown and returns the sheet to the menu of durations.
                layoutCancelTimer.setOnClickListener(v -> cancelPauseTimer(layoutMenuArea, textViewTimer, layoutCancelTimer));

                for (int i = 0; i < listTimerNumber.size(); i++) {
                    LinearLayoutCompat row = new LinearLayoutCompat(activity);
                    AppStyleManager.getInstance().drawLayoutRow(activity, row, false, getResources().getString(listTimerString.get(i)));
                    layoutMenuArea.addView(row);
                    int timerIdx = i;
                    // Picking a row converts minutes to seconds (90 gives 5400) and starts the
                    // countdown.
                    row.setOnClickListener(v -> {
                        isTimerSet = true;
                        binding.imgTimerControl.setImageResource(R.drawable.player_timer_on);
                        timePause = listTimerNumber.get(timerIdx) * 60;
                        startPauseTimer(layoutMenuArea, textViewTimer, layoutCancelTimer);
                    });
                }

                // With a timer already running, the sheet reopens on the countdown.
                // startPauseTimer restarts counting from the remaining timePause.
                if (isTimerSet) {
                    startPauseTimer(layoutMenuArea, textViewTimer, layoutCancelTimer);
                } else {
                    layoutMenuArea.setVisibility(View.VISIBLE);
                    textViewTimer.setVisibility(View.GONE);
                    layoutCancelTimer.setVisibility(View.GONE);
                }
                break;
            case "LANGUAGE":
                textDialogTitle.setText(getResources().getString(R.string.keyword_closedcaption_eng));
                textDialogTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_bottomsheet_caption, 0, 0, 0);
                // Sorts the card's language list in place before the grid is drawn.
                Collections.sort(card.getList_subtitle_language());
                ArrayList<LinearLayoutCompat> listLanguageRows = new ArrayList<>();
                AppStyleManager.getInstance().addLanguageRow(activity, listLanguageRows, 0);
                // Four cells per row across the screen width minus 30 dp, each drawn at 90%. With
                // a 1080 px screen and 30 dp = 90 px, width is 247 and a cell is 222.
                int width = (getResources().getDisplayMetrics().widthPixels - (int) CommonUtil.dpToPx(activity, 30)) / 4;
                int translatedWidth = (int) (width * 0.9);
                int rowPos = 0;
                // Counts from 1 so i % 4 == 0 closes a row. With 6 languages: i = 4 adds row 0 and
                // starts row 1; at i = 6 the remainder is 2, so two empty cells pad row 1 before
                // it is added.
                for (int i = 1; i <= listLanguageText.size(); i++) {
                    RelativeLayout language = new RelativeLayout(activity);
                    AppStyleManager.getInstance().drawLayoutCircle(activity, listLanguageRows.get(rowPos), language, currentLanguage.equals(ZenderenUtil.getLanguageCodeByTextFull(listLanguageText.get(i - 1))), listLanguageText.get(i - 1), translatedWidth);
                    int languageIdx = i;
                    // Saves the chosen language, reloads the translation and closes the sheet.
                    language.setOnClickListener(v -> {
                        currentLanguage = ZenderenUtil.getLanguageCodeByTextFull(listLanguageText.get(languageIdx - 1));
                        AppDataManager.getInstance().setCurrentLanguage(currentLanguage);
                        loadTransLyric();
                        bottomSheetDialog.dismiss();
                    });

                    int remainder = i % 4;
                    if (remainder == 0 || i == listLanguageText.size()) {
                        if (i == listLanguageText.size() && remainder > 0) {
                            for (int j = 0; j < 4 - remainder; j++) {
                                AppStyleManager.getInstance().drawLayoutEmptyCell(activity, listLanguageRows.get(rowPos), translatedWidth);
                            }
                            containerDialog.addView(listLanguageRows.get(rowPos));
                        } else {
                            containerDialog.addView(listLanguageRows.get(rowPos));
                            rowPos++;
                            AppStyleManager.getInstance().addLanguageRow(activity, listLanguageRows, rowPos);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shows the countdown view and replaces any running pause timer. The task runs at once and
     * then every second, decrementing on the timer thread; the label and the final pause happen on
     * the main thread. A start of 5400 first shows 5399.
     */
    private void startPauseTimer(LinearLayoutCompat layoutMenuArea, TextView textViewTimer, ConstraintLayout layoutCancelTimer) {
        layoutMenuArea.setVisibility(View.GONE);
        textViewTimer.setVisibility(View.VISIBLE);
        layoutCancelTimer.setVisibility(View.VISIBLE);
        if (mPauseTimer != null) {
            mPauseTimer.cancel();
        }
        mPauseTimerTask = new TimerTask() {
            @Override
            public void run() {
                timePause--;
                Needle.onMainThread().execute(() -> {
                    textViewTimer.setText(CommonUtil.convertSecondToString("HHMMSS", timePause));
                    if (timePause <= 0) {
                        pauseProc();
                        cancelPauseTimer(layoutMenuArea, textViewTimer, layoutCancelTimer);
                    }
                });
            }
        };
        mPauseTimer = new Timer();
        mPauseTimer.schedule(mPauseTimerTask, 0, 1000);
    }

    /**
     * Stops the countdown, clears the flag and icon, and returns the sheet to the duration menu.
     * timePause is left as it was.
     */
    private void cancelPauseTimer(LinearLayoutCompat layoutMenuArea, TextView textViewTimer, ConstraintLayout layoutCancelTimer) {
        mPauseTimer.cancel();
        isTimerSet = false;
        binding.imgTimerControl.setImageResource(R.drawable.player_timer_off);
        layoutMenuArea.setVisibility(View.VISIBLE);
        textViewTimer.setVisibility(View.GONE);
        layoutCancelTimer.setVisibility(View.GONE);
    }

    /**
     * Expands the player and refreshes progress from the main player without seeking.
     */
    public void expandPlayer() {
        binding.motionLayout.transitionToStart();
        if (exoPlayer != null) {
            updateProgressStatus((int) exoPlayer.getCurrentPosition(), false);
        }
    }

    public void stopHandler() {
        // The log is sent first, so this session's play time is reported before playback stops and
        // the counters reset.
        sendLog();
        handler.removeCallbacks(runnable);
        if (exoPlayer != null) {
            exoPlayer.pause();
        }
        if (instPlayer != null) {
            instPlayer.pause();
        }
    }

    public void removeNotificationPlayer() {
        if (playerNotificationManager != null) {
            playerNotificationManager.setPlayer(null);
        }
    }

    public void pauseProc() {
        // Only acts if either player is playing. After pausing both, the silent player is aligned
        // to the audible one.
        if (exoPlayer.isPlaying() || instPlayer.isPlaying()) {
            exoPlayer.pause();
            instPlayer.pause();

            if (playARAudio) {
                instPlayer.seekTo(exoPlayer.getCurrentPosition());
            } else {
                exoPlayer.seekTo(instPlayer.getCurrentPosition());
            }
        }
    }

    public void playProc() {
        // Before playing, the audible player is moved to the silent player's position. The silent
        // player loses focus handling and is muted, and the audible one gets the device volume and
        // focus. Both then start.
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

        exoPlayer.play();
        instPlayer.play();
    }

    /**
     * The dot always follows sp, but the per-line flags change only when showing or forced. Hiding
     * without force therefore leaves the lines' flags as they are.
     */
    private void togglePronounceProc(boolean sp, boolean forceApply) {
        binding.dotPronounce.setVisibility(sp ? View.VISIBLE : View.INVISIBLE);
        if (sp || forceApply) {
            for (Lyric lyric : listTransLyric) {
                lyric.setShowPronounce(sp);
            }
        }
        lyricAdapter.notifyDataSetChanged();
    }

    private void changeRepeatModeIcon() {
        switch (modeRepeat) {
            case Player.REPEAT_MODE_OFF:
                binding.btnRepeat.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.player_repeat_none));
                break;
            case Player.REPEAT_MODE_ONE:
                binding.btnRepeat.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.player_repeat_one));
                break;
            case Player.REPEAT_MODE_ALL:
                binding.btnRepeat.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.player_repeat_all));
                break;
        }
        // The mode is applied to both players so they repeat the same way, then saved.
        exoPlayer.setRepeatMode(modeRepeat);
        instPlayer.setRepeatMode(modeRepeat);
        AppDataManager.getInstance().setModeRepeat(modeRepeat);
    }

    private void changeShuffleModeIcon() {
        if (isShuffleOn) {
            binding.btnShuffle.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.player_shuffle_on));
        } else {
            binding.btnShuffle.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.player_shuffle_off));
        }
        // Only the icon and the saved preference change here.
        AppDataManager.getInstance().setIsShuffleOn(isShuffleOn);
    }

    /**
     * Draws until the index differs from the current card's position. Callers reach it only with
     * more than one card. If card_no is not in the playlist, the first draw is accepted.
     */
    private int getShuffleNextTrack() {
        Random random = new Random();
        int randomIdx;
        do {
            randomIdx = random.nextInt(listAudioCard.size());
        } while (randomIdx == ZenderenUtil.getPlaylistIdx(listAudioCard, card_no));
        return randomIdx;
    }

    private void sendLog() {
        // Offline or with no card, nothing is sent and the counters keep growing until the next
        // successful call.
        if (CommonUtil.isNetworkAvailable(activity)) {
            if (card != null) {
                // Sends the seconds played and the last position in seconds. The request runs on a
                // new thread with results on the main thread; success is ignored and errors are
                // only logged.
                disposableSingleObserver = memberViewModel.logCardPlay(CommonUtil.getNationalCode(activity), CommonUtil.getLanguageCode(activity), album_no, card.getCard_no(), "ahl", "320k", currentLanguage, timePlaying, timeEnd).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull ApiResponse apiResponse) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        Log.d("TAG_PLAYER", "onError : " + e.getMessage());
                    }
                });
                // Zeroed right after subscribing, so the next session counts from 0 whatever the
                // request's outcome.
                timePlaying = 0;
                timeEnd = 0;
            }
        }
    }

    /**
     * Two passes: i = 0 handles the main file and i = 1 the instrumental. A file is queued when
     * not yet downloaded or when forced, and skipped when its URL is empty. A forced pass removes
     * the stored download first.
     */
    private void downloadAndChangeMedia(boolean forceDownload) {
        Log.d("TAG_PLAYER", "downloadAndChangeMedia : " + forceDownload);
        for (int i = 0; i < 2; i++) {
            try {
                String type = (i == 0) ? "MEDIA" : "INST";
                boolean isInst = i != 0;
                if (ZenderenUtil.isNotExistDownloadedMedia(appController.downloadManager, ZenderenUtil.getMediaId(type, card)) || forceDownload) {
                    String mediaId = ZenderenUtil.getMediaId(type, card);
                    String mediaUrl = ZenderenUtil.getMediaUrl(type, card);
                    if (!mediaUrl.equals("")) {
                        if (forceDownload) {
                            DownloadService.sendRemoveDownload(activity, MyDownload.class, mediaId, false);
                        }
                        MediaItem mediaItem = ZenderenUtil.generateMediaItem(ZenderenUtil.getTitleWithInst(card.getTitle(), isInst), card.getArtist_name(), albumTitle, mediaId, mediaUrl);
                        DownloadRequest downloadRequest = new DownloadRequest.Builder(mediaId, Uri.parse(mediaUrl)).build();
                        DownloadHelper downloadHelper = DownloadHelper.forMediaItem(activity, mediaItem, new DefaultRenderersFactory(activity), appController.dataSource);
                        // The helper is prepared before the request is handed to the download
                        // service, and it is released in both callbacks.
                        downloadHelper.prepare(new DownloadHelper.Callback() {
                            @Override
                            public void onPrepared(DownloadHelper helper) {
                                Log.d("TAG_PLAYER", "downloadAndChangeMedia onPrepared : " + forceDownload + " / " + mediaId);
                                DownloadService.sendAddDownload(activity, MyDownload.class, downloadRequest, false);
                                downloadHelper.release();
                            }

                            @Override
                            public void onPrepareError(DownloadHelper helper, IOException e) {
                                Log.d("TAG_PLAYER", "onPrepareError : " + card.getTitle() + " :: " + e.getMessage());
                                helper.release();
                            }
                        });
                    }
                }
            } catch (IOException e) {
                // An IOException from the calls above is rethrown unchecked, ending the loop.
                throw new RuntimeException(e);
            }
        }

        if (appController.downloadManager != null) {
            // Replaces the previous listener, so only one is registered at a time.
            if (downloadListener != null) {
                appController.downloadManager.removeListener(downloadListener);
            }
            downloadListener = new DownloadManager.Listener() {
                @Override
                public void onDownloadChanged(DownloadManager downloadManager, Download download, @Nullable Exception finalException) {
                    DownloadManager.Listener.super.onDownloadChanged(downloadManager, download, finalException);
                    if (binding != null) {
                        // The total is fixed the first time a download reports a positive length.
                        // Finished = total minus those still running: with a total of 2 and one
                        // left, the index is 1; with none left it is 2, which triggers the swap.
                        if (totalDownloads == -1 && download.contentLength > 0) {
                            totalDownloads = downloadManager.getCurrentDownloads().size();
                        }
                        if (totalDownloads > 0 && (currentDownloadIndex != (totalDownloads - downloadManager.getCurrentDownloads().size()))) {
                            currentDownloadIndex = totalDownloads - downloadManager.getCurrentDownloads().size();
                            if (currentDownloadIndex == totalDownloads) {
                                int playlistIdx = ZenderenUtil.getPlaylistIdx(listAudioCard, card.getCard_no());
                                MediaItem mediaItemOnlineOrOffline = ZenderenUtil.getMediaItemOnlineOrOffline(appController.downloadManager, card, albumTitle, 0);
                                ProgressiveMediaSource newMediaSource = new ProgressiveMediaSource.Factory(appController.cacheDataSourceFactory).createMediaSource(mediaItemOnlineOrOffline);
                                // Replaces the current card's entry in place: [A,B,C] with index 1
                                // becomes [A,N,B,C] and then [A,N,C]. The player is reloaded at
                                // that index and at its current position.
                                listMediaSources.add(playlistIdx, newMediaSource);
                                listMediaSources.remove(playlistIdx + 1);
                                exoPlayer.setMediaSources(listMediaSources, playlistIdx, exoPlayer.getCurrentPosition());

                                // The instrumental list is updated the same way only when the card
                                // has an instrumental URL.
                                if (!card.getAudio_inst_url().equals("")) {
                                    MediaItem mediaItemOnlineOrOffline2 = ZenderenUtil.getMediaItemOnlineOrOffline(appController.downloadManager, card, albumTitle, 1);
                                    ProgressiveMediaSource newInstSource = new ProgressiveMediaSource.Factory(appController.cacheDataSourceFactory).createMediaSource(mediaItemOnlineOrOffline2);
                                    listInstSources.add(playlistIdx, newInstSource);
                                    listInstSources.remove(playlistIdx + 1);
                                    instPlayer.setMediaSources(listInstSources, playlistIdx, instPlayer.getCurrentPosition());
                                }

                                // If the main player stopped on an error, it is prepared again and
                                // resumed with a new progress poller.
                                if (exoPlayer.getPlayerError() != null) {
                                    exoPlayer.prepare();
                                    exoPlayer.setPlayWhenReady(true);
                                    resetPlayer(true);
                                }
                            }
                        }
                    }
                }
            };
            appController.downloadManager.addListener(downloadListener);
        }
    }
}
