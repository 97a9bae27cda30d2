/*
 * Builds the settings screen under My, with the member's push switches, the sizes of two cache
 * folders with buttons to clear them, and a shortcut to the system notification settings. In
 * onViewCreated, the activity-scoped MemberViewModel supplies the current switch states through
 * LiveData. Each switch click sends the new value through an RxJava Single, and its result is
 * shown as a toast. The binding exists only from onCreateView to onDestroyView, so callbacks that
 * can arrive later check it for null. onResume chooses between the push switches and a
 * notification setup prompt, depending on whether the app may post notifications.
 */
package music.nd.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bumptech.glide.Glide;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.io.File;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

import music.nd.R;
import music.nd.common.AppController;
import music.nd.common.AppDataManager;
import music.nd.databinding.FragmentSettingBinding;
import music.nd.models.Member;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.MemberViewModel;

import needle.Needle;

/**
 * 마이 > 설정
 */
public class SettingFragment extends Fragment {

    /**
     * Set in onAttach when the host is an Activity; every later step uses it as the Context.
     */
    private Activity activity;
    private MemberViewModel memberViewModel;
    private FragmentSettingBinding binding;
    /**
     * Holds only the most recent switch request; each request is also added to disposables, so
     * earlier ones are disposed in onDestroy as well.
     */
    private DisposableSingleObserver<ApiResponse> disposableSingleObserver;
    private final CompositeDisposable disposables = new CompositeDisposable();
    public static final String SCREEN_NAME = "설정";

    // 캐시 폴더 경로
    private File dirMediaCache, dirImageCache;
    /**
     * The Application cast to AppController, used to reach its download manager when the file
     * cache is cleared.
     */
    private AppController appController;

