/*
 * Shows the gallery as a full-screen pager that opens on the image at
 * GalleryActivity.currentPosition, and lets the user save the image on screen. The image list is
 * read from the activity-scoped AlbumViewModel, so it is the same list the list and grid screen
 * uses. Each page change writes currentPosition back, which lets the shared-element callback and
 * the list screen find the same image. A download first logs the request through MemberViewModel.
 * Only after a success response does it load the original image as a bitmap with Glide and write
 * it either through MediaStore (API 29 and up) or into external storage once permission is
 * granted. setLoadingView marks the current item as downloading and locks paging while work is in
 * flight, and onDestroyView disposes both subscriptions.
 */
package music.nd.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.SharedElementCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import music.nd.R;
import music.nd.activity.GalleryActivity;
import music.nd.adapter.GalleryDetailAdapter;
import music.nd.databinding.FragmentGalleryDetailBinding;
import music.nd.models.Gallery;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.AlbumViewModel;
import music.nd.viewmodels.MemberViewModel;

public class GalleryDetailFragment extends Fragment {

    /**
     * Screen name sent with both the view and click Firebase events.
     */
    public static final String SCREEN_NAME = "갤러리상세"; // 해당 화면 이름
    private FragmentGalleryDetailBinding binding;
    private Activity activity;
    private ArrayList<Gallery> listGallery;
    private Disposable backgroundTask;
    private Disposable downloadLogTask;
    private MemberViewModel memberViewModel;
    /**
     * Set in onCreateView to "LIST" for position 0 or "GRID" for position 1 and passed to
     * GalleryDetailAdapter; any other position leaves it null.
     */
    private String viewtype;


    public GalleryDetailFragment() {
        // Required empty public constructor
    }

    /**
     * The position travels in the arguments bundle rather than a field, so it is still available
     * when the system re-creates the fragment.
     */
    public static Fragment newInstance(int position) {
        Bundle b = new Bundle();
        b.putInt("position", position);
        GalleryDetailFragment f = new GalleryDetailFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity host is kept; later code uses activity without null checks and casts it
        // to ViewModelStoreOwner, so the host must be an Activity that is also one.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // firebase - 해당 스크린 접속
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "GalleryDetail");

        // Assumes arguments were set, as newInstance does; a fragment built through the bare
        // constructor has none.
        int position = getArguments().getInt("position");

        switch (position) {
            case 0:
                viewtype = "LIST";
                break;
            case 1:
                viewtype = "GRID";
                break;
        }

