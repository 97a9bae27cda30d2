/*
 * Runs a full-screen video player over a playlist of cards and restores the card, caption
 * language, speed, position and play state from the launching intent or from saved state. onCreate
 * finds the controller views, wires the drawer and buttons, and builds the ExoPlayer playlist from
 * the card list. prepareCard then loads the card detail and subtitles through the view model,
 * seeks to the saved position and starts a 200 ms handler loop that moves the seek bar and the
 * caption overlay. Seeks (movePlayerPosition, getCurrentCaptionIdx) and the periodic loop
 * (updateProgressStatus, highlightCaption) share listCaption and idx_current_caption. A per-second
 * timer counts play time for the play log, and closing the screen hands the player state back to
 * the caller through setResult, optionally after moving playback to a cast session.
 */
package music.nd.activity;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Rational;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.mediarouter.app.MediaRouteButton;

import com.akexorcist.screenshotdetection.ScreenshotDetectionDelegate;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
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
import java.util.Timer;
import java.util.TimerTask;

import music.nd.R;
import music.nd.common.AppController;
import music.nd.common.AppDataManager;
import music.nd.common.AppStyleManager;
import music.nd.common.CastPlayerHelper;
import music.nd.common.Credentials;
import music.nd.control.CustomDialog;
import music.nd.databinding.ActivityFullscreenvideoplayerBinding;
import music.nd.models.Caption;
import music.nd.models.Card;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.DialogUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.AlbumViewModel;
import music.nd.viewmodels.MemberViewModel;

import needle.Needle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives screenshot callbacks from the detection delegate and answers each with a warning
 * dialog.
 */
public class FullscreenVideoPlayerActivity extends BaseActivity implements ScreenshotDetectionDelegate.ScreenshotDetectionListener {

    /**
     * Screen name passed with every analytics view and click event this activity logs.
     */
    public static final String SCREEN_NAME = "비디오플레이어_전체화면";

    /**
     * Width of the right-hand settings drawer; showRightSheetDialog converts it with dpToPx, so
     * there it is treated as dp, and initControls sizes the drawer from the same value.
     */
    private static final int widthDrawer = 520;
    /**
     * Tags passed to processSheetDialog and closeSheet to say whether the options live in the
     * right drawer or in a bottom sheet dialog.
     */
    private static final int FROM_DIALOG_RIGHT = 10000;
    private static final int FROM_DIALOG_BOTTOM = 10001;

    /**
     * Speeds offered in the speed sheet. The current speed is matched with equals, so a saved
     * speed such as 1.0 marks its row, while a value outside this list, such as 1.1, marks none.
     */
    private static final ArrayList<Double> listSpeed = new ArrayList<>(Arrays.asList(0.25, 0.5, 0.75, 1.0, 1.25, 1.5, 1.75, 2.0));

    private ActivityFullscreenvideoplayerBinding binding;
    private AlbumViewModel albumViewModel;
    private MemberViewModel memberViewModel;

    private TextView textTitle, textArtist, textLanguage, textSpeed, textPositionNow;
    private AppCompatImageButton btnCast, btnPcView, imgPrevTrack, imgNextTrack, imgPrev5, imgNext5, btnNormalscreen, imgArrowDown;
    private LinearLayoutCompat layoutSpeed, layoutLanguage;
    private Card card;

    /**
     * Cleared by getCurrentCaptionIdx while it scans and set again afterwards;
     * updateProgressStatus does nothing at all while it is false.
     */
    private boolean is_update = true;

    /**
     * idx_current_caption is the caption index highlightCaption checks next, with -1 for none;
     * timePlaying counts timer ticks of one second and timeEnd holds the last sampled position in
     * seconds, both sent and zeroed by sendLog.
     */
    private int idx_current_caption = 0, timePlaying = 0, timeEnd = 0, album_no = 0, expirationTime = 0;

    /**
     * currentLanguage holds a subtitle language code, not a display name; authCode stays null
     * until a PC view request succeeds.
     */
    private String currentLanguage, authCode = null;

    private Double currentSpeed;
    private SeekBar progressBar;
    /**
     * Per-second counting task, replaced each time playWhenReady turns true and cancelled on
     * pause, in onPause outside picture-in-picture, and in onDestroy.
     */
    private TimerTask mTimerTask;

    /**
     * Holds only the most recent request, either the auth code request or the play log, so
     * onDestroy disposes just that one.
     */
    private DisposableSingleObserver<ApiResponse> disposableSingleObserver;

    /**
     * Runs the progress runnable; created during field setup, so it posts to the thread that
     * builds the activity.
     */
    private final Handler handler = new Handler();

    private Runnable runnable;

    private CastPlayer castPlayer;
    private CastContext castContext;

    private MediaRouteButton mediaRouteButton;

    private ExoPlayer exoPlayer;
    private AppController appController;

    /**
     * Captions for the current language, replaced as a whole by changeCaption. The index lookups
     * compare each entry with its neighbour, so they rely on the list being ordered by time.
     */
    private final ArrayList<Caption> listCaption = new ArrayList<>();

    /**
     * Display names of the card's subtitle languages in sorted order, rebuilt by displayCardInfo
     * and laid out as buttons by processSheetDialog.
     */
    ArrayList<String> listLanguageText = new ArrayList<>();
    /**
     * One media source per card, at the same index as in listVideoCard; an entry is replaced with
     * a source built from the card detail once that detail loads.
     */
    private ArrayList<MediaSource> listMediaSources = new ArrayList<>();

    private ArrayList<Card> listVideoCard = new ArrayList<>();

    /**
     * Shared timer for every counting task; onDestroy cancels it together with mTimerPC.
     */
    private final Timer mTimer = new Timer();

    private int card_no;

    /**
     * Initial caption visibility comes from the stored preference, and the caption switch writes
     * changes back to it.
     */
    private boolean isCaptionOn = AppDataManager.getInstance().getIsCaptionOn();
    private boolean isInPipMode = false;

    /**
     * Position in milliseconds to resume at; set to 0 when playback moves to a different card.
     */
    private long fromPosition;
    /**
     * Whether prepareCard should start playback once the card detail has loaded.
     */
    private boolean isPlaying;

    /**
     * Built only on API 26 and above, so it stays null on older devices; minimize and prepareCard
     * check for null before use.
     */
    private PictureInPictureParams.Builder pipParamBuilder;

    /**
     * Detection runs only between onStart and onStop.
     */
    private ScreenshotDetectionDelegate screenshotDetectionDelegate = new ScreenshotDetectionDelegate(this, this);

