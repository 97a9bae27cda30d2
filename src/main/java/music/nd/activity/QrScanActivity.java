/*
 * Scanner screen that returns an album identity to its caller, either from a scanned code or from
 * a typed 16-character serial. The camera decodes QR and Code 39 continuously. Each new URL result
 * is classified: known short-link hosts are checked with the server, and the serial or the album
 * and serial numbers from its info are returned with RESULT_OK. The welcome link returns a guide
 * URL with result code 3000. Manual entry keeps the real serial in a field while the text box
 * shows it padded with '*' and grouped by fours. Every RESULT_OK intent also carries the
 * force_download launch extra.
 */
package music.nd.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import music.nd.R;
import music.nd.common.AppDataManager;
import music.nd.control.ScanGuideDialog;
import music.nd.databinding.ActivityQrscanBinding;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.AlbumViewModel;
import music.nd.viewmodels.CommonViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class QrScanActivity extends BaseActivity {

    public static final String SCREEN_NAME = "QR스캐너";

    private ActivityQrscanBinding binding;
    /**
     * The last scanned text handled. Identical decodes are ignored until it is reset, which
     * happens only after a network error.
     */
    private String qrtext;
    /**
     * The serial text as it was before the current edit, uppercased, with spaces and '*' removed.
     */
    private String pretext;
    /**
     * The real characters entered, at most 16. It starts empty, so the input button rejects until
     * all 16 are typed.
     */
    private String serialnumber = "";
    private AlbumViewModel albumViewModel;
    private CommonViewModel commonViewModel;
    /**
     * Holds the latest short-link check so onDestroy can dispose it; a newer scan replaces the
     * reference.
     */
    private DisposableSingleObserver<ApiResponse> disposableSingleObserver;

    /**
     * Updated by the layout listener to show whether the soft keyboard is currently visible.
     */
    boolean isKeyboardShowing = false;
    boolean forceDownload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.logViewFirebase(this, SCREEN_NAME, "QrScan");

        binding = ActivityQrscanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        albumViewModel = new ViewModelProvider(this).get(AlbumViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);

        // Restricts decoding to QR and Code 39 only; other barcode formats are never reported to
        // the callback.
        List<BarcodeFormat> aFormatList = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        binding.barcodeScanner.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(aFormatList));
        binding.barcodeScanner.getViewFinder().setVisibility(View.INVISIBLE); // 스캐너 가운데 선 추가되는 것 방지
        binding.barcodeScanner.initializeFromIntent(getIntent());
        // callback is an instance field initializer, so it already exists when onCreate runs.
        binding.barcodeScanner.decodeContinuous(callback);

        // getExtras() must be non-null; if the key is missing, getBoolean returns false.
        forceDownload = getIntent().getExtras().getBoolean("force_download");

        // The scan guide shows on the first camera scan only.
        if (AppDataManager.getInstance().isFirstCameraScan()) {
            // The first-scan flag is cleared only when the dialog's listener fires, so a guide
            // closed some other way shows again next time.
            new ScanGuideDialog(this, dialog -> {
                AppDataManager.getInstance().setFirstCameraScan(false);
                dialog.dismiss();
            }).show();
        }

        // Asks for the camera permission with a rationale. A grant needs no action here; a denial
        // only shows a toast.
        TedPermission.create()
                .setPermissionListener(permissionListener)
                .setRationaleTitle(getResources().getString(R.string.qrcode_permission_title))
                .setRationaleMessage(getResources().getString(R.string.qrcode_permission_description))
                .setDeniedMessage(getResources().getString(R.string.permission_denied))
                .setPermissions(Manifest.permission.CAMERA)
                .check();

        // imgClose
        binding.imgClose.setOnClickListener(v -> {
            CommonUtil.logClickFirebase(this, SCREEN_NAME, "닫기");
            finish();
        });

        // QRCode Scan view 클릭 시 keyboard hide 처리
        binding.barcodeScanner.setOnClickListener(v -> {
            // Tapping the camera preview hides the soft keyboard so the scanner is visible again.
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        });

        // keyboard 나타남 감지를 위한 처리
        binding.contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            binding.contentView.getWindowVisibleDisplayFrame(r);
            int screenHeight = binding.contentView.getRootView().getHeight();
            // Visible space below the frame bottom is taken as keyboard height. For example, a
            // root height of 2000 with a visible bottom of 1400 gives 600, which is more than 15%
            // (300), so the keyboard counts as showing.
            int keypadHeight = screenHeight - r.bottom;

            if (keypadHeight > screenHeight * 0.15) {
                if (!isKeyboardShowing) {
                    isKeyboardShowing = true;
                }
            } else {
                if (isKeyboardShowing) {
                    isKeyboardShowing = false;
                }
            }

            if (isKeyboardShowing) {
                // Pads the serial entry up by the keyboard height so it stays above the keyboard,
                // and hides the camera frame image while typing.
                binding.layoutSerialNumber.setPadding(0, 0, 0, keypadHeight);
                binding.imgCameraFrame.setVisibility(View.GONE);
            } else {
                binding.layoutSerialNumber.setPadding(0, 0, 0, 0);
                binding.imgCameraFrame.setVisibility(View.VISIBLE);
            }
        });

        binding.editSerialNumber.setMovementMethod(null); // 커서 이동 비활성화
        binding.editSerialNumber.addTextChangedListener(new TextWatcher() {
            // The normalized current text: uppercase, with the spaces and '*' padding removed.
            String s = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Captured before every change, including the watcher's own setText, so it always
                // reflects the previous display.
                pretext = charSequence.toString().toUpperCase(Locale.ROOT).replace(" ", "").replace("*", "");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                s = charSequence.toString().toUpperCase(Locale.ROOT).replace(" ", "").replace("*", "");
                // setText at the end re-enters this watcher with the padded text. Normalized, that
                // text equals serialnumber, so this return stops the recursion.
                if (s.equals(serialnumber)) {
                    return;
                }

                // 17자 이상 입력된 경우
                if (s.length() > 16) {
                    // More than 16 characters rejects the edit and keeps the previous serial. For
                    // example, 16 kept characters plus one typed gives 17, so the serial stays at
                    // 16.
                    serialnumber = pretext;
                } else {
                    if (pretext.length() > s.length()) {
                        // A shorter normalized text is treated as a deletion and taken as it is.
                        serialnumber = s;
                    } else {
                        // Otherwise the first character of the new text is taken as the added one
                        // and appended. For example, pretext "AB" and new text "CAB" give "ABC".
                        serialnumber = pretext + s.substring(0, 1);
                    }
                }

                // 남은 자리는 '*'로 채우고 4자리마다 공백 삽입
                s = serialnumber + String.join("", Collections.nCopies(Math.max(0, 16 - serialnumber.length()), "*"));
                // The '*' count comes from the kept serial's length. The regex adds a space after
                // every 4 characters except at
                // the end: "ABC" becomes "ABC* **** **** ****".
                s = s.replaceAll(".{4}(?!$)", "$0 ");
                binding.editSerialNumber.setText(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.btnInputSerialNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a full 16-character serial is returned; the watcher never lets it exceed
                // 16.
                if (serialnumber.length() < 16) {
                    CommonUtil.showToast(QrScanActivity.this, getResources().getString(R.string.invalidalbum_subtitle));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("serialnumber", serialnumber);
                    intent.putExtra("force_download", forceDownload);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Camera preview and decoding follow the activity lifecycle: resumed here, paused in
        // onPause.
        binding.barcodeScanner.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.barcodeScanner.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes a pending short-link check so its callbacks do not touch a destroyed activity.
        if (disposableSingleObserver != null) {
            disposableSingleObserver.dispose();
        }
    }

    private final BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Continuous decoding reports the same code repeatedly; null text and a repeat of the
            // last handled text are dropped.
            if (result.getText() == null || result.getText().equals(qrtext)) {
                return;
            }

            // Recorded before validation, so an invalid code does not raise the alert again while
            // it stays in view.
            qrtext = result.getText();

            if (!URLUtil.isValidUrl(qrtext)) {
                new MaterialAlertDialogBuilder(QrScanActivity.this, R.style.MaterialAlertDialog_OK_color)
                        .setMessage(getResources().getString(R.string.qr_scan_invalid))
                        .setPositiveButton(getResources().getString(R.string.btn_confirm), (dialog, which) -> dialog.dismiss())
                        .setCancelable(true)
                        .show();
                return;
            }

            Uri uri = Uri.parse(qrtext);
            Intent intent = new Intent();

            // Uses contains, not a prefix check, so any text that includes one of these link bases
            // anywhere is sent to the server.
            if (qrtext.contains("https://n1.music.example/a/") || qrtext.contains("https://n2.music.example/a/") || qrtext.contains("https://music-link.example/") || qrtext.contains("https://partner-link.example")) {
                // The request runs on a new thread and results are delivered on the main thread,
                // where the UI and finish() are used.
                disposableSingleObserver = albumViewModel.checkAlbumByShortUrl(qrtext)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                            @Override
                            public void onSuccess(ApiResponse apiResponse) {
                                // 세션이 만료된 경우 만료 팝업 표시
                                if (ZenderenUtil.isExpiredSession(apiResponse)) {
                                    ZenderenUtil.popupSessionExpired(QrScanActivity.this);
                                    return;
                                }
                                try {
                                    // The response data is converted back to JSON text with Gson
                                    // so its fields can be read with JSONObject.
                                    JSONObject jsonObject = new JSONObject(new Gson().toJson(apiResponse.getData()));
                                    if (jsonObject.has("info")) {
                                        JSONObject info = jsonObject.getJSONObject("info");
                                        intent.putExtra("force_download", forceDownload);
                                        // A serialnumber in info takes priority; album_no with
                                        // serialnumber_no is used only when it is absent, and both
                                        // must be present.
                                        if (info.has("serialnumber")) {
                                            AppDataManager.getInstance().setJustReturnedFromMyMenu(false);
                                            intent.putExtra("serialnumber", info.getString("serialnumber"));
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        } else if (info.has("album_no") && info.has("serialnumber_no")) {
                                            AppDataManager.getInstance().setJustReturnedFromMyMenu(false);
                                            intent.putExtra("album_no", info.getString("album_no"));
                                            intent.putExtra("serialnumber_no", info.getString("serialnumber_no"));
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        } else {
                                            CommonUtil.showToast(QrScanActivity.this, getResources().getString(R.string.invalidalbum_subtitle));
                                        }
                                    } else {
                                        CommonUtil.showToast(QrScanActivity.this, getResources().getString(R.string.invalidalbum_subtitle));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    CommonUtil.showToast(QrScanActivity.this, getResources().getString(R.string.invalidalbum_subtitle));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                Log.d("TAG_MUSIC", "onError : " + e.getMessage());
                                CommonUtil.showToast(QrScanActivity.this, getResources().getString(R.string.toast_no_network));
                                // Clears the last scanned text after 2 s so the same code can be
                                // retried; the invalid-code toasts do not clear it.
                                binding.barcodeScanner.postDelayed(() -> qrtext = null, 2000);
                            }
                        });

            } else if (qrtext.equals("https://music.example/welcome") || qrtext.equals("http://music.example/welcome")) {
                // welcome 링크는 이용안내 링크로 변경
                commonViewModel.getQRGuideUrl().observe(QrScanActivity.this, url -> {
                    intent.putExtra("url", url);
                    // Result code 3000 tells the caller this is a guide URL rather than an album
                    // result.
                    setResult(3000, intent);
                    QrScanActivity.this.finish();
                });
            } else {
                CommonUtil.showToast(QrScanActivity.this, getResources().getString(R.string.qr_scan_invalid));
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        } // 필수 오버라이드 함수
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the scanner view first and fall back to default handling only if it
        // does not consume them.
        return binding.barcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
        }

        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {
            // 거부 된 이후 작업
            CommonUtil.showToast(QrScanActivity.this, "Permission Denied");
        }
    };
}
