/*
 * Shows an album looked up by serial number, or by album number plus serial number, decides
 * whether it can be registered here, and drives registration and the download screen.
 * onViewCreated seeds the brand lists and starts the lookup. handleAlbumInfo copies the reply's
 * "info" object into public fields and calls applyCardLayout directly or through routeByOwner.
 * applyCardLayout sizes and loads the card, then shows a register button, a bridge banner to
 * another app, or an invalid overlay. Both register entry points go through checkSmtownAndRegister
 * and then registerAlbum. DownloadProgressListener and ProgressTicker share the public progress
 * fields and call updateDownloadProgress and onDownloadComplete.
 */
package io.zenderen.zenderen.fragment;

import a4.c0;

import android.annotation.SuppressLint;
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
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import api.ApiResult;

import base.BackAnimatorListener;
import base.BaseFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.exoplayer2.q_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import common.AppState;
import common.DeviceInfo;
import common.OnBackPressedListener;
import common.PrefManager;
import common.TextHelper;

import databinding.FragmentAlbumRegisterBinding;

import dialog.AccountLinkDialog;

import io.zenderen.zenderen.activity.MainActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import model.HeaderInfo;
import model.SongItem;

import music.nd.R;

import org.json.JSONException;
import org.json.JSONObject;

import util.CommonUtil;
import util.ResponseUtil;

/**
 * Implementing OnBackPressedListener routes back presses through onBackPressed here. That method
 * cleans up download keys and the listener before passing control to the activity.
 */
