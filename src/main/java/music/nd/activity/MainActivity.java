/*
 * Hosts the app's main screen: a navigation host, a right-side menu drawer, a top toolbar and a
 * separate container where audio, video or voice player fragments come and go. On a fresh start,
 * onCreate resets stored playback and list preferences, syncs push records into the local database
 * and loads the album list and banners; navigateToNext then routes any launch or new-intent
 * extras. LiveData observers on CommonViewModel drive the toolbar mode, the mini-player padding
 * and which player fragment is shown for the current PlayingCard. A bound MusicService,
 * picture-in-picture handling for video and screenshot detection are tied to the activity
 * lifecycle. The NavController, the QR result launcher and the NFC bottom sheet are held in static
 * fields so static helpers and other code can reach them.
 */
package music.nd.activity;

import android.Manifest;
import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.util.Rational;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.WindowCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.akexorcist.screenshotdetection.ScreenshotDetectionDelegate;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import music.nd.R;
import music.nd.common.AppController;
import music.nd.common.AppDataManager;
import music.nd.common.Credentials;
import music.nd.common.MusicService;
import music.nd.common.OnBackPressedListener;
import music.nd.control.CustomDialog;
import music.nd.control.PopupDialog;
import music.nd.database.AppDatabase;
import music.nd.databinding.ActivityMainBinding;
import music.nd.fragment.AlbumListFragment;
import music.nd.fragment.PlayerAudioFragment;
import music.nd.fragment.PlayerVideoFragment;
import music.nd.fragment.PlayerVoiceFragment;
import music.nd.fragment.SwiperFragment;
import music.nd.models.Album;
import music.nd.models.AppbarSetup;
import music.nd.models.Banner;
import music.nd.models.Card;
import music.nd.models.Member;
import music.nd.models.PlayingCard;
import music.nd.network.ApiClient;
import music.nd.network.ApiResponse;
import music.nd.network.ApiService;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.AlbumViewModel;
import music.nd.viewmodels.CommonViewModel;
import music.nd.viewmodels.MemberViewModel;

import needle.Needle;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the ServiceConnection for MusicService and as the listener that
 * ScreenshotDetectionDelegate reports captures to.
 */
