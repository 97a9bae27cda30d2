/*
 * Looks up an album, either by serial number or by demo album and serial numbers, and lets the
 * user register it. It then downloads its audio through ExoPlayer's download service and slides
 * the album art off screen before switching to the album list. onViewCreated picks a lookup
 * request from the fragment arguments. handleApiResponse parses the reply and calls setLayout,
 * which shows a registerable album, opens an album already owned here, shows a bridge to another
 * app, or shows the not-found layout. Register taps go through an optional confirmation sheet to
 * registerAlbum and then downloadAlbum, where a DownloadManager listener writes progress fields
 * that a 200 ms runnable reads until processAfterDownloaded and processAlbumRegister run the
 * closing steps. setLayout must compute albumHeight before setLayoutForNotRegisterable reads it.
 */
package music.nd.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.Locale;

import music.nd.R;
import music.nd.activity.MainActivity;
import music.nd.common.AppController;
import music.nd.common.AppDataManager;
import music.nd.common.AppStyleManager;
import music.nd.common.Credentials;
import music.nd.common.MyDownload;
import music.nd.databinding.FragmentAlbumRegisterBinding;
import music.nd.models.Album;
import music.nd.models.AppbarSetup;
import music.nd.models.Banner;
import music.nd.models.Card;
import music.nd.models.Member;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.AlbumViewModel;
import music.nd.viewmodels.CommonViewModel;
import music.nd.viewmodels.MemberViewModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds per-screen state across asynchronous callbacks, so the fields below are written by network
 * replies, download listeners and the progress runnable rather than only by lifecycle methods.
 */
public class AlbumRegisterFragment extends Fragment {

    /**
     * Passed as the screen name to every logging call in this class, so views and clicks from this
     * screen are grouped under one value.
     */
    public static final String SCREEN_NAME = "앨범등록";
    private FragmentAlbumRegisterBinding binding;
    /**
     * Stays empty on the demo path, so the report text built in setLayoutForInvalid then carries
     * an empty serial number.
     */
    private String serialnumber = "";
    /**
     * Both stay 0 until filled from the arguments; handleApiResponse only replaces albumNo with
     * the server value while it is still 0.
     */
    private int albumNo = 0, serialnumberNo = 0;
    /**
     * Computed in setLayout from a dimension resource and reused by setLayoutForNotRegisterable to
     * centre the album, so setLayout must run first.
     */
    private int albumHeight;
    /**
     * -1 means the number of queued downloads is not known yet; the listener sets it once, and the
     * progress runnable only draws while it is above 0.
     */
    private int totalDownloads = -1;
    private int currentDownloadIndex = 0;
    private int totalAudioCount = 0;
    /**
     * Progress is derived as untilDownloadedBytes (finished tracks) plus nowDownloadedBytes (the
     * latest download reported) over totalAudioSize from the server.
     */
    private long totalAudioSize = 0, untilDownloadedBytes = 0, nowDownloadedBytes = 0;
    private Activity activity;
    private AlbumViewModel albumViewModel;
    private AppController appController;
    private MemberViewModel memberViewModel;
    private DisposableSingleObserver<ApiResponse> disposableSingleObserver;
    private AlphaAnimation alphaAnimation;
    private String albumTitle, albumSaleType;
    private Runnable updateRunnable;
    MediaItem mediaItem = null;
    /**
     * Drives the 200 ms progress runnable; created with the no-argument constructor, so it is
     * bound to the looper of the thread that builds the fragment.
     */
    private final Handler handler = new Handler();
    /**
     * Read from the arguments in onViewCreated; when true, an owned album shows the register
     * screen again and registerAlbum skips the server call.
     */
    private boolean forceDownload = false;

