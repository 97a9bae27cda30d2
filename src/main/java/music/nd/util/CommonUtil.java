package music.nd.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import music.nd.R;
import music.nd.common.AppController;
import music.nd.common.Credentials;
import music.nd.common.FirebaseAnalyticsHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommonUtil {

    private static final List<String> MOVIE_EXTENSIONS = Arrays.asList("mp4", "mov", "avi", "mkv", "3gp", "webm", "m4v", "wmv");
    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic");

    /* Firebase 로그 */
    // 화면 진입
    public static void logViewFirebase(Context context, String screenName, String screenClass) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", screenClass);
        FirebaseAnalyticsHelper.getInstance(context).logEvent("screen_view", bundle);
    }

    // 버튼 클릭
    public static void logClickFirebase(Context context, String screenName, String clickName) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("click_name", clickName);
        FirebaseAnalyticsHelper.getInstance(context).logEvent("click", bundle);
    }

    /* 화면 */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Only views whose layout params are MarginLayoutParams are changed; the four values are
     * pixels.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    public static int getDeviceWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * isRealSize true gives the whole display, system bars included; false gives the height the
     * app can use.
     */
    public static int getDeviceheight(Activity activity, boolean isRealSize) {
        DisplayMetrics metrics = new DisplayMetrics();
        if (isRealSize) {
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        } else {
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.heightPixels;
    }

    /**
     * Height to width ratio times 100, from the whole display: 16:9 gives 177, 19.5:9 gives 216.
     * Callers treat a value below 193 as a short screen.
     */
    public static int getDeviceRatio(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return Math.max(metrics.heightPixels, metrics.widthPixels) * 100 / Math.min(metrics.heightPixels, metrics.widthPixels);
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getNavigationBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Height of the navigation bar actually shown at the bottom: the whole display height less
     * the height the app can use. 0 when no bar takes space.
     */
    public static int getBottomNavigationHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics realMetrics = new DisplayMetrics();
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(realMetrics);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return Math.max(realMetrics.heightPixels - metrics.heightPixels, 0);
    }

    /**
     * "MAIN" gives the drawer the whole device width; "PLAYER" gives it widthDp. subView, when
     * given, gets the same width.
     */
    public static void setDrawerWidth(Activity activity, String mode, View drawerView, View subView, int widthDp) {
        int width = mode.equals("PLAYER") ? (int) dpToPx(activity, widthDp) : getDeviceWidth(activity);
        ViewGroup.LayoutParams params = drawerView.getLayoutParams();
        params.width = width;
        drawerView.setLayoutParams(params);
        if (subView != null) {
            ViewGroup.LayoutParams subParams = subView.getLayoutParams();
            subParams.width = width;
            subView.setLayoutParams(subParams);
        }
    }

    // 탭 아이콘 색상 변경
    public static void changeTabIconColor(Context context, Drawable icon, int colorRes) {
        icon.setTint(ContextCompat.getColor(context, colorRes));
    }

    /* 메시지 */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSimpleDialog(Context context, String message) {
        new MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_OK_color)
                .setMessage(message)
                .setPositiveButton(context.getResources().getString(R.string.btn_confirm), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /* 문자열 */
    // HTML 엔티티(&amp; 등) 디코딩
    public static String decodeHtmlString(String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
    }

    public static boolean trimLengthAboveZero(String text) {
        return text.trim().length() > 0;
    }

    /**
     * "HHMMSS" gives "01:02:03"; "MSS" gives minutes and two-digit seconds, "62:03".
     */
    public static String convertSecondToString(String format, int seconds) {
        if (format.equals("HHMMSS")) {
            return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Lyric and subtitle timestamps: the last field is seconds with an optional fraction ("." or
     * ","), the fields before it minutes and hours. "00:01:02.500" and "01:02.50" both give 62500.
     */
    public static long convertTimestampToMilliseconds(String timestamp) {
        String[] parts = timestamp.trim().replace(',', '.').split(":");
        double seconds = 0;
        for (String part : parts) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return Math.round(seconds * 1000);
    }

    // 바이트 -> MB (소수점 1자리)
    public static String convertBytseToMB(long bytes) {
        return String.format(Locale.ROOT, "%.1f", bytes / 1024f / 1024f);
    }

    public static String removeParameterFromUrl(String url) {
        int index = url.indexOf('?');
        return index < 0 ? url : url.substring(0, index);
    }

    /**
     * Extension after the last dot, lower case, without any query string. "" when there is none.
     */
    public static String getFileExtension(String fileName) {
        String path = removeParameterFromUrl(fileName);
        int index = path.lastIndexOf('.');
        return index < 0 ? "" : path.substring(index + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * Accepts a file name, a URL or a bare extension such as "mp4".
     */
    public static boolean isMovieFileExtension(String name) {
        return MOVIE_EXTENSIONS.contains(name.contains(".") ? getFileExtension(name) : name.toLowerCase(Locale.ROOT));
    }

    public static boolean isImageFileExtension(String name) {
        return IMAGE_EXTENSIONS.contains(name.contains(".") ? getFileExtension(name) : name.toLowerCase(Locale.ROOT));
    }

    /* 기기 정보 */
    // 국가 코드 (KR, US ...)
    public static String getNationalCode(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }

    // 언어 코드 (ko, en ...)
    public static String getLanguageCode(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /**
     * "wifi", "cellular" or "none", for the active network. Reads AppController.connMgr, so the
     * application must have been created.
     */
    public static String getConnection() {
        return getNetworkType(AppController.connMgr);
    }

    public static boolean isNetworkAvailable(Context context) {
        return !getNetworkType((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).equals("none");
    }

    private static String getNetworkType(ConnectivityManager connectivityManager) {
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        if (capabilities == null) {
            return "none";
        }
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "cellular" : "wifi";
    }

    public static boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    /**
     * Offset of the device time zone from UTC in milliseconds at this moment; the server's dates
     * are UTC. Korea gives 32,400,000.
     */
    public static long getDiffTimezone() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }

    /**
     * Cast and push need Google Play services; a missing or outdated copy is only logged.
     */
    public static void checkGooglePlayService(Activity activity) {
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        if (result != ConnectionResult.SUCCESS) {
            Log.w(Credentials.LOG_TAG, "Google Play services: " + GoogleApiAvailability.getInstance().getErrorString(result));
        }
    }

    /* 파일 */
    // 파일 또는 폴더(하위 포함) 크기
    public static long getFileSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += getFileSize(child);
        }
        return size;
    }

    /**
     * Copies the content behind uri into the cache directory, under its display name, so the
     * extension is kept.
     */
    public static File getFile(Context context, Uri uri) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String name = uri.getLastPathSegment();
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        File file = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream inputStream = resolver.openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write(getBytes(inputStream));
        }
        return file;
    }

    /**
     * Body of one camera photo for the inquiry upload; null when the photo cannot be read.
     */
    public static RequestBody getRequestBodyForCameraImages(Context context, Uri uri) {
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            return RequestBody.create(getBytes(inputStream), MediaType.parse("image/jpeg"));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int length;
        while ((length = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, length);
        }
        return outputStream.toByteArray();
    }

    /* 이미지 */
    // URL의 마지막 경로 (파일명)
    public static String getImageName(String url) {
        return Uri.parse(url).getLastPathSegment();
    }

    public static String getImageMimeType(String url) {
        switch (getFileExtension(getImageName(url))) {
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            default:
                return "image/jpeg";
        }
    }

    // PNG로 압축한 비트맵
    public static InputStream getImageInputStream(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        return new ByteArrayInputStream(outputStream.toByteArray());
    }

    /**
     * Android 10 and later: saves through MediaStore, which names the file from fileName and
     * mimeType. IS_PENDING hides the entry until the bytes are written. Returns false on failure.
     */
    public static boolean saveImageAfterQ(Context context, Bitmap bitmap, String fileName, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        values.put(MediaStore.Images.Media.IS_PENDING, 1);

        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
        if (uri == null) {
            return false;
        }
        try (OutputStream outputStream = resolver.openOutputStream(uri)) {
            bitmap.compress(mimeType.equals("image/png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        values.clear();
        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        resolver.update(uri, values, null, null);
        return true;
    }

    /**
     * Before Android 10: writes fileName.jpg at the top of external storage (WRITE_EXTERNAL_STORAGE
     * granted by the caller), asks the media scanner to index it and shows the result.
     */
    public static void saveImageBeforeQ(Context context, Bitmap bitmap, String fileName) {
        File file = new File(Environment.getExternalStorageDirectory(), fileName + ".jpg");
        try (OutputStream outputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            showToast(context, context.getResources().getString(R.string.toast_capture_success));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