        // The status bar colour only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set; the
        // list screen sets it back to transparent when its view is created.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.BLACK);
        binding = FragmentGalleryDetailBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Activity scope gives the same view model instances the other gallery fragments use; the
        // gallery list is read once, not observed, so it must already be loaded (non-null) here.
        memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);
        AlbumViewModel albumViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(AlbumViewModel.class);
        listGallery = albumViewModel.getGalleryList().getValue();

        // One ImageFragment per gallery entry, index-aligned with listGallery: 12 images give 12
        // fragments.
        ArrayList<ImageFragment> listFragment = new ArrayList<>();

        for (int i = 0; i < listGallery.size(); i++) {
            listFragment.add(new ImageFragment());
        }
        GalleryDetailAdapter adapter = new GalleryDetailAdapter(this, listGallery, viewtype, listFragment);

        binding.viewPagerGallerySlider.setAdapter(adapter);
        binding.viewPagerGallerySlider.setClipToPadding(false);
        binding.viewPagerGallerySlider.setClipChildren(false);
        // Jumps straight to the shared position without animation so the enter transition targets
        // the image that was tapped.
        binding.viewPagerGallerySlider.setCurrentItem(GalleryActivity.currentPosition, false);

        binding.viewPagerGallerySlider.setOffscreenPageLimit(3);
        // Locale.ROOT keeps ASCII digits on any device locale; currentPosition 4 with 12 entries
        // shows "05" and " / 12 " followed by the image keyword.
        binding.textImageIndex.setText(String.format(Locale.ROOT, "%02d", GalleryActivity.currentPosition + 1));
        binding.textImageTotal.setText(String.format(Locale.ROOT, " / %02d %s", listGallery.size(), getResources().getString(R.string.keyword_image)));

        prepareSharedElementTransition();

        // The enter transition is held back only on a fresh creation; a fragment restored from
        // saved state skips the postponement.
        if (savedInstanceState == null) {
            postponeEnterTransition();
        }

        binding.viewPagerGallerySlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Writing currentPosition here is what the enter mapping, the download handlers
                // and the list screen's scroll and exit mapping all read later.
                binding.textImageIndex.setText(String.format(Locale.ROOT, "%02d", position + 1));
                GalleryActivity.currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // left top back button
        binding.layoutAppbar.imgBackToolbar.setOnClickListener(v -> activity.onBackPressed());
        binding.layoutDownload.setOnClickListener(v -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "다운받기");
            // Loading is set before the request so paging is locked; setLoadingView indexes by
            // currentPosition, so that value must not change between setting and clearing the
            // flag.
            setLoadingView(true);

            // The log call runs on a new thread and its result is delivered on the main thread,
            // where the views are touched.
            downloadLogTask = memberViewModel.logGalleryDownload(listGallery.get(GalleryActivity.currentPosition).getGallery_no())
                    .onErrorReturn(error -> null)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse apiResponse) {
                            if (apiResponse == null) {
                                return;
                            }
                            // An expired session shows the popup and clears loading without saving
                            // anything.
                            if (ZenderenUtil.isExpiredSession(apiResponse)) {
                                ZenderenUtil.popupSessionExpired(activity);
                                setLoadingView(false);
                                return;
                            }
                            // Saving happens only after a success response; getCurrentItem()
                            // equals currentPosition here because paging stays disabled while
                            // loading.
                            if (ZenderenUtil.isSuccessResponse(apiResponse)) {
                                saveImageFromUrl(listGallery.get(binding.viewPagerGallerySlider.getCurrentItem()).getOrigin_url());
                            } else {
                                setLoadingView(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Log.d("TAG_SAMPLExAPP", "onError : " + e.getMessage());
                            // Any error clears the loading state so the pager can move again.
                            setLoadingView(false);
                        }
                    });
        });
    }

    /**
     * Sets the shared-element enter transition and maps its first name to the image view of the
     * page at currentPosition, pairing with the imgGallery view the list screen exposes on exit.
     */
    private void prepareSharedElementTransition() {
        Transition transition = TransitionInflater.from(activity).inflateTransition(R.transition.image_shared_element_transition);
        setSharedElementEnterTransition(transition);
        setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                // Locate the fragment for the current position.
                Fragment selectedFragment = (Fragment) Objects.requireNonNull(binding.viewPagerGallerySlider.getAdapter()).instantiateItem(binding.viewPagerGallerySlider, GalleryActivity.currentPosition);
                View view = selectedFragment.getView();
                // The page may not have a view yet; then nothing is mapped and the shared element
                // is not matched.
                if (view == null) {
                    return;
                }
                // Only the first transition name is mapped, so exactly one shared element is
                // expected.
                sharedElements.put(names.get(0), view.findViewById(R.id.image));
            }
        });
    }

    /**
     * Pre-Android 10 path: writes the bitmap as PNG directly into the root of external storage
     * under the name from CommonUtil.getImageName, then asks the media scanner to index it so
     * gallery apps see it.
     */
    private void saveImageBeforeQ(Bitmap bitmap, String originUrl) {
        //외장메모리 검색
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(rootPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        //파일 경로
        String imagePath = rootPath + "/";
        FileOutputStream fos = null;
        try {
            File realFile = new File(imagePath + CommonUtil.getImageName(originUrl));
            // createNewFile returns false when the file already exists; the stream below then
            // overwrites it.
            realFile.createNewFile();
            fos = new FileOutputStream(realFile);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

            //이미지를 생성하면 앨범 갱신해야함
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(realFile)));
            CommonUtil.showToast(activity, getResources().getString(R.string.toast_save_success));
            setLoadingView(false);

        } catch (Exception e) {
            e.printStackTrace();
            setLoadingView(false);
        } finally {
            // The stream is closed in finally so it is released on both the success and failure
            // paths.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Android 10+ path: inserts a MediaStore row, writes the bytes through its file descriptor,
     * then publishes the row; no storage permission is requested here.
     */
    private void saveImageAfterQ(Bitmap bitmap, String originUrl) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, CommonUtil.getImageName(originUrl));
        values.put(MediaStore.Images.Media.MIME_TYPE, CommonUtil.getImageMimeType(originUrl));
        // IS_PENDING 1 hides the new entry from other apps while it is still being written.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);

        ContentResolver contentResolver = activity.getContentResolver();
        Uri uri = contentResolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);

        // If openFileDescriptor returns null, the write is skipped but the row is still published
        // below.
        try (ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(uri, "w", null)) {
            if (pfd != null) {
                try (InputStream inputStream = CommonUtil.getImageInputStream(bitmap);
                     FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor())) {
                    // The whole encoded image is read into memory before being written in one
                    // call.
                    byte[] inputData = CommonUtil.getBytes(inputStream);
                    fos.write(inputData);
                }

                contentResolver.update(uri, values, null, null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            contentResolver.delete(uri, null, null);
            setLoadingView(false);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            contentResolver.delete(uri, null, null);
            setLoadingView(false);
            return;
        }

        // The values are cleared so the final update changes only IS_PENDING, and 0 makes the
        // image visible to other apps.
        values.clear();
        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        contentResolver.update(uri, values, null, null);
        CommonUtil.showToast(activity, getResources().getString(R.string.toast_save_success));
        setLoadingView(false);
    }

    /**
     * Glide's submit().get() blocks until the bitmap is loaded, so it runs on the io scheduler,
     * and the result comes back on the main thread to pick a save path.
     */
    private void saveImageFromUrl(String originUrl) {
        backgroundTask = Observable.fromCallable(() -> Glide.with(this)
                .asBitmap()
                .load(originUrl)
                .submit()
                .get())
                .onErrorReturn(error -> null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    if (bitmap == null) {
                        return;
                    }

                    // SDK 29 is Android 10, where writes go through MediaStore instead of raw file
                    // paths.
                    if (Build.VERSION.SDK_INT >= 29) {
                        saveImageAfterQ(bitmap, originUrl);
                    } else {
                        // Before Android 10, WRITE_EXTERNAL_STORAGE is requested first; a grant
                        // saves the bitmap, and a denial shows a toast and clears loading.
                        TedPermission.create().setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                saveImageBeforeQ(bitmap, originUrl);
                            }

                            @Override
                            public void onPermissionDenied(List<String> list) {
                                CommonUtil.showToast(activity, getResources().getString(R.string.permission_denied));
                                setLoadingView(false);
                            }
                        })
                                .setRationaleTitle(getResources().getString(R.string.gallery_permission_title))
                                .setRationaleMessage(getResources().getString(R.string.gallery_permission_description))
                                .setDeniedMessage(getResources().getString(R.string.permission_denied))
                                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .check();
                    }
                    // The subscription disposes itself once the bitmap is handed off; the
                    // permission callbacks hold the bitmap themselves and do not depend on it.
                    backgroundTask.dispose();
                }, error -> {
                    error.printStackTrace();
                    setLoadingView(false);
                });
    }

    /**
     * Flags the item at currentPosition and refreshes the whole adapter so the page shows the
     * state, and toggles paging on the custom pager; set and clear must happen at the same
     * position.
     */
    private void setLoadingView(boolean loading) {
        listGallery.get(GalleryActivity.currentPosition).setDownloading(loading);
        Objects.requireNonNull(binding.viewPagerGallerySlider.getAdapter()).notifyDataSetChanged();
        binding.viewPagerGallerySlider.setPagingEnabled(!loading);
    }

    /**
     * Disposing both tasks stops pending callbacks from reaching setLoadingView, which reads
     * binding, after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (downloadLogTask != null) {
            downloadLogTask.dispose();
        }
        if (backgroundTask != null) {
            backgroundTask.dispose();
        }
        binding = null;
    }
}
