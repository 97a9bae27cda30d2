/*
 * Decides where the app goes at launch and carries any deep-link target along. onCreate collects
 * targets from a push payload ("data" extra), a landing serial number ("number" extra) and a
 * dynamic link. handleDynamicLink then either resolves the link or goes straight to callIntroApi.
 * The intro response may block the app ("store" or "end"), or, after a minimum delay, refresh the
 * logged-in member and call moveNextActivity. That method shows a one-time permission guide and
 * then opens the main, intro or guide screen, reading the shared target fields only when starting
 * the main screen.
 */
package music.nd.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

import music.nd.R;
import music.nd.common.AppController;
import music.nd.common.AppDataManager;
import music.nd.common.Credentials;
import music.nd.control.CustomDialog;
import music.nd.databinding.ActivitySplashBinding;
import music.nd.network.ApiClient;
import music.nd.network.ApiResponse;
import music.nd.network.ApiService;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.AlbumViewModel;
import music.nd.viewmodels.CommonViewModel;
import music.nd.viewmodels.MemberViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    // Splash screen의 최소 시간을 의미
    static final int WAIT_MILLISECONDS = 1500;

    /**
     * Filled asynchronously by the Firebase token listener; it holds whatever has arrived by the
     * time the daily login update is sent, and null if nothing has.
     */
    private String pushtoken;
    private ApiService apiService;
    private AppController appController;
    private AlbumViewModel albumViewModel;
    private MemberViewModel memberViewModel;
    private CommonViewModel commonViewModel;

    public ActivitySplashBinding binding;

    /**
     * Holds only the dynamic-link lookup subscription so onDestroy can dispose it; the login-time
     * update subscription is not kept here.
     */
    private DisposableSingleObserver<ApiResponse> disposableSingleObserver;

    /**
     * Deep-link targets forwarded as extras to MainActivity; the String ones stay null and the int
     * ones stay 0 when no source sets them.
     */
    private String targetSerialnumber = null;
    private String targetPage = null;
    private String targetAlbumNo = null;
    private String targetSerialnumberNo = null;
    private int targetNo = 0;
    private int targetSubNo = 0;
    private int targetPushNo = 0;

    private boolean isBrokenLink = false;
    private String brokenLink = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomDialog dialog;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // The no-network dialog cannot be dismissed, but the rest of onCreate still runs and the
        // intro request goes through its own failure path.
        if (!CommonUtil.isNetworkAvailable(SplashActivity.this)) {
            dialog = new CustomDialog(SplashActivity.this, "NO_NETWORK");
            dialog.setCancelable(false);
            dialog.show();
        }

        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(s -> pushtoken = s);

        try {
            // The installed version name is stored in Credentials; if the package lookup fails the
            // exception is only printed and nothing is stored.
            Credentials.setVersionName(getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        albumViewModel = new ViewModelProvider(this).get(AlbumViewModel.class);
        memberViewModel = new ViewModelProvider(this).get(MemberViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        appController = (AppController) getApplication();

        // Allow splash screen overlap Notification Bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Hide Playing Card
        commonViewModel.resetPlayingCard();

        // Both are read before handleDynamicLink starts the intro request, so their targets are
        // set before moveNextActivity can read them.
        if (getIntent().getExtras() != null) {
            handleNotification();
            handleLandingPage();
        }

        CommonUtil.checkGooglePlayService(this);
        handleDynamicLink();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * "page" selects which ids are read. For example, {"page":"CARD","album_no":3,"card_no":7}
     * gives targetNo 3 and targetSubNo 7. An unknown page keeps only the page and push number. A
     * missing required key throws JSONException, which is printed and leaves the remaining fields
     * at their defaults.
     */
    private void handleNotification() {
        String jsonData = getIntent().getExtras().getString("data");
        if (jsonData != null) {
            try {
                JSONObject parseData = new JSONObject(jsonData);
                targetPage = parseData.getString("page");
                targetPushNo = parseData.optInt("push_no", 0);
                switch (targetPage) {
                    case "NOTICE":
                        targetNo = parseData.getInt("notice_no");
                        break;
                    case "GALLERY":
                        targetNo = parseData.getInt("album_no");
                        break;
                    case "CARD":
                        targetNo = parseData.getInt("album_no");
                        targetSubNo = parseData.getInt("card_no");
                        break;
                    case "INQUIRY":
                        targetNo = parseData.getInt("master_no");
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleLandingPage() {

        // Overwrites targetSerialnumber only when the extra is present; a dynamic link resolved
        // later can still replace it.
        String serialnumber = getIntent().getExtras().getString("number");
        if (serialnumber != null) {
            targetSerialnumber = serialnumber;
        }
    }

    /**
     * The intro request starts from here, either at once when the intent has no data or after the
     * serial-number lookup.
     */
    private void handleDynamicLink() {

        // A link with the dynamic-link prefix is looked up first; any other link, or no link at
        // all, goes straight to the intro request.
        if (getIntent() != null && getIntent().getData() != null) {
            String url = getIntent().getData().toString();
            if (url.contains("https://link.music.example/a/")) {

                // The text after the prefix is sent as the serial number; the lookup runs on a new
                // thread and its result is handled on the main thread.
                disposableSingleObserver = albumViewModel.checkAlbumBySerialNumber(url.replace("https://link.music.example/a/", ""))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                            @Override
                            public void onSuccess(ApiResponse apiResponse) {

                                // On an expired session the popup is shown and the intro request
                                // is never made, so the splash does not move on by itself.
                                if (ZenderenUtil.isExpiredSession(apiResponse)) {
                                    ZenderenUtil.popupSessionExpired(SplashActivity.this);
                                    return;
                                }

                                try {
                                    // The response data is round-tripped through Gson into a
                                    // JSONObject so its fields can be read by key.
                                    JSONObject parseData = new JSONObject(new Gson().toJson(apiResponse.getData()));
                                    if (parseData.has("info")) {
                                        JSONObject objectParse = parseData.getJSONObject("info");
                                        // A plain serial number takes precedence; album and
                                        // serial-content numbers are read only when it is absent
                                        // and both keys exist.
                                        if (objectParse.has("serialnumber")) {
                                            targetSerialnumber = objectParse.getString("serialnumber");

                                        } else if (objectParse.has("album_no") && objectParse.has("serialnumber_no")) {
                                            // 시리얼컨텐츠 공유
                                            targetAlbumNo = objectParse.getString("album_no");
                                            targetSerialnumberNo = objectParse.getString("serialnumber_no");
                                        }
                                    }
                                    callIntroApi();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Parse errors here and lookup errors in onError still fall
                                    // through to the intro request, so a bad link does not stop
                                    // startup.
                                    callIntroApi();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                Log.d("TAG_APP", "onError : " + e.getMessage());
                                callIntroApi();
                            }
                        });

            } else {
                callIntroApi();
            }
        } else {
            // 진입 파라미터가 없는 경우
            callIntroApi();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposableSingleObserver != null) {
            disposableSingleObserver.dispose();
        }
    }

    /**
     * Fetches the server's startup decision and branches on its next_action. "store" and "end"
     * show a blocking dialog; any other value continues to login handling and the next screen.
     */
    private void callIntroApi() {

        apiService.getIntro().enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                String nextAction = "";
                String message = "";
                JSONObject parseData;
                try {
                    // A missing body becomes JSON null, which makes the JSONObject constructor
                    // throw. nextAction then stays empty and the default branch runs, so an
                    // unreadable response still lets the app continue.
                    parseData = new JSONObject(new Gson().toJson(response.body() != null ? response.body().getData() : null));
                    JSONObject objectParse = parseData.getJSONObject("server");
                    nextAction = objectParse.getString("next_action");
                    message = objectParse.getString("message");

                    // These are read after next_action and message, so if any earlier key is
                    // missing the exception skips them and AppDataManager keeps its previous
                    // values.
                    AppDataManager.getInstance().setUpdateAvailable(parseData.getBoolean("update_available"));
                    AppDataManager.getInstance().setUrlApkDownload(parseData.getString("url_apkdownload"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                switch (nextAction) {

                    // The store page opens only when the user confirms; nothing in this branch
                    // moves the splash on to another screen.
                    case "store":
                        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(SplashActivity.this, R.style.MaterialAlertDialog_OK_color);
                        alertDialogBuilder
                                .setMessage(message)
                                .setPositiveButton(getResources().getString(R.string.btn_confirm), (dialog, which) -> {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(ZenderenUtil.getInstalledMarketLink(SplashActivity.this)));
                                    startActivity(intent);
                                }).show();
                        break;

                    case "end":
                        MaterialAlertDialogBuilder alertDialogBuilderEnd = new MaterialAlertDialogBuilder(SplashActivity.this, R.style.MaterialAlertDialog_OK_color);
                        alertDialogBuilderEnd
                                .setMessage(message)
                                .setPositiveButton(getResources().getString(R.string.btn_confirm), (dialog, which) -> System.exit(0)).show();
                        break;
                    default:
                        // The WAIT_MILLISECONDS (1500 ms) delay counts from the intro response, so
                        // the splash stays at least that long after the server answers.
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {

                                // Only a logged-in member with a verified email is refreshed from
                                // the server; everyone else goes straight to moveNextActivity.
                                if (AppDataManager.getInstance().isLoggedMember() && AppDataManager.getInstance().isVerifiedEmail()) {

                                    Log.d("TAG_APP", "AppDataManager.getInstance().getMemberEmail() : " + AppDataManager.getInstance().getMemberEmail());

                                    // The observer calls moveNextActivity on each emission. A null
                                    // member switches the app to logged-out mode before moving on.
                                    memberViewModel.getMemberInfo(SplashActivity.this, AppDataManager.getInstance().getMemberEmail(), AppDataManager.getInstance().getMemberPrivate(), true).observe(SplashActivity.this, member -> {

                                        boolean needToUpdateDatabase = member == null;
                                        if (!needToUpdateDatabase) {
                                            memberViewModel.setMember(member);
                                            AppDataManager.getInstance().setMemberNickname(member.getNickname());
                                            AppDataManager.getInstance().setMemberEmail(member.getEmail());
                                            AppDataManager.getInstance().setMemberPrivate(member.getPrivatekey());

                                            // The login time is sent at most once per calendar
                                            // day. The stored date string is compared with today's
                                            // yyyy-MM-dd string and replaced only after the server
                                            // call succeeds, so a failed call is tried again on
                                            // the next launch.
                                            String dateToday = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                                            if (!dateToday.equals(AppDataManager.getInstance().getRecentLogindate())) {

                                                memberViewModel.updateLoginTime(AppDataManager.getInstance().getMemberPrivate(), pushtoken)
                                                        .subscribeOn(Schedulers.newThread())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                                                            @Override
                                                            public void onSuccess(ApiResponse apiResponse) {
                                                                AppDataManager.getInstance().setRecentLogindate(dateToday);
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                e.printStackTrace();
                                                                Log.d("TAG_APP", "onError : " + e.getMessage());
                                                            }
                                                        });
                                            }
                                        } else {
                                            AppDataManager.getInstance().setLoggedOutMode();
                                        }
                                        // moveNextActivity does not wait for the login-time
                                        // update, which completes in the background.
                                        moveNextActivity();
                                    });

                                } else {
                                    moveNextActivity();
                                }
                            }
                        }.sendEmptyMessageDelayed(0, WAIT_MILLISECONDS);
                        break;
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // isFinishing keeps the dialog from being shown on an activity that is already
                // closing.
                call.cancel();
                if (isFinishing()) return;
                CustomDialog dialog = new CustomDialog(SplashActivity.this, "NO_NETWORK");
                dialog.setCancelable(false);
                dialog.show();
            }
        });

    }

    /**
     * Shows the permission guide once. Until its confirm button records that the guide was seen,
     * the logo is swapped for the guide and nothing else happens. The button then calls this
     * method again, which takes the other branch.
     */
    private void moveNextActivity() {

        if (!AppDataManager.getInstance().isNoticedPermissionGuideInSplash()) {

            binding.layoutPermission.setVisibility(View.VISIBLE);
            binding.layoutCenterLogo.setVisibility(View.GONE);
            binding.btnConfirm.setOnClickListener(view -> {
                AppDataManager.getInstance().setNoticedPermissionGuideInSplash();
                moveNextActivity();
            });

        } else {

            Intent intent = null;
            // The three conditions cover every combination of logged-in and verified, so intent is
            // always set before startActivity.
            if (AppDataManager.getInstance().isLoggedMember() && AppDataManager.getInstance().isVerifiedEmail()) {
                // Only MainActivity receives the collected targets; the intro and guide screens
                // start without them.
                intent = new Intent(this, MainActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("target_serialnumber", targetSerialnumber);
                intent.putExtra("target_album_no", targetAlbumNo);
                intent.putExtra("target_serialnumber_no", targetSerialnumberNo);
                intent.putExtra("target_page", targetPage);
                intent.putExtra("target_no", targetNo);
                intent.putExtra("target_sub_no", targetSubNo);
                intent.putExtra("target_push_no", targetPushNo);
                intent.putExtra("is_broken_link", isBrokenLink);
                intent.putExtra("broken_link", brokenLink);
            } else if (AppDataManager.getInstance().isLoggedMember() && !AppDataManager.getInstance().isVerifiedEmail()) {
                intent = new Intent(this, IntroActivity.class);
            } else if (!AppDataManager.getInstance().isLoggedMember()) {
                intent = new Intent(this, GuideActivity.class);
            }

            startActivity(intent);
            // Passing 0, 0 turns off the transition animation, and finish removes the splash from
            // the back stack.
            overridePendingTransition(0, 0);
            finish();
        }
    }
}