    /**
     * Keeps the host only when the context is an Activity; later code casts it to
     * ViewModelStoreOwner, LifecycleOwner and MainActivity, so it must be one of those.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logs the screen view before the layout is inflated, so the log is sent even if later
        // setup fails.
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "AlbumRegister");
        binding = FragmentAlbumRegisterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModels are scoped to the host activity, so their state is shared with other
        // fragments of the same activity and outlives this fragment.
        albumViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(AlbumViewModel.class);
        memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);
        appController = (AppController) activity.getApplication();

        CommonViewModel commonViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(CommonViewModel.class);
        // Configures the shared app bar with this screen's title; the two boolean flags are passed
        // as given to AppbarSetup.
        commonViewModel.setAppbarSetupData(new AppbarSetup(false, true, getResources().getString(R.string.title_albumregister)));
        // 회원 정보를 다시 요청한다. 결과는 여기서 사용하지 않는다.
        memberViewModel.getMemberInfo(activity, AppDataManager.getInstance().getMemberEmail(), AppDataManager.getInstance().getMemberPrivate(), true).observe((LifecycleOwner) activity, new Observer<Member>() {
            @Override
            public void onChanged(Member member) {
            }
        });

        // A serial number takes priority over the demo pair; if neither is present no lookup is
        // made and the screen keeps its inflated state. getArguments() must not be null here.
        if (getArguments().getString("serialnumber") != null) {
            serialnumber = getArguments().getString("serialnumber");
            // 시리얼넘버로 앨범 확인
            disposableSingleObserver = albumViewModel.checkAlbumBySerialNumber(serialnumber).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                @Override
                public void onSuccess(@NonNull ApiResponse apiResponse) {
                    handleApiResponse(apiResponse);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // Network failures are only logged, so the screen stays in its initial state
                    // with no message to the user.
                    e.printStackTrace();
                    Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage());
                }
            });
        } else if (getArguments().getString("album_no") != null && getArguments().getString("serialnumber_no") != null) {
            // Both values must be numeric strings; Integer.parseInt throws NumberFormatException
            // otherwise.
            albumNo = Integer.parseInt(getArguments().getString("album_no"));
            serialnumberNo = Integer.parseInt(getArguments().getString("serialnumber_no"));
            // Demo
            disposableSingleObserver = albumViewModel.checkAlbumForDemo(albumNo, serialnumberNo).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                @Override
                public void onSuccess(@NonNull ApiResponse apiResponse) {
                    handleApiResponse(apiResponse);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    e.printStackTrace();
                    Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage());
                }
            });
        }

        // Safe to read after starting the requests because replies are delivered through the main
        // thread, which is busy running this method, so handleApiResponse always sees the final
        // value.
        forceDownload = getArguments().getBoolean("force_download");                                // true이면 이미 소유한 앨범도 다시 다운로드 처리를 한다.
    }

    /**
     * Decides which layout to show from the lookup reply; the data payload is turned back into
     * JSON with Gson so org.json can read its nested info and front objects.
     */
    private void handleApiResponse(ApiResponse apiResponse) {
        // An expired session stops all processing, so no layout is set and the session popup is
        // the only response.
        if(ZenderenUtil.isExpiredSession(apiResponse)){
            ZenderenUtil.popupSessionExpired(activity);
            return;
        }
        JSONObject jsonObjectInfo, jsonObjectFront;
        try {
            String json = new Gson().toJson(apiResponse.getData());
            JSONObject jsonObject = new JSONObject(json);
            if(jsonObject.has("info")){
                jsonObjectInfo = jsonObject.getJSONObject("info");
                // The demo path already has albumNo from the arguments and keeps it; the serial
                // path starts at 0 and takes the server's album_no, e.g. 0 and 57 gives 57.
                int albumNoTmp = jsonObjectInfo.optInt("album_no", 0);
                if(albumNo == 0 && albumNoTmp > 0){
                    albumNo = albumNoTmp;
                }
                // getString throws JSONException when a key is missing; the catch below then only
                // prints the error and leaves the screen unchanged.
                albumTitle = jsonObjectInfo.getString("album_title");

                albumSaleType = "P";            // album_sale_type "P"는 paid : 유료 / "F"는 free : 무료(데모앨범)이다.
                // Without sale_type the album is treated as paid, which sends registerAlbum down
                // the serial number registration path.
                if(jsonObjectInfo.has("sale_type")){
                    albumSaleType = jsonObjectInfo.getString("sale_type");
                }

                // A success reply means the album can be registered, so the total size and count
                // are stored for the confirmation sheet and progress display.
                if (ZenderenUtil.isSuccessResponse(apiResponse)) {
                    // 등록 가능한 앨범
                    jsonObjectFront = jsonObjectInfo.getJSONObject("front");
                    totalAudioSize = jsonObjectInfo.optLong("total_audio_size", 0);        // 전체 오디오의 사이즈
                    totalAudioCount = jsonObjectInfo.optInt("total_audio_count", 0);               // 전체 오디오 개수
                    // Passes registerable true; setLayout still sends the user to another app when
                    // the app field differs from this app.
                    setLayout(true, jsonObjectInfo.getString("album_type"), jsonObjectInfo.getString("album_title"), jsonObjectInfo.getString("artist_name"), jsonObjectFront.getString("origin"), jsonObjectInfo.getString("app"), true, jsonObjectInfo.optString("short_url", ""));

                } else if (jsonObjectInfo.getBoolean("owner") && jsonObjectInfo.getString("app").equals(Credentials.getApp())) {
                    // 이 앱에서 이미 소유한 앨범
                    if(forceDownload){
                        // 강제 다운로드인 경우 다시 등록 화면을 보여준다.
                        jsonObjectFront = jsonObjectInfo.getJSONObject("front");
                        // Same preparation as the registerable case, so force_download can
                        // download an album the user already owns.
                        totalAudioSize = jsonObjectInfo.optLong("total_audio_size", 0);        // 전체 오디오의 사이즈
                        totalAudioCount = jsonObjectInfo.optInt("total_audio_count", 0);               // 전체 오디오 개수
                        setLayout(true, jsonObjectInfo.getString("album_type"), jsonObjectInfo.getString("album_title"), jsonObjectInfo.getString("artist_name"), jsonObjectFront.getString("origin"), jsonObjectInfo.getString("app"), true, jsonObjectInfo.optString("short_url", ""));
                    } else {
                        // 앨범 상세 화면으로 이동
                        moveToAlbumDetail(albumNoTmp);
                    }
                } else {
                    // 등록할 수 없는 앨범
                    jsonObjectFront = jsonObjectInfo.getJSONObject("front");
                    // Passes registerable false, so setLayout shows the not-registerable layout
                    // and a bridge only for another app's album.
                    setLayout(true, jsonObjectInfo.getString("album_type"), jsonObjectInfo.getString("album_title"), jsonObjectInfo.getString("artist_name"), jsonObjectFront.getString("origin"), jsonObjectInfo.getString("app"), false, jsonObjectInfo.optString("short_url", ""));
                }
            } else {
                // 앨범 정보가 없는 경우
                setLayout(false, null, null, null, null, "", false, "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the album image and then chooses the follow-up layout from registerable and whether
     * app matches this app's value from Credentials.
     */
    private void setLayout(boolean isValid, String albumType, String albumTitle, String artistName, String imgFront, String app, boolean registerable, String shortUrl) {
        if (isValid) {
            ConstraintSet set = new ConstraintSet();
            set.clone(binding.layoutValidAlbum);
            // Only nemocard and taglp set a size; any other type leaves albumHeight at its
            // previous value (0 on the first call) and keeps the image's existing ratio.
            switch (albumType) {
                case "nemocard":
                    double ratioSizeCard = 0.9;
                    // Devices whose ratio value is below 193 get a smaller card, e.g. a 500 px
                    // dimension gives 450 px normally and 400 px on such a device.
                    if(CommonUtil.getDeviceRatio(activity) < 193){
                        ratioSizeCard = 0.80;
                    }
                    albumHeight = (int) (activity.getResources().getDimension(R.dimen.album_singleview_card_height) * ratioSizeCard);
                    // Card images keep a width to height ratio of 0.63, while taglp images are
                    // square.
                    set.setDimensionRatio(binding.imgAlbum.getId(), "0.63");
                    break;
                case "taglp":
                    double ratioSizeRoundP = 1.0;
                    albumHeight = (int) (activity.getResources().getDimension(R.dimen.album_singleview_card_width) * ratioSizeRoundP);
                    set.setDimensionRatio(binding.imgAlbum.getId(), "1.0");
                    break;
            }
            // Caps the image height with albumHeight so the aspect ratio set above cannot push the
            // image past the computed size.
            set.constrainMaxHeight(binding.imgAlbum.getId(), albumHeight);
            set.applyTo(binding.layoutValidAlbum);
            // Starts the cover image load; the album layout only becomes visible once Glide
            // reports the image ready.
            setLayoutForValid(albumType, albumTitle, artistName, imgFront);
            if (registerable) {
                // 등록이 가능한 앨범인 경우
                Log.d("TAG_JYPxZENDEREN", "app : " + app);
                // Registration in this screen is only offered when the album's app matches this
                // app.
                if (app.equals(Credentials.getApp())) {
                    // 이 앱에서 등록하는 앨범
                    readyForRegister(albumType);
                } else {
                    // 다른 앱에서 등록해야 하는 앨범이면 해당 앱으로 이동하는 버튼을 보여준다.
                    setLayoutForNotRegisterable(albumType);
                    // Only "ZENDEREN" and "YG" get a bridge button. Any other app value shows the
                    // not-registerable layout without one.
                    switch (app) {
                        case "ZENDEREN":
                            tossToOtherApp(getResources().getString(R.string.album_register_valid_in_zenderen_app), R.drawable.icon_zenderen_small, getResources().getString(R.string.album_register_bridge_app_name_zenderen), getResources().getString(R.string.album_register_bridge_register_zenderen), shortUrl);
                            break;
                        case "YG":
                            tossToOtherApp(getResources().getString(R.string.album_register_valid_in_ygxnemoz_app), R.drawable.icon_ygxnemoz_small, getResources().getString(R.string.album_register_bridge_app_name_ygxnemoz), getResources().getString(R.string.album_register_bridge_register_ygxnemoz), shortUrl);
                            break;
                    }
                }
            } else {
                // 등록 가능한 앨범이 아닌 경우
                setLayoutForNotRegisterable(albumType);

                // An unregisterable album from this app gets no bridge, only the not-registerable
                // message layout.
                if(!app.equals(Credentials.getApp())) {
                    // 다른 앱의 앨범이면 해당 앱으로 이동하는 버튼을 보여준다.
                    switch (app) {
                        case "ZENDEREN":
                            tossToOtherApp(getResources().getString(R.string.album_register_invalid_main), R.drawable.icon_zenderen_small, getResources().getString(R.string.album_register_bridge_app_name_zenderen), getResources().getString(R.string.album_register_bridge_move_zenderen), shortUrl);
                            break;
                        case "YG":
                            // Both app codes use the same move button text in this branch; only
                            // the app name and icon differ.
                            tossToOtherApp(getResources().getString(R.string.album_register_invalid_main), R.drawable.icon_ygxnemoz_small, getResources().getString(R.string.album_register_bridge_app_name_ygxnemoz), getResources().getString(R.string.album_register_bridge_move_zenderen), shortUrl);
                            break;
                    }
                }
            }
        } else {
            // 앨범 정보가 없는 경우
            setLayoutForInvalid();
        }
    }

    /**
     * Shows the confirmation sheet with file count and size; registration only starts from its
     * register button.
     */
    private void showBottomSheetDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.bottom_sheet_dialog_register_layout);
        dialog.show();

        AppCompatImageButton imgClose = dialog.findViewById(R.id.imgCloseDialog);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        FrameLayout layoutRegister = dialog.findViewById(R.id.layoutRegister);
        LinearLayoutCompat layoutCheckIgnore = dialog.findViewById(R.id.layoutCheckIgnore);
        CheckBox checkIgnoreRegister = dialog.findViewById(R.id.checkIgnore);
        TextView textMessageFile = dialog.findViewById(R.id.textMessageFile);

        // Uses Locale.ROOT so the number format does not change with the device language, e.g. 12
        // files and a size of 84.5 gives "(12File / 84.5MB)".
        textMessageFile.setText(String.format(Locale.ROOT, "(%dFile / %sMB)", totalAudioCount, CommonUtil.convertBytseToMB(totalAudioSize)));

        // Blinks the sheet's progress bar by fading between full and zero alpha; 9999 repeats of
        // 400 ms last a little over 66 minutes.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(400);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(9999);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        progressBar.startAnimation(alphaAnimation);

        // The whole row toggles the checkbox, so tapping its label works the same as tapping the
        // box.
        layoutCheckIgnore.setOnClickListener(view -> {
            checkIgnoreRegister.setChecked(!checkIgnoreRegister.isChecked());
        });

        layoutRegister.setOnClickListener(view -> {
            // The skip setting is only saved on register, never cleared here; closing the sheet
            // with the checkbox ticked saves nothing.
            if (checkIgnoreRegister.isChecked()) AppDataManager.getInstance().setIgnoredAlbumRegister(true);
            dialog.dismiss();
            // The sheet is dismissed before the request starts, so a failed registration leaves no
            // sheet open.
            registerAlbum();
        });

        imgClose.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Registers the album with the server and, only on a success reply, starts the download;
     * failures show the server message or are logged.
     */
    private void registerAlbum() {
        CommonUtil.logClickFirebase(activity, SCREEN_NAME, "앨범등록");

        // Force download skips the server call, since the album is already owned.
        if (forceDownload) {
            // 강제 다운로드인 경우 등록 없이 바로 다운로드한다.
            downloadAlbum();
        } else {
            // Only "F" takes the demo registration with album and serial numbers; every other
            // value, including the default "P", registers by serial number.
            switch (albumSaleType) {
                case "F":
                    // 무료 (데모) 앨범 등록 처리
                    albumViewModel.registerDemoAlbum(albumNo, serialnumberNo).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                        @Override
                        public void onSuccess(@NonNull ApiResponse apiResponse) {
                            if(ZenderenUtil.isExpiredSession(apiResponse)){
                                ZenderenUtil.popupSessionExpired(activity);
                                return;
                            }
                            if (ZenderenUtil.isSuccessResponse(apiResponse)) {
                                downloadAlbum();
                            }else{
                                CommonUtil.showSimpleDialog(activity, apiResponse.getMessage());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage());
                        }
                    });
                    break;
                default:
                    // 유료 앨범 등록 처리
                    albumViewModel.registerPaidAlbum(serialnumber).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                        @Override
                        public void onSuccess(@NonNull ApiResponse apiResponse) {
                            if(ZenderenUtil.isExpiredSession(apiResponse)){
                                ZenderenUtil.popupSessionExpired(activity);
                                return;
                            }
                            if (ZenderenUtil.isSuccessResponse(apiResponse)) {
                                downloadAlbum();
                            }else{
                                CommonUtil.showSimpleDialog(activity, apiResponse.getMessage());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage());
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Swaps the pre-download layout for the progress layout, fetches the album's audio cards,
     * queues each missing media file and finishes at once when nothing needs downloading.
     */
    private void downloadAlbum() {
        // 실질적인 다운로드 처리
        YoYo.with(Techniques.FadeOut).duration(300).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).playOn(binding.layoutBeforeDownload);
        YoYo.with(Techniques.FadeIn).duration(300).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).playOn(binding.layoutDownloading);
        // Shows the total size once; updateDownloadStatus only changes the downloaded size and
        // percentage.
        binding.textTotalSize.setText(String.format(Locale.ROOT, "/%sMB", CommonUtil.convertBytseToMB(totalAudioSize)));

        albumViewModel.getCardListInAlbum(activity, albumNo, "AUDIO").observe((LifecycleOwner) activity, cardList -> {
            // A null card list is treated as a network failure, so only a toast is shown and the
            // download layout stays visible.
            if(cardList == null){
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
            } else {
                // Polls every 200 ms and redraws progress from fields written by the download
                // listener; it keeps posting itself until processAfterDownloaded removes it.
                updateRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (totalDownloads > 0) {
                            activity.runOnUiThread(() -> {
                                long downloadBytes = nowDownloadedBytes + untilDownloadedBytes;            // 총 다운로드 size는 (현재 다운로드 되고 있는 트랙의 부분 다운로드 된 size + 이전 트랙들에서 다운로드 완료 된 size)
                                // Percent from bytes, e.g. 30 MB finished plus 5 MB of the current
                                // track over 70 MB total gives 50.
                                float downloadPercent = (downloadBytes * 100F) / totalAudioSize;
                                updateDownloadStatus(downloadPercent, downloadBytes);
                            });
                        }
                        handler.postDelayed(this, 200);
                    }
                };
                handler.post(updateRunnable);
                boolean hasDownload = false;

                for (Card card : cardList) {
                    // Two passes per card: the first for the main audio, the second for the
                    // instrumental, which is only chosen when its URL is non-empty.
                    for (int i = 0; i < 2; i++) {
                        boolean isInstrument = (i == 1 && !card.getAudio_inst_url().equals(""));// 두 번째 반복은 반주가 있는 경우에만 반주
                        String id = ZenderenUtil.getMediaId(isInstrument ? "INST" : "MEDIA", card);
                        String mediaUrl = ZenderenUtil.getMediaUrl(isInstrument ? "INST" : "MEDIA", card);
                        String title = ZenderenUtil.getTitleWithTrackNumber(card.getTrack_no(), ZenderenUtil.getTitleWithInst(card.getTitle(), isInstrument));

                        // Entries with no URL are skipped, so they never count toward hasDownload.
                        if (!mediaUrl.equals("")) {
                            try {
                                // 1. 다운로드 필요 여부 체크
                                if (ZenderenUtil.isNotExistDownloadedMedia(appController.downloadManager, id)){
                                    Log.d("TAG_JYPxZENDEREN", "다운로드 필요함");
                                    hasDownload = true;
                                    // 2. 미디어 아이템을 생성 함.
                                    mediaItem = ZenderenUtil.generateMediaItem(title, card.getArtist_name(), albumTitle, id, mediaUrl);
                                    Log.d("TAG_JYPxZENDEREN", "mediaItem : " + mediaItem.mediaMetadata.title);
                                    // 3. 미디어 아이템에 대한 다운로드 요청 생성
                                    DownloadRequest downloadRequest = new DownloadRequest.Builder(id, Uri.parse(mediaUrl)).build();
                                    // 4. 다운로드 헬퍼가 준비되면 다운로드 서비스에 요청 추가
                                    DownloadHelper downloadHelper = DownloadHelper.forMediaItem(activity, mediaItem, new DefaultRenderersFactory(activity), appController.dataSource);
                                    // Preparation is asynchronous; the request is sent to the
                                    // download service only after the helper is ready, and the
                                    // helper is released on both success and error.
                                    downloadHelper.prepare(new DownloadHelper.Callback() {
                                        @Override
                                        public void onPrepared(@NonNull DownloadHelper helper) {
                                            // The last argument false asks the service not to
                                            // start in the foreground.
                                            DownloadService.sendAddDownload(activity, MyDownload.class, downloadRequest, false);     // 다운로드 목록에 요청 추가
                                            downloadHelper.release();
                                        }

                                        @Override
                                        public void onPrepareError(@NonNull DownloadHelper helper, @NonNull IOException e) {
                                            Log.d("TAG_JYPxZENDEREN", "onPrepareError : " + card.getTitle() + " :: " + e.getMessage());
                                            helper.release();
                                        }
                                    });
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    appController.downloadManager.addListener(new DownloadManager.Listener() {
                        @Override
                        public void onDownloadChanged(@NonNull DownloadManager downloadManager, @NonNull Download download, @Nullable Exception finalException) {
                            DownloadManager.Listener.super.onDownloadChanged(downloadManager, download, finalException);            // 다운로드 상태가 변경될 때마다 호출되는 콜백 함수
                            // Records the bytes of the download that triggered this callback; when
                            // the track index moves, this value is what is added to
                            // untilDownloadedBytes.
                            nowDownloadedBytes = download.getBytesDownloaded();

                            int currentCount = downloadManager.getCurrentDownloads().size();
                            // The listener can fire after onDestroyView has cleared binding, so
                            // updates are skipped then.
                            if (binding != null) {
                                if(totalDownloads == -1 && download.contentLength > 0){
                                    // Saved only once, the first time a download reports a known
                                    // length, so later callbacks count progress against that
                                    // starting queue size.
                                    totalDownloads = downloadManager.getCurrentDownloads().size();      // 다운로드할 트랙의 개수를 최초 1번만 저장해 둔다.
                                }

                                // The index is how many queued downloads have left the current
                                // list, e.g. 4 at start and 3 still current gives index 1; it
                                // rises to 4 when none remain.
                                if (totalDownloads > 0 && currentDownloadIndex != totalDownloads - currentCount) {
                                    currentDownloadIndex = totalDownloads - currentCount;                   // 현재 다운로드중인 곡의 index값을 체크해둔다.
                                    untilDownloadedBytes += nowDownloadedBytes;                             // 다음 트랙으로 넘어갈 때, 현재 트랙의 용량을 이전 트랙 완료 총 용량에 더해준다.
                                    Log.d("TAG_JYPxZENDEREN", download.request.id + " - 다운로드 현황 : " + currentDownloadIndex + "/" + totalDownloads);
                                    // Reaching the total means the current list is empty, so the
                                    // closing steps run.
                                    if (currentDownloadIndex == totalDownloads) processAfterDownloaded();
                                }
                            }
                        }
                    });
                }

                // When every track was already downloaded, completion runs immediately without
                // waiting for listener callbacks.
                if (!hasDownload) {
                    // 다운로드가 필요한 곡이 없는 경우 바로 완료 처리
                    processAfterDownloaded();
                }
            }
        });
    }

    /**
     * Writes the same value to the seek bar and the text; the text truncates, so 99.8 shows "99%".
     */
    private void updateDownloadStatus(float downloadPercent, long downloadBytes) {
        binding.seekBar.setProgress(downloadPercent);
        binding.textProgress.setText((int) downloadPercent + "%");
        binding.textDownloadSize.setText(String.format(Locale.ROOT, "%s", CommonUtil.convertBytseToMB(downloadBytes)));
    }

    /**
     * Stops polling first so the runnable cannot overwrite the 100 percent state, then runs two
     * one-second steps: show the completed state, then start the register animation.
     */
    private void processAfterDownloaded() {
        if (updateRunnable != null) handler.removeCallbacks(updateRunnable);
        updateDownloadStatus(100, totalAudioSize);
        // Local handler on the main looper, separate from the polling handler field, so removing
        // the runnable above does not cancel these posts.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            YoYo.with(Techniques.FadeOut).duration(300).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).playOn(binding.layoutDownloading);
            YoYo.with(Techniques.FadeIn).duration(300).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).playOn(binding.layoutBeforeDownload);    // 다운로드 완료 시
            binding.iconDownload.setImageResource(R.drawable.icon_check_white);
            binding.textStatusComplete.setVisibility(View.VISIBLE);
            // Alpha is set to 0 as well because the repeating blink animation from
            // readyForRegister may still be running on the progress bar.
            binding.progressBar.setVisibility(View.GONE);
            binding.progressBar.setAlpha(0);
            binding.textTotalSize.setVisibility(View.GONE);
            handler.postDelayed(() -> {
                processAlbumRegister();
            }, 1000);
        }, 1000);
    }

    /**
     * Finishes registration by marking the album as just activated, refreshing the registered
     * album list and sliding the cover off screen before moving to the album list.
     */
    private void processAlbumRegister() {
        // 등록 완료 처리
        binding.layoutRegister.setVisibility(View.INVISIBLE);
        binding.layoutInfoTop.setVisibility(View.INVISIBLE);

        AppDataManager.getInstance().setJustActivated(true);

        // Runs only when the list request returns; a null list only shows a network toast and
        // leaves the screen in place.
        albumViewModel.getAlbumList(activity, 1, "regist").observe((LifecycleOwner) activity, albumList -> {
            if (albumList == null) {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
            } else {
                // All positions are measured before the constraints change below, so they describe
                // where the album sits now.
                int albumLayoutHeight = binding.layoutValidAlbum.getHeight();                           // 앨범 이미지 View의 높이
                int containerlayoutHeight = binding.layoutContainer.getHeight();                           // 앨범 이미지 View의 컨테이너 View의 높이
                int[] albumPositions = new int[2];                                         // layoutValidAlbum View의 좌표를 담아두는 배열 [0] -> x || [1] -> y.
                binding.layoutValidAlbum.getLocationOnScreen(albumPositions);
                int imgTop = albumPositions[1];                                            // layoutValidAlbum View의 상단 y좌표 값
                int[] containerPositions = new int[2];                                         // layoutContainer View의 좌표를 담아두는 배열 [0] -> x || [1] -> y.
                binding.layoutContainer.getLocationOnScreen(containerPositions);
                int containerTop = containerPositions[1];
                // Gap between the album's bottom and the container's bottom, e.g. container top
                // 100, height 1800, album top 400 and album height 900 give 600.
                int startBottom = containerTop + containerlayoutHeight - imgTop - albumLayoutHeight;

                if (!AppDataManager.getInstance().getIsMoreAlbumList()) {
                    // 더 받아올 앨범이 없으면 배너를 앨범 리스트에 추가한다.
                    albumViewModel.getBannerList(AppDataManager.getInstance().getMemberPrivate()).observe((LifecycleOwner) activity, bannerList -> {
                        if (bannerList != null) {
                            for (int i = 0; i < bannerList.size(); i++) {
                                Banner banner = bannerList.get(i);
                                albumList.add(new Album(false, banner.getBanner_no(), banner.getText(), banner.getImg_front_original_url(), banner.getType(), banner.getIn_app_depth(), banner.getExternal_url()));
                            }
                        }
                    });
                }
                albumViewModel.setAlbumList(albumList);

                ConstraintSet set = new ConstraintSet();                                // constraintSet 생성
                set.clone(binding.layoutContainer);
                // Attaches the album to the container bottom, and the startBottom margin below
                // keeps it visually where it was, so the slide starts from the current position.
                set.connect(binding.layoutValidAlbum.getId(), ConstraintSet.BOTTOM, binding.layoutContainer.getId(), ConstraintSet.BOTTOM, 0);        // 앨범 레이아웃의 bottom을 컨테이너 bottom에 붙인다.
                set.applyTo(binding.layoutContainer);
                CommonUtil.setMargins(binding.imgAlbum, 0, 0, 0, startBottom);                 // 이동 전 위치를 유지하도록 bottom margin 적용

                // Moves the image down by the device height over 600 ms so it leaves the screen
                // with an accelerating motion.
                ObjectAnimator translationAnimation = ObjectAnimator.ofFloat(binding.imgAlbum, "translationY", CommonUtil.getDeviceheight(activity, true)).setDuration(600);
                translationAnimation.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Leaves this screen first, then asks MainActivity to show the album list
                        // fragment.
                        activity.onBackPressed();
                        ((MainActivity) activity).changeAlbumListFragment();
                    }
                });
                translationAnimation.setInterpolator(new AccelerateInterpolator());
                translationAnimation.start();

                // The preview icon slides with the same distance, duration and interpolator so it
                // moves together with the image.
                ObjectAnimator translationAnimationEarsolgi = ObjectAnimator.ofFloat(binding.imgIconPreview, "translationY", CommonUtil.getDeviceheight(activity, true)).setDuration(600);
                translationAnimationEarsolgi.setInterpolator(new AccelerateInterpolator());
                translationAnimationEarsolgi.start();
            }
        });
    }

    /**
     * Sets margins for a registerable album, shows the register button and, unless the user chose
     * to skip it, opens the confirmation sheet at once.
     */
    private void readyForRegister(String albumType) {
        // 등록 가능한 앨범의 등록 버튼, 여백 및 애니메이션 설정
        int albumMarginBottom = 0, registerMarginBottoml = 0, albumInfoMarginTop = 0;
        switch (albumType) {
            case "nemocard":
                // Margins in dp by type and device ratio, e.g. taglp on a ratio of 193 or more
                // uses 95 for register, 30 for the album and 45 for the info block.
                registerMarginBottoml = CommonUtil.getDeviceRatio(activity) < 193 ? 0 : 35;
                albumMarginBottom = CommonUtil.getDeviceRatio(activity) < 193 ? 0 : 15;
                albumInfoMarginTop = CommonUtil.getDeviceRatio(activity) < 193 ? 20 : 30;
                break;
            case "taglp":
                registerMarginBottoml = CommonUtil.getDeviceRatio(activity) < 193 ? 40 : 95;
                albumMarginBottom = CommonUtil.getDeviceRatio(activity) < 193 ? 10 : 30;
                albumInfoMarginTop = CommonUtil.getDeviceRatio(activity) < 193 ? 35 : 45;
                break;
        }

        CommonUtil.setMargins(binding.layoutRegister, 0, 0, 0, (int) CommonUtil.dpToPx(activity, registerMarginBottoml));         // dp단위로 하단에 layoutRegister를 위치시키기 위한 조절값
        CommonUtil.setMargins(binding.layoutValidAlbum, 0, 0, 0, (int) CommonUtil.dpToPx(activity, albumMarginBottom));
        CommonUtil.setMargins(binding.layoutInfoTop, 0, 0, 0, (int) CommonUtil.dpToPx(activity, albumInfoMarginTop));

        binding.layoutInfoTop.setVisibility(View.VISIBLE);
        binding.layoutInfoBottom.setVisibility(View.GONE);
        binding.layoutRegister.setVisibility(View.VISIBLE);
        // Register tap goes straight to registerAlbum once the skip setting is saved, and
        // otherwise reopens the confirmation sheet.
        if (binding != null) binding.layoutRegister.setClickable(true);

        if (!AppDataManager.getInstance().isIgnoredAlbumRegister()) showBottomSheetDialog();
        binding.layoutRegister.setOnClickListener(v -> {
            if (AppDataManager.getInstance().isIgnoredAlbumRegister()) registerAlbum();
            else showBottomSheetDialog();
        });

        // Stored in a field, unlike the sheet's local animation, and uses the same 400 ms
        // reversing blink.
        alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(400);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(9999);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        binding.progressBar.startAnimation(alphaAnimation);
    }

    /**
     * Pops this screen before navigating, so back from the album view skips the register screen;
     * card_no 0 is passed as given.
     */
    private void moveToAlbumDetail(int album_no) {
        Bundle bundle = new Bundle();
        bundle.putInt("album_no", album_no);
        bundle.putInt("card_no", 0);
        MainActivity.navController.popBackStack();
        MainActivity.navController.navigate(R.id.swiperFragment, bundle);
    }

    private void setLayoutForValid(String albumType, String albumTitle, String artistName, String imgFront) {
        // Corner radius is 20 dp for nemocard and 1 dp for any other type; DiskCacheStrategy.DATA
        // caches the original downloaded data.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(imgFront).transform(new RoundedCorners((int) CommonUtil.dpToPx(activity, albumType.equals("nemocard") ? 20f : 1f))).diskCacheStrategy(DiskCacheStrategy.DATA);
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure itself; the album layout then
                // stays as it was.
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                // 앨범이미지가 Glide로 정상적으로 로딩된 상황
                binding.layoutValidAlbum.setVisibility(View.VISIBLE);
                binding.textAlbumTitleTop.setText(albumTitle);
                binding.textArtistTop.setText(artistName);

                binding.textAlbumTitleBottom.setText(albumTitle);
                binding.textArtistBottom.setText(artistName);

                // albumSaleType is set in handleApiResponse before any layout call, so it is
                // non-null by the time the image loads.
                binding.imgIconPreview.setVisibility(albumSaleType.equals("F") ? View.VISIBLE : View.GONE);           // 무료(데모) 앨범인 경우에만 표시
                return false;
            }
        }).into(binding.imgAlbum);
    }

    /**
     * Shows the invalid album layout with an underlined report link that sends an inquiry
     * including the serial number and device info.
     */
    private void setLayoutForInvalid() {
        binding.imgInvalidAlbum.setImageResource(R.drawable.icon_invalid_album);
        binding.layoutInvalidAlbum.setVisibility(View.VISIBLE);
        binding.layoutReport.setVisibility(View.VISIBLE);
        binding.textReport.setText(AppStyleManager.getInstance().underlineText(getResources().getString(R.string.btn_report)));
        binding.textReport.setOnClickListener(v -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "문의하기");

            String content = "시리얼넘버 : " + serialnumber;
            // Adds the member and device details to the report body along with the app version
            // name from Credentials.
            String content_body = ZenderenUtil.addMemberDeviceInfo(activity, content, AppDataManager.getInstance().getMemberEmail(), Credentials.getVersionName(), "");

            disposableSingleObserver = memberViewModel.sendInquiry("REPORT", AppDataManager.getInstance().getMemberEmail(), "", AppDataManager.getInstance().getMemberEmail(), content_body, AppDataManager.getInstance().getMemberPrivate()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                @Override
                public void onSuccess(@NonNull ApiResponse apiResponse) {
                    if(ZenderenUtil.isExpiredSession(apiResponse)){
                        ZenderenUtil.popupSessionExpired(activity);
                        return;
                    }
                    // The dialog cannot be cancelled, so confirming is the only way out, and it
                    // leaves this screen.
                    new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_OK_color).setMessage(apiResponse.getMessage()).setPositiveButton(activity.getResources().getString(R.string.btn_confirm), (dialog, which) -> activity.onBackPressed()).setCancelable(false).show();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    e.printStackTrace();
                }
            });
        });
    }

    /**
     * Centres the album vertically, e.g. a 2000 px screen with 150 px and 390 px paddings and a
     * 900 px album gives a margin of (2000 - 1440) / 2 = 280.
     */
    private void setLayoutForNotRegisterable(String albumType) {
        // 등록할 수 없는 앨범의 레이아웃 설정
        CommonUtil.setMargins(binding.layoutValidAlbum, 0, 0, 0, (CommonUtil.getDeviceheight(activity, false) - ((int) CommonUtil.dpToPx(activity, 50) + albumHeight + (int) CommonUtil.dpToPx(activity, 130))) / 2);
        binding.imgInvalidAlbum.setImageResource(R.drawable.icon_invalid_album_white);
        binding.layoutInvalidMessage.setVisibility(View.VISIBLE);
        binding.coverAlbum.setVisibility(View.VISIBLE);
        binding.coverAlbum.setAlpha(1f);
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.layoutContainer);
        // The cover shape follows the type; only taglp also caps the album layout at 400 dp.
        switch (albumType) {
            case "nemocard":
                binding.coverAlbum.setBackgroundResource(R.drawable.bg_card_register);
                CommonUtil.setMargins(binding.imgInvalidAlbum, 0, 0, 0, (int) activity.getResources().getDimension(R.dimen.album_register_album_img_invalidalbum_bottom_margin));
                break;
            case "taglp":
                binding.coverAlbum.setBackgroundResource(R.drawable.bg_card_register_circle);
                CommonUtil.setMargins(binding.imgInvalidAlbum, 0, 0, 0, (int) activity.getResources().getDimension(R.dimen.album_register_album_img_invalidalbum_bottom_margin));
                set.constrainMaxHeight(binding.layoutValidAlbum.getId(), (int) CommonUtil.dpToPx(activity, 400));
                set.applyTo(binding.layoutContainer);
                break;
        }
        binding.layoutInfoTop.setVisibility(View.GONE);
        binding.layoutInfoBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the bridge block with the given texts and icon and opens shortUrl with ACTION_VIEW
     * when tapped; it also restores layoutInfoTop hidden by setLayoutForNotRegisterable.
     */
    private void tossToOtherApp(String msgCard, int iconDrawable, String msgBridgeAppName, String msgBridgeDescription, String shortUrl) {
        binding.textInvalidDescription.setText(msgCard);
        binding.layoutBridge.setVisibility(View.VISIBLE);
        binding.imgAppIcon.setImageResource(iconDrawable);
        binding.textBridgeAppname.setText(msgBridgeAppName);
        binding.textBridgeDescription.setText(msgBridgeDescription);
        binding.layoutBridge.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shortUrl))));
        binding.layoutInfoTop.setVisibility(View.VISIBLE);
        binding.layoutInfoBottom.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so later callbacks can tell the view is gone, as the download listener checks
        // before using it.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposes only the subscription held in this field, the most recent lookup or report
        // request.
        if (disposableSingleObserver != null) {
            disposableSingleObserver.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