    final Timer mTimerPC = new Timer();
    private TimerTask mTimerTaskPC = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE makes the system treat the window content as secure, which keeps it out of
        // screenshots and non-secure displays, alongside keeping the screen on during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        CommonUtil.logViewFirebase(this, SCREEN_NAME, "FullscreenVideoPlayer");

        binding = DataBindingUtil.setContentView(this,R.layout.activity_fullscreenvideoplayer);

        // 전체화면 설정
        if (Build.VERSION.SDK_INT < 30) {
            // Below API 30 the status bar is hidden with the legacy FLAG_FULLSCREEN window flag.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        albumViewModel = new ViewModelProvider(this).get(AlbumViewModel.class);
        memberViewModel = new ViewModelProvider(this).get(MemberViewModel.class);

        appController = (AppController) getApplication();

        // A null bundle means a fresh launch, so the state comes from the intent extras; after
        // recreation it comes from the keys written in onSaveInstanceState, which use the same
        // names.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            card = extras.getParcelable("card");
            currentLanguage = extras.getString("current_language");
            currentSpeed = extras.getDouble("current_speed");
            listVideoCard = extras.getParcelableArrayList("list_video_card");
            fromPosition = extras.getLong("from_position");
            isPlaying = extras.getBoolean("is_playing");
        }
        else {
            card = savedInstanceState.getParcelable("card");
            currentLanguage = savedInstanceState.getString("current_language");
            currentSpeed = savedInstanceState.getDouble("current_speed");
            listVideoCard = savedInstanceState.getParcelableArrayList("list_video_card");
            fromPosition = savedInstanceState.getLong("from_position");
            isPlaying = savedInstanceState.getBoolean("is_playing");
        }

        // card must be non-null here, since both numbers are read straight from it.
        album_no = card.getAlbum_no();
        card_no = card.getCard_no();

        // The playlist is built from the whole card list before any detail is loaded; prepareCard
        // later swaps in a detailed source at the current card's index.
        listMediaSources = ZenderenUtil.generateVideoPlayList( this, listVideoCard);

        // initScreen must run before initControls, because it looks up the controller views that
        // initControls attaches listeners to.
        initScreen();
        initControls();

        // initExoPlayer always returns true, so prepareCard runs on every creation.
        if (initExoPlayer()) {
            prepareCard();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipParamBuilder = new PictureInPictureParams.Builder();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        screenshotDetectionDelegate.startScreenshotDetection();
    }

    @Override
    protected void onStop() {
        super.onStop();
        screenshotDetectionDelegate.stopScreenshotDetection();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the live player position instead of fromPosition, so a recreated activity resumes
        // where playback was; is_playing stores the flag, not the player's current state.
        outState.putParcelable("card", card);
        outState.putString("current_language", currentLanguage);
        outState.putDouble("current_speed", currentSpeed);
        outState.putParcelableArrayList("list_video_card", listVideoCard);
        outState.putLong("from_position", exoPlayer.getCurrentPosition());
        outState.putBoolean("is_playing", isPlaying);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back returns the player state to the caller through the same result path as the close
        // buttons, instead of plain finishing.
        closeFullscreenDialog(false);
    }

    /**
     * Packs card, language, speed, live position and play state into the result intent under the
     * same key names used to launch this screen, then pauses the shared player and finishes.
     */
    private void closeFullscreenDialog(boolean isCasting) {
        Intent intent = new Intent();
        intent.putExtra("card", card);
        intent.putExtra("current_language", currentLanguage);
        intent.putExtra("current_speed", currentSpeed);
        intent.putExtra("from_position", exoPlayer.getCurrentPosition());
        intent.putExtra("is_playing", exoPlayer.isPlaying());
        intent.putExtra("is_casting", isCasting);

        // With isCasting true a current cast session must exist; the only caller passing true does
        // so after checking for a connected session.
        if (isCasting) intent.putExtra("casting_device", castContext.getSessionManager().getCurrentCastSession().getCastDevice().getFriendlyName());

        exoPlayer.pause();

        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Outside picture-in-picture the counting task is stopped on pause; in picture-in-picture
        // the video keeps playing, so counting goes on. isInPictureInPictureMode exists only from
        // API 24, hence the version check.
        if (mTimerTask != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInPictureInPictureMode())) {
            mTimerTask.cancel();
        }

        // Every pause tries to enter picture-in-picture, so the video shrinks instead of stopping
        // when the screen loses focus.
        minimize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down in order: counting task, pending request, progress loop, the player held by
        // the application, then both timers.
        if (mTimerTask != null)  mTimerTask.cancel();

        if (disposableSingleObserver != null) disposableSingleObserver.dispose();

        if (runnable != null) handler.removeCallbacks(runnable);

        appController.releaseVideoFullPlayer();

