/*
 * Shows a full-screen pager of gallery images passed in as a list, and lets the user save the
 * current image to the device. newInstance puts the list in the arguments, and onViewCreated
 * builds one ImageFragment per item. The static SimpleGalleryActivity.currentPosition is shared
 * state: it picks the first page, is updated on every page change, and tells the shared-element
 * callback which page's image to animate. Saving loads the bitmap through Glide on an I/O thread.
 * It then writes the image through MediaStore on Android 10 and later, or to external storage
 * after a permission check on older versions.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.SharedElementCallback;
import androidx.fragment.app.Fragment;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import music.nd.R;
import music.nd.activity.SimpleGalleryActivity;
import music.nd.adapter.GalleryDetailAdapter;
import music.nd.databinding.FragmentSimpleGalleryDetailBinding;
import music.nd.models.Gallery;
import music.nd.util.CommonUtil;

public class SimpleGalleryDetailFragment extends Fragment {

    private Activity activity;
    private FragmentSimpleGalleryDetailBinding binding;
    private ArrayList<Gallery> listGallery;
    public static final String SCREEN_NAME = "갤러리상세";

    /**
     * The image download started by saveImageFromUrl; each new download replaces this reference,
     * and it is disposed after its result is handled or when the view goes.
     */
    private Disposable backgroundTask;

    /**
     * The list is stored under list_gallery and read back in onViewCreated, so it travels with the
     * fragment's arguments and Gallery must be Parcelable.
     */
    public static Fragment newInstance(final ArrayList<Gallery> list) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("list_gallery", list);

        SimpleGalleryDetailFragment sgdf = new SimpleGalleryDetailFragment();
        sgdf.setArguments(args);

        return sgdf;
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
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "SimpleGalleryDetail");
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set on the window for setStatusBarColor to
        // take effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.BLACK);
        binding = FragmentSimpleGalleryDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 전달받은 갤러리 리스트
        listGallery = getArguments().getParcelableArrayList("list_gallery");

        // One ImageFragment per gallery item in the same order, so page i shows listGallery item
        // i; an empty list gives a pager with no pages.
        ArrayList<ImageFragment> list = new ArrayList<>();
        for (int i = 0; i < listGallery.size(); i++) {
            list.add(new ImageFragment());
        }
        binding.viewPagerGallerySlider.setAdapter(new GalleryDetailAdapter(SimpleGalleryDetailFragment.this, listGallery, list));
        binding.viewPagerGallerySlider.setClipToPadding(false);
        binding.viewPagerGallerySlider.setClipChildren(false);
        // Starts on the page the activity last recorded, without animation; an offscreen limit of
        // 3 keeps up to three pages created on each side of the current one.
        binding.viewPagerGallerySlider.setCurrentItem(SimpleGalleryActivity.currentPosition, false);
        binding.viewPagerGallerySlider.setOffscreenPageLimit(3);

        // Two-digit, one-based numbering with Locale.ROOT so digits stay ASCII: position 0 of 12
        // items shows 01 next to " / 12" and the image keyword.
        binding.textImageIndex.setText(String.format(Locale.ROOT, "%02d", SimpleGalleryActivity.currentPosition + 1));
        binding.textImageTotal.setText(String.format(Locale.ROOT, " / %02d %s", listGallery.size(), getResources().getString(R.string.keyword_image)));

        prepareSharedElementTransition();

        // Avoid a postponeEnterTransition on orientation change, and postpone only of first creation.
        if (savedInstanceState == null) {
            // Holds the shared-element enter transition until startPostponedEnterTransition is
            // called, so the image view can be ready before it animates.
            postponeEnterTransition();
        }

        binding.viewPagerGallerySlider.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.textImageIndex.setText(String.format(Locale.ROOT, "%02d", position + 1));
                // Written back to the activity's static field so the shared-element callback maps
                // the image of the page now shown.
                SimpleGalleryActivity.currentPosition = position;
            }
        });

        binding.layoutAppbar.imgBackToolbar.setOnClickListener(v -> {
            activity.onBackPressed();
        });

        // Saves the item on the pager's current page, using its original-size URL.
        binding.layoutDownload.setOnClickListener(v -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "다운받기");
            //다운로드
            saveImageFromUrl(listGallery.get(binding.viewPagerGallerySlider.getCurrentItem()).getOrigin_url());
        });
    }

    /**
     * Prepares the shared element transition to and from the fragment
     */
    private void prepareSharedElementTransition() {
        Transition transition = TransitionInflater.from(activity).inflateTransition(R.transition.image_shared_element_transition);
        setSharedElementEnterTransition(transition);

        // The mapping runs when the transition starts, possibly after the user has swiped, so it
        // looks up the fragment for currentPosition at that moment.
        setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {

                // Locate the fragment for the current position.
                Fragment f = (Fragment) binding.viewPagerGallerySlider.getAdapter().instantiateItem(binding.viewPagerGallerySlider, SimpleGalleryActivity.currentPosition);
                // instantiateItem returns the fragment already held for that position; if its view
                // is not created yet, nothing is remapped.
                View view = f.getView();
                if (view == null) {
                    return;
                }

                // Map the first shared element name to the child ImageView.
                sharedElements.put(names.get(0), view.findViewById(R.id.image));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops a pending download from calling back into a view that is gone.
        if (backgroundTask != null) {
            backgroundTask.dispose();
        }
        binding = null;
    }

    /**
     * Used below Android 10 after WRITE_EXTERNAL_STORAGE is granted. Writes the bitmap as PNG at
     * quality 100 to the root of external storage, named by CommonUtil.getImageName. It then
     * broadcasts a media scan so gallery apps can list the file. Any exception is only printed and
     * no toast is shown; the stream is closed in finally either way.
     */
    private void saveImageBeforeQ(Bitmap bmp, String imgUrl) {
        OutputStream outputStream = null;
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        String directoryPath = filePath + "/";

        try {
            file = new File(directoryPath + CommonUtil.getImageName(imgUrl));
            // If a file with that name already exists, createNewFile leaves it and
            // FileOutputStream overwrites its contents.
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            CommonUtil.showToast(activity, getResources().getString(R.string.toast_save_success));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Used on Android 10 and later, where a MediaStore insert needs no storage permission. The row
     * is inserted with IS_PENDING 1, so other apps don't see a half-written image. The bytes are
     * written through the file descriptor, then IS_PENDING is set to 0 to publish the image. An
     * IOException is only printed, and the pending flag is still cleared afterwards.
     */
    private void saveImageAfterQ(Bitmap bmp, String imgUrl) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, CommonUtil.getImageName(imgUrl));
        values.put(MediaStore.Images.Media.MIME_TYPE, CommonUtil.getImageMimeType(imgUrl));
        values.put(MediaStore.Images.Media.IS_PENDING, 1);

        ContentResolver resolver = activity.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);

        try {
            ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "w", null);

            if (pfd != null) {
                // CommonUtil turns the bitmap into a stream and then a byte array, and the whole
                // array is written at once.
                InputStream is = CommonUtil.getImageInputStream(bmp);
                byte[] inputData = CommonUtil.getBytes(is);
                FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
                fos.write(inputData);
                fos.close();
                is.close();
                pfd.close();
                resolver.update(uri, values, null, null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        values.clear();
        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        resolver.update(uri, values, null, null);
        CommonUtil.showToast(activity, getResources().getString(R.string.toast_save_success));
    }

    /**
     * Glide's submit().get() blocks until the bitmap is ready, so the load runs on the I/O
     * scheduler. The save runs back on the main thread, where the permission request and toasts
     * run.
     */
    private void saveImageFromUrl(String imgUrl) {
        backgroundTask = io.reactivex.rxjava3.core.Observable.fromCallable(() ->
                {
                    Bitmap bmp = Glide.with(this)
                            .asBitmap()
                            .load(imgUrl)
                            .submit()
                            .get();
                    return bmp;
                })
                .onErrorReturn(throwable -> null)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bmp -> {
                    if (bmp == null) {
                        return;
                    }
                    // 이미지 다운로드
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saveImageAfterQ(bmp, imgUrl);
                    } else {
                        // 권한체크
                        PermissionListener permissionListener = new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                saveImageBeforeQ(bmp, imgUrl);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                CommonUtil.showToast(activity, getResources().getString(R.string.permission_denied));
                            }
                        };

                        // The permission request is asynchronous: the save happens later in
                        // onPermissionGranted, using the bitmap captured here.
                        TedPermission.create()
                                .setPermissionListener(permissionListener)
                                .setRationaleTitle(getResources().getString(R.string.gallery_permission_title))
                                .setRationaleMessage(getResources().getString(R.string.gallery_permission_description))
                                .setDeniedMessage(getResources().getString(R.string.permission_denied))
                                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .check();
                    }

                    // Only the subscription ends here, once its single result is handled; on the
                    // permission path the save still happens later through the listener.
                    backgroundTask.dispose();
                }, Throwable::printStackTrace);
    }
}
