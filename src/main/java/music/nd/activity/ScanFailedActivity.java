/*
 * Failure screen shown after a scan fails. On creation it reports the failure to the server with
 * the member's private value and the device model, logging errors and ignoring the response. Close
 * and refresh finish the screen with result codes 2000 and 1000 for the caller to act on.
 */
package music.nd.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import music.nd.common.AppDataManager;
import music.nd.databinding.ActivityScanfailedBinding;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.viewmodels.MemberViewModel;

public class ScanFailedActivity extends BaseActivity {
    public static final String SCREEN_NAME = "스캔실패";

    ActivityScanfailedBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtil.logViewFirebase(this, SCREEN_NAME, "ScanFailed");
        binding = ActivityScanfailedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 스캔 실패 로깅
        MemberViewModel memberViewModel = new ViewModelProvider(ScanFailedActivity.this).get(MemberViewModel.class);
        // The subscription is not stored, so it is not disposed when the screen finishes; a result
        // arriving later is only logged.
        memberViewModel.logScanFailed(
                AppDataManager.getInstance().getMemberPrivate(),
                Build.MODEL
        ).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        // Nothing to do
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.d("TAG_MUSIC", "onError : " + e.getMessage());
                    }
                });

        // imgClose
        binding.imgClose.setOnClickListener(v -> {
            // Result code 2000 tells the caller the user closed the failure screen.
            setResult(2000, new Intent());
            finish();
        });

        // imgRefresh
        binding.imgRefresh.setOnClickListener(v -> {
            // Result code 1000 tells the caller the user chose to retry.
            setResult(1000, new Intent());
            finish();
        });
    }
}