        mTimer.cancel();
        mTimerPC.cancel();
    }

    /**
     * Looks up the custom controls inside the player's controller layout and sets orientation and
     * button spacing from the card's screen_type; a screen_type other than vertical or horizontal
     * leaves both unchanged. It runs again after a track change so the new card's layout applies.
     */
    private void initScreen() {
        //////////////////////////////////////////////////////////
        // 컨트롤러 뷰를 찾고 화면 방향을 설정한다.
        /////////////////////////////////////////////////////////

        View v = binding.playerView.findViewById(com.google.android.exoplayer2.R.id.exo_controller);
        textTitle = v.findViewById(R.id.textTitle);
        textArtist = v.findViewById(R.id.textArtist);
        textLanguage = v.findViewById(R.id.textLanguage);
        textSpeed = v.findViewById(R.id.textSpeed);
        btnCast = v.findViewById(R.id.btnCast);
        btnPcView = v.findViewById(R.id.btnPcView);
        layoutLanguage = v.findViewById(R.id.layoutLanguage);
        layoutSpeed = v.findViewById(R.id.layoutSpeed);
        btnNormalscreen = v.findViewById(R.id.btnNormalscreen);
        imgPrev5 = v.findViewById(R.id.imgPrev5);
        imgNext5 = v.findViewById(R.id.imgNext5);
        imgPrevTrack = v.findViewById(R.id.imgPrevTrack);
        imgNextTrack = v.findViewById(R.id.imgNextTrack);
        imgArrowDown = v.findViewById(R.id.imgArrowDown);
        progressBar = v.findViewById(R.id.progressBar);
        mediaRouteButton = v.findViewById(R.id.mediaRouteButton);
        textPositionNow = v.findViewById(R.id.exo_position);

        // 가로형, 세로형 화면크기 세팅
        switch (card.getScreen_type()) {
            case "vertical":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                CommonUtil.setMargins(imgPrev5, 0, 0, 0, 0);
                CommonUtil.setMargins(imgPrevTrack, 0, 0, 0, 0);
                CommonUtil.setMargins(imgNext5, 0, 0, 0, 0);
                CommonUtil.setMargins(imgNextTrack, 0, 0, 0, 0);

                break;

            case "horizontal":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                // Horizontal cards spread the skip and track buttons apart with 60 dp margins,
                // while vertical cards reset them to zero.
                CommonUtil.setMargins(imgPrev5, 0, 0, (int) CommonUtil.dpToPx(this, 60), 0);
                CommonUtil.setMargins(imgPrevTrack, 0, 0, (int) CommonUtil.dpToPx(this, 60), 0);
                CommonUtil.setMargins(imgNext5, (int) CommonUtil.dpToPx(this, 60), 0, 0, 0);
                CommonUtil.setMargins(imgNextTrack, (int) CommonUtil.dpToPx(this, 60), 0, 0, 0);

                break;
        }
    }

    private void initControls() {
        ////////////////////////////////////////////////////////////
        // 컨트롤러들에 이벤트 부여, 서랍 메뉴 초기화
        ////////////////////////////////////////////////////////////
        // 우측 슬라이드 드로어의 폭 조절
        CommonUtil.setDrawerWidth(this, "PLAYER", binding.menuDrawer.scrollView, null, widthDrawer);

        // 서랍을 스와이프로 열 수 없도록 잠근다.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Disables the player controller as soon as the drawer starts to slide and enables it
        // again only when the drawer has fully closed.
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                binding.playerView.setUseController(false);
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                binding.playerView.setUseController(true);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // 곡이 한개일때는 "이전트랙", "다음트랙" 버튼을 사용금지화한다.
        imgNextTrack.setImageDrawable((listVideoCard.size() == 1) ? ContextCompat.getDrawable(this, R.drawable.fullplayer_nexttrack_disable) : ContextCompat.getDrawable(this, R.drawable.fullplayer_nexttrack));
        // With one card the buttons stay clickable but only show a toast, as the click handlers
        // below do.
        imgPrevTrack.setImageDrawable((listVideoCard.size() == 1) ? ContextCompat.getDrawable(this, R.drawable.fullplayer_prevtrack_disable) : ContextCompat.getDrawable(this, R.drawable.fullplayer_prevtrack));

        // Opens the language chooser only when the card has subtitle languages; the sheet style
        // follows screen_type, and an unknown type opens nothing.
        layoutLanguage.setOnClickListener(view -> {
            CommonUtil.logClickFirebase(this, SCREEN_NAME, "언어변경");
            // 자막 언어 선택 다이얼로그
            if (card.getList_subtitle_language().size() > 0) {
                switch (card.getScreen_type()) {
                    // 세로형 일때
                    case "vertical":
                        showBottomSheetDialog("LANGUAGE");
                        break;

                    // 가로형 일때
                    case "horizontal":
                        showRightSheetDialog("LANGUAGE");
                        break;
                }
            } else {
                CommonUtil.showToast(this, getResources().getString(R.string.toast_no_caption));
            }
        });

        layoutSpeed.setOnClickListener(view -> {
            CommonUtil.logClickFirebase(this, SCREEN_NAME, "속도");
            // 플레이 속도 선택 다이얼로그
            switch (card.getScreen_type()) {
                // 세로형 일때
                case "vertical":
                    showBottomSheetDialog("SPEED");
                    break;

                // 가로형 일때
                case "horizontal":
                    showRightSheetDialog("SPEED");
                    break;
            }
        });

        btnPcView.setOnClickListener(view -> {
            CommonUtil.logClickFirebase(this, SCREEN_NAME, "PC에서_보기");
            // Sends the current position in whole seconds to the auth code request; for example
            // 3,725,000 ms becomes 3725 s before formatting.
            disposableSingleObserver = albumViewModel.getPlayerAuthCode(card_no, CommonUtil.convertSecondToString("HHMMSS", (int) (exoPlayer.getCurrentPosition() / 1000)), currentLanguage)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(
                            new DisposableSingleObserver<ApiResponse>() {
                                @Override
                                public void onSuccess(ApiResponse apiResponse) {
                                    if (ZenderenUtil.isExpiredSession(apiResponse)) {
                                        ZenderenUtil.popupSessionExpired(FullscreenVideoPlayerActivity.this);
                                    }
                                    else if (ZenderenUtil.isSuccessResponse(apiResponse)) {
                                        JSONObject json = null;
                                        try {
                                            // The response data is serialized back to JSON with
                                            // Gson so its fields can be read with JSONObject.
                                            json = new JSONObject(new Gson().toJson(apiResponse.getData()));
                                            authCode = json.getString("authCode");
                                            expirationTime = json.getInt("expiration_time");
                                        }
                                        catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        // On a parse error the dialog still opens, with whatever
                                        // authCode and expirationTime held before (null and 0 on
                                        // the first request).
                                        DialogUtil.showPcViewDialog(FullscreenVideoPlayerActivity.this, authCode, expirationTime);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();

                                    Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage());
                                }
                            });
        });

        btnCast.setOnClickListener(view -> {
            CommonUtil.logClickFirebase(this, SCREEN_NAME, "화면전송");
            // The visible cast button forwards the click to the media route button, which opens
            // the route chooser set up in initExoPlayer.
            mediaRouteButton.performClick();
        });

        // 전체화면 종료
        btnNormalscreen.setOnClickListener(view -> {
            CommonUtil.logClickFirebase(this, SCREEN_NAME, "전체화면_종료");
            closeFullscreenDialog(false);
        });

        // 전체화면 닫기
        imgArrowDown.setOnClickListener(view -> closeFullscreenDialog(false));

        imgPrev5.setOnClickListener(view -> {
            CommonUtil.logClickFirebase(this, SCREEN_NAME, "이전5초");
            // Steps back 5 s, clamped at 0: from 12,000 ms it seeks to 7,000 ms, from 3,200 ms to
            // 0.
            movePlayerPosition(exoPlayer.getCurrentPosition() > 5000 ? (int) exoPlayer.getCurrentPosition() - 5000 : 0);
        });

        imgNext5.setOnClickListener(view -> {
            CommonUtil.logClickFirebase(this, SCREEN_NAME, "이후5초");
            // Steps forward 5 s, clamped at the duration: with a 60,000 ms video at 57,000 ms it
            // seeks to 60,000 ms.
            movePlayerPosition((exoPlayer.getDuration() - exoPlayer.getCurrentPosition() > 5000) ? (int) exoPlayer.getCurrentPosition() + 5000 : (int) exoPlayer.getDuration());
        });

        imgPrevTrack.setOnClickListener(view -> {
            CommonUtil.logClickFirebase(this, SCREEN_NAME, "이전트랙");

            // A single card only shows a toast; when the player reports no previous item, playback
            // jumps to the last index of the list and starts.
            if (listVideoCard.size() == 1) {
                CommonUtil.showToast(this, getResources().getString(R.string.toast_no_prev_video));
            }
            else {
                if (!exoPlayer.hasPreviousMediaItem()) {
                    exoPlayer.seekTo(listVideoCard.size() - 1, 0);
                    exoPlayer.setPlayWhenReady(true);
                }
                else {
                    exoPlayer.seekToPreviousMediaItem();
                }
            }
        });

        imgNextTrack.setOnClickListener(view -> {
            CommonUtil.logClickFirebase(this, SCREEN_NAME, "다음트랙");

            // Mirrors the previous-track handler: a single card shows a toast, and when the player
            // reports no next item, playback wraps to index 0.
            if (listVideoCard.size() == 1) {
                CommonUtil.showToast(this, getResources().getString(R.string.toast_no_next_video));
            }
            else {
                if (!exoPlayer.hasNextMediaItem()) {
                    exoPlayer.seekTo(0, 0);
                    exoPlayer.setPlayWhenReady(true);
                }
                else {
                    exoPlayer.seekToNextMediaItem();
                }
            }
        });

        // The seek bar runs from 0 to 100 as a percentage of the duration.
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // Shows the time under the thumb in seconds: progress 25 of a 240,000 ms video
                // gives 25 * 240000 / 100 / 1000 = 60 s.
                textPositionNow.setText(CommonUtil.convertSecondToString("MSS", (int)(i * exoPlayer.getDuration() / 100 / 1000)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBar.setProgressDrawable(ContextCompat.getDrawable(FullscreenVideoPlayerActivity.this, R.drawable.seekbar_style_touch));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBar.setProgressDrawable(ContextCompat.getDrawable(FullscreenVideoPlayerActivity.this, R.drawable.seekbar_style_normal));
                // Seeking happens only on release, at progress * duration / 100 ms, e.g. 25 of
                // 240,000 ms is 60,000 ms.
                movePlayerPosition(seekBar.getProgress() * exoPlayer.getDuration() / 100);
            }
        });
    }

    /**
     * Enters picture-in-picture using the card's aspect ratio; a zero or negative dimension is
     * replaced by 1 so the ratio stays valid, e.g. 1920 by 0 becomes 1920:1. API 24 and 25 use the
     * parameterless call without a ratio.
     */
    private void minimize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int width = (card.getScreen_width() > 0) ? card.getScreen_width() : 1;
            int height = (card.getScreen_height() > 0) ? card.getScreen_height() : 1;

            Rational rational = new Rational(width, height);

            if (pipParamBuilder != null) {
                pipParamBuilder.setAspectRatio(rational);
                enterPictureInPictureMode(pipParamBuilder.build());
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            enterPictureInPictureMode();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        isInPipMode = isInPictureInPictureMode;

        // CREATED means the activity has already been stopped when the mode changed, so the screen
        // closes and returns its state to the caller.
        if (getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
            closeFullscreenDialog(false);

            Log.d("TAG_JYPxZENDEREN", "CLOSE");
        }
        else if (getLifecycle().getCurrentState() == Lifecycle.State.STARTED) {
            // While started, picture-in-picture hides the controller and the caption overlay, and
            // leaving it shows both again.
            if (isInPipMode) {
                Log.d("TAG_JYPxZENDEREN", "MINIMIZE");
                binding.playerView.setUseController(false);
                binding.textCaptionOnScreen.setVisibility(View.GONE);
            } else {
                Log.d("TAG_JYPxZENDEREN", "MAXIMIZE");
                binding.playerView.setUseController(true);
                binding.textCaptionOnScreen.setVisibility(View.VISIBLE);
            }
        }

        // The two-argument overload exists in the framework only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving the app, for example with the home button, also tries to enter
        // picture-in-picture.
        minimize();
    }

    private void displayCardInfo() {
        //카드 정보 갱신
        textTitle.setText(ZenderenUtil.getTitleWithTrackNumber(card.getTrack_no(), card.getTitle()));
        textArtist.setText(card.getArtist_name());
        textLanguage.setText(currentLanguage);
        textSpeed.setText(currentSpeed.toString());

        // 지원하는 자막언어를 정렬된 언어명 리스트로 변환한다.
        listLanguageText = ZenderenUtil.convertLangCodeToOrderedLangTextFull(card.getList_subtitle_language());

        // PC 비디오 지원 여부에 따라 PC에서 보기 버튼 노출 여부를 결정한다.
        btnPcView.setVisibility((card.isSupport_pcvideo()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes the full-screen ExoPlayer from the application, attaches it to the media session with
     * a queue navigator over the card list, binds it to the view and loads the whole playlist on
     * repeat at the saved speed. It then sets up cast handoff, a controller-visibility hook that
     * moves captions, and a listener that drives timing, track changes and control states.
     */
    private boolean initExoPlayer() {
        appController.initFullVideoPlayer();
        exoPlayer = appController.getExoPlayer(Credentials.PLAYER_TYPE_VIDEO_FULL);

        MediaSessionConnector mediaSessionConnector = appController.getMediaSessionConnector();

        mediaSessionConnector.setQueueNavigator(ZenderenUtil.getTimelineQueueNavigator(appController.getMediaSession(), listVideoCard, card_no));
        mediaSessionConnector.setPlayer(exoPlayer);

        binding.playerView.setPlayer(exoPlayer);

        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        binding.playerView.setClipToOutline(true);
        binding.playerView.setUseController(!isInPipMode);

        // 엑소플레이어 자체 RepeatMode 설정 : 2 = 전체반복
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);

        // 엑소플레이어에 리스트 설정
        exoPlayer.setMediaSources(listMediaSources);

        // 엑소플레이어 자체 PlaySpeed 설정
        exoPlayer.setPlaybackParameters(new PlaybackParameters(currentSpeed.floatValue()));

        // 미디어 라우트 버튼 셋팅.
        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mediaRouteButton);

        castContext = CastPlayerHelper.getInstance(this).getCastContext();
        castPlayer = CastPlayerHelper.getInstance(this).getCastPlayer();

        // 캐스트 기기가 없으면 캐스트 버튼을 비활성화한다.
        if (castContext != null) {
            // The cast button is disabled and shows the invalid icon only when the cast state at
            // setup is NO_DEVICES_AVAILABLE; a missing cast context leaves it as it is.
            btnCast.setEnabled(castContext.getCastState() != CastState.NO_DEVICES_AVAILABLE);

            if (castContext.getCastState() == CastState.NO_DEVICES_AVAILABLE)
                btnCast.setImageResource(R.drawable.fullplayer_cast_invalid);
        }

        // 컨트롤XML 이 가려지고 보여질때 자막 위치도 조정되게 한다.
        binding.playerView.setControllerVisibilityListener(visibility -> {
            // setCaptionMargin rejects an out-of-range index on its own, so an index equal to the
            // list size is ignored there.
            if ((idx_current_caption <= listCaption.size()) && (listCaption.size() != 0)) {
                setCaptionMargin(idx_current_caption, visibility == View.VISIBLE);
            }
        });

        // When a cast session becomes available, the receiver is stopped, loaded with the current
        // card from time 0, and switched to the current subtitle track before playing; locally the
        // player pauses and the screen closes with isCasting true.
        castPlayer.setSessionAvailabilityListener(new SessionAvailabilityListener() {
            @Override
            public void onCastSessionAvailable() {
                castPlayer.pause();

                CastSession castSession = castContext.getSessionManager().getCurrentCastSession();

                if (castSession != null && castSession.isConnected()) {
                    final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();

                    // 원격 플레이어를 먼저 정지한 뒤 새 미디어를 로드한다.
                    remoteMediaClient.stop();

                    MediaLoadRequestData mediaLoadRequestData = new MediaLoadRequestData.Builder()
                            .setMediaInfo(ZenderenUtil.generateMediaInfoBuilder(FullscreenVideoPlayerActivity.this, card))
                            .setCurrentTime(0)
                            .build();

                    PendingResult<RemoteMediaClient.MediaChannelResult> pendingResult = remoteMediaClient.load(mediaLoadRequestData);
                    pendingResult.then(new ResultTransform<RemoteMediaClient.MediaChannelResult, Result>() {
                        @Override
                        public @Nullable PendingResult<Result> onSuccess(@NonNull RemoteMediaClient.MediaChannelResult mediaChannelResult) {

                            // The track switch and play are posted to the main thread from the
                            // load result callback.
                            Needle.onMainThread()
                                    .execute(() -> {
                                        // The track id is the language's index in the card's
                                        // subtitle list plus one; with languages [en, ja, ko] and
                                        // "ja" current, track 2 is selected, and a language absent
                                        // from the list gives 0.
                                        remoteMediaClient.setActiveMediaTracks(new long[]{card.getList_subtitle_language().indexOf(currentLanguage) + 1})
                                                .setResultCallback(result -> {
                                                    if (result.getStatus().isSuccess()) {
                                                        remoteMediaClient.play();
                                                    }
                                                });
                                    });
                            return null;
                        }

                        @Override
                        public @NonNull Status onFailure(@NonNull Status status) {
                            // failed to set the media
                            Log.d("TAG_JYPxZENDEREN", "Status : " + status.getStatusCode() + " / " + status.getStatusMessage());

                            return super.onFailure(status);
                        }
                    });

                    exoPlayer.pause();
                    castPlayer.setPlayWhenReady(true);
                    castPlayer.prepare();

                    binding.playerView.setEnabled(false);

                    closeFullscreenDialog(true);
                } else {
                    Log.d("TAG_JYPxZENDEREN", "should enable chromecast");
                }
            }

            @Override
            public void onCastSessionUnavailable() {
            }
        });

        // Reacts to play and pause, playlist transitions and buffering states of the shared
        // player.
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);

                if (!playWhenReady) {
                    // Pausing hides the controller immediately.
                    binding.playerView.hideController();
                }

                if (playWhenReady) {
                    mTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // The counter and the player position are updated on the main thread,
                            // since ExoPlayer is accessed from its application thread.
                            Needle.onMainThread()
                                    .execute(() -> {
                                        timePlaying++;
                                        if (exoPlayer != null) {
                                            timeEnd = (int) exoPlayer.getCurrentPosition() / 1000;
                                        }
                                    });
                        }
                    };
                    // First tick after one second, then every second while playing.
                    mTimer.schedule(mTimerTask, 1000, 1000);
                }
                else {
                    if (mTimerTask != null) {
                        mTimerTask.cancel();
                    }
                }
            }

            @Override
            public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
                // Acts only on seek and automatic transitions to a card other than the current
                // one; a repeat of the same item does nothing. The media id must parse as a card
                // number.
                if (mediaItem == null) return;

                if (((reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) || (reason == Player.MEDIA_ITEM_TRANSITION_REASON_SEEK) || (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO))) {
                    if ((reason != Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) && (card_no != Integer.parseInt(mediaItem.mediaId)) ) {
                        fromPosition = 0;
                        isPlaying = true;
                        card_no = Integer.parseInt(mediaItem.mediaId);
                        // Looks the new card up in listVideoCard by number, so every media id is
                        // expected to match a card in that list.
                        card = listVideoCard.get(ZenderenUtil.getPlaylistIdx(listVideoCard, card_no));

                        albumViewModel.getCardDetail(FullscreenVideoPlayerActivity.this, album_no, card_no).observe(FullscreenVideoPlayerActivity.this, loadedCard -> {
                            if (loadedCard == null) {
                                CommonUtil.showToast(FullscreenVideoPlayerActivity.this, getResources().getString(R.string.toast_no_network));

                                return;
                            }

                            // Rebuilds the new card's source from its detail, resets the playlist
                            // at that index from 0 and prepares it; initScreen and prepareCard
                            // then apply its layout, info and captions.
                            listMediaSources.set(ZenderenUtil.getPlaylistIdx(listVideoCard, card_no), ZenderenUtil.generateMediaSource(FullscreenVideoPlayerActivity.this, loadedCard));
                            exoPlayer.setMediaSources(listMediaSources, ZenderenUtil.getPlaylistIdx(listVideoCard, card_no), 0);
                            exoPlayer.prepare();

                            initScreen();
                            prepareCard();
                        });
                    }
                }
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // Buffering disables the seek bar and the 5 s buttons, while ready and idle enable
                // them again.
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        if (binding != null) {
                            progressBar.setEnabled(true);
                            imgPrev5.setEnabled(true);
                            imgNext5.setEnabled(true);
                        }

                        // Idle sends the play log and stops the progress loop through stopHandler.
                        stopHandler();

                        break;

                    case Player.STATE_BUFFERING:
                        if (binding != null) {
                            progressBar.setEnabled(false);
                            imgPrev5.setEnabled(false);
                            imgNext5.setEnabled(false);
                        }

                        break;

                    case Player.STATE_READY:
                        if (binding != null) {
                            progressBar.setEnabled(true);
                            imgPrev5.setEnabled(true);
                            imgNext5.setEnabled(true);
                        }

                        break;

                    case Player.STATE_ENDED:
                        exoPlayer.pause();

                        // At the end the player pauses, the bar returns to 0 and playback seeks to
                        // the start, which also resets the caption index.
                        resetPlayer(false);
                        movePlayerPosition(0);

                        break;
                }
            }
        });

        exoPlayer.prepare();

        return true;
    }

    /**
     * Always zeroes the bar; with initRunnable it removes any earlier loop before posting a new
     * one, so only one loop updates the bar every 200 ms, and it stops rescheduling once exoPlayer
     * is null.
     */
    private void resetPlayer(boolean initRunnable) {
        if (progressBar != null) progressBar.setProgress(0);
        if (initRunnable) {
            if (runnable != null) handler.removeCallbacks(runnable);
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (exoPlayer != null) {
                        // Passing false updates the bar and captions without seeking.
                        updateProgressStatus((int)exoPlayer.getCurrentPosition(), false);
                        handler.postDelayed(this, 200);
                    }
                }
            };
            handler.postDelayed(runnable, 0);
        }
    }

    private void prepareCard() {
        // The lambda parameter card shadows the field until it is assigned to this.card. A null
        // result means the request failed, and the screen keeps its previous state.
        albumViewModel.getCardDetail(this, album_no, card_no).observe(this, card -> {
            if (card == null) {
                CommonUtil.showToast(this, getResources().getString(R.string.toast_no_network));

                return;
            }

            this.card = card;
            // 가나다 순서대로 정렬
            Collections.sort(card.getList_subtitle_language());

            listMediaSources.set(ZenderenUtil.getPlaylistIdx(listVideoCard, card_no), ZenderenUtil.generateMediaSource(FullscreenVideoPlayerActivity.this, this.card));
            // Setting the sources without an index resets the player position, which is why the
            // seek to the saved position follows.
            exoPlayer.setMediaSources(listMediaSources);

            int width = (this.card.getScreen_width() > 0) ? this.card.getScreen_width() : 1;
            int height = (this.card.getScreen_height() > 0) ? this.card.getScreen_height() : 1;

            Rational rational = new Rational(width, height);

            // Picture-in-picture parameters are updated ahead of time with the new card's ratio,
            // using the same fallback to 1 for missing dimensions as minimize.
            if (pipParamBuilder != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    pipParamBuilder.setAspectRatio(rational);
                    setPictureInPictureParams(pipParamBuilder.build());
                }
            }

            displayCardInfo();
            changeCaption();

            // Selects the card's item at fromPosition, then movePlayerPosition seeks again and
            // resets the caption index and bar for that position.
            exoPlayer.seekTo(ZenderenUtil.getPlaylistIdx(listVideoCard, card_no), fromPosition);
            movePlayerPosition(fromPosition);
            resetPlayer(true);

            // play toggles, so it starts playback only when the player is not already playing.
            if (isPlaying) play();
        });
    }

    /**
     * Sends the play log, which also zeroes the counters, stops the progress loop and pauses.
     */
    public void stopHandler() {
        sendLog();

        handler.removeCallbacks(runnable);
        exoPlayer.pause();
    }

    /**
     * Toggles local and cast playback together, based only on the local player's state.
     */
    private void play() {
        if (exoPlayer.isPlaying()) {
            exoPlayer.pause();
            castPlayer.pause();
        }
        else {
            exoPlayer.play();
            castPlayer.play();
        }
    }

    /**
     * The caption index is recomputed for the target before seeking, so highlighting resumes from
     * the right caption instead of scanning forward from the old one.
     */
    private void movePlayerPosition(long moveTarget) {
        if (listCaption.size() > 0) {
            idx_current_caption = getCurrentCaptionIdx(moveTarget);
        }

        updateProgressStatus(moveTarget, true);
    }

    /**
     * Moves the caption overlay to the top or bottom of the player from the caption's style and
     * the controller visibility, with 30 dp side margins.
     */
    private void setCaptionMargin(int idx_current_caption, boolean isShowingController) {
        if (idx_current_caption >= listCaption.size() || idx_current_caption == -1 || listCaption.size() == 0) return;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)binding.textCaptionOnScreen.getLayoutParams();
        // A style "line:NN%" with NN below 50 puts the caption at the top. For example, "line:10%"
        // gives TOP, while "line:80%" or no line setting gives BOTTOM. Only the number after
        // "line:" is read, so other cue settings beside it are ignored.
        String proposedPosition = (listCaption.get(idx_current_caption).getStyle().contains("line:") && (Integer.parseInt(listCaption.get(idx_current_caption).getStyle().replaceAll(".*line:(-?\\d+).*", "$1")) < 50)) ? "TOP" : "BOTTOM";

        int margin_top = 0, margin_bottom = 0;

        if (proposedPosition.equals("TOP")) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            switch (card.getScreen_type()) {
                // 세로형
                case "vertical":
                    // Vertical cards leave 90 dp above a top caption while the controller shows
                    // and 30 dp otherwise; horizontal cards always use 30 dp, and any other screen
                    // type leaves 0.
                    if (isShowingController) margin_top = 90; else margin_top = 30;
                    margin_bottom = 0;

                    break;

                // 가로형
                case "horizontal":
                    margin_top = 30;
                    margin_bottom = 0;

                    break;
            }
        }
        else if (proposedPosition.equals("BOTTOM")) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);

            margin_top = 0;
            // Bottom captions sit 100 dp up while the controller shows, to clear it, and 30 dp
            // otherwise.
            if (isShowingController) margin_bottom = 100; else margin_bottom = 30;
        }

        binding.textCaptionOnScreen.setLayoutParams(layoutParams);
        CommonUtil.setMargins(binding.textCaptionOnScreen, (int)CommonUtil.dpToPx(this, 30), (int)CommonUtil.dpToPx(this, margin_top), (int) CommonUtil.dpToPx(this, 30), (int)CommonUtil.dpToPx(this, margin_bottom));
    }

    /**
     * Works only while is_update is true. Progress is moveTarget * 100 / duration in integer math,
     * so 90,000 ms of 240,000 ms gives 37, not 38.
     */
    private void updateProgressStatus(long moveTarget, boolean isSeek) {
        if (is_update) {
            int progress = (int) ((moveTarget * 100) / exoPlayer.getDuration());
            progressBar.setProgress(progress);

            if (isSeek) {
                // Only seek requests move the players, and both the local and the cast player are
                // moved to the same position.
                exoPlayer.seekTo(moveTarget);
                castPlayer.seekTo(moveTarget);
            }

            if (listCaption.size() > 0) highlightCaption(moveTarget);
        }
    }

    /**
     * Shows the caption at idx_current_caption when the position falls inside it, then advances
     * the index to the next one, clamped at the last. Outside the span of all captions, or with
     * index -1, the overlay is hidden.
     */
    private void highlightCaption(long currentPosition) {
        if ((idx_current_caption == -1) || (currentPosition < listCaption.get(0).getFrom()) || (currentPosition > listCaption.get(listCaption.size() - 1).getTo())) {
            applyHighlightStatus(0, false);

            return;
        }

        if (idx_current_caption <= listCaption.size() - 1) {
            if ((currentPosition >= listCaption.get(idx_current_caption).getFrom()) && (currentPosition <= listCaption.get(idx_current_caption).getTo())) {
                applyHighlightStatus(idx_current_caption, true);

                // Example with captions [0–2000] and [3000–5000] ms: at 1000 ms caption 0 shows
                // and the index becomes 1; at 3500 ms caption 1 shows and the index stays clamped
                // at 1.
                if (++idx_current_caption >= listCaption.size()) idx_current_caption = listCaption.size() - 1;
            }

            if (idx_current_caption > 0) {
                // In the gap between the previous caption's end and the current one's start the
                // overlay is hidden; at 2500 ms in the example above, 2000 ≤ 2500 ≤ 3000 hides it.
                if ((currentPosition >= listCaption.get(idx_current_caption - 1).getTo()) && (currentPosition <= listCaption.get(idx_current_caption).getFrom())) {
                    applyHighlightStatus(idx_current_caption, false);
                }
            }
        }
    }

    /**
     * Text is replaced only when highlighting, so hiding keeps the old text at alpha 0; the
     * overlay is visible only when captions are on and a caption is highlighted.
     */
    private void applyHighlightStatus(int idx, boolean isHighlight) {
        if (isHighlight) binding.textCaptionOnScreen.setText(listCaption.get(idx).getText());
        binding.textCaptionOnScreen.setAlpha((isCaptionOn && isHighlight) ? 1 : 0);

        setCaptionMargin(idx, binding.playerView.isControllerVisible());
    }

    /**
     * Returns 0 before the first caption ends, the last index after the last one ends, and
     * otherwise the first i with previous end ≤ position ≤ this end. With the captions above, 2500
     * ms gives 1; an empty list gives -1.
     */
    private int getCurrentCaptionIdx(long currentPosition) {
        int targetIdx = -1, listSize = listCaption.size();

        if (listSize > 0) {
            is_update = false;

            if ((listCaption.get(0).getTo() > currentPosition)) {
                targetIdx = 0;
            }
            else {
                if (listCaption.get(listSize - 1).getTo() < currentPosition) {
                    targetIdx = listSize - 1;
                }
                else {
                    for (int i = 1; i < listSize; i++) {
                        if ((currentPosition >= listCaption.get(i - 1).getTo()) && (currentPosition <= listCaption.get(i).getTo())) {
                            targetIdx = i;
                            break;
                        }
                    }
                }
            }

            is_update = true;
        }

        return targetIdx;
    }

    private void changeCaption() {
        // Loads the current language's captions; on failure a toast shows and the old captions
        // stay.
        albumViewModel.getCardSubtitle(this, album_no, card_no, currentLanguage, "full_screen_text").observe(this, list -> {
            if (list == null) {
                CommonUtil.showToast(this, getResources().getString(R.string.toast_no_network));

                return;
            }

            listCaption.clear();
            listCaption.addAll(list);

            if (listCaption.size() > 0) {
                textLanguage.setVisibility(View.VISIBLE);
                // The label shows the language name when captions are on and "OFF" when they are
                // off.
                textLanguage.setText(isCaptionOn ? ZenderenUtil.getLanguageText(currentLanguage) : "OFF");
                idx_current_caption = getCurrentCaptionIdx(exoPlayer.getCurrentPosition());

                highlightCaption(exoPlayer.getCurrentPosition());
            }
            else {
                // With no captions the language label is hidden but keeps its space, and the
                // overlay is made transparent.
                textLanguage.setVisibility(View.INVISIBLE);
                binding.textCaptionOnScreen.setAlpha(0);
            }
        });
    }

    private void showRightSheetDialog(String sheetPurpose) {
        ////////////////////////////////////////////////////////////////////////
        // 가로형 화면에서 자막(언어) 또는 속도 설정을 눌렀을때 우측에서 열리는 셋업박스
        ////////////////////////////////////////////////////////////////////////
        binding.drawerLayout.openDrawer(Gravity.RIGHT);

        // The drawer content is cleared first, because processSheetDialog appends new rows to the
        // same container each time.
        binding.menuDrawer.layoutMenuArea.removeAllViews();
        binding.menuDrawer.imgCloseDialog.setImageResource(R.drawable.arrow_right_gray);
        binding.menuDrawer.imgCloseDialog.setOnClickListener(view -> binding.drawerLayout.closeDrawer(Gravity.RIGHT));

        // Five buttons fit across the drawer minus 30 dp, scaled to 90%; at density 2, (1040 − 60)
        // / 5 = 196, giving 176 px.
        int buttonSize = ((int)CommonUtil.dpToPx(this, widthDrawer) - (int)CommonUtil.dpToPx(this, 30)) / 5;
        buttonSize = (int) (buttonSize * 0.9);

        processSheetDialog(FROM_DIALOG_RIGHT, sheetPurpose, null, buttonSize);
    }

    private void showBottomSheetDialog(String sheetPurpose) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_layout);
        bottomSheetDialog.show();

        // Same sizing from the screen width: on a 1080 px screen at density 3, (1080 − 90) / 5 =
        // 198, giving 178 px.
        int buttonSize = (getResources().getDisplayMetrics().widthPixels - (int)CommonUtil.dpToPx(this, 30)) / 5;
        buttonSize = (int) (buttonSize * 0.9);

        processSheetDialog(FROM_DIALOG_BOTTOM, sheetPurpose, bottomSheetDialog, buttonSize);
    }

    /**
     * Fills either the drawer or the bottom sheet with language buttons or speed rows; the origin
     * tag picks which views to use, and the bottom sheet's views are looked up in its own layout.
     */
    private void processSheetDialog(int from, String sheetPurpose, BottomSheetDialog bottomSheetDialog, int buttonSize) {
        TextView textTitle = null;
        SwitchCompat switchOnOff = null;
        LinearLayoutCompat linearLayout = null;

        switch (from) {
            case FROM_DIALOG_RIGHT:
                textTitle = binding.menuDrawer.textDialogTitle;
                switchOnOff = binding.menuDrawer.switchCaption;
                linearLayout = binding.menuDrawer.layoutMenuArea;

                break;

            case FROM_DIALOG_BOTTOM:
                textTitle = bottomSheetDialog.findViewById(R.id.textDialogTitle);
                switchOnOff = bottomSheetDialog.findViewById(R.id.switchCaption);
                linearLayout = bottomSheetDialog.findViewById(R.id.containerDialog);

                AppCompatImageButton imgClose = bottomSheetDialog.findViewById(R.id.imgCloseDialog);
                imgClose.setOnClickListener(view -> bottomSheetDialog.dismiss());

                break;
        }

        switch (sheetPurpose) {
            case "LANGUAGE":
                if (textTitle != null) {
                    textTitle.setText(getResources().getString(R.string.keyword_closedcaption_eng));
                    textTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_bottomsheet_caption, 0, 0, 0);
                }

                if (switchOnOff != null) {
                    switchOnOff.setVisibility(View.VISIBLE);
                    switchOnOff.setChecked(isCaptionOn);

                    // The switch only changes visibility and the label and stores the preference;
                    // it does not reload captions.
                    switchOnOff.setOnCheckedChangeListener((compoundButton, state) -> {
                        isCaptionOn = state;

                        binding.textCaptionOnScreen.setAlpha(isCaptionOn ? 1 : 0);
                        textLanguage.setText((isCaptionOn ? ZenderenUtil.getLanguageText(currentLanguage) : "OFF"));

                        AppDataManager.getInstance().setIsCaptionOn(isCaptionOn);
                    });
                }

                ArrayList<LinearLayoutCompat> list = new ArrayList<>();
                // 순서대로 정렬된 언어리스트를 보이는 언어순서대로 출력한다.
                int listOrder = 0;

                // 첫 번째 언어 행을 추가한다.
                AppStyleManager.getInstance().addLanguageRow(this, list, listOrder);

                // Buttons are laid out in rows of five in the drawer and four in the bottom sheet,
                // and each row is added to the container when it fills or when the last language
                // is reached.
                for (int i = 1; i <= listLanguageText.size(); i++) {
                    RelativeLayout layout = new RelativeLayout(this);

                    AppStyleManager.getInstance().drawLayoutCircle(this, list.get(listOrder), layout, currentLanguage.equals(ZenderenUtil.getLanguageCodeByTextFull(listLanguageText.get(i - 1))), listLanguageText.get(i - 1), buttonSize);

                    int finalI1 = i;
                    layout.setOnClickListener(view -> {
                        // Choosing a language stores its code, persists it, reloads captions for
                        // it and closes the sheet.
                        currentLanguage = ZenderenUtil.getLanguageCodeByTextFull(listLanguageText.get(finalI1 - 1));
                        AppDataManager.getInstance().setCurrentLanguage(currentLanguage);

                        changeCaption();
                        closeSheet(from, bottomSheetDialog);
                    });

                    // 한 줄이 채워지면 다음 줄로 넘어간다.
                    int unit = (from == FROM_DIALOG_RIGHT) ? 5 : 4;

                    // Example with six languages in the bottom sheet: at i = 4 the full row is
                    // added and a new one started; at i = 6, 6 % 4 = 2 leaves two empty cells to
                    // pad that last row before it is added.
                    if (((i % unit) == 0) || (i == listLanguageText.size())) {
                        // 만일 맨 마지막 button이 한줄을 채우지 못하였을때에는 빈 곳을 채워준다.
                        if ((i == listLanguageText.size()) && ((i % unit) > 0)) {
                            int dummyCnt = unit - (i % unit);
                            for (int j = 0; j < dummyCnt; j++)
                                AppStyleManager.getInstance().drawLayoutEmptyCell(this, list.get(listOrder), buttonSize);

                            linearLayout.addView(list.get(listOrder));
                        }
                        else {
                            linearLayout.addView(list.get(listOrder));

                            listOrder++;
                            AppStyleManager.getInstance().addLanguageRow(this, list, listOrder);
                        }
                    }
                }

                break;

            case "SPEED":
                if (textTitle != null) {
                    textTitle.setText(getResources().getString(R.string.keyword_playspeed));
                    textTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_bottomsheet_speed, 0, 0, 0);
                }

                for (int i = 0; i < listSpeed.size(); i++) {
                    LinearLayoutCompat layoutLanguage = new LinearLayoutCompat(this);
                    // Each speed is one row labelled with its value, such as "X 0.25", and the row
                    // equal to the current speed is marked.
                    AppStyleManager.getInstance().drawLayoutRow(this, layoutLanguage, currentSpeed.equals(listSpeed.get(i)), "X " + listSpeed.get(i).toString());

                    int finalI = i;
                    layoutLanguage.setOnClickListener(view -> {
                        currentSpeed = listSpeed.get(finalI);
                        exoPlayer.setPlaybackParameters(new PlaybackParameters(currentSpeed.floatValue()));
                        // Applies the speed to the player at once and shows it with two decimals,
                        // e.g. 1.5 as "1.50".
                        textSpeed.setText(String.format("%.2f", currentSpeed));

                        closeSheet(from, bottomSheetDialog);
                    });

                    linearLayout.addView(layoutLanguage);
                }

                break;
        }
    }

    /**
     * Closes whichever container processSheetDialog used: the drawer for the right sheet, the
     * dialog for the bottom sheet.
     */
    private void closeSheet(int from, BottomSheetDialog bottomSheetDialog) {
        switch (from) {
            case FROM_DIALOG_RIGHT:
                binding.drawerLayout.closeDrawer(GravityCompat.END);

                break;

            case FROM_DIALOG_BOTTOM:
                bottomSheetDialog.dismiss();

                break;
        }
    }

    /**
     * Sends the counted play seconds and last position for the current card; the arguments are
     * read when the request is built, so zeroing the counters right after subscribing does not
     * change what is sent.
     */
    private void sendLog() {
        disposableSingleObserver =
                memberViewModel.logCardPlay(CommonUtil.getNationalCode(this), CommonUtil.getLanguageCode(this), card.getAlbum_no(), card.getCard_no(), "vhl", "1080p", currentLanguage, timePlaying, timeEnd)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                new DisposableSingleObserver<ApiResponse>() {
                                    @Override
                                    public void onSuccess(ApiResponse apiResponse) {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();

                                        Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage());
                                    }
                                });

        timePlaying = 0;
        timeEnd = 0;
    }

    @Override
    public void onScreenCaptured(String path) {
        // Both capture callbacks show the same warning dialog, which cannot be cancelled with back
        // and closes only from its own button.
        CustomDialog dialog = new CustomDialog(this, "CAPTURE_WARNING", (dialogInterface, which) -> {
            dialogInterface.dismiss();
        });

        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onScreenCapturedWithDeniedPermission() {
        CustomDialog dialog = new CustomDialog(this, "CAPTURE_WARNING", (dialogInterface, which) -> {
            dialogInterface.dismiss();
        });

        dialog.setCancelable(false);
        dialog.show();
    }
}