public class AlbumRegisterFragment extends BaseFragment implements OnBackPressedListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. Code that can run after the view is gone,
     * such as registerAlbum and DownloadProgressListener, checks it for null first.
     */
    public FragmentAlbumRegisterBinding binding;

    //api 정보에 따른 값들 저장
    public String serialNumber = "";
    public String albumTitle;
    public String artistName;
    public String origin;
    public String app;
    public String accountLink;
    public String shortUrl;
    public boolean owner;
    public String saleType;
    public String kind;
    public int cardSize;
    /**
     * Zero means the number is not yet known. handleAlbumInfo adopts the server's album_no only
     * while this is still 0, so a number parsed from the arguments wins.
     */
    public int albumNo = 0;
    public int serialNumberNo = 0;

    /**
     * Kept in a field so onDestroy can dispose it and drop a registration reply that arrives after
     * the fragment is destroyed.
     */
    public DisposableSingleObserver<ApiResult> registerObserver;
    /**
     * Sent as card_no when routeByOwner navigates to the swiper screen.
     */
    private static final int ZERO_VALUE = 0;

    // 진행률 추적
    public int totalFileCount = -1;
    public int downloadedCount = 0;
    public int totalAudioCount = 0;
    /**
     * This is the denominator of ProgressTicker's percentage and is the size shown in the file
     * texts. It is 0 when the server omits total_audio_size.
     */
    public long totalAudioSize = 0;
    /**
     * downloadedBytes adds up lastFileBytes each time a file finishes. lastFileBytes holds the
     * latest value read by DownloadProgressListener, and ProgressTicker adds it back in for the
     * partly done file.
     */
    public long downloadedBytes = 0;
    public long lastFileBytes = 0;
    public String albumType;

    // 다운로드 필요 여부
    public boolean downloadable;

    // 파일 다운로드 상태 체크
    public q_2 player = null;
    /**
     * A non-null value marks a running ticker. onBackPressed uses it to reset the header, and
     * onDownloadComplete removes it from handler and clears it.
     */
    public ProgressTicker progressTicker;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. ProgressTicker reschedules itself on it every 200 ms.
     */
    public final Handler handler = new Handler();
    /**
     * Read from the "force_download" argument. When true, registerAlbum skips the server request,
     * and routeByOwner shows the card instead of navigating away.
     */
    public boolean forceDownload = false;
    /**
     * Only consulted when accountLink is "SM". If it is still false, registration is preceded by
     * the account-link dialog.
     */
    public boolean smtownSynced;

    // 브랜드별 연동 앱 정보
    public final ArrayList<String> brandNames = new ArrayList<>();
    /**
     * Parallel to brandNames: the entry at index i describes the brand named at index i.
     * applyCardLayout relies on this when it looks up app with indexOf.
     */
    public final ArrayList<Map<String, Object>> brandInfos = new ArrayList<>();
    //다운로드 요청된 모든 키 저장
    public final ArrayList<String> downloadIds = new ArrayList<>();
    /**
     * Removed from downloadController.downloadManager.e in onBackPressed.
     */
    public DownloadProgressListener downloadListener;

    /**
     * Gets a JSON view of the reply, handles a missing "info" as an invalid album, and fills the
     * album fields. It then routes: a success reply goes to applyCardLayout(true). Otherwise, when
     * downloadable, it first loads the songs and then calls routeByOwner; if not, it calls
     * routeByOwner at once. A missing required key (front, album_title, artist_name, origin, app,
     * owner) throws JSONException. The exception is only printed, leaving some fields set and no
     * layout shown.
     */
    public final void handleAlbumInfo(ApiResult result) {
        if (ResponseUtil.isUnauthorized(result)) {
            ResponseUtil.goToLogin(activity);
            return;
        }
        try {
            // The data object is serialized with Gson and reparsed with org.json, so the code can
            // use has/opt lookups whatever type getData() returns.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(result.getData()));
            if (!jsonObject.has("info")) {
                showInvalidAlbum();
                return;
            }

            JSONObject jsonInfo = jsonObject.getJSONObject("info");
            JSONObject jsonFront = jsonInfo.getJSONObject("front");
            int fetchedAlbumNo = jsonInfo.optInt("album_no", 0);
            if (this.albumNo == 0 && fetchedAlbumNo > 0) {
                this.albumNo = fetchedAlbumNo;
            }
            this.albumTitle = jsonInfo.getString("album_title");
            // Defaults when absent: sale_type "P", kind "M4A", album_type "nemocard". These feed
            // the sale-type switch in registerAlbum and the type switches in the layout code.
            this.saleType = jsonInfo.optString("sale_type", "P");
            this.kind = jsonInfo.optString("kind", "M4A");
            this.albumType = jsonInfo.optString("album_type", "nemocard");
            this.artistName = jsonInfo.getString("artist_name");
            this.origin = jsonFront.getString("origin");
            this.app = jsonInfo.getString("app");
            this.accountLink = jsonInfo.optString("account_link", "");
            this.shortUrl = jsonInfo.optString("short_url", "");
            this.totalAudioSize = jsonInfo.optLong("total_audio_size", 0);
            this.totalAudioCount = jsonInfo.optInt("total_audio_count", 0);
            this.owner = jsonInfo.getBoolean("owner");

            String downloadRequired = jsonInfo.optString("download_required", "n");
            boolean isDownloadRequired = downloadRequired.toUpperCase(Locale.ROOT).equals("Y") || true;
            this.downloadable = isDownloadRequired;

            if (ResponseUtil.isSuccess(result)) {
                applyCardLayout(true);
            } else if (downloadable) {
                // routeByOwner runs inside the songs observer, so it waits for the "ALL" song
                // list. It runs again on each further emission while the view lifecycle is active.
                albumRepository.getSongs(albumNo, activity, "ALL").observe(getViewLifecycleOwner(), songs -> {
                    routeByOwner(albumNo);
                });
            } else {
                routeByOwner(albumNo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 소유자 분기 로직
    public final void routeByOwner(int albumNo) {
        // Anyone who is not the owner, or an album whose app is not "JYP", gets the card without
        // the register banner. Only an owner of a JYP album reaches the branch below.
        if (!owner || !app.equals("JYP")) {
            applyCardLayout(false);
            return;
        }

        // With forceDownload the owner stays here and sees the register layout. Otherwise the mini
        // player is hidden and the app navigates to swiperFragment for this album, with card_no 0.
        if (forceDownload) {
            applyCardLayout(true);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("album_no", albumNo);
            bundle.putInt("card_no", ZERO_VALUE);
            MainActivity.miniPlayer.hide();
            mainActivity.navigate(R.id.swiperFragment, bundle);
        }
    }

    public final void checkSmtownAndRegister() {
        // An "SM" account link that is not yet synced shows a non-cancelable sync dialog, and its
        // callback starts animateAndLoadAudio. Every other case goes straight to registerAlbum.
        if (accountLink.equals("SM") && !smtownSynced) {
            AccountLinkDialog dialog = new AccountLinkDialog(activity, "SMTOWN_SYNC", e -> {
                animateAndLoadAudio();
            });
            dialog.setCancelable(false);
            dialog.show();
        } else {
            registerAlbum();
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 화면 진입 로그
        CommonUtil.logScreen(activity, "앨범등록", "AlbumRegister");
        binding = FragmentAlbumRegisterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposes only the registration observer. The lookup subscriptions are stored in the
        // inherited disposable field instead.
        if (registerObserver != null) {
            registerObserver.dispose();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed view hierarchy is not kept alive by the
        // fragment.
        binding = null;
    }

    // 화면 초기화 및 API 호출
    @SuppressLint("CheckResult")
    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 화면 타이틀 세팅
        headerController.setHeader(new HeaderInfo(getResources().getString(R.string.title_albumregister), false));
        // Built-in brands are added first, so indices 0 to 3 are ZENDEREN, YG, JYP and FNC; brands
        // from the server are appended after them.
        brandNames.add("ZENDEREN");
        brandInfos.add(buildBrandInfo(R.drawable.appicon_zenderen, getResources().getString(R.string.album_register_valid_in_zenderen_app), getResources().getString(R.string.album_register_bridge_app_name_zenderen), getResources().getString(R.string.album_register_bridge_register_zenderen), getResources().getString(R.string.album_register_bridge_move_zenderen)));
        brandNames.add("YG");
        brandInfos.add(buildBrandInfo(R.drawable.appicon_ygxnemoz, getResources().getString(R.string.album_register_valid_in_ygxnemoz_app), getResources().getString(R.string.album_register_bridge_app_name_ygxnemoz), getResources().getString(R.string.album_register_bridge_register_ygxnemoz), getResources().getString(R.string.album_register_bridge_move_ygxnemoz)));
        brandNames.add("JYP");
        brandInfos.add(buildBrandInfo(R.drawable.appicon_jypxnemoz, getResources().getString(R.string.album_register_valid_in_jypxnemoz_app), getResources().getString(R.string.album_register_bridge_app_name_jypxnemoz), getResources().getString(R.string.album_register_bridge_register_jypxnemoz), getResources().getString(R.string.album_register_bridge_move_jypxnemoz)));
        brandNames.add("FNC");
        brandInfos.add(buildBrandInfo(R.drawable.appicon_fncxnemoz, getResources().getString(R.string.album_register_valid_in_fncxnemoz_app), getResources().getString(R.string.album_register_bridge_app_name_fncxnemoz), getResources().getString(R.string.album_register_bridge_register_fncxnemoz), getResources().getString(R.string.album_register_bridge_move_fncxnemoz)));

        // Brands from the server are appended only when the name is new, so the four built-in
        // entries keep their indices and both lists stay aligned. Server brands get a generic icon
        // and use bridgeMessage for both the register and the move text. The reply is
        // asynchronous, so applyCardLayout finds a server-only brand only if this callback has
        // already run.
        brandRepository.getBrands(activity, AppState.getInstance().getLanguage(), AppState.getInstance().getToken()).observe(getViewLifecycleOwner(), brandMap -> {
            for (String key : brandMap.keySet()) {
                if (!brandNames.contains(key)) {
                    brandNames.add(key);
                    brandInfos.add(buildBrandInfo(R.drawable.icon_zenderen_product_bridge, brandMap.get(key).validMessage, brandMap.get(key).appName, brandMap.get(key).bridgeMessage, brandMap.get(key).bridgeMessage));
                }
            }
        });

        // 시리얼넘버로 앨범 정보 조회
        if (getArguments().getString("serialnumber") != null)
        {
            // The serial-number lookup has priority. When a "serialnumber" argument exists, the
            // album and serial-number arguments are ignored.
            serialNumber = getArguments().getString("serialnumber");
            // The request runs on the io scheduler and its reply is delivered on the main thread.
            // An error is only logged, so the screen stays without album content.
            disposable = albumRepository.remoteSource.service.getAlbumBySerial(AppState.getInstance().getToken(), serialNumber)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ApiResult>() {
                @Override
                public void onSuccess(ApiResult result) {
                    handleAlbumInfo(result);
                }

                @Override
                public void onError(Throwable e) {
                    Log.d("TAG_ZENDEREN", "onError : " + e);
                }
            });
        }
        else if (getArguments().getString("album_no") != null && getArguments().getString("serialnumber_no") != null)
        {
            // Both numbers arrive as strings. Integer.parseInt throws NumberFormatException for
            // non-numeric text. If either argument is missing, no lookup is made.
            albumNo = Integer.parseInt(getArguments().getString("album_no"));
            serialNumberNo = Integer.parseInt(getArguments().getString("serialnumber_no"));
            disposable = albumRepository.remoteSource.service.getAlbumBySerialNo(AppState.getInstance().getToken(), albumNo, serialNumberNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ApiResult>() {
                @Override
                public void onSuccess(ApiResult result) {
                    handleAlbumInfo(result);
                }

                @Override
                public void onError(Throwable e) {
                    Log.d("TAG_ZENDEREN", "onError : " + e);
                }
            });
        }
        // This runs after the request has started, but before any reply can be handled. The reply
        // is posted to the main thread, which is busy with this method, so handleAlbumInfo sees
        // the final forceDownload. getBoolean gives false when the key is absent.
        if (getArguments() != null) {
            forceDownload = getArguments().getBoolean("force_download");
        }
    }

    @Override
    public final void onBackPressed()
    {
        // A ticker exists only once a download has begun. In that case the current playback item
        // is cleared and the header goes back to its plain form.
        if (progressTicker != null) {
            mainActivity.currentPlayVo = null;
            headerController.setHeader(new HeaderInfo(false));
        }

        // Every stored download key is passed to p6.j_2.d before leaving. onDownloadComplete
        // empties this list, so nothing is sent after a finished download.
        if (!downloadIds.isEmpty()) {
            for (String key : downloadIds) {
                p6.j_2.d(activity, key);
            }
        }

        // 리스너 정리
        if (downloadListener != null) {
            // Removing the listener stops it from writing progress into this fragment after the
            // user leaves.
            downloadController.downloadManager.e.remove(downloadListener);
        }

        // The actual navigation is done by the activity, after the cleanup above.
        mainActivity.onBackPressed();
    }

    public final void animateAndLoadAudio() {
        // UI 업데이트 먼저
        YoYo.with(Techniques.FadeOut).duration(300).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).playOn(binding.layoutBeforeDownload);
        // Both fades use the same 300 ms duration, so the pre-download layout and the downloading
        // layout cross-fade. The total size text is set before any progress arrives.
        YoYo.with(Techniques.FadeIn).duration(300).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).playOn(binding.layoutDownloading);
        binding.textTotalSize.setText(String.format(Locale.ROOT, "/%sMB", CommonUtil.formatSize(totalAudioSize)));
        // Requests the "AUDIO" song list. The observer here only logs each title.
        albumRepository.getSongs(albumNo, activity, "AUDIO").observe(getViewLifecycleOwner(), songs -> {
            for (SongItem song : songs) {
                Log.d("TAG_ZENDEREN", "Downloading: " + song.title);
            }
        });
    }

    /**
     * Builds a raw map with five fixed keys. The icon id is autoboxed to Integer, which is why
     * applyCardLayout casts it back with (Integer).
     */
    public static HashMap buildBrandInfo(int appicon, String msgValid, String bridgeAppName, String bridgeRegister, String bridgeMove) {
        HashMap info = new HashMap();
        info.put("appicon", appicon);
        info.put("msg_register_valid", msgValid);
        info.put("bridge_app_name", bridgeAppName);
        info.put("bridge_register", bridgeRegister);
        info.put("bridge_move", bridgeMove);
        return info;
    }

    /* ─── 유효 앨범 UI 세팅 (카드 적용 및 버튼 노출) ─────────── */
    public final void applyCardLayout(boolean showBanner) {
        // Cloning the current constraints of layoutCard means applyTo changes only the ratio and
        // size set below.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.layoutCard);

        // 앨범 타입별 카드 비율 및 사이즈 지정
        switch (albumType) {
            case "nemocard":
                // Nemocard height is the dimension times 0.8 on screens narrower than 193 dp, else
                // times 0.9. For example, a 300 px dimension on a 180 dp screen gives (int)240.0 =
                // 240. An album type not listed here leaves cardSize and the ratio unchanged.
                cardSize = (int) (activity.getResources().getDimension(R.dimen.album_singleview_card_height) * ((CommonUtil.getScreenWidthDp(activity) < 193) ? 0.8 : 0.9));
                constraintSet.setDimensionRatio(binding.imgAlbum.getId(), "0.63");
                break;
            case "tagtape":
            case "figure":
                cardSize = (int) ((activity.getResources().getDimension(R.dimen.album_singleview_card_width) * 1.0));
                constraintSet.setDimensionRatio(binding.imgAlbum.getId(), "1.0");
                break;
            case "smini":
                cardSize = (int) (activity.getResources().getDimension(R.dimen.album_singleview_imgalbumlp_smini_height) * 1.0);
                // For smini the base is the smini height dimension, and the width-to-height ratio
                // is 1.045.
                constraintSet.setDimensionRatio(binding.imgAlbum.getId(), "1.045");
                break;
            case "taglp":
                cardSize = (int) ((activity.getResources().getDimension(R.dimen.album_singleview_card_width) * 1.0));
                constraintSet.setDimensionRatio(binding.imgAlbum.getId(), "1.0");

        }

        // The computed cardSize is stored before applyTo, so it is applied together with the
        // ratio.
        constraintSet.k(binding.imgAlbum.getId()).e.b0 = cardSize;

        constraintSet.applyTo(binding.layoutCard);

        // 카드 이미지 로딩
        Glide.with(this).load(origin)
                .transform(new c0((int) CommonUtil.dpToPx(activity, albumType.equals("nemocard") ? 20.0F : 1.0F)), true)
                .diskCacheStrategy(t3.l_2.c)
                .J(new i4.g_2<Drawable>() {
                    // A GlideException is ignored. The card stays in its previous visibility and
                    // the title, artist and labels are not filled.
                    @Override
                    public final void b(GlideException e) {
                    }

                    @Override
                    public final void d(Object obj) {
                        // The card and its texts appear only in this callback, so the album
                        // details show together with the image.
                        binding.layoutCard.setVisibility(View.VISIBLE);
                        // 앨범 정보 세팅
                        binding.textAlbumTitle.setText(albumTitle);
                        binding.textArtistName.setText(artistName);
                        // The free label needs saleType exactly "F". The FLAC label compares kind
                        // case-insensitively through ROOT upper-casing, so "flac" also matches.
                        binding.labelFree.setVisibility(saleType.equals("F") ? View.VISIBLE : View.GONE); // 무료 라벨
                        binding.labelFlac.setVisibility(kind.toUpperCase(Locale.ROOT).equals("FLAC") ? View.VISIBLE : View.GONE); // Flac 라벨
                    }
                }).into(binding.imgAlbum);

        // Looks up the brand for app through the parallel lists. Both the built-in names and the
        // server names are matched by exact string.
        Map<String, Object> brandInfo = brandInfos.get(brandNames.indexOf(app));
        // 브랜드별 등록 가능 여부 처리
        if (showBanner && app.equals("JYP")) {
            int topMargin = 0;
            int bottomMargin = 0;
            switch (albumType) {
                case "nemocard":
                    // Margins are in dp and depend on albumType and on whether the screen is
                    // narrower than 193 dp. For example, a nemocard on a 200 dp screen gets 35 and
                    // 30. An unlisted type keeps 0 and 0.
                    topMargin = (CommonUtil.getScreenWidthDp(activity) < 193) ? 0 : 35;
                    bottomMargin = (CommonUtil.getScreenWidthDp(activity) < 193) ? 20 : 30;
                    break;
                case "tagtape":
                case "figure":
                    topMargin = (CommonUtil.getScreenWidthDp(activity) < 193) ? 40 : 95;
                    bottomMargin = (CommonUtil.getScreenWidthDp(activity) < 193) ? 35 : 45;
                    break;
                case "smini":
                    topMargin = (CommonUtil.getScreenWidthDp(activity) < 193) ? 40 : 95;
                    bottomMargin = (CommonUtil.getScreenWidthDp(activity) < 193) ? 40 : 55;
                    break;
                case "taglp":
                    topMargin = (CommonUtil.getScreenWidthDp(activity) < 193) ? 40 : 95;
                    bottomMargin = (CommonUtil.getScreenWidthDp(activity) < 193) ? 35 : 45;
                    break;

            }

            // 등록버튼 위치 조정
            CommonUtil.setMargins(binding.btnRegister, 0, 0, 0, (int) CommonUtil.dpToPx(activity, topMargin));
            CommonUtil.setMargins(binding.layoutRegisterInfo, 0, 0, 0, (int) CommonUtil.dpToPx(activity, bottomMargin));

            // 등록버튼 보이기
            binding.btnRegister.setVisibility(View.VISIBLE);

            // A downloadable album shows a full progress bar and file info such as "12Files /
            // …MB", then enters the ready state. Otherwise the register icon fades out over 600
            // ms, and a BackAnimatorListener on this fragment handles the end of the fade.
            if (downloadable) {
                // UI "업데이트"
                if (binding != null) {
                    binding.layoutProgress.setAlpha(1);
                    binding.progressBar.setAlpha(1);
                    binding.progressBar.setProgress(100);
                    binding.textFileInfo.setVisibility(View.VISIBLE);
                    binding.textFileInfo.setTextColor(ContextCompat.getColor(activity, R.color.gray68));
                    binding.textFileInfo.setText(String.format(Locale.ROOT, "%dFiles / %sMB", totalAudioCount, CommonUtil.formatSize(totalAudioSize)));
                    showReadyState();
                }
            } else {
                YoYo.with(Techniques.FadeOut).duration(600).interpolate(new AccelerateDecelerateInterpolator()).withListener(new BackAnimatorListener(this)).playOn(binding.imgRegisterIcon);
            }
        } else if (showBanner && !app.equals("JYP")) {
            showInvalidOverlay();
            if (brandInfo != null) {
                // The brand's own message and register text are shown, together with shortUrl, as
                // the banner's target.
                String message = brandInfo.get("msg_register_valid").toString();
                showBridgeBanner((Integer) brandInfo.get("appicon"), message, brandInfo.get("bridge_app_name").toString(), brandInfo.get("bridge_register").toString(), shortUrl);
            }
        } else {
            showInvalidOverlay();
            if (!app.equals("JYP")) {
                if (brandInfo != null) {
                    // Here the brand's valid-in-app message is replaced by the generic invalid
                    // text, and the move text is used instead of the register text.
                    String message1 = getResources().getString(R.string.album_register_invalid_main); // 등록 불가능 안내 멘트
                    showBridgeBanner((Integer) brandInfo.get("appicon"), message1, brandInfo.get("bridge_app_name").toString(), brandInfo.get("bridge_move").toString(), shortUrl);
                }
            }
        }
    }

    // 등록 성공 처리
    public final void onRegisterSuccess() {
        // INVISIBLE hides the button and info but keeps their space, so the layout does not shift.
        // needRefresh marks the shared state for a reload elsewhere.
        binding.btnRegister.setVisibility(View.INVISIBLE);
        binding.layoutRegisterInfo.setVisibility(View.INVISIBLE);
        AppState.needRefresh = true;
        // The back navigation waits until the "regist" message has been delivered.
        albumRepository.getMessage(activity, "regist").observe(getViewLifecycleOwner(), msg -> mainActivity.onBackPressed());
    }

    /* ─── 등록 불가 오버레이 표시 (앨범 타입별 배경) ─────────── */
    public final void showInvalidOverlay() {
        // Uses the white invalid icon. showInvalidAlbum uses the non-white one.
        binding.imgInvalidAlbum.setImageResource(R.drawable.icon_invalid_album_white);
        binding.layoutInvalidOverlay.setVisibility(View.VISIBLE);

        binding.layoutCardBackground.setVisibility(View.VISIBLE);
        binding.layoutCardBackground.setAlpha(1f);

        // Tagtape and taglp share the circle background. Figure also pads the image by 16 dp top
        // and bottom. An unlisted type keeps whatever background the layout already has.
        switch (albumType) {
            case "nemocard":
                binding.layoutCardBackground.setBackgroundResource(R.drawable.bg_card_register);
                break;
            case "tagtape":
            case "taglp":
                binding.layoutCardBackground.setBackgroundResource(R.drawable.bg_card_register_circle);
                break;
            case "figure":
                binding.imgAlbum.setPadding(0, (int) CommonUtil.dpToPx(activity, 16), 0, (int) CommonUtil.dpToPx(activity, 16));
                binding.layoutCardBackground.setBackgroundResource(R.drawable.bg_card_register_figure);
                break;
            case "smini":
                binding.layoutCardBackground.setBackgroundResource(R.drawable.bg_smini);
                break;
        }
    }

    /* ─── 에러 UI 표시 ─────────────── */
    public final void showInvalidAlbum() {
        // Used when the reply has no "info" object. Unlike the overlay, this adds an underlined
        // report link that opens the report flow for album_register_layout.
        binding.imgInvalidAlbum.setImageResource(R.drawable.icon_invalid_album);
        binding.layoutInvalidAlbum.setVisibility(View.VISIBLE);
        binding.layoutReport.setVisibility(View.VISIBLE);
        binding.textReport.setText(TextHelper.getInstance().underline(getResources().getString(R.string.btn_report)));
        binding.textReport.setOnClickListener(v -> TextHelper.getInstance().showReport(getActivity(), R.id.album_register_layout));
    }

    /* ─── Ready 상태 UI 세팅 (등록버튼 노출/색상 변경) ────────────── */
    public final void showReadyState() {
        //bottomSheet 노출
        binding.btnRegister.setClickable(true);
        // User info is reloaded before the preference is read. The bottom sheet is shown unless
        // IS_IGNORED_ALBUMREGISTER is true, and it defaults to false.
        AppState.getInstance().loadUserInfo();
        boolean isIgnoredRegister = PrefManager.preferences.getBoolean("IS_IGNORED_ALBUMREGISTER", false);

        if (!isIgnoredRegister) {
            showRegisterBottomSheet();
        }

        // The on-screen button takes the same path as the bottom sheet's register row, so the SM
        // sync check applies to both.
        binding.btnRegister.setOnClickListener(v -> {
            checkSmtownAndRegister();
        });

        // 다운로드용 / 체크용 아이콘
        binding.imgRegisterIcon.setImageResource(downloadable ? R.drawable.icon_download_white : R.drawable.icon_check_white);
        YoYo.with(Techniques.FadeIn).duration(500).interpolate(new AccelerateDecelerateInterpolator()).playOn(binding.imgRegisterIcon);

        Log.d("TAG_ZENDEREN", "binding.progressBar: " + binding.progressBar.getVisibility());
        Log.d("TAG_ZENDEREN", "binding.progressBar: " + binding.progressBar.getAlpha());

        // The screen's progress bar blinks while the app waits for the user to register.
        AlbumRegisterFragment.startBlinkAnimation(binding.progressBar);
    }

    public static void startBlinkAnimation(ProgressBar progressBar) {
        // Each pass fades from fully visible to invisible in 400 ms, and REVERSE makes the next
        // pass fade back. With a repeat count of 9999 there are 10000 passes, so the blinking
        // lasts about 4000 s, roughly 67 minutes.
        Animation blinkAnim = new AlphaAnimation(1.0f, 0.0f);
        blinkAnim.setDuration(400);                  // 0.4초에 한 번 깜빡임
        blinkAnim.setInterpolator(new LinearInterpolator());
        blinkAnim.setRepeatCount(9999);                  // 9999회 반복
        blinkAnim.setRepeatMode(Animation.REVERSE);               // 갔다가 돌아오는 식
        progressBar.startAnimation(blinkAnim);
    }

    /* ─── 등록 진행: 서버 등록 요청 ───────────── */
    public final void registerAlbum() {
        // 각 분기별 다른 콜백 처리
        CommonUtil.logEvent(activity, "앨범등록", "앨범등록");
        // This can run from a dialog callback after the view is gone, so the binding is checked
        // here.
        if (binding != null) {
            binding.textFileInfo.setVisibility(View.INVISIBLE);
        }

        // forceDownload skips the registration request and goes straight to the download screen.
        if (forceDownload) {
            animateAndLoadAudio();
        } else {
            // An unauthorized reply goes to login. A success starts the download or finishes
            // registration, depending on downloadable. Any other reply shows the server message as
            // a toast. Errors are only logged.
            registerObserver = new DisposableSingleObserver<ApiResult>() {
                @Override
                public void onSuccess(ApiResult result) {
                    if (ResponseUtil.isUnauthorized(result)) {
                        ResponseUtil.goToLogin(activity);
                    } else if (ResponseUtil.isSuccess(result)) {
                        if (downloadable) {
                            animateAndLoadAudio();
                        } else {
                            onRegisterSuccess();
                        }
                    } else {
                        CommonUtil.showToast(activity, result.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.d("TAG_ZENDEREN", "onError : " + e);
                }
            };

            // "P" maps to 1, "F" to 0, and any other value to -1. Only 0 uses the album-number
            // plus serial-number request, so a free album uses registerBySerialNo, while paid and
            // unknown types send serialNumber.
            int saleTypeVal = -1;
            switch (saleType) {
                case "P":
                    saleTypeVal = 1;
                    break;
                case "F":
                    saleTypeVal = 0;
                    break;
            }

            if (saleTypeVal == 0) {
                albumRepository.remoteSource.service.registerBySerialNo("JYP", "a", DeviceInfo.deviceModel, DeviceInfo.osVersion, DeviceInfo.appVersion, DeviceInfo.deviceId, CommonUtil.getLocale(), androidx.mediarouter.app.c_2.d(), albumNo, serialNumberNo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(registerObserver);
            } else {
                albumRepository.remoteSource.service.registerBySerial("JYP", "a", DeviceInfo.deviceModel, DeviceInfo.osVersion, DeviceInfo.appVersion, DeviceInfo.deviceId, CommonUtil.getLocale(), androidx.mediarouter.app.c_2.d(), serialNumber)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(registerObserver);
            }
        }
    }

    // 다운로드 완료 후 이동
    public final void onDownloadComplete() {
        // Stops the ticker before the final update, so a later tick cannot overwrite the 100%
        // shown below.
        if (progressTicker != null) {
            handler.removeCallbacks(progressTicker);
        }
        progressTicker = null;

        mainActivity.currentPlayVo = null;
        // Clearing the keys means a later onBackPressed passes none of them to p6.j_2.d.
        downloadIds.clear();

        // Forces the final display to 100% and the full album size, whatever the last tick showed.
        updateDownloadProgress(100, totalAudioSize);

        // Waits one second on the main looper, so the finished state is visible, then goes to
        // singleFragment with is_back set.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_back", true);
            MainActivity.miniPlayer.hide();
            mainActivity.navigate(R.id.singleFragment, bundle);
        }, 1000);
    }

    public final void showRegisterBottomSheet() {
        // BottomSheetDialog 객체 생성
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        // The views are looked up after show(). Each one is null-checked below, so a view missing
        // from the layout is simply skipped.
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_register_layout);
        bottomSheetDialog.show();

        // 다이얼로그 초기화
        AppCompatImageButton imgCloseDialog = bottomSheetDialog.findViewById(R.id.imgCloseDialog);
        ProgressBar pb = bottomSheetDialog.findViewById(R.id.progressBar);
        FrameLayout layoutRegister = bottomSheetDialog.findViewById(R.id.layoutRegister);
        LinearLayoutCompat layoutCheckIgnore = bottomSheetDialog.findViewById(R.id.layoutCheckIgnore);
        CheckBox checkIgnore = bottomSheetDialog.findViewById(R.id.checkIgnore);
        TextView textMessageFile = bottomSheetDialog.findViewById(R.id.textMessageFile);
        AppCompatImageView imgIconWhite = bottomSheetDialog.findViewById(R.id.imgIconWhite);

        if (imgIconWhite != null) {
            imgIconWhite.setImageResource(
                    downloadable
                            ? R.drawable.icon_download_white
                            : R.drawable.icon_check_white
            );
        }

        // 다이얼로그 설정
        if (textMessageFile != null) {
            // The file count and size line, for example "(12Files / …MB)", is shown only for
            // downloadable albums.
            textMessageFile.setText(String.format(Locale.ROOT, "(%dFiles / %sMB)", totalAudioCount, CommonUtil.formatSize(totalAudioSize)));
            textMessageFile.setVisibility(downloadable ? View.VISIBLE : View.GONE);
        }

        if (pb != null) {
            // 현재 바텀시트용 pb에 깜빡임 적용
            AlbumRegisterFragment.startBlinkAnimation(pb);
        }

        // 다시보지않기 버튼 클릭 리스너
        if (layoutCheckIgnore != null && checkIgnore != null) {
            // Tapping anywhere on the row toggles the checkbox.
            layoutCheckIgnore.setOnClickListener(v -> checkIgnore.setChecked(!checkIgnore.isChecked()));
        }

        // 등록 버튼 클릭 화면에서의 등록버튼과 동일하게 처리
        if (layoutRegister != null && checkIgnore != null) {
            // Attached only when both the register row and the checkbox exist. It dismisses the
            // sheet first, then takes the same path as the on-screen button.
            layoutRegister.setOnClickListener(v -> {
                bottomSheetDialog.dismiss();
                checkSmtownAndRegister();
            });
        }

        // 닫기 버튼 클릭 다이얼로그 dismiss
        if (imgCloseDialog != null) {
            imgCloseDialog.setOnClickListener(dialog -> bottomSheetDialog.dismiss());
        }
    }


    /**
     * Fills the banner with the given icon, texts and target. The click handler holds the shortUrl
     * passed in, not the field.
     */
    public final void showBridgeBanner(int appiconId, String messageValid, String appName, String bridgeMessage, String shortUrl) {
        binding.textRegisterMessage.setText(messageValid);        // 상단 안내 메시지
        binding.layoutBridgeBanner.setVisibility(View.VISIBLE);                       // 브릿지 배너 표시
        binding.imgBridgeAppIcon.setImageResource(appiconId);               // 아이콘 이미지 설정
        binding.textBridgeAppName.setText(appName);                   // 앱 이름 설정
        binding.textBridgeMessage.setText(bridgeMessage);                           // 브릿지 메시지 설정

        // ACTION_VIEW with the parsed URL hands the link to whatever app can open it.
        binding.layoutBridgeBanner.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shortUrl))));
    }

    public final void updateDownloadProgress(float percent, long bytes) {
        // 퍼센트, 퍼센트 텍스트, 다운로드 용량 동시 세팅
        binding.circularProgress.setProgress(percent);
        // The circular bar gets the float, but the text truncates it. For example, 57.9 becomes
        // "57%".
        binding.textPercent.setText(String.format(Locale.ROOT, "%d%%", (int)percent));
        binding.textDownloadedSize.setText(String.format(Locale.ROOT, "%s", CommonUtil.formatSize(bytes)));
    }

}
