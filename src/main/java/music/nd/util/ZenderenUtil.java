/*
 * Static helpers used by the app's screens and players. They cover input and button state, API
 * response checks, bookmark requests, language label lookups, WebView setup, card title and count
 * rendering, and building ExoPlayer and Cast media objects from Card data. IDs from getMediaId are
 * used both to look up entries in the download index and as media item IDs, so audio playlists
 * pick up completed downloads by that key. Playlists, Cast queues and the media session navigator
 * all follow listCard order, so a list index stands for a playlist window. Shared state is kept in
 * AppDataManager and in the view models passed in, and the class has no fields of its own.
 */
package music.nd.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.common.images.WebImage;
import com.google.android.material.button.MaterialButton;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import music.nd.R;
import music.nd.activity.IntroActivity;
import music.nd.common.AppDataManager;
import music.nd.control.CenteredImageSpan;
import music.nd.control.CustomDialog;
import music.nd.control.FullscreenableChromeClient;
import music.nd.fragment.PlayerAudioFragment;
import music.nd.fragment.PlayerVideoFragment;
import music.nd.fragment.PlayerVoiceFragment;
import music.nd.models.Card;
import music.nd.models.PlayingCard;
import music.nd.network.ApiResponse;
import music.nd.viewmodels.CommonViewModel;
import music.nd.viewmodels.MemberViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ZenderenUtil {
    // AppCompatEditText 포커스 주기
    public static void requestFocusEditText(AppCompatEditText editText, TextView textMessage) {
        // Undoes what displayEditTextMessage does: the input field comes back and the message text
        // is hidden.
        editText.setVisibility(View.VISIBLE);
        textMessage.setVisibility(View.INVISIBLE);
        // A touch down and up at (0,0) is sent to the field 200 ms later on the main thread, so it
        // gets focus as if the user had tapped it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
                editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
            }
        }, 200);
    }

    // EditText의 메시지 표기용 TextView 표시
    public static void displayEditTextMessage(Context context, AppCompatEditText editText, TextView textMessage, String text) {
        // If either view is null, nothing changes.
        if (editText != null && textMessage != null) {
            editText.setVisibility(View.INVISIBLE);
            textMessage.setVisibility(View.VISIBLE);
            textMessage.setText(text);
            // The margin is set in a posted task because the line count is known only after the
            // text has been laid out. One line gets a top margin of 0, and two or more lines get
            // -5 dp.
            textMessage.post(() -> CommonUtil.setMargins(textMessage, 0, textMessage.getLineCount() == 1 ? 0 : -(int) CommonUtil.dpToPx(context, 5), 0, 0));
        }
    }

    // MaterialButton, Layout 활성화/비활성화
    public static void changeMaterialButtonStatus(Activity activity, MaterialButton btn, boolean enabled) {
        // An enabled button gets the button_active tint and a disabled one gets button_inactive,
        // so tint and clickability stay in step.
        if (enabled) {
            ViewCompat.setBackgroundTintList(btn, ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.button_active)));
            btn.setEnabled(true);
        } else {
            ViewCompat.setBackgroundTintList(btn, ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.button_inactive)));
            btn.setEnabled(false);
        }
    }

    /**
     * Works the same way as changeMaterialButtonStatus, but for a LinearLayout that acts as a
     * button.
     */
    public static void changeLayoutButtonStatus(Activity activity, LinearLayout layout, boolean enabled) {
        if (enabled) {
            ViewCompat.setBackgroundTintList(layout, ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.button_active)));
            layout.setEnabled(true);
        } else {
            ViewCompat.setBackgroundTintList(layout, ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.button_inactive)));
            layout.setEnabled(false);
        }
    }

    // 비밀번호 보기 or 숨기기
    public static void toggleEditPassword(AppCompatEditText editPw, AppCompatImageView imgPw) {
        // The check compares against the shared PasswordTransformationMethod instance by identity.
        // Any other method counts as "shown", so the next toggle hides the text.
        if (editPw.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
            editPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imgPw.setImageResource(R.drawable.btn_password_lock_on);
        } else {
            editPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imgPw.setImageResource(R.drawable.btn_password_lock_off);
        }
        // Puts the cursor back at the end of the current text after the transformation changes.
        editPw.setSelection(editPw.getText().length());
    }

    // Response 중 성공 여부
    public static boolean isSuccessResponse(ApiResponse result) {
        // Both fields must be non-null, with result "success" and code "00". A response with code
        // "05" fails this check and is handled by isExpiredSession.
        return result.getResult() != null && result.getCode() != null
                && result.getResult().equals("success") && result.getCode().equals("00");
    }

    /**
     * A session is expired when the result is "success" and the code is "05". The bookmark
     * callbacks check this before isSuccessResponse.
     */
    public static boolean isExpiredSession(ApiResponse result) {
        return result.getResult() != null && result.getCode() != null
                && result.getResult().equals("success") && result.getCode().equals("05");
    }

    // 세션 만료
    public static void popupSessionExpired(Context context) {
        // The context must be an Activity, because the button handler casts it to call
        // overridePendingTransition and finish.
        CustomDialog dialog = new CustomDialog(context
                , "SESSION_EXPIRED"
                , (dialog1, which) -> {
            // On confirm, the app switches to logged-out mode, opens IntroActivity without a
            // transition animation, and closes the current screen.
            AppDataManager.getInstance().setLoggedOutMode();
            context.startActivity(new Intent(context, IntroActivity.class));
            ((Activity) context).overridePendingTransition(0, 0);
            ((Activity) context).finish();
        });
        // The dialog cannot be dismissed with back or an outside tap, so the user has to go
        // through the logout path.
        dialog.setCancelable(false);
        dialog.show();
    }

    // 각 checkbox를 같은 순번의 TextView와 묶기
    public static void bindCheckboxAndTextview(Activity activity, ArrayList<CheckBox> listSubCheckBox, ArrayList<TextView> listSubTextView) {
        // The lists are matched by index, so listSubTextView must hold at least as many items as
        // listSubCheckBox. A tap on label i clicks checkbox i, which also fires its change
        // listener.
        for (int i = 0; i < listSubCheckBox.size(); i++) {
            int finalI = i;
            listSubTextView.get(i).setOnClickListener(v -> listSubCheckBox.get(finalI).performClick());
            // The label turns black when checked and gray132 when unchecked. The color is set only
            // on a change, not when binding.
            listSubCheckBox.get(i).setOnCheckedChangeListener((buttonView, isChecked) -> listSubTextView.get(finalI).setTextColor(ContextCompat.getColor(activity, isChecked ? R.color.black : R.color.gray132)));
        }
    }

    // 카드 타입 아이콘 표시
    public static void showCardTypeCnt(Context context, LinearLayoutCompat layoutCardCnt, ArrayList<HashMap<String, String>> listCardType, float fontSize) {
        // A null list leaves the layout as it is. A non-null list, even an empty one, first clears
        // the old views so repeated calls do not stack icons.
        if (listCardType != null) {
            layoutCardCnt.removeAllViews();

            for (int i = 0; i < listCardType.size(); i++) {
                // Each map adds an icon with a 5 dp end margin, then its count with a 13 dp end
                // margin, both centered vertically.
                LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                layoutParams.setMarginEnd((int) CommonUtil.dpToPx(context, 5));

                ImageView imageView = new ImageView(context);
                // Each map must have a "TYPE" entry, or requireNonNull throws. A type that
                // getIconDrawable does not know gives an empty ImageView.
                imageView.setImageDrawable(getIconDrawable(context, Objects.requireNonNull(listCardType.get(i).get("TYPE"))));
                imageView.setLayoutParams(layoutParams);
                layoutCardCnt.addView(imageView);

                layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                layoutParams.setMarginEnd((int) CommonUtil.dpToPx(context, 13));

                TextView textView = new TextView(context);
                // "CNT" is shown as given. If it is missing, the TextView is left with no text.
                textView.setText(listCardType.get(i).get("CNT"));
                textView.setIncludeFontPadding(false);
                textView.setTypeface(ResourcesCompat.getFont(context, R.font.notosanscjkkr_medium));
                textView.setTextColor(ContextCompat.getColor(context, R.color.gray124));
                textView.setLayoutParams(layoutParams);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
                layoutCardCnt.addView(textView);
            }
        }
    }

    private static Drawable getIconDrawable(Context context, String type) {
        // AUDIO and AUDIO_STORY share a case and pick the story or music icon by exact type. DVD
        // and DVD_STORY both get the video icon. Any other type returns null.
        switch (type) {
            case "AUDIO":
            case "AUDIO_STORY":
                return context.getDrawable(type.equals("AUDIO_STORY") ? R.drawable.icon_cardtype_gray_story : R.drawable.icon_cardtype_gray_music);
            case "GALLERY":
                return context.getDrawable(R.drawable.icon_cardtype_gray_photo);
            case "DVD":
            case "DVD_STORY":
                return context.getDrawable(R.drawable.icon_cardtype_gray_video);
        }
        return null;
    }

    // 언어구분

    public static String getLanguageTextFull(String langCode) {
        // Both lists have 13 entries at matching indexes. A code not in the list falls back to
        // index 1, so "xx_yy" gives "English".
        ArrayList<String> listLangCode = new ArrayList<>(Arrays.asList("ko_kr", "en_us", "ja_jp", "zh_cn", "zh_tw", "es_es", "pt_pt", "th_th", "id_id", "ms_my", "ar_ar", "fr_fr", "vi_vn"));
        ArrayList<String> listLangText = new ArrayList<>(Arrays.asList("한국어", "English", "日本語", "简体字", "繁體字", "Español", "Português", "ภาษาไทย", "bahasa Indonesia", "Melayu", "عربي", "Français", "Tiếng Việt"));
        return listLangText.get(listLangCode.contains(langCode) ? listLangCode.indexOf(langCode) : 1);
    }

    /**
     * Short-label version of getLanguageTextFull. An unknown code gives "ENG".
     */
    public static String getLanguageText(String langCode) {
        ArrayList<String> listLangCode = new ArrayList<>(Arrays.asList("ko_kr", "en_us", "ja_jp", "zh_cn", "zh_tw", "es_es", "pt_pt", "th_th", "id_id", "ms_my", "ar_ar", "fr_fr", "vi_vn"));
        ArrayList<String> listLangText = new ArrayList<>(Arrays.asList("한국어", "ENG", "JPN", "简体字", "繁體字", "SPA", "POR", "THA", "IND", "MSA", "ARA", "FRA", "VNM"));
        return listLangText.get(listLangCode.contains(langCode) ? listLangCode.indexOf(langCode) : 1);
    }

    /**
     * Reverse lookup on the short labels. An unknown label gives "en_us", so
     * getLanguageCode(getLanguageText(c)) returns c for any of the 13 codes.
     */
    public static String getLanguageCode(String langText) {
        ArrayList<String> listLangCode = new ArrayList<>(Arrays.asList("ko_kr", "en_us", "ja_jp", "zh_cn", "zh_tw", "es_es", "pt_pt", "th_th", "id_id", "ms_my", "ar_ar", "fr_fr", "vi_vn"));
        ArrayList<String> listLangText = new ArrayList<>(Arrays.asList("한국어", "ENG", "JPN", "简体字", "繁體字", "SPA", "POR", "THA", "IND", "MSA", "ARA", "FRA", "VNM"));
        return listLangCode.get(listLangText.contains(langText) ? listLangText.indexOf(langText) : 1);
    }

    /**
     * Reverse lookup on the full names. An unknown name gives "en_us".
     */
    public static String getLanguageCodeByTextFull(String langText) {
        ArrayList<String> listLangCode = new ArrayList<>(Arrays.asList("ko_kr", "en_us", "ja_jp", "zh_cn", "zh_tw", "es_es", "pt_pt", "th_th", "id_id", "ms_my", "ar_ar", "fr_fr", "vi_vn"));
        ArrayList<String> listLangText = new ArrayList<>(Arrays.asList("한국어", "English", "日本語", "简体字", "繁體字", "Español", "Português", "ภาษาไทย", "bahasa Indonesia", "Melayu", "عربي", "Français", "Tiếng Việt"));
        return listLangCode.get(listLangText.contains(langText) ? listLangText.indexOf(langText) : 1);
    }

    // 웹뷰 구성
    public static void setupWebview(Activity activity, WebView webview, ProgressBar progressBar, boolean hasNavigation, AppCompatImageView imgNext, AppCompatImageView imgPrev, AppCompatImageView imgRefresh) {
        // Turns on DOM storage and JavaScript. Turns off zoom gestures and controls, and fixes
        // text zoom at 100 so the page ignores the system font scale.
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setSupportZoom(false);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setTextZoom(100);
        webview.setWebChromeClient(new FullscreenableChromeClient(activity, progressBar));
        // Downloads started by the page go to the system DownloadManager. The file name is guessed
        // from the URL, Content-Disposition and MIME type, and the file is saved in the public
        // Downloads folder with a notification when it finishes.
        webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            CommonUtil.showToast(activity, activity.getResources().getString(R.string.keyword_downloading_image_eng));
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
            // The WebView's cookies for that URL and its user agent are copied onto the request,
            // so the download is made with the same session as the page.
            request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
            request.addRequestHeader("User-Agent", userAgent);
            request.setDescription("Downloading file..");
            request.setTitle(fileName);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The WebView is made visible on the first finished page, so callers may start it
                // hidden behind the progress bar.
                webview.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("intent:")) {
                    try {
                        // The intent: URL is parsed into an Intent.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Component and selector are cleared and URI grant flags are removed, so
                        // only the action, data, package and browsable category decide what opens.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                        // If the target package has a launch intent, the parsed intent is started.
                        // Otherwise the store details page for that package is opened.
                        Intent existPackage = activity.getPackageManager().getLaunchIntentForPackage(intent.getPackage());

                        if (existPackage != null) {
                            ContextCompat.startActivity(activity, intent, null);
                        } else {
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                            marketIntent.setData(Uri.parse("market://details?id=" + intent.getPackage()));
                            ContextCompat.startActivity(activity, marketIntent, null);
                        }
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure is logged and still returns true, so the WebView does not
                        // try to load the intent: URL as a page.
                        return true;
                    }
                } else if (!URLUtil.isNetworkUrl(url)) {
                    // Non-web schemes such as phone, mail or store links are handed to an app
                    // that can open them.
                    try {
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                        ContextCompat.startActivity(activity, viewIntent, null);
                    } catch (Exception e) {
                        // If no app can handle the scheme, the exception is logged and the page
                        // stays where it is.
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    // Every web URL loads inside this same WebView. Returning true keeps
                    // navigation from leaving the app.
                    view.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // Runs on every resource load, so the back and forward arrows follow the history
                // as pages and subresources arrive.
                if (hasNavigation) {
                    imgPrev.setImageResource(view.canGoBack() ? R.drawable.btn_prevarrow_active : R.drawable.btn_prevarrow_inactive);
                    imgNext.setImageResource(view.canGoForward() ? R.drawable.btn_nextarrow_active : R.drawable.btn_nextarrow_inactive);
                }
            }
        });
        // When hasNavigation is true, imgPrev, imgNext and imgRefresh must be non-null. When it is
        // false, they are not used.
        if (hasNavigation) {
            imgPrev.setOnClickListener(v -> webview.goBack());
            imgNext.setOnClickListener(v -> webview.goForward());
            imgRefresh.setOnClickListener(v -> webview.reload());
        }
    }

    // 디바이스 정보 및 닉네임, 앱 버전 부가 정보 추가
    public static String addMemberDeviceInfo(Context context, String text, String nickname, String appVersion, String brokenLink) {
        // Appends a separator line and then "label: value" lines. For example, with an empty
        // nickname and an empty brokenLink, only app version, device model and OS version lines
        // follow the separator.
        String triple = "\n---------------\n";
        text += triple;
        // An empty nickname leaves out the nickname line. An empty brokenLink leaves out the URL
        // line.
        if (!nickname.equals(""))
            text += String.format("%s: %s\n", context.getResources().getString(R.string.keyword_nickname), nickname);
        text += String.format("%s: %s\n", context.getResources().getString(R.string.keyword_appversion), appVersion);
        text += String.format("%s: %s\n", context.getResources().getString(R.string.keyword_devicemodel), Build.MODEL);
        text += String.format("%s: %s\n", context.getResources().getString(R.string.keyword_osversion), Build.VERSION.RELEASE);
        if (!brokenLink.equals(""))
            text += String.format("%s: %s\n", "URL", brokenLink);
        return text;
    }

    // 즐겨찾기 등록
    public static void bookmarkOn(Activity activity, CommonViewModel commonViewModel, MemberViewModel memberViewModel, Card card, AppCompatImageButton imgBtn, int onResource) {
        // The request runs on a new thread and its result is handled on the main thread, so the
        // view and model updates below run on the UI thread.
        memberViewModel.addCardToBookmark(card.getCard_no())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull ApiResponse response) {
                        // An expired session shows the logout dialog and changes nothing else.
                        // Other non-success responses and errors leave the card and button as they
                        // were.
                        if (ZenderenUtil.isExpiredSession(response)) {
                            popupSessionExpired(activity);
                        } else if (ZenderenUtil.isSuccessResponse(response)) {
                            // The card model, the button image and the bookmark count are updated
                            // only after the server confirms the change.
                            card.setBookmark(true);
                            imgBtn.setImageResource(onResource);
                            memberViewModel.changeBookmarkCnt("PLUS");

                            // A playing card must be set, or requireNonNull throws. If the
                            // bookmarked card is the one playing, {card_no, bookmark_status=1} is
                            // published so observers of the latest bookmark can update.
                            if (Objects.requireNonNull(commonViewModel.getPlayingCard().getValue()).getCardNo() == card.getCard_no()) {
                                HashMap<String, Integer> bookmarkInfo = new HashMap<>();
                                bookmarkInfo.put("card_no", card.getCard_no());
                                bookmarkInfo.put("bookmark_status", 1);
                                commonViewModel.setLatestBookmark(bookmarkInfo);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        Log.d("TAG_APP", "onError : " + e.getMessage());
                    }
                });
    }

    // 즐겨찾기 삭제
    public static void bookmarkOff(Activity activity, CommonViewModel commonViewModel, MemberViewModel memberViewModel, Card card, AppCompatImageButton imgBtn, int offResource) {
        // Mirror of bookmarkOn: removes the bookmark on the server and, on success, updates the
        // model, the button and the count with "MINUS".
        memberViewModel.removeCardFromBookmark(card.getCard_no())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull ApiResponse response) {
                        if (ZenderenUtil.isExpiredSession(response)) {
                            popupSessionExpired(activity);
                        } else if (ZenderenUtil.isSuccessResponse(response)) {
                            card.setBookmark(false);
                            imgBtn.setImageResource(offResource);
                            memberViewModel.changeBookmarkCnt("MINUS");

                            // Publishes bookmark_status 0 for the playing card so the player side
                            // can clear its bookmark state.
                            if (Objects.requireNonNull(commonViewModel.getPlayingCard().getValue()).getCardNo() == card.getCard_no()) {
                                HashMap<String, Integer> bookmarkInfo = new HashMap<>();
                                bookmarkInfo.put("card_no", card.getCard_no());
                                bookmarkInfo.put("bookmark_status", 0);
                                commonViewModel.setLatestBookmark(bookmarkInfo);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        Log.d("TAG_APP", "onError : " + e.getMessage());
                    }
                });
    }

    // 카드 제목 - 아이콘 표시
    public static void printCardTitle(Context context, String cardTitle, TextView tv, boolean isTitleCrossed, int titleCrossedDrawable, boolean isZenderenOnly, int zenderenOnlyDrawable) {
        // With neither flag set, the plain title is used and no spans are built.
        if (!isTitleCrossed && !isZenderenOnly)
            tv.setText(cardTitle);
        else {
            // Example: title "Song" with only the crossed flag becomes "Song [ICON]". The
            // placeholder is at 5..11 and gets titleCrossedDrawable.
            cardTitle += isTitleCrossed ? " [ICON]" : "";
            cardTitle = isZenderenOnly ? "[ICON] " + cardTitle : cardTitle;

            int iconResource = isTitleCrossed ? titleCrossedDrawable : 0;
            // When both flags are set, the isZenderenOnly drawable goes on the first "[ICON]",
            // which is the leading one, and the crossed drawable on the trailing one.
            iconResource = isZenderenOnly ? zenderenOnlyDrawable : iconResource;

            // With both flags, "Song" becomes "[ICON] Song [ICON]". The first span covers 0..6 and
            // the crossed drawable covers 12..18, taken from lastIndexOf.
            SpannableStringBuilder builder = new SpannableStringBuilder(cardTitle);
            int start = cardTitle.indexOf("[ICON]");
            int end = start + "[ICON]".length();
            CenteredImageSpan image = new CenteredImageSpan(context, iconResource);
            builder.setSpan(image, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isTitleCrossed && isZenderenOnly) {
                int crossedStart = cardTitle.lastIndexOf("[ICON]");
                builder.setSpan(new CenteredImageSpan(context, titleCrossedDrawable), crossedStart, crossedStart + "[ICON]".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(builder);
        }
    }

    // ArrayList String Sort!
    public static ArrayList<String> convertLangCodeToOrderedLangText(ArrayList<String> listLangCode) {
        // Each code is mapped through getLanguageText, so unknown codes become "ENG" and
        // duplicates are kept.
        ArrayList<String> listLangText = new ArrayList<>();
        for (String langCode : listLangCode) {
            listLangText.add(getLanguageText(langCode));
        }
        // The natural String sort orders by UTF-16 code unit, so Latin labels such as "ARA" and
        // "ENG" come before the Chinese and Korean labels.
        Collections.sort(listLangText);
        return listLangText;
    }

    /**
     * Same as convertLangCodeToOrderedLangText but with the full names. Unknown codes become
     * "English".
     */
    public static ArrayList<String> convertLangCodeToOrderedLangTextFull(ArrayList<String> listLangCode) {
        ArrayList<String> listLangText = new ArrayList<>();
        for (String langCode : listLangCode) {
            listLangText.add(getLanguageTextFull(langCode));
        }
        Collections.sort(listLangText);
        return listLangText;
    }

    /* Exoplayer 영역 */
    // MediaItem 추출 - 제목, 가수명, 앨범명, MediaId, MediaUrl
    public static MediaItem generateMediaItem(String title, String artist, String album, String mediaId, String mediaUrl) {
        // Title, artist and album go into the MediaMetadata. The media ID and URI identify the
        // item for the player.
        MediaMetadata.Builder builder = new MediaMetadata.Builder()
                .setTitle(title)
                .setArtist(artist)
                .setAlbumTitle(album);
        return new MediaItem.Builder()
                .setMediaId(mediaId)
                .setMediaMetadata(builder.build())
                .setUri(mediaUrl)
                .build();
    }

    // MediaItem 추출 - 온라인/오프라인 구분
    public static MediaItem getMediaItemOnlineOrOffline(com.google.android.exoplayer2.offline.DownloadManager downloadManager, Card card, String albumTitle, int mediaType) {
        MediaItem mediaItem = null;
        // The instrumental track is used only when mediaType is 1 and the card has a non-empty
        // instrumental URL. Otherwise the main audio is used, even for mediaType 1.
        boolean isInst = mediaType == 1 && !card.getAudio_inst_url().equals("");
        String mediaId = getMediaId(isInst ? "INST" : "MEDIA", card);
        String mediaUrl = getMediaUrl(isInst ? "INST" : "MEDIA", card);
        // The display title gets " Inst" for instrumentals, then a two-digit track prefix from
        // getTitleWithTrackNumber.
        String mediaTitle = getTitleWithInst(card.getTitle(), isInst);
        mediaTitle = getTitleWithTrackNumber(card.getTrack_no(), mediaTitle);
        try {
            // The stored download request is used only when a download exists and is
            // STATE_COMPLETED. In every other case the item is rebuilt from the streaming URL,
            // with a numbered title such as "03. Title Inst". On an IOException from the index,
            // the streaming item is built instead.
            mediaItem = downloadManager != null && !isNotExistDownloadedMedia(downloadManager, mediaId) ?
                    Objects.requireNonNull(downloadManager.getDownloadIndex().getDownload(mediaId)).request.toMediaItem() :
                    ZenderenUtil.generateMediaItem(mediaTitle, card.getArtist_name(), albumTitle, mediaId, mediaUrl);
        } catch (IOException e) {
            e.printStackTrace();
            mediaItem = ZenderenUtil.generateMediaItem(mediaTitle, card.getArtist_name(), albumTitle, mediaId, mediaUrl);
        }
        return mediaItem;
    }

    // MediaID
    public static String getMediaId(String audioType, Card card) {
        // IDs have the form "<card_no>_main_<url>" or "<card_no>_inst_<url>", where the URL has
        // been passed through removeParameterFromUrl. Any other audioType gives just "<card_no>_".
        String mediaId = card.getCard_no() + "_";
        switch (audioType) {
            case "MEDIA":
                mediaId += "main_" + CommonUtil.removeParameterFromUrl(card.getAudio_streaming_url());
                break;
            case "INST":
                mediaId += "inst_" + CommonUtil.removeParameterFromUrl(card.getAudio_inst_url());
                break;
        }
        return mediaId;
    }

    // MediaURL
    public static String getMediaUrl(String audioType, Card card) {
        // Uses the same URL as getMediaId for the same audioType. Any other audioType returns an
        // empty string.
        String mediaUrl = "";
        switch (audioType) {
            case "MEDIA":
                mediaUrl = CommonUtil.removeParameterFromUrl(card.getAudio_streaming_url());
                break;
            case "INST":
                mediaUrl = CommonUtil.removeParameterFromUrl(card.getAudio_inst_url());
                break;
        }
        return mediaUrl;
    }

    // 미디어 상태 확인
    public static boolean isNotExistDownloadedMedia(com.google.android.exoplayer2.offline.DownloadManager downloadManager, String mediaId) throws IOException {
        // A null manager returns false, so callers check for null themselves, as
        // getMediaItemOnlineOrOffline does. Otherwise it returns true when there is no entry or
        // the entry is not STATE_COMPLETED.
        return downloadManager != null && (
                downloadManager.getDownloadIndex().getDownload(mediaId) == null ||
                        downloadManager.getDownloadIndex().getDownload(mediaId).state != Download.STATE_COMPLETED);
    }

    // 설치 마켓 정보
    public static String getInstalledMarketLink(Context context) {
        // A null installer package means no store installed the app, so the download link from
        // AppDataManager is returned. Any installer gives the fixed store link.
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        String marketLink;
        if (installer == null) {
            marketLink = AppDataManager.getInstance().getUrlApkDownload();
        } else {
            marketLink = "market://details?id=nd.nd";
        }
        return marketLink;
    }

    // PlayingCard 내 현재 Card Type 추출
    public static String getPlayerType(PlayingCard playingCard) {
        String playerType = "";
        // AUDIO becomes VOICE for story content and AUDIO otherwise. DVD becomes VIDEO. Any other
        // type gives an empty string, which none of the actionPlayer branches match.
        switch (playingCard.getType()) {
            case "AUDIO":
                playerType = playingCard.getCard().is_story_content() ? "VOICE" : "AUDIO";
                break;
            case "DVD":
                playerType = "VIDEO";
                break;
        }
        return playerType;
    }

    // Player fragment instance
    public static void actionPlayer(Context context, String actionType, PlayingCard playingCard, Fragment fragment) {
        // The fragment must be the class that matches getPlayerType for playingCard, because each
        // branch casts it. Unknown actionType values do nothing.
        switch (actionType) {
            case "ExpandPlayer":
                switch (getPlayerType(playingCard)) {
                    case "AUDIO":
                        ((PlayerAudioFragment) fragment).expandPlayer();
                        break;
                    case "VIDEO":
                        ((PlayerVideoFragment) fragment).expandPlayer();
                        break;
                    case "VOICE":
                        ((PlayerVoiceFragment) fragment).expandPlayer();
                        break;
                }
                break;
            // Creates a player fragment for the card's type and puts it in fragment_container. The
            // context must be a FragmentActivity.
            case "NewInstance":
                Fragment newPlayer = null;
                switch (getPlayerType(playingCard)) {
                    case "AUDIO":
                        newPlayer = PlayerAudioFragment.newInstance(playingCard);
                        break;
                    case "VIDEO":
                        newPlayer = PlayerVideoFragment.newInstance(playingCard);
                        break;
                    case "VOICE":
                        newPlayer = PlayerVoiceFragment.newInstance(playingCard);
                        break;
                }
                ((FragmentActivity) context).getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container, newPlayer)
                        .commit();
                break;
            case "StopHandler":
                switch (getPlayerType(playingCard)) {
                    case "AUDIO":
                        ((PlayerAudioFragment) fragment).stopHandler();
                        break;
                    case "VIDEO":
                        ((PlayerVideoFragment) fragment).stopHandler();
                        break;
                    case "VOICE":
                        ((PlayerVoiceFragment) fragment).stopHandler();
                        break;
                }
                break;
            // Only AUDIO and VOICE players get this call. A VIDEO card does nothing here.
            case "RemoveNotificationPlayer":
                switch (getPlayerType(playingCard)) {
                    case "AUDIO":
                        ((PlayerAudioFragment) fragment).removeNotificationPlayer();
                        break;
                    case "VOICE":
                        ((PlayerVoiceFragment) fragment).removeNotificationPlayer();
                        break;
                }
                break;
            // Audio and voice players are given the play-from-first and expand flags. The video
            // player is given the start position and the playing state instead.
            case "LoadCardInfo":
                switch (getPlayerType(playingCard)) {
                    case "AUDIO":
                        ((PlayerAudioFragment) fragment).loadCardInfo(playingCard.getAlbumNo(), playingCard.getCardNo(), playingCard.isPlayFromFirst(), playingCard.isShouldExpand(), playingCard.getListCard());
                        break;
                    case "VIDEO":
                        ((PlayerVideoFragment) fragment).loadCardInfo(playingCard.getAlbumNo(), playingCard.getCardNo(), playingCard.getFromPosition(), playingCard.isPlaying(), playingCard.getListCard());
                        break;
                    case "VOICE":
                        ((PlayerVoiceFragment) fragment).loadCardInfo(playingCard.getAlbumNo(), playingCard.getCardNo(), playingCard.isPlayFromFirst(), playingCard.isShouldExpand(), playingCard.getListCard());
                        break;
                }
                break;
        }
    }

    // 오디오 플레이리스트 생성
    public static ArrayList<MediaSource> generateAudioPlayList(Context context, String audioType, com.google.android.exoplayer2.offline.DownloadManager downloadManager, DataSource.Factory cacheDataSourceFactory, ArrayList<Card> listCard, String albumTitle) {
        // One progressive source per card, in listCard order, so playlist window i is
        // listCard.get(i). Each one may be a completed download or the streaming URL.
        ArrayList<MediaSource> listMediaSource = new ArrayList<>();
        for (Card card : listCard) {
            MediaItem mediaItem = null;
            // "MEDIA" maps to mediaType 0 and "INST" to mediaType 1 in
            // getMediaItemOnlineOrOffline.
            switch (audioType) {
                case "MEDIA":
                    mediaItem = getMediaItemOnlineOrOffline(downloadManager, card, albumTitle, 0);
                    break;
                case "INST":
                    mediaItem = getMediaItemOnlineOrOffline(downloadManager, card, albumTitle, 1);
                    break;
            }
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(mediaItem);
            listMediaSource.add(mediaSource);
        }
        return listMediaSource;
    }

    public static ArrayList<MediaSource> generateVideoPlayList(Context context, ArrayList<Card> listCard) {
        // One source per card, in listCard order, built by generateMediaSource.
        ArrayList<MediaSource> listMediaSource = new ArrayList<>();
        for (Card card : listCard) {
            MediaSource mediaSource = generateMediaSource(context, card);
            listMediaSource.add(mediaSource);
        }
        return listMediaSource;
    }

    // 비디오 플레이어 Video URL 설정
    public static MediaSource generateMediaSource(Context context, Card card) {
        // The media item ID is the plain card number, with no "_main" suffix. The 1080 URL is the
        // only video URL used.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getResources().getString(R.string.keyword_zenderen_eng)));
        MediaSource[] mediaSources = new MediaSource[1];
        MediaItem mediaItem = generateMediaItem(card.getTitle(), card.getArtist_name(), "", String.valueOf(card.getCard_no()), card.getVideo_streaming_1080_url());
        // 확장자가 m3u8이면 HLS, 그 외에는 Progressive
        switch (CommonUtil.getFileExtension(Uri.parse(card.getVideo_streaming_1080_url()).getLastPathSegment())) {
            case "m3u8":
                mediaSources[0] = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
                break;
            case "mp4":
            default:
                mediaSources[0] = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
                break;
        }
        // The single source is wrapped in a MergingMediaSource of length one.
        return new MergingMediaSource(mediaSources);
    }

    /* Media Cover & Artwork */
    // 미디어 커버 파일의 url.. ArrayList 추출
    public static void generateArtworkUrlList(ArrayList<Card> listCard) {
        // Front cover URLs are stored in AppDataManager in listCard order, so index i matches
        // playlist window i.
        ArrayList<String> listMediaCover = new ArrayList<>();
        for (Card card : listCard) {
            listMediaCover.add(card.getImg_front_original_url());
        }
        AppDataManager.getInstance().setListMediaCover(listMediaCover);
    }

    // 미디어 썸네일 파일의 bitmap.. ArrayList 생성
    @NonNull
    public static ArrayList<Bitmap> initArtworkBimapList(int cardCnt) {
        // Stores a list of cardCnt nulls in AppDataManager, ready for thumbnails to be filled in
        // by index. A negative cardCnt makes nCopies throw IllegalArgumentException.
        ArrayList<Bitmap> temp = new ArrayList<>(Collections.nCopies(cardCnt, null));
        AppDataManager.getInstance().setListAlbumThumb(temp);
        return temp;
    }

    // 변경된 PlaylistIdx 반환
    public static int getPlaylistIdx(ArrayList<Card> listCard, int cardNo) {
        // Returns the index of the last card with cardNo, or -1 if none matches or the list is
        // empty.
        int tempIdx = -1;
        for (int i = 0; i < listCard.size(); i++) {
            if (listCard.get(i).getCard_no() == cardNo) {
                tempIdx = i;
            }
        }
        return tempIdx;
    }

    public static String getTitleWithInst(String title, boolean isInst) {
        // For example, "Song" with isInst true becomes "Song Inst".
        return title + (isInst ? " Inst" : "");
    }

    public static String getTitleWithTrackNumber(int trackNumber, String title) {
        // Locale.ROOT keeps ASCII digits whatever the device locale. Track 3 gives "03. Song" and
        // track 12 gives "12. Song".
        return String.format(Locale.ROOT, "%02d. %s", trackNumber, title);
    }

    // 미디어 세션 META_DATA
    public static Bundle getMetadataBundle(String title, String artist, String album) {
        // Title, artist and album are stored under the MediaMetadataCompat keys that media session
        // clients read.
        Bundle bundle = new Bundle();
        bundle.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title);
        bundle.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist);
        bundle.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album);
        return bundle;
    }

    /* 이메일 문구 표시 */
    public static SpannableString replaceEmailAndHighlightColor(Activity activity, String staticText, String email) {
        // The highlighted part is whatever is still in braces after the substitution, so the
        // template must wrap the placeholder in a second pair of braces. Example: "Mail
        // {{email}}." with "a@b" becomes "Mail {a@b}.", with braces at 5 and 9.
        staticText = staticText.replace("{email}", email);
        int startIndex = staticText.indexOf("{");
        int endIndex = staticText.indexOf("}");
        // After both braces are removed, the text is "Mail a@b.". The span runs from 5 to 8 and
        // covers exactly "a@b". A template with no braces left gets no span.
        staticText = staticText.replace("{", "").replace("}", "");
        SpannableString spannableString = new SpannableString(staticText);
        if (startIndex > -1 && endIndex > -1) {
            // "{" 제거로 한 칸 당겨진 끝 위치
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.accent)), startIndex, endIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /* Cloudfront Cookie */
    public static HashMap<String, String> getCookieHashMap() {
        // The three cookies are added, in the order Policy, Signature, Key-Pair-Id and each ending
        // with ";", only when id, policy and signature are all non-null. Otherwise the "Cookie"
        // header value is an empty string.
        String cookiePerOriginURL = "";
        if (AppDataManager.getInstance().getCloudfrontId() != null
                && AppDataManager.getInstance().getCloudfrontPolicy() != null
                && AppDataManager.getInstance().getCloudfrontSignature() != null) {
            cookiePerOriginURL += "CloudFront-Policy=" + AppDataManager.getInstance().getCloudfrontPolicy() + ";";
            cookiePerOriginURL += "CloudFront-Signature=" + AppDataManager.getInstance().getCloudfrontSignature() + ";";
            cookiePerOriginURL += "CloudFront-Key-Pair-Id=" + AppDataManager.getInstance().getCloudfrontId() + ";";
        }
        HashMap<String, String> cookie = new HashMap<>();
        cookie.put("Cookie", cookiePerOriginURL);
        return cookie;
    }

    /* TimelineQueueNavigator */
    public static TimelineQueueNavigator getTimelineQueueNavigator(MediaSessionCompat mediaSessionCompat, ArrayList<Card> listCard, int cardNo) {
        // The navigator builds queue descriptions for the media session from listCard, so listCard
        // must be in the same order as the player's playlist.
        return new TimelineQueueNavigator(mediaSessionCompat) {
            @Override
            public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
                MediaDescriptionCompat description;
                // The description comes from the card at windowIndex, as the playlist follows
                // listCard order. With no such card, an empty description is returned.
                final int i = windowIndex >= 0 && windowIndex < listCard.size() ? windowIndex : -1;
                if (i > -1) {
                    String title = listCard.get(i).getTitle();
                    String artist = listCard.get(i).getArtist_name();
                    // Each call also sets the player's playlist metadata to this card's title and
                    // artist.
                    player.setPlaylistMetadata(new MediaMetadata.Builder().setTitle(title).setArtist(artist).build());
                    description = new MediaDescriptionCompat.Builder().setExtras(getMetadataBundle(title, artist, "")).build();
                } else {
                    description = new MediaDescriptionCompat.Builder().build();
                }
                return description;
            }
        };
    }

    /* Cast */
    // 단일 Cast 관련 MediaInfo
    public static MediaInfo generateMediaInfoBuilder(Context mContext, Card card) {
        // 제목, 부제, 커버이미지 설정
        com.google.android.gms.cast.MediaMetadata movieMetadata = new com.google.android.gms.cast.MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_TV_SHOW);
        // Title, artist as subtitle, and the front cover image are given to the receiver as
        // metadata.
        movieMetadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, card.getTitle());
        movieMetadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_SUBTITLE, card.getArtist_name());
        movieMetadata.addImage(new WebImage(Uri.parse(card.getImg_front_original_url())));
        // 자막 설정
        List<MediaTrack> tracks = new ArrayList<>();
        // Track IDs start at 1 and follow the order of the subtitle language list. Each track's
        // content ID is the file mapped to that language, and "ko_kr" becomes the language tag
        // "ko-kr".
        for (int i = 1; i <= card.getList_subtitle_language().size(); i++) {
            String lang = card.getList_subtitle_language().get(i - 1);
            tracks.add(new MediaTrack.Builder(i, MediaTrack.TYPE_TEXT)
                    .setName(lang)
                    .setSubtype(MediaTrack.SUBTYPE_CAPTIONS)
                    .setContentId(card.getList_subtitle_file().get(lang))
                    .setLanguage(lang.replace("_", "-"))
                    .build());
        }
        MediaInfo.Builder mediaInfoBuilder = new MediaInfo.Builder(card.getVideo_streaming_1080_url())
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setTextTrackStyle(TextTrackStyle.fromSystemSettings(mContext))
                .setMetadata(movieMetadata)
                .setCustomData(ZenderenUtil.getCustomDataForCasting(card))
                .setMediaTracks(tracks);
        Uri uri = Uri.parse(card.getVideo_streaming_1080_url());
        // The check is a substring match on the last path segment. "mp3" or "mp4" sets MP4, "m3u8"
        // sets HLS, and anything else leaves the content type unset.
        if (uri.getLastPathSegment().contains("mp3") || uri.getLastPathSegment().contains("mp4")) {
            mediaInfoBuilder.setContentType(MimeTypes.VIDEO_MP4);
        } else if (uri.getLastPathSegment().contains("m3u8")) {
            mediaInfoBuilder.setContentType(MimeTypes.APPLICATION_M3U8);
        }
        return mediaInfoBuilder.build();
    }

    public static JSONObject getCustomDataForCasting(Card card) {
        // The result is {"mediaItem": {"uri": <1080 URL>, "mediaId": "<card_no>_main"}}. If a put
        // fails, the exception is logged and the object built so far is returned.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject object = new JSONObject();
            object.put("uri", card.getVideo_streaming_1080_url());
            object.put("mediaId", card.getCard_no() + "_main");
            jsonObject.put("mediaItem", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // Cast Queue를 위한 MediaQueue List 생성
    public static MediaQueueItem[] getMediaQueueItemList(Context mContext, ArrayList<Card> listCard) {
        // The array has the same size and order as listCard. An empty list gives an empty array.
        MediaQueueItem[] mediaQueueItems = new MediaQueueItem[listCard.size()];
        for (int i = 0; i < listCard.size(); i++) {
            mediaQueueItems[i] = new MediaQueueItem.Builder(ZenderenUtil.generateMediaInfoBuilder(mContext, listCard.get(i))).build();
        }
        return mediaQueueItems;
    }

    /* 캡처 시도및 경고 표시 여부 */
    public static void showCaptureWarningDialog(Context context, PlayingCard playingCard, boolean isPlayerViewShowing) {
        // The warning is shown only for a DVD card while the player view is not showing. The
        // dialog cannot be cancelled and closes itself when its button is pressed.
        if (playingCard.getCard() != null && playingCard.getCard().getType().equals("DVD") && !isPlayerViewShowing) {
            CustomDialog dialog = new CustomDialog(context
                    , "CAPTURE_WARNING"
                    , (dialog1, which) -> dialog1.dismiss());
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /* 도움말 링크 */
    public static String getZenderenHelpLink(String keywordLocale) {
        String link = "https://help.example";
        // The default label is placed before "en_us" with no break, so unknown locales get the
        // English suffix. "ko_kr" adds nothing to the base link.
        switch (keywordLocale) {
            default:
            case "en_us":
                link += "/en";
                break;
            case "ko_kr":
                link += "";
                break;
            case "ja_jp":
                link += "/jp";
                break;
            case "th_th":
                link += "/tha";
                break;
            case "id_id":
                link += "/ind";
                break;
            case "zh_cn":
                link += "/sc";
                break;
            case "zh_tw":
                link += "/tc";
                break;
            case "ms_my":
                link += "/msa";
                break;
            case "ar_ar":
                link += "/ara";
                break;
            case "es_es":
                link += "/spa";
                break;
            case "pt_pt":
                link += "/por";
                break;
            case "fr_fr":
                link += "/fra";
                break;
        }
        return link;
    }
}