    /**
     * Sets the returned-from-My-menu flag in AppDataManager as soon as the fragment object is
     * created, before it is attached or shown.
     */
    public SettingFragment() {
        AppDataManager.getInstance().setJustReturnedFromMyMenu(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "Setting");
        binding = FragmentSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the host activity, so the ViewModel instance outlives this view and can be
        // shared within that activity.
        memberViewModel = new ViewModelProvider((ViewModelStoreOwner) this.activity).get(MemberViewModel.class);

        // This is observed with the view as lifecycle owner, so the observer is removed when this
        // view goes. Any value other than "Y" leaves a switch unchecked.
        memberViewModel.getMemberInfo(activity, AppDataManager.getInstance().getMemberEmail(), AppDataManager.getInstance().getMemberPrivate(), true).observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                return;
            }
            Member info = result;
            binding.switchPushService.setChecked(info.getPushservice().equals("Y"));
            binding.switchPushMarketing.setChecked(info.getPushmarketing().equals("Y"));
        });

        // 캐시 사이즈 구하기
        dirMediaCache = new File(activity.getCacheDir().getAbsolutePath(), "media");
        dirImageCache = new File(activity.getCacheDir().getAbsolutePath(), "image_manager_disk_cache");
        appController = (AppController) activity.getApplication();
        displayCacheSize();

        // Removes all downloads from the download manager first, then deletes the media folder and
        // everything in it, and re-reads both sizes so the labels reflect the deletion.
        binding.layoutDeleteCacheFile.setOnClickListener(v -> {
            appController.downloadManager.removeAllDownloads();
            deleteRecursive(dirMediaCache);
            CommonUtil.showToast(activity, getResources().getString(R.string.toast_finish));
            displayCacheSize();
        });

        binding.layoutDeleteCacheImage.setOnClickListener(v -> {

            // Glide 디스크 캐시는 반드시 백그라운드에서 삭제해야 함
            Needle.onBackgroundThread().execute(() -> Glide.get(activity).clearDiskCache());

            // Glide 메모리 캐시는 메인쓰레드에서 삭제해야함
            Glide.get(activity).clearMemory();

            CommonUtil.showToast(activity, getResources().getString(R.string.toast_finish));
            displayCacheSize();
        });

        // Opens the system notification page for this app's package; when the user comes back,
        // onResume re-checks whether notifications are allowed and swaps the layouts.
        binding.btnPermission.setOnClickListener(view1 -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "알림설정");
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            startActivity(intent);
        });

        // The click listener runs after the switch has toggled, so isChecked is already the new
        // state, sent as Y or N. For example, turning it on sends Y; if the request errors, the
        // switch is set unchecked again. A reply that is not a success leaves the switch as the
        // user set it and only shows the server message.
        binding.switchPushService.setOnClickListener(view1 -> {
            boolean checked = binding.switchPushService.isChecked();
            disposableSingleObserver = memberViewModel.modifyMemberPushService(checked ? "Y" : "N")
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse response) {
                            // An expired session takes priority: the session popup is shown
                            // instead of any result toast.
                            if (ZenderenUtil.isExpiredSession(response)) {
                                ZenderenUtil.popupSessionExpired(activity);
                            } else {
                                if (!ZenderenUtil.isSuccessResponse(response)) {
                                    CommonUtil.showToast(activity, response.getMessage());
                                } else {
                                    CommonUtil.showToast(activity, getResources().getString(R.string.toast_process_success));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage());
                            // The view may be destroyed while the request runs; onDestroyView sets
                            // binding to null, and then the rollback and toast are skipped.
                            if (binding != null) {
                                binding.switchPushService.setChecked(!checked);
                                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                            }
                        }
                    });
            disposables.add(disposableSingleObserver);
        });

        // Same flow as the push service switch, for marketing pushes: the new state is sent as Y
        // or N and restored if the request errors.
        binding.switchPushMarketing.setOnClickListener(view1 -> {
            boolean checked = binding.switchPushMarketing.isChecked();
            disposableSingleObserver = memberViewModel.modifyMemberPushMarketing(checked ? "Y" : "N")
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse response) {
                            if (ZenderenUtil.isExpiredSession(response)) {
                                ZenderenUtil.popupSessionExpired(activity);
                            } else {
                                if (!ZenderenUtil.isSuccessResponse(response)) {
                                    CommonUtil.showToast(activity, response.getMessage());
                                } else {
                                    CommonUtil.showToast(activity, getResources().getString(R.string.toast_process_success));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage());
                            if (binding != null) {
                                binding.switchPushMarketing.setChecked(!checked);
                                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                            }
                        }
                    });
            disposables.add(disposableSingleObserver);
        });
    }

    /**
     * Deletes children before their parent, because File.delete removes a directory only when it
     * is empty. If listFiles returns null for a directory, for example on an I/O error,
     * requireNonNull throws NullPointerException. The result of each delete is ignored.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : Objects.requireNonNull(fileOrDirectory.listFiles())) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Converts each folder size from bytes to megabytes by dividing by 1024 twice, then formats
     * with US grouping, so a quotient of 1234 is shown as 1,234 MB.
     */
    private void displayCacheSize() {
        binding.textCacheFileSize.setText(String.format("%s MB", NumberFormat.getNumberInstance(Locale.US).format(CommonUtil.getFileSize(dirMediaCache) / 1024 / 1024)));
        binding.textCacheImageSize.setText(String.format("%s MB", NumberFormat.getNumberInstance(Locale.US).format(CommonUtil.getFileSize(dirImageCache) / 1024 / 1024)));
    }

    /**
     * Runs on every return to the screen, including from the system notification settings, so
     * exactly one of the push layout and the setup prompt is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean isNotificationEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        binding.layoutPush.setVisibility(isNotificationEnabled? View.VISIBLE : View.GONE);
        binding.layoutSetupNotification.setVisibility(isNotificationEnabled? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that no views are held after the view is destroyed; the switch error
        // callbacks test for this null.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every switch request is kept in disposables, so all of them are disposed here.
        if (disposableSingleObserver != null) {
            disposableSingleObserver.dispose();
        }
        disposables.dispose();
    }
}