public class MainActivity extends BaseActivity
        implements ServiceConnection, ScreenshotDetectionDelegate.ScreenshotDetectionListener {
    /**
     * Screen names passed to the CommonUtil logging helpers when the menu is opened or a menu item
     * is clicked.
     */
    public static final String SCREEN_NAME_ALBUMLIST = "앨범목록";
    public static final String SCREEN_NAME_MENU = "메뉴";
    public ActivityMainBinding binding;
    /**
     * Static so other classes and static helpers can navigate; a recreated activity overwrites it
     * in onCreate, and onDestroy only clears it when it still belongs to this instance.
     */
    public static NavController navController;
    /**
     * Set by fragments through setOnBackPressedListener; onBackPressed hands the back key to it in
     * several cases before falling back to its own handling.
     */
    OnBackPressedListener backPressedListener;
    AppController appController;
    private AppDatabase db;
    Member member;
    private AlbumViewModel albumViewModel;
    private CommonViewModel commonViewModel;
    private ApiService apiService;
    // Bound MusicService instance
    MusicService musicService;
    // Instance for singleObserver
    private DisposableSingleObserver<ApiResponse> disposableSingleObserver;
    // Others
    int latestPushNo;
    /**
     * Last PlayingCard seen by the playing-card observer; compared with the next emitted card to
     * choose between starting, expanding or switching the player.
     */
    PlayingCard playingCard;
    /**
     * Mirrors the isMiniPlayer LiveData so the destination listener and back handling can read it
     * synchronously.
     */
    boolean isMiniPlayerShowing = false;
    /**
     * True for two seconds after the first back press on the album list screens; a second press
     * inside that window finishes the activity.
     */
    Boolean doubleBackToExitPressedOnce = false;
    NavHostFragment navHostFragment;
    NavGraph navGraph;
    /**
     * Static so onNewIntent can dismiss a sheet opened through the static
     * showBottomSheetNfcDialog.
     */
    public static BottomSheetDialog bottomSheetDialogNFC;
    /**
     * Status bar height in pixels, used as the top margin of the app bar and toolbar because the
     * window is laid out under the system bars.
     */
    private int heightStatusBar;
    /**
     * Created only on API 26 and above; stays null on older versions, which is why every use
     * checks it first.
     */
    private PictureInPictureParams.Builder pipParamBuilder;
    /**
     * Created at field initialisation with this activity as both context and listener; detection
     * is started in onStart and stopped in onStop.
     */
    private ScreenshotDetectionDelegate screenshotDetectionDelegate =
            new ScreenshotDetectionDelegate(this, this);
    private MemberViewModel memberViewModel;
    /**
     * Extras of the launching intent, kept until the album list has loaded so navigateToNext can
     * route them then.
     */
    Bundle extra;
    /**
     * Static so scanQRCode can launch the QR scanner without an activity reference; it points at
     * the launcher of the most recently constructed MainActivity.
     */
    static ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Request code passed to requestPermissions for the notification permission prompt.
     */
    private static final int NOTIFICATION_PERMISSION_REQUEST = 1;

    /**
     * The launcher is registered in the constructor because registerForActivityResult must run
     * before the activity reaches STARTED; the callback reads its extras from the returned intent.
     */
    public MainActivity() {
        resultLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        result -> {
                            // RESULT_OK means the scanner returned a serial number: its
                            // serialnumber, album_no, serialnumber_no and force_download extras
                            // are copied into a bundle for the album registration screen.
                            switch (result.getResultCode()) {
                                case Activity.RESULT_OK:
                                    resetAppBarForMain();
                                    Bundle bundle = new Bundle();
                                    bundle.putString(
                                            "serialnumber",
                                            result.getData().getExtras().getString("serialnumber"));
                                    bundle.putString(
                                            "album_no",
                                            result.getData().getExtras().getString("album_no"));
                                    bundle.putString(
                                            "serialnumber_no",
                                            result.getData()
                                                    .getExtras()
                                                    .getString("serialnumber_no"));
                                    bundle.putBoolean(
                                            "force_download",
                                            result.getData()
                                                    .getExtras()
                                                    .getBoolean("force_download"));
                                    navController.navigate(R.id.albumRegisterFragment, bundle);
                                    break;
                                // Result code 3000 carries a url extra that is opened in
                                // WebviewActivity with show_header set to false; any other code is
                                // ignored.
                                case 3000:
                                    Intent intent =
                                            new Intent(
                                                    getApplicationContext(),
                                                    WebviewActivity.class);
                                    intent.putExtra("show_header", false);
                                    intent.putExtra(
                                            "url",
                                            result.getData().getExtras().getString("url"));
                                    startActivity(intent);
                                    break;
                            }
                        });
    }

    /**
     * Lets the window draw under the status and navigation bars, then pushes content back inside
     * them with margins. In picture-in-picture mode the bottom margins drop to 0 so the video
     * fills the small window.
     */
    private void setFullScreenLayout(boolean isInPictureInPictureMode) {
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // On API 30 and above the decor is told not to fit system windows, so insets are not
        // applied automatically and the margins below do the job.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        }
        // Both the app bar and the toolbar get the status bar height as top margin because either
        // one may be visible, depending on changeToolbarMode.
        CommonUtil.setMargins(binding.appBar, 0, heightStatusBar, 0, 0);
        CommonUtil.setMargins(binding.toolbar, 0, heightStatusBar, 0, 0);
        // Bottom margin equal to the navigation bar height keeps the nav host and the player
        // container above the system navigation bar.
        CommonUtil.setMargins(binding.navHostFragmentMain, 0, 0, 0,
                isInPictureInPictureMode ? 0 : CommonUtil.getBottomNavigationHeight(this));
        CommonUtil.setMargins(binding.fragmentContainer, 0, 0, 0,
                isInPictureInPictureMode ? 0 : CommonUtil.getBottomNavigationHeight(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar height is read before setContentView because setFullScreenLayout, called
        // right after inflation, needs it for the margins.
        super.onCreate(savedInstanceState);
        heightStatusBar = CommonUtil.getStatusBarHeight(this);
        // Initialize layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setFullScreenLayout(false);

        // The nav host fragment exists as soon as setContentView has inflated the layout, so the
        // NavController can be taken at once and stored in the static field.
        navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main);
        navController = navHostFragment.getNavController();
        navGraph = navController.getGraph();

        // Initialize ViewModel
        memberViewModel = new ViewModelProvider(this).get(MemberViewModel.class);
        albumViewModel = new ViewModelProvider(this).get(AlbumViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        // Initialize database
        appController = ((AppController) getApplication());
        db = appController.getDatabase();
        // The current member value is read immediately, and the observer then keeps the field and
        // the drawer's name and counters in sync whenever setMember posts a new one.
        member = memberViewModel.getMember().getValue();
        memberViewModel.getMember().observe(this, member -> {
            this.member = member;
            printMemberInfo();
        });
        // Launch extras are kept and only routed once the album list has loaded, or straight away
        // from onNewIntent for later intents.
        extra = getIntent().getExtras();
        // The mini player flag and the playing card are reset before the observers below are
        // attached, so the first emissions describe an idle player.
        commonViewModel.setMiniPlayer(false);
        commonViewModel.resetPlayingCard();
        setupToolbar();
        initMenuDrawer();
        // The notification badge follows the database count of new pushes for the logged-in email:
        // a count above 0 shows it with that number, otherwise it is hidden and set to 0.
        db.pushDao()
                .getNewPushCount(AppDataManager.getInstance().getMemberEmail())
                .observe(
                        this,
                        integer -> {
                            if (integer > 0) {
                                binding.toolbarNotification.setShowCounter(true);
                                binding.toolbarNotification.setBadgeValue(integer);
                            } else {
                                binding.toolbarNotification.setShowCounter(false);
                                binding.toolbarNotification.setBadgeValue(0);
                            }
                        });

        // The picture-in-picture builder exists only on API 26 and above; minimize and
        // changePIPScreenSize check it for null.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            pipParamBuilder = new PictureInPictureParams.Builder();
        }
        // The streaming key request is made from a background thread; a null body stops here,
        // otherwise the key is stored if present and the player cache, media session and essential
        // player are set up. A failed call does nothing.
        Needle.onBackgroundThread()
                .execute(
                        () -> {
                            apiService
                                    .getCardDownloadKey(
                                            AppDataManager.getInstance().getMemberPrivate())
                                    .enqueue(
                                            new Callback<ApiResponse>() {
                                                @Override
                                                public void onResponse(
                                                        Call<ApiResponse> call,
                                                        Response<ApiResponse> response) {
                                                    try {
                                                        if (response.body() == null) return;
                                                        JSONObject jsonObject =
                                                                new JSONObject(new Gson().toJson(response.body().getData()));
                                                        // The three signed streaming values are taken from
                                                        // the streaming_key object and stored together; if
                                                        // that key is absent the stored values are left as
                                                        // they were.
                                                        if (jsonObject.has("streaming_key")) {
                                                            JSONObject object =
                                                                    jsonObject.getJSONObject("streaming_key");
                                                            AppDataManager.getInstance().saveCloudfrontKey(object.getString("CloudFront-Key-Pair-Id"), object.getString("CloudFront-Policy"), object.getString("CloudFront-Signature"));
                                                        }
                                                        // Player setup runs whether or not a streaming key
                                                        // came back, but not when the body is null or the
                                                        // JSON parse throws.
                                                        appController
                                                                .setExoPlayerCacheAndMediaSession();
                                                        appController
                                                                .initEssentialExoPlayer();
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                // A failed network call is ignored, so player setup
                                                // is skipped for this launch.
                                                @Override
                                                public void onFailure(Call<ApiResponse> call, Throwable t) {
                                                }
                                            });
                        });
        // Only on a fresh start, not on recreation, are the stored list and playback preferences
        // reset and the push and album lists fetched.
        if (savedInstanceState == null) {
            AppDataManager.getInstance().setPositionAlbumListTab(0);
            AppDataManager.getInstance()
                    .setSortMethodAlbum(getResources().getString(R.string.sort_register_value));
            AppDataManager.getInstance().setJustReturnedFromMyMenu(false);
            AppDataManager.getInstance().setJustRecoveredHiddenAlbum(false);
            // Repeat mode is reset to the value 2 along with the other playback defaults: auto
            // scroll on, augmented audio on, shuffle off and captions on.
            AppDataManager.getInstance().setModeRepeat(2);
            AppDataManager.getInstance().setAllowAutoScroll(true);
            AppDataManager.getInstance().setPlayARAudio(true);
            AppDataManager.getInstance().setIsShuffleOn(false);
            AppDataManager.getInstance().setIsCaptionOn(true);
            AppDataManager.getInstance().setListMediaCover(null);
            AppDataManager.getInstance().setListAlbumThumb(null);
            // The server push list is merged into the local database; a null list means the
            // request failed and nothing is changed.
            memberViewModel
                    .getMemberPushList(
                            this,
                            AppDataManager.getInstance().getMemberEmail(),
                            AppDataManager.getInstance().getMemberPrivate())
                    .observe(
                            MainActivity.this,
                            list -> {
                                if (list == null) {
                                    return;
                                }

                                // The highest push number already stored for this email is the
                                // cut-off: only server pushes with a larger number are considered
                                // for insertion.
                                latestPushNo =
                                        db.pushDao()
                                                .getLatestPushNo(
                                                        AppDataManager.getInstance()
                                                                .getMemberEmail());
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getPush_no() > latestPushNo) {
                                        // A stored cut-off of 0 means nothing has been synced yet,
                                        // so pushes inserted now are not marked new. Example:
                                        // cut-off 0 with pushes 5 and 6 inserts both as not new;
                                        // cut-off 6 with push 7 inserts 7 as new.
                                        boolean isNewPush = latestPushNo != 0;
                                        int count =
                                                db.pushDao()
                                                        .findPushlistByPushNo(
                                                                list.get(i).getPush_no());
                                        // A push whose number is already in the database is not
                                        // inserted again, which guards against duplicates.
                                        if (count == 0) {
                                            list.get(i).setIs_new_push(isNewPush);
                                            db.pushDao().insert(list.get(i));
                                        }
                                    }
                                }
                            });

            // The first page of the album list is requested with the "regist" order; a null list
            // means a network failure, and the toast is shown while the drawer layout stays as it
            // is and no deep link is routed.
            albumViewModel
                    .getAlbumList(this, 1, "regist")
                    .observe(
                            MainActivity.this,
                            list -> {
                                if (list == null) {
                                    CommonUtil.showToast(
                                            this,
                                            getResources().getString(R.string.toast_no_network));
                                    return;
                                }
                                // The loaded list is stored in the view model before the drawer
                                // layout, and so the main content, is made visible with a white
                                // background.
                                albumViewModel.setAlbumList(list);
                                binding.drawerLayout.setVisibility(View.VISIBLE);
                                binding.drawerLayout.setBackgroundColor(
                                        ContextCompat.getColor(
                                                MainActivity.this, R.color.white));
                                // Banners are fetched only when the server reports no further
                                // album pages; each banner is then appended to the list as an
                                // Album entry built from its number, text, image, type, depth and
                                // external url.
                                if (!AppDataManager.getInstance().getIsMoreAlbumList()) {
                                    albumViewModel
                                            .getBannerList(
                                                    AppDataManager.getInstance()
                                                            .getMemberPrivate())
                                            .observe(
                                                    this,
                                                    listBanner -> {
                                                        if (listBanner == null) {
                                                            CommonUtil.showToast(
                                                                    this,
                                                                    getResources()
                                                                            .getString(
                                                                                    R.string
                                                                                            .toast_no_network));
                                                            return;
                                                        }
                                                        for (int i = 0;
                                                                i < listBanner.size();
                                                                i++) {
                                                            Banner banner = listBanner.get(i);
                                                            list.add(
                                                                    new Album(
                                                                            false,
                                                                            banner.getBanner_no(),
                                                                            banner.getText(),
                                                                            banner
                                                                                    .getImg_front_original_url(),
                                                                            banner.getType(),
                                                                            banner.getIn_app_depth(),
                                                                            banner.getExternal_url()));
                                                        }
                                                        // Subtracting the banner count leaves the number of
                                                        // real albums. Example: 0 albums and 2 banners gives
                                                        // 2 - 2 = 0, so the no-album screen is shown; 3
                                                        // albums and 2 banners gives 3, so the album list is
                                                        // shown.
                                                        if (list.size() - listBanner.size() > 0) {
                                                            changeAlbumListFragment();
                                                        } else {
                                                            setNoAlbumLayout();
                                                        }
                                                        // Deep-link handling of the launch intent waits
                                                        // until the album and banner lists have loaded.
                                                        navigateToNext(extra);
                                                    });
                                } else {
                                    // More pages follow, so the first page holds albums.
                                    changeAlbumListFragment();
                                    navigateToNext(extra);
                                }
                            });
        }

        // Apply toolbar mode when the appbar setup changes
        commonViewModel
                .getAppbarSetupData()
                .observe(
                        this,
                        appbarSetup -> {
                            // A null setup is skipped; any other value rebuilds the toolbar
                            // through changeToolbarMode.
                            if (appbarSetup != null) {
                                changeToolbarMode(appbarSetup);
                            }
                        });
        // Reacts to every new PlayingCard by starting, reloading, expanding or removing the player
        // fragment in fragment_container, then records the card in the field for the next
        // comparison.
        commonViewModel
                .getPlayingCard()
                .observe(
                        this,
                        playingCard -> {
                            // A card number of 0 marks an empty card, meaning no playback is
                            // requested.
                            boolean isEmpty = playingCard.getCardNo() == 0;

                            Fragment currentFragment =
                                    getSupportFragmentManager()
                                            .findFragmentById(R.id.fragment_container);
                            if (currentFragment != null) {
                                // With no network an existing player is torn down whatever card
                                // arrives: audio and voice fragments stop their handler and
                                // notification player first if a card is set, then the fragment is
                                // removed and the service notification cancelled.
                                if (!CommonUtil.isNetworkAvailable(this)) {
                                    if (!isEmpty) {
                                        if (currentFragment instanceof PlayerAudioFragment) {
                                            PlayerAudioFragment fragment =
                                                    (PlayerAudioFragment) currentFragment;
                                            fragment.stopHandler();
                                            fragment.removeNotificationPlayer();
                                        }
                                        if (currentFragment instanceof PlayerVoiceFragment) {
                                            PlayerVoiceFragment fragment =
                                                    (PlayerVoiceFragment) currentFragment;
                                            fragment.stopHandler();
                                            fragment.removeNotificationPlayer();
                                        }
                                    }
                                    getSupportFragmentManager()
                                            .beginTransaction()
                                            .remove(Objects.requireNonNull(currentFragment))
                                            .commit();
                                    if (musicService != null) musicService.cancelNotificationView();
                                } else {
                                    // Online, an empty card closes the player the same way; a real
                                    // card is compared with the previous one to decide what
                                    // happens.
                                    if (isEmpty) {
                                        getSupportFragmentManager()
                                                .beginTransaction()
                                                .remove(Objects.requireNonNull(currentFragment))
                                                .commit();
                                        if (musicService != null)
                                            musicService.cancelNotificationView();
                                    } else {
                                        // No previous card, or a previous empty one, means a
                                        // player is started fresh with no current card to compare
                                        // against.
                                        if (this.playingCard == null
                                                || this.playingCard.getCardNo() == 0) {
                                            startPlayFragment(playingCard, null);
                                        } else {
                                            if (playingCard.getCardNo()
                                                    == this.playingCard.getCardNo()) {
                                                // Same card selected again: expand the player
                                                ZenderenUtil.actionPlayer(
                                                        this,
                                                        "ExpandPlayer",
                                                        playingCard,
                                                        currentFragment);
                                            } else {
                                                if (playingCard.isPlayFromFirst()) {
                                                    // Another card selected: stop the current one
                                                    ZenderenUtil.actionPlayer(
                                                            this,
                                                            "StopHandler",
                                                            this.playingCard,
                                                            currentFragment);
                                                }
                                                // Passing the previous card lets startPlayFragment
                                                // reuse the fragment when both cards use the same
                                                // player type.
                                                startPlayFragment(playingCard, this.playingCard);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // No player fragment yet
                                if (!isEmpty) {
                                    startPlayFragment(playingCard, null);
                                }
                            }
                            // Stored after all branches, including the offline and empty ones, so
                            // the next emission is compared against this card.
                            this.playingCard = playingCard;
                        });
        // When the mini player is showing, the nav host gets 80 dp of bottom padding so content is
        // not hidden under it; the swiper screen is excluded and gets no padding.
        commonViewModel
                .isMiniPlayer()
                .observe(
                        this,
                        b -> {
                            isMiniPlayerShowing = b;
                            if (b
                                    && navController.getCurrentDestination().getId()
                                    != R.id.swiperFragment) {
                                binding.navHostFragmentMain.setPadding(
                                        0, 0, 0, (int) CommonUtil.dpToPx(this, 80));
                            } else {
                                binding.navHostFragmentMain.setPadding(0, 0, 0, 0);
                            }
                        });
        // The same padding rule is applied when the destination changes, so the padding stays
        // right whether the flag or the screen changes first.
        navController.addOnDestinationChangedListener(
                (controller, destination, arguments) -> {
                    if (isMiniPlayerShowing
                            && !(destination.getId() == R.id.swiperFragment)) {
                        binding.navHostFragmentMain.setPadding(
                                0, 0, 0, (int) CommonUtil.dpToPx(this, 80));
                    } else {
                        binding.navHostFragmentMain.setPadding(0, 0, 0, 0);
                    }
                });

        // Google Cast framework
        CastContext.getSharedInstance(this);
        
        // Request notification permission for Android 13+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && !AppDataManager.getInstance().isNotificationPermissionAlert()) {
            // Asked only on API 33 and above, and only while AppDataManager reports that the
            // prompt has not been recorded yet.
            requestNotificationPermission();
        }
    }
    
    /**
     * Request notification permission for Android 13+
     */
    private void requestNotificationPermission() {
        // The system dialog is requested only when POST_NOTIFICATIONS is not already granted.
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    NOTIFICATION_PERMISSION_REQUEST);
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The prompt is recorded as handled whatever the request code or grant results are, so
        // onCreate does not ask again on later launches.
        AppDataManager.getInstance().setNotificationPermissionAlert();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super has written to it drops the saved fragment and view
        // state, so it is not restored when the activity is recreated.
        outState.clear();
    }

    @Override
    protected void onDestroy() {
        // The player held by AppController that matches the fragment in the player container is
        // released: audio and voice release the audio player, video releases both video players.
        Fragment fragment =
                getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            if (fragment instanceof PlayerAudioFragment) {
                appController.releaseAudioPlayer();
            }
            if (fragment instanceof PlayerVideoFragment) {
                appController.releaseVideoNormalPlayer();
                appController.releaseVideoFullPlayer();
            }
            if (fragment instanceof PlayerVoiceFragment) {
                appController.releaseAudioPlayer();
            }
        }
        // Only clear the shared controller if a newer instance has not already replaced it.
        if (navHostFragment != null && navController == navHostFragment.getNavController()) {
            navController = null;
        }

        // The service is unbound only after super.onDestroy; the binding was made in onStart with
        // BIND_AUTO_CREATE.
        super.onDestroy();
        unbindService(this);
        if (musicService != null) musicService.cancelNotificationView();
        // Disposing the deep-link observer stops a pending short-url check from touching this
        // destroyed activity.
        if (disposableSingleObserver != null) disposableSingleObserver.dispose();
    }

    /**
     * Decides whether the existing player fragment can take the new card or a new player instance
     * must be created. With no current card a new instance is always created.
     */
    private void startPlayFragment(PlayingCard newPlayingCard, PlayingCard currentPlayingCard) {
        if (currentPlayingCard != null) {
            String nextPlayerType = ZenderenUtil.getPlayerType(newPlayingCard);
            String currentPlayerType = ZenderenUtil.getPlayerType(currentPlayingCard);

            Fragment currentFragment =
                    getSupportFragmentManager().findFragmentById(R.id.fragment_container);

            // Moving from a non-video player to the video player first removes the current
            // player's notification. Example: current AUDIO and next VIDEO removes the
            // notification, then the types differ, so NewInstance replaces the fragment.
            if (nextPlayerType.equals("VIDEO")
                    && !currentPlayerType.equals("VIDEO")) {
                // Switching to the video player: remove the notification player of the current one
                ZenderenUtil.actionPlayer(
                        this,
                        "RemoveNotificationPlayer",
                        currentPlayingCard,
                        currentFragment);
            }

            // With the same player type the fragment is kept and only its card data is reloaded.
            // Example: AUDIO to AUDIO sends LoadCardInfo to the current fragment.
            if (currentPlayerType.equals(nextPlayerType)) {
                // Same player type: reload data
                ZenderenUtil.actionPlayer(
                        this,
                        "LoadCardInfo",
                        newPlayingCard,
                        currentFragment);
                // The new card can also ask for the player to be expanded after the reload.
                if (newPlayingCard.isShouldExpand()) {
                    ZenderenUtil.actionPlayer(
                            this,
                            "ExpandPlayer",
                            newPlayingCard,
                            currentFragment);
                }
            } else {
                // Different player type: create a new player instance
                ZenderenUtil.actionPlayer(
                        this,
                        "NewInstance",
                        newPlayingCard,
                        null);
            }
        } else {
            // No current card: create a new player instance
            ZenderenUtil.actionPlayer(
                    this,
                    "NewInstance",
                    newPlayingCard,
                    null);
        }
    }

    /**
     * Pauses whatever player is shown, choosing the fragment class from the type of the stored
     * playing card. The cast assumes the fragment in the container matches that type.
     */
    public void pause() {
        Fragment fragment =
                getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            // Video only updates its play button and stops its handler; audio and voice delegate
            // to their own pauseProc.
            switch (ZenderenUtil.getPlayerType(playingCard)) {
                case "VIDEO":
                    PlayerVideoFragment playerVideoFragment = (PlayerVideoFragment) fragment;
                    playerVideoFragment.changePlayPauseButton(false);
                    playerVideoFragment.stopHandler();
                    break;
                case "AUDIO":
                    PlayerAudioFragment playerAudioFragment = (PlayerAudioFragment) fragment;
                    playerAudioFragment.pauseProc();
                    break;
                case "VOICE":
                    PlayerVoiceFragment playerVoiceFragment = (PlayerVoiceFragment) fragment;
                    playerVoiceFragment.pauseProc();
                    break;
            }
        }
    }

    /**
     * Back handling runs in priority order: fragment listener on the FAQ, notice and inquiry
     * detail screens, then the listener while a full-size player shows a card, then a download
     * guard, then closing the drawer, and finally navigation or the double-press exit.
     */
    @Override
    public void onBackPressed() {
        Fragment currentFragment =
                getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (backPressedListener != null
                && (navController.getCurrentDestination().getId() == R.id.faqFragment
                || navController.getCurrentDestination().getId() == R.id.noticeFragment
                || navController.getCurrentDestination().getId()
                == R.id.inquiryDetailFragment)) {
            // After the fragment handles back on these screens, the toolbar is updated for
            // whatever destination is now current.
            backPressedListener.onBackPressed();
            changeAppbar();
        } else if (backPressedListener != null
                && !isMiniPlayerShowing
                && playingCard.getCardNo() > 0) {
            // This branch handles a full-size player (mini player not showing, card number above
            // 0); it needs playingCard to be non-null when reached.
            backPressedListener.onBackPressed();
        } else if (backPressedListener != null
                && (navController.getCurrentDestination().getId()
                == R.id.albumRegisterFragment)
                && appController.downloadManager.getCurrentDownloads().size() > 0) {
            // Back is blocked on the album registration screen while downloads are in progress;
            // only a toast is shown.
            CommonUtil.showToast(MainActivity.this, "Downloading...");
        } else if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            // On the album list and no-album screens back does not navigate; it starts the
            // double-press exit instead.
            if (navController.getCurrentDestination().getId() == R.id.albumListFragment
                    || navController.getCurrentDestination().getId()
                    == R.id.albumNoFragment) {
                if (doubleBackToExitPressedOnce) {
                    finish();
                    return;
                }
                this.doubleBackToExitPressedOnce = true;
                CommonUtil.showToast(
                        this, getResources().getString(R.string.toast_pressbackbutton));
                // The flag is cleared 2000 ms later, so a second press must come within two
                // seconds of the first to finish the activity.
                new Handler()
                        .postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
            } else {
                // Elsewhere the nav stack is popped through the default handling and the toolbar
                // is updated for the new destination.
                super.onBackPressed();
                changeAppbar();
            }
        }
    }

    /**
     * Only the album list and no-album destinations change the app bar, back to AppbarSetup(true,
     * false); any other destination leaves it unchanged.
     */
    public void changeAppbar() {
        int destId = navController.getCurrentDestination().getId();
        switch (destId) {
            case R.id.albumListFragment:
            case R.id.albumNoFragment:
                commonViewModel.setAppbarSetupData(new AppbarSetup(true, false));
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Adds a drawer toggle with its hamburger indicator turned off, so the drawer is opened from a
     * custom menu button on the right edge instead.
     */
    private void setupToolbar() {
        ActionBarDrawerToggle toggle =
                new ActionBarDrawerToggle(
                        this,
                        binding.drawerLayout,
                        binding.toolbar,
                        R.string.navigation_drawer_open,
                        R.string.navigation_drawer_close);
        toggle.setDrawerIndicatorEnabled(false);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // The menu button logs a view and a click with the screen name constants before opening
        // the drawer.
        binding.toolbarMenu.setOnClickListener(
                v -> {
                    CommonUtil.logViewFirebase(
                            MainActivity.this, SCREEN_NAME_MENU, "Menu");
                    CommonUtil.logClickFirebase(
                            MainActivity.this, SCREEN_NAME_ALBUMLIST, SCREEN_NAME_MENU);
                    binding.drawerLayout.openDrawer(Gravity.RIGHT);
                });
        // Opening the drawer refreshes the member from the server; a non-null result goes to
        // setMember, whose observer in onCreate updates the drawer's name and counters.
        binding.drawerLayout.addDrawerListener(
                new DrawerLayout.DrawerListener() {
                    @Override
                    public void onDrawerOpened(@NonNull View drawerView) {
                        memberViewModel
                                .getMemberInfo(
                                        MainActivity.this,
                                        AppDataManager.getInstance().getMemberEmail(),
                                        AppDataManager.getInstance().getMemberPrivate(),
                                        true)
                                .observe(
                                        MainActivity.this,
                                        member -> {
                                            if (member == null) return;
                                            memberViewModel.setMember(member);
                                        });
                    }

                    @Override
                    public void onDrawerClosed(@NonNull View drawerView) {
                    }

                    @Override
                    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                    }

                    @Override
                    public void onDrawerStateChanged(int newState) {
                    }
                });
        binding.imgBackToolbar.setOnClickListener(v -> onBackPressed());
        // The notification button logs its click, switches the app bar with resetAppBarForMain and
        // opens the push list screen.
        binding.toolbarNotification.setOnClickListener(
                view -> {
                    CommonUtil.logClickFirebase(
                            MainActivity.this,
                            SCREEN_NAME_ALBUMLIST,
                            "\uc54c\ub9bc");
                    resetAppBarForMain();
                    navController.navigate(R.id.memberPushFragment);
                });

        // Sizes the drawer's scroll view through CommonUtil with the "MAIN" mode and no extra
        // view.
        CommonUtil.setDrawerWidth(
                this,
                "MAIN",
                binding.menuDrawer.scrollView,
                null,
                0);
    }

    /**
     * Shows server popups that the user has not closed today. The stored closed-popup string must
     * start with today's date in yyyy-MM-dd form for its list to apply; otherwise every popup is
     * shown.
     */
    private void initPopupDialog() {
        commonViewModel
                .getPopupList(MainActivity.this)
                .observe(
                        MainActivity.this,
                        listPopup -> {
                            if (listPopup == null) {
                                return;
                            }

                            // The stored string holds a date followed by popup numbers each
                            // wrapped in slashes, such as today's date then "/3/7/", which hides
                            // popups 3 and 7.
                            String closePopupDateAndList =
                                    AppDataManager.getInstance().getClosedPopupDateAndList();
                            if (closePopupDateAndList.startsWith(
                                    new SimpleDateFormat("yyyy-MM-dd").format(new Date()))) {
                                // The list is walked from the end so removing an item does not
                                // shift the indexes still to be checked.
                                for (int i = listPopup.size() - 1; i >= 0; i--) {
                                    if (closePopupDateAndList.contains(
                                            "/" + listPopup.get(i).getPopup_no() + "/")) {
                                        listPopup.remove(i);
                                    }
                                }
                            }
                            // The dialog is made non-cancelable so it closes only through its own
                            // controls, and it is not shown when every popup was filtered out.
                            if (listPopup.size() > 0) {
                                PopupDialog dialog =
                                        new PopupDialog(MainActivity.this, listPopup);
                                dialog.setCancelable(false);
                                dialog.show();
                            }
                        });
    }

    private void initMenuDrawer() {
        // The drawer content is pushed below the status bar because the window draws under it.
        binding.menuDrawer.scrollView.setPadding(
                0, CommonUtil.getStatusBarHeight(this), 0, 0);
        binding.menuDrawer.layoutAppbar.imgBackToolbar.setOnClickListener(
                v -> binding.drawerLayout.closeDrawer(GravityCompat.END));
        // The menu items below share one pattern: log the click under the menu screen name, switch
        // the app bar with resetAppBarForMain, then navigate to the matching destination.
        binding.menuDrawer.textName.setOnClickListener(
                v -> {
                    CommonUtil.logClickFirebase(
                            MainActivity.this,
                            SCREEN_NAME_MENU,
                            "\uac1c\uc778\uc815\ubcf4\uc218\uc815");
                    resetAppBarForMain();
                    navController.navigate(R.id.memberInfoFragment);
                });
        binding.menuDrawer.layoutMemberAlbum.setOnClickListener(
                v -> {
                    CommonUtil.logClickFirebase(
                            MainActivity.this,
                            SCREEN_NAME_MENU,
                            "\ub098\uc758\uc568\ubc94");
                    resetAppBarForMain();
                    navController.navigate(R.id.myAlbumFragment);
                });
        binding.menuDrawer.layoutMemberBookmark.setOnClickListener(
                v -> {
                    CommonUtil.logClickFirebase(
                            MainActivity.this,
                            SCREEN_NAME_MENU,
                            "\uc990\uaca8\ucc3e\uae30");
                    // When the member is known and has no bookmarks, only a toast is shown; if the
                    // member is still null the bookmark screen opens anyway.
                    if (member != null && member.getBookmark_cnt() == 0) {
                        CommonUtil.showToast(
                                MainActivity.this,
                                getResources().getString(R.string.menu_nobookmark_message));
                    } else {
                        resetAppBarForMain();
                        navController.navigate(R.id.memberBookmarkFragment);
                    }
                });
        binding.menuDrawer.layoutMenuFaq.setOnClickListener(
                v -> {
                    CommonUtil.logClickFirebase(
                            MainActivity.this,
                            SCREEN_NAME_MENU,
                            "\uc790\uc8fc_\ubb3b\ub294_\uc9c8\ubb38");
                    resetAppBarForMain();
                    navController.navigate(R.id.faqFragment);
                });
        binding.menuDrawer.layoutMenuNotice.setOnClickListener(
                v -> {
                    CommonUtil.logClickFirebase(
                            MainActivity.this,
                            SCREEN_NAME_MENU,
                            "\uacf5\uc9c0\uc0ac\ud56d");
                    resetAppBarForMain();
                    navController.navigate(R.id.noticeFragment);
                });
        binding.menuDrawer.layoutMenuInquiry.setOnClickListener(
                v -> {
                    CommonUtil.logClickFirebase(
                            MainActivity.this,
                            SCREEN_NAME_MENU,
                            "\ubb38\uc758");
                    resetAppBarForMain();
                    navController.navigate(R.id.inquiryFragment);
                });
        binding.menuDrawer.layoutMenuDevice.setOnClickListener(
                v -> {
                    CommonUtil.logClickFirebase(
                            MainActivity.this,
                            SCREEN_NAME_MENU,
                            "\ub4f1\ub85d_\uae30\uae30_\uad00\ub9ac");
                    resetAppBarForMain();
                    navController.navigate(R.id.deviceManageFragment);
                });
        binding.menuDrawer.layoutMenuSetting.setOnClickListener(
                v -> {
                    CommonUtil.logClickFirebase(
                            MainActivity.this,
                            SCREEN_NAME_MENU,
                            "\uc124\uc815");
                    resetAppBarForMain();
                    navController.navigate(R.id.settingFragment);
                });
        binding.menuDrawer.layoutMenuAppinfo.setOnClickListener(
                v -> {
                    CommonUtil.logClickFirebase(
                            MainActivity.this,
                            SCREEN_NAME_MENU,
                            "\uc571_\uc815\ubcf4");
                    resetAppBarForMain();
                    navController.navigate(R.id.appinfoFragment);
                });
        binding.menuDrawer.layoutMenuCompany.setOnClickListener(
                v -> {
                    CommonUtil.logClickFirebase(
                            MainActivity.this,
                            SCREEN_NAME_MENU,
                            "\ud68c\uc0ac\uc18c\uac1c");
                    // The company item sets the same AppbarSetup(false, true) directly and opens
                    // the web view with page type ZENDEREN and a flag saying it came from the
                    // menu.
                    commonViewModel.setAppbarSetupData(new AppbarSetup(false, true));
                    Bundle arg = new Bundle();
                    arg.putString("pagetype", "ZENDEREN");
                    arg.putBoolean("fromMenu", true);
                    navController.navigate(R.id.webviewWithHeaderFragment, arg);
                });
    }

    /**
     * Fills the drawer header from the member: nickname plus a suffix string, and the album and
     * bookmark counts; a null member leaves the views unchanged.
     */
    private void printMemberInfo() {
        if (member != null) {
            binding.menuDrawer.textName.setText(
                    String.format(
                            "%s %s",
                            member.getNickname(),
                            getResources().getString(R.string.member_name_suffix)));
            binding.menuDrawer.textNumAlbum.setText(String.format("%d", member.getAlbum_cnt()));
            binding.menuDrawer.textNumBookmark.setText(
                    String.format("%d", member.getBookmark_cnt()));
        }
    }

    /**
     * A main-page setup shows the toolbar, hides the back button, title and app bar and unlocks
     * the drawer; any other setup shows the back button and title, hides the toolbar and locks the
     * drawer closed.
     */
    private void changeToolbarMode(AppbarSetup appbarSetup) {
        if (appbarSetup.isMainPage()) {
            binding.imgBackToolbar.setVisibility(View.GONE);
            binding.toolbar.setVisibility(View.VISIBLE);
            binding.textScreenTitle.setVisibility(View.GONE);
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            binding.appBar.setVisibility(View.GONE);
        } else {
            binding.imgBackToolbar.setVisibility(View.VISIBLE);
            binding.toolbar.setVisibility(View.GONE);
            binding.textScreenTitle.setVisibility(View.VISIBLE);
            binding.textScreenTitle.setText(appbarSetup.getTitleAppBar());
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            binding.appBar.setVisibility(View.VISIBLE);
        }
        // Independently of the mode, the setup can ask for an open drawer to be closed, as it does
        // when a menu item navigates away.
        if (appbarSetup.isShouldCloseMenu()) {
            binding.drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * Replaces any earlier listener; only one fragment at a time receives back presses through it.
     */
    public void setOnBackPressedListener(OnBackPressedListener backPressedListener) {
        this.backPressedListener = backPressedListener;
    }

    /**
     * Popping up to the album list inclusively before navigating to it keeps repeated calls from
     * stacking copies on the back stack.
     */
    public void changeAlbumListFragment() {
        NavOptions navOptions =
                new NavOptions.Builder().setPopUpTo(R.id.albumListFragment, true).build();
        commonViewModel.setAppbarSetupData(new AppbarSetup(true, false));
        navController.navigate(R.id.albumListFragment, null, navOptions);
    }

    /**
     * Same pattern as changeAlbumListFragment for the screen shown when the member has no albums.
     */
    public void setNoAlbumLayout() {
        NavOptions navOptions =
                new NavOptions.Builder().setPopUpTo(R.id.albumNoFragment, true).build();
        commonViewModel.setAppbarSetupData(new AppbarSetup(true, false));
        navController.navigate(R.id.albumNoFragment, null, navOptions);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground may move a playing video into picture-in-picture.
        minimize();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Screenshot detection runs only while the activity is started; captures are reported to
        // onScreenCaptured.
        screenshotDetectionDelegate.startScreenshotDetection();

        // Both branches bind the same way with BIND_AUTO_CREATE; the binder arrives in
        // onServiceConnected.
        Intent intent = new Intent(this, MusicService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            bindService(intent, this, Context.BIND_AUTO_CREATE);
        } else {
            bindService(intent, this, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        screenshotDetectionDelegate.stopScreenshotDetection();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent closes any open NFC bottom sheet before its extras are routed like launch
        // extras.
        if (bottomSheetDialogNFC != null) bottomSheetDialogNFC.dismiss();
        if (intent != null) {
            navigateToNext(intent.getExtras());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Fragment currentFragment =
                getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // On return to the foreground with an audio or voice player showing and the service bound,
        // a session that is no longer logged in triggers the session-expired popup.
        if (playingCard != null && musicService != null && currentFragment != null) {
            switch (ZenderenUtil.getPlayerType(playingCard)) {
                case "AUDIO":
                case "VOICE":
                    if (!AppDataManager.getInstance().isLoggedMember()) {
                        ZenderenUtil.popupSessionExpired(this);
                    }
                    break;
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        MusicService.MyBinder myBinder = (MusicService.MyBinder) iBinder;
        musicService = myBinder.getService();
        // While the activity is bound, the service is taken out of the foreground state and its
        // notification removed.
        musicService.stopForeground(true);
    }

    /**
     * Cleared so the null checks elsewhere skip the service after it disconnects.
     */
    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        musicService = null;
    }

    /**
     * Returns null while the service is not bound.
     */
    public MusicService getMusicService() {
        return musicService;
    }

    /**
     * Enters picture-in-picture only for a video fragment that is playing and not already in mini
     * player mode; other players keep playing in the background without it.
     */
    private void minimize() {
        Fragment currentFragment =
                getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (currentFragment != null
                && currentFragment instanceof PlayerVideoFragment
                && ((PlayerVideoFragment) currentFragment).isVideoPlaying()
                && !((PlayerVideoFragment) currentFragment).isMiniPlayerActive()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // API 26 and above use the builder with a 17:10 aspect ratio; API 24 and 25 use
                // the parameterless call, and older versions do nothing.
                Rational rational = new Rational(17, 10);
                if (pipParamBuilder != null) {
                    pipParamBuilder.setAspectRatio(rational);
                    enterPictureInPictureMode(pipParamBuilder.build());
                }
            } else if (android.os.Build.VERSION.SDK_INT
                    >= android.os.Build.VERSION_CODES.N) {
                enterPictureInPictureMode();
            }
        }
    }

    @Override
    public void onPictureInPictureModeChanged(
            boolean isInPictureInPictureMode, Configuration newConfig) {
        // The superclass override taking a Configuration exists only from API 26, so it is called
        // only there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        }
        Fragment currentFragment =
                getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The lifecycle state tells the PiP window closing (activity still CREATED, not started)
        // apart from a change while visible (STARTED).
        if (getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
            if (currentFragment != null
                    && (currentFragment instanceof PlayerVideoFragment)
                    && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                ((PlayerVideoFragment) currentFragment)
                        .readyForPIP(isInPictureInPictureMode);

                setFullScreenLayout(isInPictureInPictureMode);
                // When the PiP window is closed while the activity is not started, the video
                // fragment is prepared, the layout restored, and playback paused.
                pause();
            }
        } else if (getLifecycle().getCurrentState() == Lifecycle.State.STARTED) {
            if (currentFragment != null
                    && (currentFragment instanceof PlayerVideoFragment)
                    && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                ((PlayerVideoFragment) currentFragment)
                        .readyForPIP(isInPictureInPictureMode);
                setFullScreenLayout(isInPictureInPictureMode);
            }
        }
    }

    /**
     * Pressing home or switching apps triggers the same picture-in-picture check as onPause.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        minimize();
    }

    /**
     * Opens the drawer without animation and clears the flag that marks a return from the member
     * menu.
     */
    public void openDrawer() {
        binding.drawerLayout.openDrawer(Gravity.RIGHT, false);
        AppDataManager.getInstance().setJustReturnedFromMyMenu(false);
    }

    /**
     * Builds a new sheet on every call and keeps it in the static field, replacing any earlier
     * one, so onNewIntent can dismiss it when a tag arrives.
     */
    public static void showBottomSheetNfcDialog(Context context) {
        bottomSheetDialogNFC = new BottomSheetDialog(context);
        bottomSheetDialogNFC.setContentView(R.layout.bottom_sheet_dialog_nfc_layout);
        bottomSheetDialogNFC.show();
        AppCompatImageButton btnClose = bottomSheetDialogNFC.findViewById(R.id.imgCloseDialog);
        btnClose.setOnClickListener(v -> bottomSheetDialogNFC.dismiss());
    }

    /**
     * The result comes back to the callback registered in the constructor; force_download is
     * passed on to the scanner, which can return it in its result.
     */
    public static void scanQRCode(Context context, boolean forceDownloadPopup) {
        Intent intent = new Intent(context, QrScanActivity.class);
        intent.putExtra("force_download", forceDownloadPopup);
        resultLauncher.launch(intent);
    }

    /**
     * Routes deep-link extras: a broken short link is checked on the server, otherwise serial
     * number, album number and target page keys navigate in turn. Startup popups are shown only
     * when none of those keys is present, or when there are no extras and nothing is playing.
     */
    private void navigateToNext(Bundle b) {
        if (b != null) {
            Bundle arg = new Bundle();
            if (b.getBoolean("is_broken_link")) {
                // The check runs on a new thread and reports on the main thread; the disposable is
                // kept so onDestroy can dispose it.
                disposableSingleObserver =
                        albumViewModel
                                .checkAlbumByShortUrl(b.getString("broken_link"))
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(
                                        new DisposableSingleObserver<ApiResponse>() {
                                            @Override
                                            public void onSuccess(ApiResponse apiResponse) {
                                                // An expired session shows the session popup and
                                                // stops any navigation.
                                                if (ZenderenUtil.isExpiredSession(
                                                        apiResponse)) {
                                                    ZenderenUtil.popupSessionExpired(
                                                            MainActivity.this);
                                                    return;
                                                }
                                                try {
                                                    JSONObject object =
                                                            new JSONObject(
                                                                    new Gson()
                                                                            .toJson(
                                                                                    apiResponse.getData()));
                                                    // An info object in the response means the link maps
                                                    // to a serial number, which opens album
                                                    // registration; without it a non-cancelable dialog
                                                    // is shown.
                                                    if (object.has("info")) {
                                                        JSONObject json =
                                                                object.getJSONObject("info");
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString(
                                                                "serialnumber",
                                                                json.getString("serialnumber"));
                                                        navController.navigate(
                                                                R.id.albumRegisterFragment,
                                                                bundle);
                                                    } else {
                                                        CustomDialog customDialog =
                                                                new CustomDialog(
                                                                        MainActivity.this,
                                                                        "INVALID_SERIALNUMBER",
                                                                        (dialog1, which) -> {
                                                                            resetAppBarForMain();
                                                                            // Confirming the dialog sends the broken link on to
                                                                            // the old inquiry screen.
                                                                            arg.putString(
                                                                                    "broken_link",
                                                                                    b.getString(
                                                                                            "broken_link"));
                                                                            navController
                                                                                    .navigate(
                                                                                            R.id
                                                                                                    .inquiryOldFragment,
                                                                                            arg);
                                                                            dialog1.dismiss();
                                                                        });
                                                        customDialog.setCancelable(false);
                                                        customDialog.show();
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                e.printStackTrace();
                                                Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage());
                                            }
                                        });
            } else {
                // A serial number and an album number can both be present; both navigate, and the
                // second navigation lands last on top.
                if (b.getString("target_serialnumber") != null) {
                    resetAppBarForMain();
                    arg.putString("serialnumber", b.getString("target_serialnumber"));
                    navController.navigate(R.id.albumRegisterFragment, arg);
                }

                if (b.getString("target_album_no") != null) {
                    resetAppBarForMain();
                    arg.putString("album_no", b.getString("target_album_no"));
                    // The serial number row number is added only when the album number is present
                    // and the extra exists.
                    if (b.getString("target_serialnumber_no") != null)
                        arg.putString(
                                "serialnumber_no", b.getString("target_serialnumber_no"));
                    navController.navigate(R.id.albumRegisterFragment, arg);
                }

                if (b.getString("target_page") != null) {
                    // Marks the push with target_push_no as no longer new before opening its
                    // target screen.
                    db.pushDao().setOldPush(b.getInt("target_push_no"));
                    // NOTICE, INQUIRY and CARD navigate inside this activity; GALLERY starts a
                    // separate activity; unknown page names do nothing after the push is marked.
                    switch (b.getString("target_page")) {
                        case "NOTICE":
                            // Notice
                            resetAppBarForMain();
                            arg.putString(
                                    "url",
                                    Credentials.API_URL
                                            + "customer/notice/detail"
                                            + "?os"
                                            + "="
                                            + Credentials.getOS()
                                            + "&version"
                                            + "="
                                            + Credentials.getVersionName()
                                            + "&lang"
                                            + "="
                                            + Credentials.getLocaleCode()
                                            + "&notice_no"
                                            + "="
                                            + b.getInt("target_no"));
                            navController.navigate(R.id.webviewWithoutHeaderFragment, arg);
                            break;
                        case "INQUIRY":
                            // Inquiry
                            resetAppBarForMain();
                            arg.putInt("master_no", b.getInt("target_no"));
                            navController.navigate(R.id.inquiryFragment, arg);
                            break;
                        case "CARD":
                            // Card detail
                            resetAppBarForMain();
                            arg.putInt("album_no", b.getInt("target_no"));
                            arg.putInt("card_no", b.getInt("target_sub_no"));
                            navController.navigate(R.id.swiperFragment, arg);
                            break;
                        case "GALLERY":
                            // Gallery
                            Intent intent = new Intent(this, GalleryActivity.class);
                            intent.putExtra("album_no", b.getInt("target_no"));
                            startActivity(intent);
                            break;
                    }
                }

                // Popups are shown only when the extras hold none of the routing keys, so a deep
                // link is not covered by a popup.
                if (b.getString("target_serialnumber") == null
                        && b.getString("target_album_no") == null
                        && b.getString("target_page") == null) {
                    initPopupDialog();
                }
            }
        } else {
            // With no extras, popups wait until nothing is playing: a null card or one with number
            // 0.
            if (commonViewModel.getPlayingCard().getValue() == null
                    || Objects.requireNonNull(commonViewModel.getPlayingCard().getValue())
                    .getCardNo()
                    == 0) {
                initPopupDialog();
            }
        }
    }

    /**
     * Posts AppbarSetup(false, true) before opening a sub screen, which changeToolbarMode turns
     * into the back-button toolbar and closes the drawer.
     */
    private void resetAppBarForMain() {
        commonViewModel.setAppbarSetupData(new AppbarSetup(false, true));
    }

    /**
     * Pushes a card's new progress to the stored playlist and to whichever of the swiper or album
     * list screens is current; other screens are not updated.
     */
    public void syncProgress(
            int album_no, int card_no, String card_title, int progress_pct, int endtime) {
        // Sync playlist
        List<Card> cardList = AppDataManager.getInstance().getPlayList();
        // Every playlist entry with the matching card number gets the new percentage and end time,
        // so duplicate entries stay in step.
        for (Card card : cardList) {
            if (card.getCard_no() == card_no) {
                card.setProgress_pct(progress_pct);
                card.setEndtime(endtime);
            }
        }

        // The visible screen is the primary navigation fragment of the nav host's child manager,
        // not the fragment in the player container.
        NavHostFragment navFragmentHost =
                (NavHostFragment)
                        getSupportFragmentManager()
                                .findFragmentById(R.id.nav_host_fragment_main);
        if (navFragmentHost != null) {
            Fragment currentFragment =
                    navFragmentHost.getChildFragmentManager().getPrimaryNavigationFragment();
            if (currentFragment instanceof SwiperFragment) {
                // Sync progress in the swiper card view
                SwiperFragment swiperFragment = (SwiperFragment) currentFragment;
                swiperFragment.syncProgressInCard(card_no, progress_pct);
            }
            if (currentFragment instanceof AlbumListFragment) {
                // Sync progress in the album list
                AlbumListFragment albumListFragment = (AlbumListFragment) currentFragment;
                albumListFragment.syncProgressInAlbum(
                        album_no, card_no, card_title, progress_pct);
            }
        }
    }

    /**
     * Updates the aspect ratio of an active PiP window; example: 16 and 9 give a 16:9 window.
     * Below API 26, or without a builder, the call does nothing.
     */
    public void changePIPScreenSize(int numerator, int denominator) {
        Rational rational = new Rational(numerator, denominator);
        if (pipParamBuilder != null
                && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            pipParamBuilder.setAspectRatio(rational);
            setPictureInPictureParams(pipParamBuilder.build());
        }
    }

    /**
     * A detected screenshot shows the capture warning built from the current playing card and
     * whether the mini player is showing.
     */
    @Override
    public void onScreenCaptured(String s) {
        ZenderenUtil.showCaptureWarningDialog(
                MainActivity.this,
                commonViewModel.getPlayingCard().getValue(),
                isMiniPlayerShowing);
    }

    /**
     * The same warning is shown when a capture is detected but the storage permission needed to
     * read it is missing.
     */
    @Override
    public void onScreenCapturedWithDeniedPermission() {
        ZenderenUtil.showCaptureWarningDialog(
                MainActivity.this,
                commonViewModel.getPlayingCard().getValue(),
                isMiniPlayerShowing);
    }

    /**
     * Returns this instance, for callers holding only a reference to it.
     */
    public MainActivity getMainActivity() {
        return this;
    }
}
