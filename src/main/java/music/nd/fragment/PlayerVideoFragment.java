/*
 * Plays a list of video cards in a player that can expand or collapse into a mini player, with
 * optional casting and a caption list that follows playback. onViewCreated calls loadCardInfo,
 * which builds the media sources, sets up the shared ExoPlayer and the Cast player, and calls
 * prepareCard to fetch card details and captions and start playback. A 200 ms handler loop feeds
 * the current position to updateProgressStatus, which moves both seek bars and drives caption
 * highlighting. A one-second Timer counts seconds played, which sendLog reports when stopHandler
 * runs. The isExoOn flag decides whether play, seek, speed and position calls go to the local
 * player or the Cast player.
 */
package music.nd.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultTransform;
import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import music.nd.R;
import music.nd.activity.FullscreenVideoPlayerActivity;
import music.nd.activity.MainActivity;
import music.nd.adapter.CaptionAdapter;
import music.nd.common.AppController;
import music.nd.common.AppDataManager;
import music.nd.common.AppStyleManager;
import music.nd.common.CastPlayerHelper;
import music.nd.common.Credentials;
import music.nd.common.OnBackPressedListener;
import music.nd.control.CenterLayoutManager;
import music.nd.databinding.FragmentPlayerVideoBinding;
import music.nd.models.Caption;
import music.nd.models.Card;
import music.nd.models.PlayingCard;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.DialogUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.AlbumViewModel;
import music.nd.viewmodels.CommonViewModel;
import music.nd.viewmodels.MemberViewModel;

import needle.Needle;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerVideoFragment extends Fragment implements OnBackPressedListener {
    /**
     * Screen name passed to every analytics call in this fragment, paired with a per-click label.
     */
    public static final String SCREEN_NAME = "비디오플레이어";
    /**
     * Speeds offered in the SPEED bottom sheet; a row is drawn as selected only when currentSpeed
     * equals its Double value exactly, so a speed restored from the full-screen activity must be
     * one of these to show a selection.
     */
    private static final ArrayList<Double> listSpeed = new ArrayList<>(Arrays.asList(0.25, 0.50, 0.75, 1.0, 1.25, 1.5, 1.75, 2.0));
    /**
     * Created without an explicit looper, so it runs on the looper of the thread that constructs
     * the fragment; it carries the 200 ms progress runnable started in resetPlayer.
     */
    private final Handler handler = new Handler();
    /**
     * The CaptionAdapter holds this same list instance, so captions are replaced by clearing and
     * refilling it in place and then notifying the adapter.
     */
    private final ArrayList<Caption> listCaption = new ArrayList<>();
    /**
     * Runs the one-second counting task that onPlayWhenReadyChanged schedules while
     * play-when-ready is true.
     */
    private final Timer mTimer = new Timer();
    final Timer mTimerPC = new Timer();
    /**
     * Refreshed on each getClickedArea call and tested against the touch point of a MotionLayout
     * tap.
     */
    Rect hitRectPlay = new Rect();
    Rect hitRectClose = new Rect();
    Rect hitRectMinimize = new Rect();
    Rect hitRectFullscreen = new Rect();
    Rect hitRectCast = new Rect();
    Rect hitRectPcView = new Rect();
    Rect hitRectProgressBar = new Rect();
    Rect hitRectMain = new Rect();
    /**
     * Buttons inside the ExoPlayer controller layout, assigned in initCastPlayer; getClickedArea
     * and arrangeIconOnScreen dereference them, so initCastPlayer must run first.
     */
    AppCompatImageButton imgArrowDown;
    AppCompatImageButton imgFullscreen;
    AppCompatImageButton imgCast;
    AppCompatImageButton imgPcView;
    /**
     * Width and height parts of the main_constraint dimension ratio, filled by setVideoWidthRatio
     * and setVideoHeightRatio and applied in readyForPIP.
     */
    public int videoWidthRatio;
    public int videoHeightRatio;
    /**
     * One source per card, in the same order as listVideoCard, so the index from getPlaylistIdx
     * addresses both lists.
     */
    private ArrayList<MediaSource> listMediaSources = new ArrayList<>();
    private ArrayList<Card> listVideoCard = new ArrayList<>();
    /**
     * album_no is the album whose playlist is loaded, with 0 meaning none yet; new_album_no is the
     * album requested. loadCardInfo rebuilds the playlist only when they differ or when none is
     * loaded.
     */
    private int new_album_no, album_no = 0;
    private int card_no;
    /**
     * MotionLayout progress at ACTION_DOWN: 0 when expanded, 1 when collapsed. A MAIN tap acts
     * only when the gesture began in the state the tag still reports.
     */
    private float motion_start_progress = 0;
    private AppController appController;
    private MemberViewModel memberViewModel;
    private DisposableSingleObserver<ApiResponse> disposableSingleObserver;
    private AlbumViewModel albumViewModel;
    private Activity activity;
    private FragmentPlayerVideoBinding binding;
    private ExoPlayer exoPlayer;
    private TimerTask mTimerTask;
    /**
     * While false, updateProgressStatus does nothing; getCurrentCaptionIdx and changeCaption clear
     * it during their work and set it again when done.
     */
    private boolean is_update = true;
    /**
     * Set once the caption list for the current card is loaded, or known to be unavailable
     * offline; progress updates and caption scrolling wait for it.
     */
    private boolean is_caption_loaded = false;
    /**
     * Index of the horizontal caption last highlighted; -1 forces highlightCaption to highlight
     * again on the next match.
     */
    private int idx_prev_caption = -1;
    /**
     * Index of the caption that highlightCaption expects next; -1 means no caption applies.
     */
    private int idx_current_caption = 0;
    private Runnable runnable;
    private Card card;
    private CaptionAdapter captionAdapter;
    /**
     * Last scroll state reported by the RecyclerView; a smooth scroll is used only while it is 0
     * (idle), so auto-scroll does not fight a user fling.
     */
    private int recyclerviewState = 0;
    /**
     * Caption language code, starting from the saved preference and switched by the language sheet
     * or by a card that lacks it.
     */
    private String currentLanguage = AppDataManager.getInstance().getCurrentLanguage();
    /**
     * Start position in ms and play flag set through setInitialCondition and read by initExoPlayer
     * when the playlist is (re)loaded.
     */
    private long fromPosition = 0;
    private boolean isPlaying = true;
    private Double currentSpeed = 1.0;
    private CastContext castContext;
    private CastPlayer castPlayer;
    private Player.Listener castPlayerListener;
    private RemoteMediaClient remoteMediaClient;
    /**
     * timePlaying counts one-second ticks while playing and timeEnd holds the position in whole
     * seconds at the last tick; sendLog reports both and then sets them to 0.
     */
    private int timePlaying = 0;
    private int timeEnd = 0;
    /**
     * Height of the controls below a vertical video, measured once when still 0 and reused by
     * setVideoHeightRatio.
     */
    private int bottomPartHeight = 0;
    /**
     * Governs only the on-screen caption used by vertical videos; the horizontal caption list
     * ignores it.
     */
    private boolean isCaptionOn = AppDataManager.getInstance().getIsCaptionOn();
    /**
     * Caption flag saved while in picture-in-picture: -1 nothing saved, 0 off, 1 on; readyForPIP
     * restores isCaptionOn from it on exit.
     */
    private int tempIsCaptionOn = -1;
    private TimerTask mTimerTaskPC = null;
    /**
     * Code and lifetime returned by the PC-view request and shown in the PC-view dialog.
     */
    private String authCode = null;
    private int expirationTime = 0;
    /**
     * Area names from getClickedArea at touch down and up; a tap is handled only when both are
     * equal, so a drag that ends on another control does nothing.
     */
    private String clickDownArea = "";
    private String clickUpArea = "";
    private boolean isPipStatus = false;
    /**
     * Set when the full-screen player returns RESULT_OK; the next prepareCard then keeps the
     * returned position instead of the saved play-list end time, and clears it.
     */
    private boolean justReturnedFromFullScreenPlayer = false;
    private ArrayList<String> listLanguageText = new ArrayList<>();
    private CommonViewModel commonViewModel;
    private MainActivity mainActivity;
    private boolean allowAutoScroll = AppDataManager.getInstance().isAllowAutoScroll();
    private boolean isBookmarked;
    /**
     * Name of the cast receiver; when non-empty, the Cast listener switches playback to the
     * receiver on STATE_READY.
     */
    private String castDeviceName = "";
    /**
     * True while the local ExoPlayer is the active player, false while a cast session plays the
     * video.
     */
    private boolean isExoOn = true;
    private int deviceWidth = 0;
    private int deviceHeight = 0;
    /**
     * Launches the full-screen activity and, on RESULT_OK, rebinds the Cast player and media
     * session to this fragment before restoring card, position, play state, speed and language
     * from the returned extras.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    justReturnedFromFullScreenPlayer = true;
                    initCastPlayer();
                    // Reattach the media session to this player
                    MediaSessionConnector mediaSessionConnector = appController.getMediaSessionConnector();
                    // The queue navigator is built for the current card_no so media-session
                    // next/previous commands follow this playlist.
                    mediaSessionConnector.setQueueNavigator(ZenderenUtil.getTimelineQueueNavigator(appController.getMediaSession(), listVideoCard, card_no));
                    mediaSessionConnector.setPlayer(exoPlayer);
                    // Get data after returning from the full-screen player
                    Intent data = result.getData();
                    Bundle bundle = data.getExtras();
                    Card card = bundle.getParcelable("card");
                    long from_position = bundle.getLong("from_position");
                    boolean is_playing = bundle.getBoolean("is_playing");
                    String currentLanguage = bundle.getString("current_language");
                    // Restored before applyPlayerSpeed below so the speed chosen in full screen
                    // carries over to the local or Cast player.
                    currentSpeed = bundle.getDouble("current_speed");
                    // A different card means the user changed track in full screen: seek to that
                    // card's playlist index and keep the returned position and play flag for the
                    // reload.
                    if (this.card.getCard_no() != card.getCard_no()) {
                        exoPlayer.seekTo(ZenderenUtil.getPlaylistIdx(listVideoCard, card.getCard_no()), from_position);
                        setInitialCondition(from_position, is_playing);
                    } else {
                        // Same card: seek within it. openFullscreenDialog paused the player, so
                        // the play() toggle resumes it only when it was playing in full screen.
                        exoPlayer.seekTo(from_position);
                        if (is_playing) play();
                        setInitialCondition(0, true);
                    }
                    // Applied after the seek so the speed goes to whichever player isExoOn
                    // currently selects.
                    applyPlayerSpeed();
                    // Same language only realigns the highlight to the new position; a different
                    // language fetches a new caption list through changeCaption.
                    if (this.currentLanguage.equals(currentLanguage)) {
                        syncCaption();
                    } else {
                        this.currentLanguage = currentLanguage;
                        changeCaption();
                    }
                    // Keeps the receiver name so the Cast listener takes over when the Cast player
                    // reports ready.
                    if (bundle.getBoolean("is_casting")) castDeviceName = bundle.getString("casting_device");
                }
            });

    public PlayerVideoFragment() {

    }

    /**
     * Packs the album number, card number and card list into arguments; onViewCreated reads them
     * back on a fresh start.
     */
    public static Fragment newInstance(PlayingCard playingCard) {
        PlayerVideoFragment fragment = new PlayerVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("album_no", playingCard.getAlbumNo());
        bundle.putInt("card_no", playingCard.getCardNo());
        bundle.putParcelableArrayList("list_video_card", playingCard.getListCard());
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept only when the context is an Activity; later code casts it to ViewModelStoreOwner,
        // LifecycleOwner and MainActivity.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logs the screen view to analytics before the layout is inflated.
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "PlayerVideo");

        // The binding is nulled in onDestroyView, and asynchronous callbacks below check it before
        // touching views.
        binding = FragmentPlayerVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Moves the player layout below the status bar while visible; onPause removes this margin.
        CommonUtil.setMargins(binding.motionLayout, 0, CommonUtil.getStatusBarHeight(activity), 0, 0);
        mainActivity.setOnBackPressedListener(this);
        // The mainConstraint tag is "EXPAND" or "CONTRACT" as set by onTransitionCompleted, so the
        // view model learns on resume whether the mini player is showing.
        commonViewModel.setMiniPlayer(!binding.mainConstraint.getTag().equals("EXPAND"));
        // FLAG_SECURE keeps the window from screenshots and non-secure displays while the expanded
        // player is shown; collapsing the player clears it.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // View models are scoped to the activity, so bookmark and playing-card state are shared
        // with other screens and outlive this fragment's view.
        memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);
        albumViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(AlbumViewModel.class);
        commonViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(CommonViewModel.class);
        appController = (AppController) activity.getApplication();
        mainActivity = (MainActivity) activity;
        // Read from arguments first, then overwritten by whichever source the branch below uses.
        card_no = getArguments().getInt("card_no");
        deviceWidth = CommonUtil.getDeviceWidth(activity);
        deviceHeight = CommonUtil.getDeviceheight(activity, false);

        // A fresh start reads the arguments; a recreation reads the values saved in
        // onSaveInstanceState, including the card itself.
        if (savedInstanceState == null) {
            new_album_no = getArguments().getInt("album_no");
            card_no = getArguments().getInt("card_no");
            listVideoCard = getArguments().getParcelableArrayList("list_video_card");
        } else {
            new_album_no = savedInstanceState.getInt("album_no");
            card_no = savedInstanceState.getInt("card_no");
            listVideoCard = savedInstanceState.getParcelableArrayList("list_video_card");
            card = savedInstanceState.getParcelable("card");
        }
        // initRecycler must run before loadCardInfo, whose offline branch and later resetPlayer
        // call use captionAdapter.
        initRecycler();
        initControls();
        // On a fresh instance fromPosition is 0 and isPlaying is true, so playback starts from the
        // beginning of the play list position logic in prepareCard.
        loadCardInfo(new_album_no, card_no, fromPosition, isPlaying, listVideoCard);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the same keys onViewCreated restores, so a recreated fragment reloads the same
        // album, card and list.
        outState.putInt("album_no", new_album_no);
        outState.putInt("card_no", card_no);
        outState.putParcelable("card", card);
        outState.putParcelableArrayList("list_video_card", listVideoCard);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        CommonUtil.setMargins(binding.motionLayout, 0, 0, 0, 0);
        // Stops the seconds counter; a new task is scheduled the next time play-when-ready turns
        // true.
        if (mTimerTask != null) mTimerTask.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes whichever request last used the shared field, either the PC-view code request
        // or the play log.
        if (disposableSingleObserver != null) disposableSingleObserver.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, listeners and observers that outlive the view see a null binding and skip
        // view work.
        binding = null;
        if (mTimerTask != null) mTimerTask.cancel();
        // Stops the 200 ms progress loop so it does not keep posting after the view is gone.
        if (runnable != null) handler.removeCallbacks(runnable);
        if (castPlayer != null) {
            // The helper's shared Cast player is released along with the instance held here.
            CastPlayerHelper.getInstance(activity).releaseCastPlayer();
            castPlayer.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Back collapses an expanded player (progress 0) into the mini player; in any other state
        // the press is consumed with no action.
        if (binding != null && binding.motionLayout.getProgress() == 0) {
            binding.motionLayout.transitionToEnd();
        }
    }

    private void initRecycler() {
        // CenterLayoutManager gets the RecyclerView so scrolling can centre the current caption.
        binding.recyclerView.setLayoutManager(new CenterLayoutManager(activity, binding.recyclerView));
        captionAdapter = new CaptionAdapter(listCaption, this);
        binding.recyclerView.setAdapter(captionAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the scroll state is recorded; scrollToCurrentCaption reads it to choose
                // between a smooth scroll and a jump.
                recyclerviewState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void initControls() {
        // The icon reflects the saved auto-scroll preference read when the fragment was created.
        binding.imgScrollControl.setImageDrawable(ContextCompat.getDrawable(activity, allowAutoScroll ? R.drawable.player_scroll_on : R.drawable.player_scroll_off));

        binding.layoutLanguage.setOnClickListener(view -> {
            // Changing language needs the network because changeCaption fetches a new caption
            // list.
            if (!CommonUtil.isNetworkAvailable(activity)) return;
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "언어변경");

            // With no captions loaded there is nothing to switch, so a toast is shown instead of
            // the sheet.
            if (listCaption.size() > 0) {
                showBottomSheetDialog("LANGUAGE");
            } else {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_caption));
            }
        });

        binding.layoutSpeed.setOnClickListener(view -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "속도");
            showBottomSheetDialog("SPEED");
        });

        // Toggles the bookmark through the shared helpers and flips the local flag at once; the
        // latest-bookmark observer in displayCardInfo also updates it when the change comes from
        // elsewhere.
        binding.imgCardBookmark.setOnClickListener(view -> {
            if (!CommonUtil.isNetworkAvailable(activity)) return;
            if (card != null) {
                CommonUtil.logClickFirebase(activity, SCREEN_NAME, "즐겨찾기");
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

        binding.imgPlay.setOnClickListener(view -> play());

        binding.imgNextTrack.setOnClickListener(view -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "다음트랙");
            // A single-card list has nothing to skip to; the track buttons are drawn disabled for
            // this case in loadCardInfo.
            if (listVideoCard.size() == 1) {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_next_video));
            } else {
                // Wrap around to the first video
                if (!exoPlayer.hasNextMediaItem()) {
                    // From the last item, wrap to item 0 at position 0 and make sure playback
                    // starts.
                    exoPlayer.seekTo(0, 0);
                    exoPlayer.setPlayWhenReady(true);
                } else {
                    exoPlayer.seekToNextMediaItem();
                }
            }
        });

        binding.imgPrevTrack.setOnClickListener(view -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "이전트랙");
            if (listVideoCard.size() == 1) {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_prev_video));
            } else {
                // Wrap around to the last video
                if (!exoPlayer.hasPreviousMediaItem()) {
                    // From the first item, wrap to the last: with 5 cards, item 0 jumps to item 4
                    // at position 0.
                    exoPlayer.seekTo(listVideoCard.size() - 1, 0);
                    exoPlayer.setPlayWhenReady(true);
                } else {
                    exoPlayer.seekToPreviousMediaItem();
                }
            }
        });

        binding.imgPrev5.setOnClickListener(view -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "이전5초");
            // Back 5 s, floored at 0: from 12000 ms seek to 7000, from 3200 ms seek to 0.
            movePlayerPosition((getCurrentPositionOfActivePlayer() > 5000) ? (int) getCurrentPositionOfActivePlayer() - 5000 : 0);
        });

        binding.imgNext5.setOnClickListener(view -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "이후5초");
            // Forward 5 s, capped at the duration: with 60000 ms total, 57000 goes to 60000 and
            // 30000 goes to 35000.
            movePlayerPosition((getDurationOfActivePlayer() - getCurrentPositionOfActivePlayer() > 5000) ? (int) getCurrentPositionOfActivePlayer() + 5000 : (int) getDurationOfActivePlayer());
        });

        // Mini-player play button toggles the same way as the main one.
        binding.btnMiniPlay.setOnClickListener(view -> play());

        binding.btnMiniClose.setOnClickListener(view -> {
            // Records how far the card was played before closing: position 60000 ms on a 120 s
            // card gives 60000 * 100 / 1000 / 120 = 50 percent.
            Card card = commonViewModel.getPlayingCard().getValue().getCard();
            card.setProgress_pct((int) (exoPlayer.getCurrentPosition() * 100 / 1000 / card.getMediafile_length()));
            AppDataManager.getInstance().setJustBeforePlayedCard(card);
            // stopHandler sends the play log and pauses before the playing card is cleared.
            stopHandler();
            commonViewModel.setMiniPlayer(false);
            commonViewModel.resetPlayingCard();
        });

        // Both seek bars share one listener setup so dragging either seeks the active player.
        setupSeekbar(binding.progressBar);

        setupSeekbar(binding.progressBarMini);

        // The listener always returns false, so the MotionLayout still receives every event and
        // drags keep working; taps are recognised by matching the area at down and up.
        binding.motionLayout.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    clickDownArea = getClickedArea(motionEvent);
                    // Progress at the start of the gesture decides whether a MAIN tap counts; a
                    // drag from expanded to collapsed ends with a CONTRACT tag but a start of 0,
                    // so it does nothing.
                    motion_start_progress = binding.motionLayout.getProgress();
                    return false;
                case MotionEvent.ACTION_UP:
                    clickUpArea = getClickedArea(motionEvent);
                    if (clickDownArea.equals(clickUpArea)) {
                        switch (clickUpArea) {
                            case "PLAY":
                                play();
                                break;
                            case "MINIMIZE":
                                // With the controller hidden, the first tap only reveals it, so
                                // its buttons act on the second tap; FULLSCREEN, CAST and PCVIEW
                                // follow the same rule.
                                if (binding.playerView.isControllerVisible()) {
                                    binding.motionLayout.transitionToEnd();
                                    binding.playerView.hideController();
                                } else {
                                    binding.playerView.showController();
                                }
                                break;
                            case "CLOSE":
                                stopHandler();
                                commonViewModel.setMiniPlayer(false);
                                commonViewModel.resetPlayingCard();
                                break;
                            case "FULLSCREEN":
                                if (binding.playerView.isControllerVisible()) {
                                    // Full screen opens only with the local player active; while
                                    // casting the same area opens a bottom sheet instead.
                                    if (isExoOn) {
                                        CommonUtil.logClickFirebase(activity, SCREEN_NAME, "전체화면");
                                        openFullscreenDialog();
                                    } else {
                                        CommonUtil.logClickFirebase(activity, SCREEN_NAME, "화면전송");
                                        showBottomSheetDialog("CAST");
                                    }
                                } else {
                                    binding.playerView.showController();
                                }
                                break;
                            case "CAST":
                                if (binding.playerView.isControllerVisible()) {
                                    CommonUtil.logClickFirebase(activity, SCREEN_NAME, "화면전송");
                                    // Opens the cast device picker by clicking the route button
                                    // set up in initCastPlayer, or shows a toast when no device is
                                    // available.
                                    if (castContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                                        binding.mediaRouteButton.performClick();
                                    } else {
                                        CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_castdevice));
                                    }
                                } else {
                                    binding.playerView.showController();
                                }
                                break;
                            case "PCVIEW":
                                if (binding.playerView.isControllerVisible()) {
                                    CommonUtil.logClickFirebase(activity, SCREEN_NAME, "PC에서_보기");
                                    // Requests a PC-view code for the current card, position
                                    // (converted to an HHMMSS string from whole seconds) and
                                    // caption language, on a new thread with the result on the
                                    // main thread.
                                    disposableSingleObserver = albumViewModel.getPlayerAuthCode(card_no,
                                                    CommonUtil.convertSecondToString("HHMMSS", (int) (exoPlayer.getCurrentPosition() / 1000)), currentLanguage)
                                            .subscribeOn(Schedulers.newThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                                                @Override
                                                public void onSuccess(ApiResponse apiResponse) {
                                                    if (ZenderenUtil.isExpiredSession(apiResponse)) {
                                                        ZenderenUtil.popupSessionExpired(activity);
                                                    } else if (ZenderenUtil.isSuccessResponse(apiResponse)) {
                                                        try {
                                                            // The response data is turned into JSON text with
                                                            // Gson and parsed, so authCode and expiration_time
                                                            // can be read by name.
                                                            JSONObject json = new JSONObject(new Gson().toJson(apiResponse.getData()));
                                                            authCode = json.getString("authCode");
                                                            expirationTime = json.getInt("expiration_time");
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                        DialogUtil.showPcViewDialog(getActivity(), authCode, expirationTime);
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    e.printStackTrace();
                                                    Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage());
                                                }
                                            });
                                } else {
                                    binding.playerView.showController();
                                }
                                break;
                            case "MAIN":
                                // Expanded and started expanded: the tap toggles the controller.
                                // Collapsed and started collapsed: the tap expands the player.
                                if (binding.mainConstraint.getTag().equals("EXPAND") && motion_start_progress == 0) {
                                    binding.playerView.setUseController(true);
                                    if (binding.playerView.isControllerVisible()) binding.playerView.hideController();
                                    else binding.playerView.showController();
                                } else if (binding.mainConstraint.getTag().equals("CONTRACT") && motion_start_progress == 1) {
                                    binding.motionLayout.transitionToStart();
                                }
                        }
                    }
            }
            return false;
        });

        binding.motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int i, int i1) {
                // The on-screen caption is hidden during the transition; onTransitionCompleted and
                // syncCaption show it again when expanded.
                mainActivity.changeAppbar();
                binding.textCaptionOnScreen.setAlpha(0);
            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int i, int i1, float progress) {
                binding.playerView.hideController();
                // Cast status fades as the player shrinks: progress 0.3 gives alpha 1.0, 0.5 gives
                // 0.8, and beyond 0.7 it is removed from layout.
                binding.textCastStatus.setAlpha(1.3f - progress);
                binding.textCastStatus.setVisibility(progress > 0.7f ? View.GONE : View.VISIBLE);
                binding.imgCastOn.setAlpha(1.3f - progress);
                binding.imgCastOn.setVisibility(progress > 0.7f ? View.GONE : View.VISIBLE);
                // Scale is 1.8 minus progress, capped at 1.0, so the icon only shrinks after
                // progress 0.8: 0.5 gives 1.0 and 0.9 gives 0.9.
                binding.imgCastStatus.setScaleX(1.8f - progress > 1.0f ? 1.0f : 1.8f - progress);
                binding.imgCastStatus.setScaleY(1.8f - progress > 1.0f ? 1.0f : 1.8f - progress);
            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int i) {
                // Progress 0 is the expanded end: secure flag on, controller usable, square
                // corners, and captions resynced to the current position.
                if (binding.motionLayout.getProgress() == 0) { // EXPAND
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    binding.playerView.setUseController(true);
                    binding.mainConstraint.setTag("EXPAND");
                    commonViewModel.setMiniPlayer(false);
                    changeVideoRadius(0);
                    syncCaption();
                } else { // CONTRACT
                    // Collapsed: secure flag cleared, controller disabled, corners rounded, and
                    // the artist text selected so it can marquee.
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    binding.playerView.setUseController(false);
                    binding.mainConstraint.setTag("CONTRACT");
                    commonViewModel.setMiniPlayer(true);
                    changeVideoRadius(15);
                    binding.textArtistMini.setSelected(true);
                }
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {

            }
        });

        binding.layoutScrollControl.setOnClickListener(view -> {
            // The auto-scroll toggle only works while captions exist; turning it on jumps straight
            // to the current caption.
            if (listCaption.size() > 0) {
                allowAutoScroll = !allowAutoScroll;
                AppDataManager.getInstance().setAllowAutoScroll(allowAutoScroll);
                binding.imgScrollControl.setImageDrawable(ContextCompat.getDrawable(activity, allowAutoScroll ? R.drawable.player_scroll_on : R.drawable.player_scroll_off));
                if (allowAutoScroll) scrollToCurrentCaption(false);
            }
        });
    }

    private boolean initExoPlayer() {
        // Create the player only once
        if (exoPlayer == null) {
            // The player instance comes from the application controller, so it is shared with
            // other players in the app rather than owned by this fragment.
            appController.initEssentialExoPlayer();
            exoPlayer = appController.getExoPlayer(Credentials.PLAYER_TYPE_VIDEO_NORMAL);

            binding.playerView.setPlayer(exoPlayer);
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            binding.playerView.setClipToOutline(true);
            // Repeat-all keeps playback looping over the whole card list.
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                    Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
                    // Button icons follow play-when-ready; the controller hides when the local
                    // player pauses or while in picture-in-picture.
                    changePlayPauseButton(playWhenReady);
                    if (binding != null && (!playWhenReady && isExoOn || isPipStatus))
                        binding.playerView.hideController();
                    // Repeater for the timer which checks every (1000ms)
                    if (playWhenReady) {
                        // Each change to true schedules a fresh counting task and each change to
                        // false cancels the current one, so only the latest task keeps counting.
                        mTimerTask = new TimerTask() {
                            @Override
                            public void run() {
                                // ExoPlayer and the counter are used on the main thread, because the
                                // Timer runs its task on its own thread.
                                Needle.onMainThread().execute(() -> {
                                    timePlaying++;
                                    if (exoPlayer != null)
                                        timeEnd = (int) exoPlayer.getCurrentPosition() / 1000;
                                });
                            }
                        };
                        // First tick after one second, then once per second.
                        mTimer.schedule(mTimerTask, 1000, 1000);
                    } else {
                        if (mTimerTask != null) mTimerTask.cancel();
                    }
                }

                @Override
                public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
                    // Only react to seeks and automatic transitions
                    if (mediaItem != null && (reason == Player.MEDIA_ITEM_TRANSITION_REASON_SEEK || reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO)) {
                        // Only seeks and automatic advances are handled, so the setMediaSources
                        // call below, which reports a playlist change, does not loop back here.
                        // mediaId holds the card number as decimal text; parseInt throws
                        // otherwise.
                        card_no = Integer.parseInt(mediaItem.mediaId);
                        // Looked up before the fetch so the playing-card update below uses the
                        // list entry for the new card.
                        Card tempCard = listVideoCard.get(ZenderenUtil.getPlaylistIdx(listVideoCard, card_no));
                        Log.d("TAG_JYPxZENDEREN", "transition : " + tempCard.getTitle());
                        // Renew the media source of the new item
                        albumViewModel.getCardDetail(activity, album_no, card_no).observe((LifecycleOwner) activity, card -> {
                            if (card == null) {
                                CommonUtil.showToast(activity, PlayerVideoFragment.this.getResources().getString(R.string.toast_no_network));
                                return;
                            }
                            Log.d("TAG_JYPxZENDEREN", "미디어 소스 교체 in Transition");
                            // Replaces the new item's source with one built from the freshly
                            // fetched card detail, reloads the list at that index from position 0
                            // and prepares it.
                            listMediaSources.set(ZenderenUtil.getPlaylistIdx(listVideoCard, card_no), ZenderenUtil.generateMediaSource(activity, card));
                            exoPlayer.setMediaSources(listMediaSources, ZenderenUtil.getPlaylistIdx(listVideoCard, card_no), 0L);
                            exoPlayer.prepare();

                            // In the foreground the shared playing card is updated only when it
                            // refers to another card; in the background it is always updated, with
                            // a different flag.
                            if (CommonUtil.isAppInForeground() && card_no != commonViewModel.getPlayingCard().getValue().getCardNo()) {
                                commonViewModel.setPlayingCard(new PlayingCard(tempCard, album_no, card_no, fromPosition, "DVD", "", true, false, true, listVideoCard));
                            } else if (!CommonUtil.isAppInForeground()) {
                                commonViewModel.setPlayingCard(new PlayingCard(tempCard, album_no, card_no, fromPosition, "DVD", "", false, false, true, listVideoCard));
                            }
                        });
                    }
                }

                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    Player.Listener.super.onPlayerError(error);
                    Log.d("TAG_JYPxZENDEREN", "ERROR : " + error.getErrorCodeName());
                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    switch (playbackState) {
                        // Idle re-enables seek controls and runs stopHandler, which sends the play
                        // log and pauses.
                        case Player.STATE_IDLE: // 1
                            if (binding != null) {
                                binding.progressBar.setEnabled(true);
                                binding.progressBarMini.setEnabled(true);
                                binding.imgPrev5.setEnabled(true);
                                binding.imgNext5.setEnabled(true);
                            }
                            stopHandler();
                            break;
                        // Seek bars and 5-second jumps are disabled while buffering and re-enabled
                        // once ready.
                        case Player.STATE_BUFFERING: // 2
                            if (binding != null) {
                                binding.progressBar.setEnabled(false);
                                binding.progressBarMini.setEnabled(false);
                                binding.imgPrev5.setEnabled(false);
                                binding.imgNext5.setEnabled(false);
                            }
                            break;
                        case Player.STATE_READY: // 3
                            if (binding != null) {
                                binding.progressBar.setEnabled(true);
                                binding.progressBarMini.setEnabled(true);
                                binding.imgPrev5.setEnabled(true);
                                binding.imgNext5.setEnabled(true);
                            }
                            break;
                        // At the end of an item: pause, clear highlights without restarting the
                        // progress loop, and move back to position 0.
                        case Player.STATE_ENDED: // 4
                            // When transited to the end of one video
                            exoPlayer.pause();
                            resetPlayer(false);
                            movePlayerPosition(0);
                            break;
                        default:
                            break;
                    }
                }
            });
            exoPlayer.prepare();
        }
        // The media session is attached only when the current card is in the list (index above
        // -1); getPlaylistIdx returns -1 otherwise.
        if (ZenderenUtil.getPlaylistIdx(listVideoCard, card_no) > -1) {
            MediaSessionConnector mediaSessionConnector = appController.getMediaSessionConnector();
            mediaSessionConnector.setQueueNavigator(ZenderenUtil.getTimelineQueueNavigator(appController.getMediaSession(), listVideoCard, card_no));
            mediaSessionConnector.setPlayer(exoPlayer);
        }
        // Every call reloads the whole source list and seeks to fromPosition within the current
        // item.
        exoPlayer.setMediaSources(listMediaSources);
        exoPlayer.seekTo(fromPosition);
        // play() toggles, so this starts playback only if the player is not already playing.
        if (isPlaying) {
            play();
        }
        return true;
    }

    /**
     * Sets up the route button and the shared Cast player, replacing any earlier listener so
     * repeated calls (for example after returning from full screen) do not stack duplicates. A new
     * cast session hands playback to the receiver; losing it returns playback to the local player
     * at the receiver's position.
     */
    private void initCastPlayer() {
        CastButtonFactory.setUpMediaRouteButton(activity.getApplicationContext(), binding.mediaRouteButton);
        castContext = CastPlayerHelper.getInstance(activity).getCastContext();
        castPlayer = CastPlayerHelper.getInstance(activity).getCastPlayer();
        if (castPlayerListener != null) castPlayer.removeListener(castPlayerListener);
        castPlayerListener = new Player.Listener() {
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
                changePlayPauseButton(playWhenReady);
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case Player.STATE_READY:
                        // First ready state with a known device name while local: switch to cast
                        // mode, swap the icons and align the Cast player with the local position.
                        // Later ready states only show the cover layer.
                        if (isExoOn && !castDeviceName.equals("")) {
                            isExoOn = false;
                            arrangeIconOnScreen();
                            castPlayer.seekTo(exoPlayer.getCurrentPosition());
                        } else if (!isExoOn) {
                            binding.layoutBlock.setAlpha(1f);
                        }
                        break;
                }
            }
        };
        castPlayer.addListener(castPlayerListener);
        castPlayer.setSessionAvailabilityListener(new SessionAvailabilityListener() {
            @Override
            public void onCastSessionAvailable() {
                setupRemoteMediaClient();
            }

            @Override
            public void onCastSessionUnavailable() {
                // Cast session ended: the local player resumes from the Cast player's last
                // position and the icons switch back.
                isExoOn = true;
                remoteMediaClient.stop();
                arrangeIconOnScreen();
                exoPlayer.seekTo(castPlayer.getCurrentPosition());
                exoPlayer.play();
                changePlayPauseButton(true);
            }
        });

        // Buttons of the player controller
        View view = binding.playerView.findViewById(com.google.android.exoplayer2.R.id.exo_controller);
        // Looked up inside the exo_controller view because these buttons belong to the player
        // controller layout, not to the fragment binding.
        imgArrowDown = view.findViewById(R.id.imgArrowDown);
        imgFullscreen = view.findViewById(R.id.imgFullscreen);
        imgCast = view.findViewById(R.id.imgCast);
        imgPcView = view.findViewById(R.id.imgPcView);
    }

    private void setupRemoteMediaClient() {
        // Reads the receiver name and remote client from the current session, stops anything
        // already loaded, and loads this card at the local player's position.
        CastSession castSession = castContext.getSessionManager().getCurrentCastSession();
        castDeviceName = castSession.getCastDevice().getFriendlyName();
        remoteMediaClient = castSession.getRemoteMediaClient();
        remoteMediaClient.stop();
        remoteMediaClient.load(
                new MediaLoadRequestData.Builder()
                        .setMediaInfo(ZenderenUtil.generateMediaInfoBuilder(activity, card))
                        .setCurrentTime(exoPlayer.getCurrentPosition())
                        .build()).then(new ResultTransform<RemoteMediaClient.MediaChannelResult, Result>() {
            @NonNull
            @Override
            public PendingResult<Result> onSuccess(@NonNull RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                Needle.onMainThread().execute(() -> {
                    Log.d("TAG_JYPxZENDEREN", "main thread");
                    // Runs on the main thread after the load. The track id is the caption
                    // language's index in the sorted list plus 1: with [en, ko] and current ko the
                    // id is 2; a language not in the list gives 0.
                    remoteMediaClient.setActiveMediaTracks(new long[]{
                            card.getList_subtitle_language().indexOf(currentLanguage) + 1
                    }).setResultCallback(mediaChannelResult2 -> {
                        Log.d("TAG_JYPxZENDEREN", "mediaChannelResult2.getStatus() : " + mediaChannelResult2.getStatus());
                        if (mediaChannelResult2.getStatus().isSuccess()) {
                            Log.d("TAG_JYPxZENDEREN", "onSuccess");
                            // Cast mode and receiver playback start only after the caption track
                            // was set successfully.
                            isExoOn = false;
                            remoteMediaClient.play();
                        }
                    });
                });
                return null;
            }

            @NonNull
            @Override
            public Status onFailure(@NonNull Status status) {
                Log.d("TAG_JYPxZENDEREN", "onFailure : " + status.getStatusMessage());
                return super.onFailure(status);
            }
        });

        // The local player is paused while the Cast player is prepared and told to play.
        exoPlayer.pause();
        castPlayer.prepare();
        castPlayer.setPlayWhenReady(true);
        changePlayPauseButton(true);
        arrangeIconOnScreen();
    }

    /**
     * Zeros both seek bars, clears every caption highlight and, when asked, restarts the 200 ms
     * progress loop.
     */
    private void resetPlayer(boolean initRunnable) {
        if (binding != null) {
            binding.progressBar.setProgress(0);
            binding.progressBarMini.setProgress(0);
        }
        idx_prev_caption = -1;
        for (int i = 0; i < listCaption.size(); i++)
            listCaption.get(i).setHighlight(false);
        captionAdapter.notifyDataSetChanged();

        // To animate progress bar with view binding
        if (initRunnable) {
            // Any earlier loop is removed first so only one runnable keeps posting.
            if (runnable != null) handler.removeCallbacks(runnable);
            runnable = new Runnable() {
                @Override
                public void run() {
                    // The loop reschedules itself every 200 ms while exoPlayer exists, reading the
                    // position from whichever player is active.
                    if (exoPlayer != null) {
                        updateProgressStatus(getCurrentPositionOfActivePlayer(), false);
                        handler.postDelayed(this, 200);
                    }
                }
            };
            handler.postDelayed(runnable, 0);
        }
    }

    /**
     * Toggles the active player: pauses if playing and starts otherwise. Callers that must start
     * playback check the state themselves.
     */
    private void play() {
        if (isExoOn) {
            if (exoPlayer == null) return;
            if (exoPlayer.isPlaying()) {
                exoPlayer.pause();
            } else {
                exoPlayer.play();
            }
        } else {
            if (castPlayer == null) return;
            if (castPlayer.isPlaying()) {
                castPlayer.pause();
            } else {
                castPlayer.play();
            }
        }
    }

    public void movePlayerPosition(long position) {
        // Example with captions from/to 0–2000, 3000–5000, 6000–9000: position 4000 gives index 1
        // and, since 4000 > 3000, highlights through caption 1; position 2500 also gives index 1
        // but highlights only through caption 0.
        idx_current_caption = getCurrentCaptionIdx(position);
        if (allowAutoScroll) scrollToCurrentCaption(false);
        if (idx_current_caption > 0) {
            applyHighlightStatus(position > listCaption.get(idx_current_caption).getFrom() ? idx_current_caption : idx_current_caption - 1, true);
        }
        // seek true makes updateProgressStatus also move the active player to this position.
        updateProgressStatus(position, true);
    }

    /**
     * Public entry for playing a card. The same album already loaded only fetches the card; a new
     * album rebuilds the sources, sets up both players and then fetches the card. Offline it only
     * shows the no-caption state.
     */
    public void loadCardInfo(int new_album_no, int new_card_no, long fromPosition, boolean isPlaying, ArrayList<Card> listVideoCard) {
        // Stores the list in video player
        card_no = new_card_no;
        is_caption_loaded = false;
        // Saved before initExoPlayer, which reads these values when loading the playlist.
        setInitialCondition(fromPosition, isPlaying);
        if (CommonUtil.isNetworkAvailable(activity)) {
            if (new_album_no == album_no && album_no != 0) {
                prepareCard();
            } else {
                album_no = new_album_no;
                this.listVideoCard = listVideoCard;
                // One media source per card, in list order, before initExoPlayer loads them into
                // the player.
                listMediaSources = ZenderenUtil.generateVideoPlayList(activity, listVideoCard);
                binding.imgNextTrack.setImageDrawable(ContextCompat.getDrawable(activity,
                        this.listVideoCard.size() == 1 ? R.drawable.player_nexttrack_disable : R.drawable.player_nexttrack));
                binding.imgPrevTrack.setImageDrawable(ContextCompat.getDrawable(activity,
                        this.listVideoCard.size() == 1 ? R.drawable.player_prevtrack_disable : R.drawable.player_prevtrack));
                // If init succeeds -> prepare() will follow
                if (initExoPlayer()) {
                    // The Cast player is created once and kept until onDestroyView releases it.
                    if (castContext == null || castPlayer == null) initCastPlayer();
                    prepareCard();
                }
            }
        } else {
            // Offline: clears the caption list and shows the no-caption message; setting
            // is_caption_loaded lets progress updates run without captions.
            int size = captionAdapter.getItemCount();
            listCaption.clear();
            captionAdapter.notifyItemRangeRemoved(0, size);
            binding.imgCaption.setImageResource(R.drawable.player_caption_off);
            binding.textLanguage.setTextColor(ContextCompat.getColor(activity, R.color.gray170));
            binding.textNoCaption.setVisibility(View.VISIBLE);
            binding.textNoCaption.setText(getResources().getString(R.string.player_no_caption));
            binding.recyclerView.setVisibility(View.INVISIBLE);
            is_caption_loaded = true;
        }
    }

    private void prepareCard() {
        // Observed with the activity as lifecycle owner, so the callback can arrive after the view
        // is gone; the binding check below ends playback in that case.
        albumViewModel.getCardDetail(activity, album_no, card_no).observe((LifecycleOwner) activity, card -> {
            // Set source and start the player
            if (card == null) {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                return;
            } else if (binding == null) {
                // The view is already gone
                stopHandler();
                // With no view left, stopping playback and clearing the shared playing card leaves
                // no orphaned player.
                commonViewModel.setMiniPlayer(false);
                commonViewModel.resetPlayingCard();
                return;
            }
            this.card = card;

            // Sorted in place so indices match the cast track ids computed from this list in
            // setupRemoteMediaClient and changeCaption.
            Collections.sort(card.getList_subtitle_language());

            // displayCardInfo() must come first, then..
            if (displayCardInfo()) changeCaption();
            // The current card's slot gets a source built from its full detail; the other slots
            // keep the sources built in loadCardInfo.
            listMediaSources.set(ZenderenUtil.getPlaylistIdx(listVideoCard, card_no), ZenderenUtil.generateMediaSource(
                    activity,
                    PlayerVideoFragment.this.card
            ));

            // Not returning from the full-screen player
            if (!justReturnedFromFullScreenPlayer) {
                exoPlayer.setMediaSources(listMediaSources);
                // Resume from the saved end time of this card in the play list
                long tempFromPosition = 0L;
                // Looks for this card in the saved play list to resume from its recorded end time;
                // only story content with a positive end time sets a start point.
                ArrayList<Card> list = AppDataManager.getInstance().getPlayList();
                for (Card tempCard : list) {
                    if (tempCard.getCard_no() == PlayerVideoFragment.this.card.getCard_no()) {
                        if (tempCard.is_story_content()) {
                            final int endtime = tempCard.getEndtime();
                            if (endtime > 0) {
                                tempFromPosition = endtime * 1000L;
                            }
                        }
                    }
                }
                // Positions near the end start over: end time 295 s on a 300 s card gives 295000 *
                // 100 / 1000 / 300 = 98, so playback starts at 0; 290 s gives 96 and resumes at
                // 290000 ms.
                if ((int) (tempFromPosition * 100 / 1000 / PlayerVideoFragment.this.card.getMediafile_length()) >= 98) {
                    // Start over when the video was nearly finished
                    tempFromPosition = 0L;
                }
                exoPlayer.seekTo(ZenderenUtil.getPlaylistIdx(listVideoCard, card_no), tempFromPosition);
                // Seek after the player is ready
                if (tempFromPosition > 0) {
                    // Polls every 100 ms until the player is ready and then seeks through
                    // movePlayerPosition so captions and bars follow; it gives up after 3000 ms.
                    Handler handler = new Handler();
                    final long startTime = System.currentTimeMillis();
                    final long maxDelay = 3000;
                    final long finalTempFromPosition = tempFromPosition;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (exoPlayer.getPlaybackState() == Player.STATE_READY)
                                movePlayerPosition(finalTempFromPosition);
                            else if (System.currentTimeMillis() - startTime < maxDelay)
                                handler.postDelayed(this, 100);
                        }
                    });
                }
            } else {
                // Returning from full screen: load the list at this card's index and the returned
                // position.
                exoPlayer.setMediaSources(listMediaSources, ZenderenUtil.getPlaylistIdx(listVideoCard, card_no), fromPosition);
            }
            justReturnedFromFullScreenPlayer = false;
            // Starts a fresh progress loop for the new card.
            resetPlayer(true);
            // While casting, the receiver is loaded with the new card as well.
            if (!isExoOn) setupRemoteMediaClient();
            play();
            arrangeIconOnScreen();
            // Resets the start values so a later reload without new values begins at 0 and plays.
            setInitialCondition(0, true);
        });
    }

    /**
     * Fills the title, artist, duration and bookmark views from the loaded card, picks a caption
     * language it supports and, after the next layout pass, sets caption visibility and the video
     * ratio. It has a single return, which gives true.
     */
    private boolean displayCardInfo() {
        // Shrink the main constraint
        if (binding.motionLayout.getConstraintSet(R.id.start) != null) {
            // Animates the main area's height from its measured value down to -100 over 500 ms
            // when the start constraint set exists.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(binding.mainConstraint.getMeasuredHeight(), -100);
            valueAnimator.addUpdateListener(updatedAnimation -> {
                int animatedValue = (int) updatedAnimation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.mainConstraint.getLayoutParams();
                layoutParams.height = animatedValue;
                binding.mainConstraint.setLayoutParams(layoutParams);
            });
            valueAnimator.setDuration(500);
            valueAnimator.start();
        }

        // The card's length is in seconds and is formatted with the same "MSS" pattern used for
        // the current-position text.
        String duration = CommonUtil.convertSecondToString("MSS", card.getMediafile_length());
        isBookmarked = card.isBookmark();
        binding.textPositionNow.setText("0:00");
        binding.textPositionTotal.setText(duration);
        binding.textTitleMini.setText(ZenderenUtil.getTitleWithTrackNumber(card.getTrack_no(), card.getTitle()));
        binding.textArtistMini.setText(card.getArtist_name());
        ZenderenUtil.printCardTitle(activity, ZenderenUtil.getTitleWithTrackNumber(card.getTrack_no(), card.getTitle()), binding.textTitle, false, 0, card.isZenderenOnly(), R.drawable.icon_zenderen_only_accent);
        binding.textArtist.setText(card.getArtist_name());
        binding.textDuration.setText(" / " + duration);
        binding.imgCardBookmark.setImageResource(isBookmarked ? R.drawable.player_bookmark_on : R.drawable.player_bookmark_off);

        // A card without the current language falls back to its own default language; a card with
        // no captions shows the default language label.
        if (card.getList_subtitle_language().size() > 0) {
            if (!card.getList_subtitle_language().contains(currentLanguage))
                currentLanguage = card.getLang();
        } else {
            // When there is no caption
            binding.textLanguage.setText(getResources().getString(R.string.player_language_default));
        }

        // LiveData : If performed bookmarking in player, change the icon color as well
        commonViewModel.getLatestBookmark().removeObservers(getViewLifecycleOwner());
        // The earlier observer is removed first so repeated card loads leave exactly one; only
        // updates for this card change the icon and flag.
        commonViewModel.getLatestBookmark().observe(getViewLifecycleOwner(), map -> {
            if (Objects.equals(map.get("card_no"), card.getCard_no()) && binding != null) {
                binding.imgCardBookmark.setImageResource(Objects.requireNonNull(map.get("bookmark_status")) == 1 ? R.drawable.player_bookmark_on : R.drawable.player_bookmark_off);
                isBookmarked = Objects.requireNonNull(map.get("bookmark_status")) == 1;
            }
        });

        // Language names in display order for the language sheet, built from the sorted code list.
        listLanguageText = ZenderenUtil.convertLangCodeToOrderedLangTextFull(card.getList_subtitle_language());

        // Runs once after layout, so measured heights are available to setVideoHeightRatio through
        // readyForPIP, then unregisters itself.
        binding.layoutInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Vertical videos hide the caption list and use the on-screen caption instead.
                if (card.getScreen_type().equals("vertical")) {
                    binding.separatorTop.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.textNoCaption.setVisibility(View.GONE);
                    binding.layoutScrollSwitch.setVisibility(View.GONE);
                } else {
                    binding.separatorTop.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.layoutScrollSwitch.setVisibility(View.VISIBLE);
                }
                readyForPIP(isPipStatus);
                binding.layoutInfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        return true;
    }

    private void updateProgressStatus(long position, boolean seek) {
        // Skipped until captions are loaded, while the caption index is being rebuilt, or after
        // the view is gone.
        if (is_caption_loaded && is_update && binding != null) {
            // Percent of the duration: 30000 ms of 120000 gives 25. When no player is active the
            // duration is 1, so the division never sees zero.
            final int progress = (int) (100 * position / getDurationOfActivePlayer());
            binding.progressBar.setProgress(progress);
            binding.progressBarMini.setProgress(progress);
            binding.textPositionNow.setText(CommonUtil.convertSecondToString("MSS", (int) (position / 1000)));
            // Move the active player to the position as well when seeking
            if (seek) {
                // Seeking goes to whichever player isExoOn marks as active.
                if (isExoOn) {
                    if (exoPlayer != null) exoPlayer.seekTo(position);
                } else {
                    if (castPlayer != null) castPlayer.seekTo(position);
                }
            }
            // Highlighting runs after the text update; a seek passes true so scrolling jumps
            // instead of animating.
            highlightCaption(position, seek);
        }
    }

    /**
     * Horizontal: when the expected caption has not been highlighted yet and the position is
     * inside it, highlight through it and scroll; past the last caption's end, pin to the last.
     * Vertical: show the expected caption while the position is inside it, or hide the overlay
     * outside the range of all captions.
     */
    private void highlightCaption(long position, boolean not_apply_dimension) {
        if (listCaption.size() > 0) {
            switch (card.getScreen_type()) {
                case "horizontal":
                    if (idx_prev_caption != idx_current_caption && idx_current_caption > -1) {
                        // Example with captions 0–2000 and 3000–5000: index 1 not yet highlighted
                        // and position 3500 highlights through 1; at 5200 the index stays 1
                        // because it is already the last.
                        if (position >= listCaption.get(idx_current_caption).getFrom() && position <= listCaption.get(idx_current_caption).getTo()) {
                            idx_prev_caption = idx_current_caption;
                            applyHighlightStatus(idx_prev_caption, true);
                            if (allowAutoScroll) scrollToCurrentCaption(!not_apply_dimension);
                        } else if (position >= listCaption.get(listCaption.size() - 1).getTo()) {
                            // To highlight until the last index
                            idx_current_caption = listCaption.size() - 1;
                            idx_prev_caption = idx_current_caption;
                            applyHighlightStatus(idx_prev_caption, true);
                            if (allowAutoScroll) scrollToCurrentCaption(!not_apply_dimension);
                        }
                    }
                    // For updating the idx and preparing right next caption
                    if (idx_current_caption > -1 && position > listCaption.get(idx_current_caption).getTo()) {
                        // Moves the index to the next caption once the position passes the current
                        // caption's end, never beyond the last one.
                        if (idx_current_caption < listCaption.size() - 1) {
                            idx_current_caption += 1;
                        }
                    }
                    break;
                case "vertical":
                    if (idx_current_caption != -1 && position >= listCaption.get(0).getFrom() && position <= listCaption.get(listCaption.size() - 1).getTo()) {
                        // The index is advanced right after showing a caption, clamped to the
                        // last, so each caption is shown once as playback reaches it.
                        if (idx_current_caption <= listCaption.size() - 1 && position >= listCaption.get(idx_current_caption).getFrom() && position <= listCaption.get(idx_current_caption).getTo()) {
                            applyHighlightStatus(idx_current_caption, true);
                            if (++idx_current_caption >= listCaption.size()) {
                                idx_current_caption = listCaption.size() - 1;
                            }
                        }
                    } else {
                        // Outside the caption range: hide the on-screen caption
                        applyHighlightStatus(0, false);
                    }
                    break;
            }
        }
    }

    private void applyHighlightStatus(int idx_current_caption, boolean is_active) {
        switch (card.getScreen_type()) {
            case "horizontal":
                // Horizontal highlighting marks every caption up to the index, so lines already
                // played stay highlighted; an out-of-range index changes nothing.
                if (idx_current_caption > -1 && idx_current_caption <= listCaption.size() - 1) {
                    for (int i = 0; i < listCaption.size(); i++)
                        listCaption.get(i).setHighlight(i <= idx_current_caption);
                    captionAdapter.notifyDataSetChanged();
                }
                break;
            case "vertical":
                // The vertical overlay only changes while fully expanded (progress 0).
                if (binding.motionLayout.getProgress() == 0) {
                    if (is_active)
                        binding.textCaptionOnScreen.setText(listCaption.get(idx_current_caption).getText());
                    // Visible only when captions are switched on and this call activates a
                    // caption; a hide call keeps the last text with alpha 0.
                    binding.textCaptionOnScreen.setAlpha(isCaptionOn && is_active ? 1 : 0);
                    setCaptionMargin(idx_current_caption);
                }
                break;
        }
    }

    /**
     * Returns -1 for an empty list, 0 before the first caption's end, the last index after the
     * last end, and otherwise the first i with previous end ≤ position ≤ own end, so a gap maps to
     * the following caption. With ends 2000, 5000, 9000: 1000 gives 0, 2000 and 2500 give 1, 9500
     * gives 2.
     */
    private int getCurrentCaptionIdx(long current_position) {
        int idx = -1;
        final int size = listCaption.size();
        if (size > 0) {
            is_update = false;
            if (listCaption.get(0).getTo() > current_position) idx = 0;
            else if (listCaption.get(size - 1).getTo() < current_position) idx = size - 1;
            else {
                for (int i = 1; i < size; i++) {
                    if (current_position >= listCaption.get(i - 1).getTo() && current_position <= listCaption.get(i).getTo()) {
                        idx = i;
                        break;
                    }
                }
            }
            is_update = true;
        }
        return idx;
    }

    private void scrollToCurrentCaption(boolean smoothScroll) {
        if (idx_current_caption > -1 && is_caption_loaded && binding != null) {
            // Smooth scrolling only when asked and the list is idle; otherwise it jumps straight
            // to the caption.
            if (smoothScroll && recyclerviewState == 0) {
                binding.recyclerView.getLayoutManager().smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), idx_current_caption);
            } else {
                binding.recyclerView.scrollToPosition(idx_current_caption);
            }
        }
    }

    private void changeCaption() {
        // If casting, change caption's language simultaneously
        if (!isExoOn) {
            // While casting, the receiver's caption track follows the new language, using the same
            // index-plus-one id as setupRemoteMediaClient.
            CastSession castSession = castContext.getSessionManager().getCurrentCastSession();
            castSession.getRemoteMediaClient().setActiveMediaTracks(new long[]{
                    card.getList_subtitle_language().indexOf(currentLanguage) + 1
            });
        }

        // Progress updates pause until the new list is in place and reset to true at the end of
        // the callback.
        is_update = false;
        // The fetch result arrives through a LiveData observed with the activity as owner; a null
        // list means the request failed.
        albumViewModel.getCardSubtitle(activity, album_no, card_no, currentLanguage, "text").observe((LifecycleOwner) activity, list -> {
            if (list == null) {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                return;
            }

            // Initialization of caption
            int size = captionAdapter.getItemCount();
            // The adapter's count is read before clearing so the old rows can be reported as
            // removed.
            if (!listCaption.isEmpty()) listCaption.clear();
            listCaption.addAll(list);

            switch (card.getScreen_type()) {
                case "vertical":
                    // Vertical videos never show the scroll control because their captions appear
                    // on the video, not in the list.
                    binding.layoutScrollControl.setVisibility(View.INVISIBLE);
                    if (listCaption.size() > 0) {
                        binding.imgCaption.setImageResource(R.drawable.player_caption_on);
                        binding.textLanguage.setText(isCaptionOn ? ZenderenUtil.getLanguageText(currentLanguage) : "OFF");
                        binding.textLanguage.setTextColor(ContextCompat.getColor(activity, R.color.gray68));
                        captionAdapter.notifyItemRangeInserted(size - 1, list.size());
                        captionAdapter.notifyItemRangeRemoved(0, size);
                        idx_prev_caption = -1;
                        // idx_prev_caption is reset so the new list is highlighted from scratch at
                        // the current position.
                        syncCaption();
                    } else {
                        captionAdapter.notifyItemRangeRemoved(0, size);
                        binding.textCaptionOnScreen.setAlpha(0);
                        binding.imgCaption.setImageResource(R.drawable.player_caption_off);
                        binding.textLanguage.setTextColor(ContextCompat.getColor(activity, R.color.gray170));
                    }
                    break;
                case "horizontal":
                    // Horizontal videos show captions in the list only, so the overlay stays
                    // hidden.
                    binding.textCaptionOnScreen.setAlpha(0);
                    if (listCaption.size() > 0) {
                        binding.imgCaption.setImageResource(R.drawable.player_caption_on);
                        binding.textLanguage.setText(isCaptionOn ? ZenderenUtil.getLanguageText(currentLanguage) : "OFF");
                        binding.textLanguage.setTextColor(ContextCompat.getColor(activity, R.color.gray68));
                        binding.layoutScrollControl.setVisibility(View.VISIBLE);
                        binding.textNoCaption.setVisibility(View.INVISIBLE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        // For the case when updates to card info arrives AFTER the scroll control button is set
                        binding.imgScrollControl.setImageDrawable(ContextCompat.getDrawable(activity, AppDataManager.getInstance().isAllowAutoScroll() ? R.drawable.player_scroll_on : R.drawable.player_scroll_off));
                        captionAdapter.notifyItemRangeInserted(size - 1, list.size());
                        captionAdapter.notifyItemRangeRemoved(0, size);
                        idx_prev_caption = -1;
                        syncCaption();
                    } else {
                        captionAdapter.notifyItemRangeRemoved(0, size);
                        binding.imgCaption.setImageResource(R.drawable.player_caption_off);
                        binding.textLanguage.setTextColor(ContextCompat.getColor(activity, R.color.gray170));
                        binding.layoutScrollControl.setVisibility(View.INVISIBLE);
                        binding.textNoCaption.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
            // Both flags are set at the end so the progress loop starts highlighting with the new
            // list.
            is_update = true;
            is_caption_loaded = true;
        });
    }

    private void openFullscreenDialog() {
        if (exoPlayer != null) {
            Intent intent = new Intent(activity, FullscreenVideoPlayerActivity.class);
            intent.putExtra("card", card);
            // Current state travels as extras; the activity returns its own state, read back by
            // resultLauncher.
            intent.putExtra("is_playing", exoPlayer.isPlaying());
            intent.putExtra("from_position", exoPlayer.getCurrentPosition());
            intent.putExtra("current_speed", currentSpeed);
            intent.putExtra("current_language", currentLanguage);
            intent.putExtra("list_video_card", listVideoCard);
            // Paused before launch; resultLauncher resumes it when the full-screen player was
            // still playing.
            exoPlayer.pause();
            // Custom rotate animations play for the switch to full screen.
            resultLauncher.launch(intent);
            activity.overridePendingTransition(R.anim.rotate_out, R.anim.rotate_in);
        }
    }

    // Bottom sheet for the caption language or the playback speed
    private void showBottomSheetDialog(String purpose) {
        // The sheet is shown with a shared layout; the purpose decides which title and rows go
        // into containerDialog.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_layout);
        bottomSheetDialog.show();
        LinearLayoutCompat containerDialog = bottomSheetDialog.findViewById(R.id.containerDialog);
        TextView textDialogTitle = bottomSheetDialog.findViewById(R.id.textDialogTitle);
        AppCompatImageButton imgCloseDialog = bottomSheetDialog.findViewById(R.id.imgCloseDialog);
        SwitchCompat switchCaption = bottomSheetDialog.findViewById(R.id.switchCaption);

        switch (purpose) {
            case "LANGUAGE":
                if (textDialogTitle != null) {
                    textDialogTitle.setText(getResources().getString(R.string.keyword_closedcaption_eng));
                    textDialogTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_bottomsheet_caption, 0, 0, 0);
                }
                if (switchCaption != null) {
                    // Reset caption switch status
                    switchCaption.setVisibility(card.getScreen_type().equals("vertical") ? View.VISIBLE : View.GONE);
                    // The switch reflects and updates the saved caption preference; it is shown
                    // only for vertical videos, where it controls the on-screen caption.
                    switchCaption.setChecked(isCaptionOn);
                    switchCaption.setOnCheckedChangeListener((checkView, isChecked) -> {
                        isCaptionOn = isChecked;
                        binding.textCaptionOnScreen.setAlpha(isCaptionOn ? 1 : 0);
                        binding.textLanguage.setText(isCaptionOn ? ZenderenUtil.getLanguageText(currentLanguage) : "OFF");
                        AppDataManager.getInstance().setIsCaptionOn(isCaptionOn);
                    });
                }
                // Create and manage rows and cells, four per row
                ArrayList<LinearLayoutCompat> listArrangedLayoutRow = new ArrayList<>();
                // Rows are added one at a time: row 0 now and each next row when the current one
                // holds four cells.
                AppStyleManager.getInstance().addLanguageRow(activity, listArrangedLayoutRow, 0);
                int paddingHorizontal = (int) CommonUtil.dpToPx(activity, 30f);
                // Each cell is a quarter of the screen width minus 30 dp of padding, drawn at 90%:
                // 1080 px at density 3 gives (1080 - 90) / 4 = 247 and a width of 222 px.
                int emptyCellWidth = ((getResources().getDisplayMetrics().widthPixels - paddingHorizontal) / 4);
                int width = (int) (emptyCellWidth * 0.9);
                int currentIdx = 0;
                // The loop is 1-based so i % 4 == 0 marks a full row. With 6 languages, i = 4
                // closes row 0 and opens row 1; i = 6 leaves 2 cells, so 2 empty cells pad row 1
                // before it is added.
                for (int i = 1; i <= listLanguageText.size(); i++) {
                    RelativeLayout layoutLanguageCell = new RelativeLayout(activity);
                    // The cell whose language code equals currentLanguage is drawn as selected.
                    AppStyleManager.getInstance().drawLayoutCircle(activity, listArrangedLayoutRow.get(currentIdx), layoutLanguageCell, currentLanguage.equals(ZenderenUtil.getLanguageCodeByTextFull(listLanguageText.get(i - 1))), listLanguageText.get(i - 1), width);
                    final int finalIdx = i;
                    layoutLanguageCell.setOnClickListener(v -> {
                        // Picking a language saves it, reloads captions in that language and
                        // closes the sheet.
                        currentLanguage = ZenderenUtil.getLanguageCodeByTextFull(listLanguageText.get(finalIdx - 1));
                        AppDataManager.getInstance().setCurrentLanguage(currentLanguage);
                        changeCaption();
                        bottomSheetDialog.dismiss();
                    });
                    int res = i % 4;
                    if (res == 0 || i == listLanguageText.size()) {
                        if (i == listLanguageText.size() && res > 0) {
                            // Fill the last row with empty cells
                            for (int j = 0; j < 4 - res; j++)
                                AppStyleManager.getInstance().drawLayoutEmptyCell(activity, listArrangedLayoutRow.get(currentIdx), width);
                            containerDialog.addView(listArrangedLayoutRow.get(currentIdx));
                        } else {
                            containerDialog.addView(listArrangedLayoutRow.get(currentIdx));
                            currentIdx++;
                            AppStyleManager.getInstance().addLanguageRow(activity, listArrangedLayoutRow, currentIdx);
                        }
                    }
                }
                break;
            case "SPEED":
                if (textDialogTitle != null) {
                    textDialogTitle.setText(getResources().getString(R.string.keyword_playspeed));
                    textDialogTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_bottomsheet_speed, 0, 0, 0);
                }
                for (int i = 0; i < listSpeed.size(); i++) {
                    LinearLayoutCompat layoutSpeedRow = new LinearLayoutCompat(activity);
                    // One row per speed, labelled "X " followed by the value, for example "X 0.25"
                    // or "X 1.0".
                    AppStyleManager.getInstance().drawLayoutRow(activity, layoutSpeedRow, currentSpeed.equals(listSpeed.get(i)), "X " + listSpeed.get(i).toString());
                    final int finalIdx = i;
                    layoutSpeedRow.setOnClickListener(view -> {
                        // The chosen speed goes straight to the active player through
                        // applyPlayerSpeed.
                        currentSpeed = listSpeed.get(finalIdx);
                        applyPlayerSpeed();
                        bottomSheetDialog.dismiss();
                    });
                    containerDialog.addView(layoutSpeedRow);
                }
                break;
        }

        // The close button is wired for every purpose after the switch.
        imgCloseDialog.setOnClickListener(view -> bottomSheetDialog.dismiss());
    }

    /**
     * Public hook that expands from the mini player and refreshes the bars at once, without
     * waiting for the next loop tick.
     */
    public void expandPlayer() {
        binding.motionLayout.transitionToStart();
        if (exoPlayer != null) updateProgressStatus((int) getCurrentPositionOfActivePlayer(), false);
    }

    /**
     * Switches the layout between picture-in-picture and normal. In picture-in-picture the info
     * and controls are hidden and pushed below the screen, captions are switched off, and the
     * ratio follows the card's own size; on exit the constraint chain, caption flag and computed
     * ratio are restored.
     */
    public void readyForPIP(boolean is_pip) {
        isPipStatus = is_pip;

        // Ratio parts are recomputed on each call because they depend on isPipStatus, set just
        // above.
        setVideoWidthRatio();
        setVideoHeightRatio();

        // Both names refer to the start state; one set is applied to mainConstraint and the other
        // to the MotionLayout.
        ConstraintSet constraintSet = binding.motionLayout.getConstraintSet(R.id.start);
        ConstraintSet constraintSet2 = binding.motionLayout.getConstraintSet(R.id.start);

        // For initialization
        int w = card.getScreen_width() > 0 ? card.getScreen_width() : 1;
        // Missing or zero sizes become 1 so the ratio string never has a zero part.
        int h = card.getScreen_height() > 0 ? card.getScreen_height() : 1;

        if (isPipStatus) {
            binding.playerView.hideController();
            binding.layoutInfo.setAlpha(0);
            binding.layoutPlayerControl.setAlpha(0);
            // The caption flag is saved before being forced off, so exiting restores the user's
            // choice.
            tempIsCaptionOn = isCaptionOn ? 1 : 0;
            isCaptionOn = false;
            constraintSet.clear(binding.layoutInfo.getId(), ConstraintSet.BOTTOM);
            constraintSet.clear(binding.layoutPlayerControl.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(binding.layoutInfo.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.connect(binding.layoutPlayerControl.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            // The activity resizes the picture-in-picture window to the card's width-to-height
            // proportion.
            mainActivity.changePIPScreenSize(w, h);
            constraintSet2.setDimensionRatio(R.id.main_constraint, String.format(Locale.ROOT, "%d:%d", w, h));
        } else {
            binding.layoutInfo.setAlpha(1);
            binding.layoutPlayerControl.setAlpha(1);
            if (tempIsCaptionOn != -1) isCaptionOn = tempIsCaptionOn == 1;
            constraintSet.connect(binding.layoutInfo.getId(), ConstraintSet.BOTTOM, binding.layoutPlayerControl.getId(), ConstraintSet.TOP);
            constraintSet.connect(binding.layoutInfo.getId(), ConstraintSet.TOP, binding.mainConstraint.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(binding.layoutPlayerControl.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.connect(binding.layoutPlayerControl.getId(), ConstraintSet.TOP, binding.layoutInfo.getId(), ConstraintSet.BOTTOM);
            // A horizontal card gives "16:9"; a negative height part falls back to the width,
            // giving a square.
            constraintSet2.setDimensionRatio(R.id.main_constraint, String.format(Locale.ROOT, "%d:%d", getVideoWidthRatio(), getVideoHeightRatio() < 0 ? getVideoWidthRatio() : getVideoHeightRatio()));
        }
        constraintSet.applyTo(binding.mainConstraint);
        constraintSet2.applyTo(binding.motionLayout);
    }

    /**
     * Sends the play log, stops the progress loop and pauses whichever player is active.
     */
    public void stopHandler() {
        sendLog();
        handler.removeCallbacks(runnable);
        if (isExoOn) exoPlayer.pause();
        else castPlayer.pause();
    }

    private void setupSeekbar(SeekBar progressBar) {
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging only the time text changes: progress 40 of a 200000 ms video
                // shows 80 seconds.
                int current_position = (int) (progress * getDurationOfActivePlayer() / 100 / 1000);
                binding.textPositionNow.setText(CommonUtil.convertSecondToString("MSS", current_position));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The touch style is used while dragging; onStopTrackingTouch restores the normal
                // style.
                seekBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.seekbar_style_touch));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Without a local player nothing is seeked and the touch style stays on.
                if (exoPlayer == null) return;
                seekBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.seekbar_style_normal));
                // On release the player seeks to the same share of the duration, 40 percent of
                // 200000 ms giving 80000 ms.
                movePlayerPosition(seekBar.getProgress() * getDurationOfActivePlayer() / 100);
            }
        });
    }

    /**
     * Returns 1 when the active player does not exist, matching the duration fallback.
     */
    private long getCurrentPositionOfActivePlayer() {
        long current_position = 1;
        if (isExoOn && exoPlayer != null)
            current_position = exoPlayer.getCurrentPosition();
        if (!isExoOn && castPlayer != null)
            current_position = castPlayer.getCurrentPosition();
        return current_position;
    }

    /**
     * Returns 1 when no active player exists, so percent calculations never divide by zero.
     */
    private long getDurationOfActivePlayer() {
        long duration = 1;
        if (isExoOn && exoPlayer != null) duration = exoPlayer.getDuration();
        if (!isExoOn && castPlayer != null) duration = castPlayer.getDuration();
        return duration;
    }

    /**
     * Keeps the main and mini play buttons in step; skipped once the view is gone.
     */
    public void changePlayPauseButton(boolean isPlaying) {
        if (binding != null) {
            binding.imgPlay.setImageResource(isPlaying ? R.drawable.player_pause : R.drawable.player_play);
            binding.btnMiniPlay.setImageResource(isPlaying ? R.drawable.btn_mini_pause : R.drawable.btn_mini_play);
        }
    }

    private void changeVideoRadius(float radius_dp) {
        binding.playerView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline matters because initExoPlayer turned on clipping to the outline; the
                // value is passed straight to setRoundRect.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius_dp);
            }
        });
    }

    private void sendLog() {
        // No log without network or a loaded card.
        if (!CommonUtil.isNetworkAvailable(activity) || card == null) return;

        // Story content also reports its progress: timeEnd 150 s on a 300 s card sends 50 percent
        // and 150 s.
        if (timePlaying > 0 && card.is_story_content())
            mainActivity.syncProgress (
                    album_no,
                    card.getCard_no(),
                    card.getTitle(),
                    Math.round((timeEnd * 100.0f) / card.getMediafile_length()),
                    timeEnd
            );

        // Reports the seconds counted and the last position with the card, language and device
        // codes; the observer is kept in the shared field so onDestroy can dispose it.
        disposableSingleObserver = memberViewModel.logCardPlay(
                        CommonUtil.getNationalCode(activity),
                        CommonUtil.getLanguageCode(activity),
                        album_no,
                        card.getCard_no(),
                        "vhl", "1080p",
                        currentLanguage,
                        timePlaying,
                        timeEnd
        )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage());
                    }
                });

        // Counters are zeroed after the request is built, so the next log only covers later
        // playback.
        timePlaying = 0;
        timeEnd = 0;
    }

    private void setCaptionMargin(int new_idx) {
        // Skips an index outside the list or -1, and an empty list.
        if (new_idx >= listCaption.size() || new_idx == -1) return;

        if (listCaption.size() == 0) return;

        // A "line:" style below 50% goes to the top, anything else to the bottom
        String position;
        // Only the number after "line:" is read, so other cue settings beside it are ignored.
        // "line:10%" goes to the top, "line:90%" or no "line:" goes to the bottom.
        if (listCaption.get(new_idx).getStyle().contains("line:") && Integer.parseInt(listCaption.get(new_idx).getStyle().replaceAll(".*line:(-?\\d+).*", "$1")) < 50)
            position = "TOP";
        else
            position = "BOTTOM";

        // Edits the start constraint set: both vertical anchors of the overlay are cleared, then
        // one is tied to the matching edge of the player view with the fixed margin.
        ConstraintSet constraintSet = binding.motionLayout.getConstraintSet(R.id.start);
        constraintSet.clear(binding.textCaptionOnScreen.getId(), ConstraintSet.BOTTOM);
        constraintSet.clear(binding.textCaptionOnScreen.getId(), ConstraintSet.TOP);
        switch (position) {
            case "TOP":
                constraintSet.connect(binding.textCaptionOnScreen.getId(), ConstraintSet.TOP, binding.playerView.getId(), ConstraintSet.TOP);
                constraintSet.setMargin(binding.textCaptionOnScreen.getId(), ConstraintSet.TOP, (int) getResources().getDimension(R.dimen.video_player_captiononscreen_margin));
                break;
            case "BOTTOM":
                constraintSet.connect(binding.textCaptionOnScreen.getId(), ConstraintSet.BOTTOM, binding.playerView.getId(), ConstraintSet.BOTTOM);
                constraintSet.setMargin(binding.textCaptionOnScreen.getId(), ConstraintSet.BOTTOM, (int) getResources().getDimension(R.dimen.video_player_captiononscreen_margin));
                break;
        }
    }

    /**
     * Swaps the controller between local and cast modes: locally, full screen, speed and player
     * touch are usable; while casting they are disabled, the cast button moves to the end, a cover
     * layer shows and the status text names the receiver. The PC-view button shows in both modes
     * only when the card supports it.
     */
    private void arrangeIconOnScreen() {
        // 상황에 따라 바뀌어야 하는 것
        if (isExoOn) {
            imgFullscreen.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgCast.getLayoutParams();
            params.removeRule(RelativeLayout.ALIGN_PARENT_END);
            imgCast.setLayoutParams(params);
            binding.layoutBlock.setAlpha(0);
            binding.layoutSpeed.setEnabled(true);
            binding.imgSpeed.clearColorFilter();
            binding.textSpeed.setTextColor(ContextCompat.getColor(activity, R.color.gray68));
            binding.playerView.setEnabled(true);
            binding.textCastStatus.setAlpha(0);
            binding.textCastStatus.setVisibility(View.GONE);
        } else {
            imgFullscreen.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgCast.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            imgCast.setLayoutParams(params);
            binding.layoutBlock.setAlpha(1);
            binding.layoutSpeed.setEnabled(false);
            binding.imgSpeed.setColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_IN);
            binding.textSpeed.setTextColor(ContextCompat.getColor(activity, R.color.gray210));
            binding.playerView.setEnabled(false);
            binding.textCastStatus.setText(castDeviceName + getResources().getString(R.string.player_cast_device_suffix));
            binding.textCastStatus.setAlpha(1);
            binding.textCastStatus.setVisibility(View.VISIBLE);
        }

        //  common elements
        imgPcView.setVisibility(card.isSupport_pcvideo() ? View.VISIBLE : View.GONE);
    }

    public void setVideoWidthRatio() {
        // Horizontal videos always use 16; vertical ones use 1 without a known size, the card
        // width in picture-in-picture, and the device width otherwise.
        if (card.getScreen_type().equals("vertical")) {
            if (card.getScreen_width() == 0 || card.getScreen_height() == 0)
                this.videoWidthRatio = 1;
            else this.videoWidthRatio = isPipStatus ? card.getScreen_width() : deviceWidth;
        } else {
            this.videoWidthRatio = 16;
        }
    }

    public void setVideoHeightRatio() {
        if (card.getScreen_type().equals("vertical")) {
            if (card.getScreen_width() == 0 || card.getScreen_height() == 0) {
                this.videoHeightRatio = 1;
            } else if (isPipStatus) {
                this.videoHeightRatio = card.getScreen_height();
            } else {
                // Measured once, when still 0, from the controls and title heights plus 10 dp;
                // without a bottom navigation bar the status and navigation bar heights are added
                // too.
                if (bottomPartHeight == 0) {
                    bottomPartHeight = binding.layoutPlayerControl.getMeasuredHeight()
                            + binding.layoutTitleArtist.getMeasuredHeight()
                            + (int) CommonUtil.dpToPx(this.activity, 10f);
                    if (CommonUtil.getBottomNavigationHeight(activity) == 0)
                        bottomPartHeight += CommonUtil.getStatusBarHeight(activity) + CommonUtil.getNavigationBarHeight(activity);
                }
                // The height fits the card to the device width but never exceeds the space left. A
                // 1080x1920 card on a 1080 px wide, 2400 px tall screen with an 80 px status bar
                // and 900 px below gives min(1920, 1420) = 1420.
                this.videoHeightRatio = Math.min(card.getScreen_height() * deviceWidth / card.getScreen_width(), deviceHeight - CommonUtil.getStatusBarHeight(activity) - bottomPartHeight);
            }
        } else {
            // Horizontal videos always use 9, giving a 16:9 frame.
            this.videoHeightRatio = 9;
        }
    }

    public int getVideoWidthRatio() {
        return this.videoWidthRatio;
    }

    public int getVideoHeightRatio() {
        return this.videoHeightRatio;
    }

    private void applyPlayerSpeed() {
        if (isExoOn) {
            // Speed goes only to the active player; arrangeIconOnScreen disables the speed button
            // while casting.
            exoPlayer.setPlaybackParameters(new PlaybackParameters(currentSpeed.floatValue()));
        } else {
            castPlayer.setPlaybackParameters(new PlaybackParameters(currentSpeed.floatValue()));
        }
        // Two decimals with one trailing zero removed: 0.25 stays "0.25", 1.5 gives "1.50" and
        // then "1.5", 1.0 gives "1.00" and then "1.0".
        String newSpeed = String.format(Locale.ROOT, "%.2f", currentSpeed);
        // Remove the last digit when it's zero
        if (newSpeed.endsWith("0")) newSpeed = newSpeed.substring(0, newSpeed.length() - 1);
        binding.textSpeed.setText(newSpeed);
    }

    private void syncCaption() {
        // Same steps as movePlayerPosition but at the active player's current position and without
        // seeking.
        idx_current_caption = getCurrentCaptionIdx(getCurrentPositionOfActivePlayer());
        if (allowAutoScroll) scrollToCurrentCaption(false);
        if (idx_current_caption > 0) {
            applyHighlightStatus(getCurrentPositionOfActivePlayer() > listCaption.get(idx_current_caption).getFrom() ? idx_current_caption : idx_current_caption - 1, true);
        }
        // true here makes any scroll from highlightCaption jump rather than animate.
        highlightCaption(getCurrentPositionOfActivePlayer(), true);
    }

    /**
     * Stores the start position and play flag read by the next initExoPlayer call.
     */
    private void setInitialCondition(long from_position, boolean is_playing) {
        fromPosition = from_position;
        isPlaying = is_playing;
    }

    /**
     * Tests the touch point against each control's hit rectangle in a fixed order, so mini buttons
     * win over controller buttons and the main area comes last; a touch outside all of them gives
     * an empty string.
     */
    private String getClickedArea(MotionEvent motionEvent) {
        binding.btnMiniPlay.getHitRect(hitRectPlay);
        binding.btnMiniClose.getHitRect(hitRectClose);
        imgArrowDown.getHitRect(hitRectMinimize); // careful - exo_ component
        imgFullscreen.getHitRect(hitRectFullscreen);
        imgCast.getHitRect(hitRectCast);
        imgPcView.getHitRect(hitRectPcView);
        binding.layoutProgressBarMini.getHitRect(hitRectProgressBar);
        binding.mainConstraint.getHitRect(hitRectMain);

        if (hitRectPlay.contains((int) motionEvent.getX(), (int) motionEvent.getY()))
            return "PLAY";
        else if (hitRectClose.contains((int) motionEvent.getX(), (int) motionEvent.getY()))
            return "CLOSE";
        else if (hitRectMinimize.contains((int) motionEvent.getX(), (int) motionEvent.getY()))
            return "MINIMIZE";
        else if (hitRectFullscreen.contains((int) motionEvent.getX(), (int) motionEvent.getY()))
            return "FULLSCREEN";
        else if (hitRectCast.contains((int) motionEvent.getX(), (int) motionEvent.getY()))
            return "CAST";
        else if (hitRectPcView.contains((int) motionEvent.getX(), (int) motionEvent.getY()))
            return "PCVIEW";
        else if (hitRectProgressBar.contains((int) motionEvent.getX(), (int) motionEvent.getY()))
            return "PROGRESSBAR";
        else if (hitRectMain.contains((int) motionEvent.getX(), (int) motionEvent.getY()))
            return "MAIN";

        return "";
    }

    /**
     * Reports the local player only, even while casting.
     */
    public boolean isVideoPlaying() {
        return exoPlayer.isPlaying();
    }

    /**
     * Unboxes the view model's mini-player value.
     */
    public boolean isMiniPlayerActive() {
        return (boolean) commonViewModel.isMiniPlayer().getValue();
    }
}
