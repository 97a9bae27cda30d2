/*
 * Shows one one-to-one inquiry conversation and sends new text or images into it. onCreateView
 * reads master_no, category_no and init_inquiry from the arguments, where master_no 0 means no
 * inquiry exists yet. In that case onViewCreated loads the category list to get the guide text and
 * can auto-send init_inquiry; otherwise it loads the stored chat history. Text, gallery picks and
 * camera shots all go through uploadInquiry, which posts a multipart form. On success it stores
 * the returned master_no and refetches the detail to place the newest chat. The fields master_no,
 * isUploading, listInquiryChat and uriMovie carry state between these steps, and onDestroyView
 * clears the binding and both listeners.
 */
package music.nd.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.drjacky.imagepicker.ImagePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import music.nd.R;
import music.nd.activity.MainActivity;
import music.nd.adapter.InquiryChatAdapter;
import music.nd.common.AppController;
import music.nd.common.AppDataManager;
import music.nd.common.Credentials;
import music.nd.common.OnBackPressedListener;
import music.nd.databinding.FragmentInquiryDetailBinding;
import music.nd.models.AppbarSetup;
import music.nd.models.InquiryCategory;
import music.nd.models.InquiryChat;
import music.nd.models.InquiryLatest;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.CommonViewModel;
import music.nd.viewmodels.MemberViewModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class InquiryDetailFragment extends Fragment implements OnBackPressedListener {
    AppController appController;
    /**
     * Screen name passed to CommonUtil.logViewFirebase in onCreateView.
     */
    public static final String SCREEN_NAME = "1:1문의_문의상세";
    private FragmentInquiryDetailBinding binding;
    private MemberViewModel memberViewModel;
    private Activity activity;
    /**
     * Set at the start of every upload and cleared when the response is handled; only the send
     * button checks it.
     */
    private boolean isUploading = false;
    private ArrayList<InquiryChat> listInquiryChat = new ArrayList<>();
    /**
     * master_no stays 0 until the first successful upload returns the server's number.
     */
    private int master_no, category_no;
    private InquiryChatAdapter inquiryChatAdapter;
    public static final int REQUEST_CODE_MATISSE = 1000;
    private ArrayList<Uri> uriMovie = new ArrayList<>();
    /**
     * Captured once in onCreateView and never reset, so it stays true even after a first upload
     * assigns master_no.
     */
    private boolean isFirstInquiry;
    private String init_inquiry;
    private CommonViewModel commonViewModel;
    private MainActivity mainActivity;
    /**
     * Remembers which adapter scrollObserver is registered on, because a new adapter is created
     * each time the chat list loads.
     */
    private InquiryChatAdapter scrollObservedAdapter;
    /**
     * Scrolls to the bottom whenever rows are inserted; the binding check skips this after the
     * view is destroyed.
     */
    private final RecyclerView.AdapterDataObserver scrollObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (binding != null)
                binding.recyclerView.smoothScrollToPosition(inquiryChatAdapter.getItemCount());
        }
    };

    // 갤러리로 사진 선택 (포토 피커)
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(10),
            uris -> {
                if (uris != null && uris.size() > 0) {
                    uploadInquiry(true, uris, null);
                }
            });

    // 갤러리로 사진 선택
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Receives images from the Matisse picker, which is used only when the system photo picker
        // is unavailable.
        if (requestCode == REQUEST_CODE_MATISSE && resultCode == Activity.RESULT_OK) {
            List<Uri> mUris = Matisse.obtainResult(data);
            if (mUris.size() > 0)
                uploadInquiry(true, mUris, null);
        }
    }

    // 카메라로 사진 촬영
    private final ActivityResultLauncher<Intent> resultCameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only the single URI in the result is used; the request body built here is
                // attached as is by uploadInquiry instead of reading the file again.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    List<Uri> uris = new ArrayList<>();
                    if (result.getData().getData() != null) {
                        uris.add(result.getData().getData());
                        uploadInquiry(true, uris, CommonUtil.getRequestBodyForCameraImages(activity, uris.get(0)));
                    }
                }
            }
    );

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity is kept for contexts and as the view model owner; later code casts it to
        // MainActivity.
        if (context instanceof Activity)
            activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "InquiryDetail");
        mainActivity = (MainActivity) activity;
        // Both view models are scoped to the activity, so they are shared with the activity's
        // other fragments.
        commonViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(CommonViewModel.class);
        memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);
        master_no = getArguments().getInt("master_no");
        category_no = getArguments().getInt("category_no");
        init_inquiry = getArguments().getString("init_inquiry");
        // A zero master_no marks a brand new inquiry.
        isFirstInquiry = master_no == 0;
        appController = (AppController) activity.getApplication();
        binding = FragmentInquiryDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        mainActivity.setOnBackPressedListener(this);
    }

    @Override
    public void onBackPressed() {
        // Once an inquiry exists, back pops straight out; if it started as a first inquiry it pops
        // twice to skip the category screen as well.
        if (master_no > 0) {
            // Restores the app bar only when the screen was opened with a preset inquiry text.
            if (init_inquiry != null && !init_inquiry.equals(""))
                commonViewModel.setAppbarSetupData(new AppbarSetup(true, false));
            MainActivity.navController.popBackStack();
            if (isFirstInquiry) // 초회 문의 -> 2단계 뒤쪽으로 이동
                MainActivity.navController.popBackStack();
        } else {
            // With nothing sent yet, leaving asks for confirmation first, and only Confirm pops
            // the screen.
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_OK_color);
            alertDialogBuilder.setMessage(getResources().getString(R.string.inquiry_warning_exit))
                    .setPositiveButton(getResources().getString(R.string.btn_confirm),
                            (dialog, which) -> {
                                MainActivity.navController.popBackStack();
                                if (init_inquiry != null && !init_inquiry.equals(""))
                                    commonViewModel.setAppbarSetupData(new AppbarSetup(true, false));
                            })
                    .setNegativeButton(activity.getResources().getString(R.string.btn_cancel),
                            (dialog, which) -> {
                            })
                    .show();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        textChangedListener(binding.editInquiry);

        // Chat image width is the device width minus twice each of four horizontal dimensions; for
        // a width of 1080 and dimensions 48, 96, 24 and 16 px it gives 1080-(96+192+48+32)=712.
        int adjustedImgWidth = (CommonUtil.getDeviceWidth(activity) -
                (int) (getResources().getDimension(R.dimen.inquiry_chat_container_horizontal_padding) * 2 +
                        getResources().getDimension(R.dimen.inquiry_chat_img_profile_size) * 2 +
                        getResources().getDimension(R.dimen.inquiry_chat_chat_padding) * 2 +
                        getResources().getDimension(R.dimen.inquiry_chat_side_margin) * 2));

        // Pads the container by the keyboard height, less the bottom navigation height while the
        // keyboard shows; a keyboard of 900 px and a bar of 150 px give 750 px.
        ViewCompat.setOnApplyWindowInsetsListener(activity.getWindow().getDecorView(), (v, insets) -> {
            boolean isKeyboardShowing = insets.isVisible(WindowInsetsCompat.Type.ime());
            int keyboard = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;

            if (binding != null) {
                binding.layoutContainer.setPadding(0, 0, 0, keyboard - (isKeyboardShowing ? CommonUtil.getBottomNavigationHeight(activity) : 0));
            }
            if (isKeyboardShowing && binding != null && inquiryChatAdapter != null)
                binding.recyclerView.smoothScrollToPosition(inquiryChatAdapter.getItemCount());
            return insets;
        });

        if (master_no > 0) {
            // Observed with the activity as owner, so the callback can fire after the view is
            // gone; the binding check guards that case.
            memberViewModel.getInquiryDetail(activity, AppDataManager.getInstance().getMemberPrivate(), master_no).observe((LifecycleOwner) activity, inquiryDetail -> {
                if (inquiryDetail != null && binding != null) {
                    listInquiryChat = inquiryDetail.getListInquiryChat();
                    inquiryChatAdapter = new InquiryChatAdapter(listInquiryChat, inquiryDetail.getCategory_guide(), adjustedImgWidth);
                    binding.recyclerView.setAdapter(inquiryChatAdapter);
                    // Status "E" hides the input keypad and shows the finish layout; any other
                    // status shows the keypad.
                    if (inquiryDetail.getStatus().equals("E")) {
                        binding.layoutFinish.setVisibility(View.VISIBLE);
                        binding.layoutKeypad.setVisibility(View.GONE);
                    } else {
                        binding.layoutFinish.setVisibility(View.GONE);
                        binding.layoutKeypad.setVisibility(View.VISIBLE);
                    }
                    // Saves the last chat number for this member and inquiry in the local
                    // database; it reads the last list element, so it relies on the history
                    // holding at least one chat.
                    appController.getDatabase().inquiryDao().insert(new InquiryLatest(master_no,
                            AppDataManager.getInstance().getMemberEmail(), listInquiryChat.get(listInquiryChat.size() - 1).getNo()));
                    // This layout listener runs once and removes itself; if the last fully visible
                    // row is before the end, stackFromEnd makes the list open at its bottom.
                    binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // 보여지는 마지막 아이템의 위치가 전체 아이템 개수에 미치지 못할 경우
                            binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            if (((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() <
                                    inquiryChatAdapter.getItemCount() - 1) {
                                LinearLayoutManager layoutManager = ((LinearLayoutManager) binding.recyclerView.getLayoutManager());
                                layoutManager.setStackFromEnd(true);
                                binding.recyclerView.setLayoutManager(layoutManager);
                            }
                        }
                    });
                }
            });
        } else {
            // For a new inquiry, the matching category supplies the guide text, and the chat list
            // starts empty.
            memberViewModel.getInquiryCategoryList(activity, AppDataManager.getInstance().getMemberPrivate()).observe(getViewLifecycleOwner(), listInquiryCategory -> {
                if (listInquiryCategory != null) {
                    for (InquiryCategory inquiryCategory : listInquiryCategory) {
                        if (inquiryCategory.getCategory_no() == this.category_no) {
                            inquiryChatAdapter = new InquiryChatAdapter(listInquiryChat, inquiryCategory.getGuide(), adjustedImgWidth);
                            binding.recyclerView.setAdapter(inquiryChatAdapter);
                            //noinspection ConstantConditions
                            if (init_inquiry != null && !init_inquiry.equals("")) { // 전달받은 문의 내용이 있으면 바로 전송
                                binding.editInquiry.setText(init_inquiry);
                                binding.imgInquirySend.performClick();
                            }
                        }
                    }
                }
            });
        }

        binding.imgInquiryPhoto.setOnClickListener(view1 -> {
            // The system photo picker needs no permission; the fallback below asks for storage
            // read access first.
            if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(activity)) {
                pickMedia.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
            } else {
                // After the grant, Matisse opens for up to 10 images and returns in
                // onActivityResult; a denial shows a toast and leaves the screen.
                TedPermission.create()
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                Matisse.from(InquiryDetailFragment.this)
                                        .choose(MimeType.ofImage())
                                        .countable(true)
                                        .maxSelectable(10)
                                        .theme(R.style.Matisse_Zenderen)
                                        .restrictOrientation(-1)
                                        .thumbnailScale(0.85f)
                                        .imageEngine(new GlideEngine())
                                        .showPreview(true)
                                        .forResult(REQUEST_CODE_MATISSE);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                CommonUtil.showToast(activity, InquiryDetailFragment.this.getResources().getString(R.string.permission_denied));
                                MainActivity.navController.popBackStack();
                            }
                        })
                        .setRationaleTitle(getResources().getString(R.string.gallery_permission_title))
                        .setRationaleMessage(getResources().getString(R.string.gallery_permission_description))
                        .setDeniedMessage(getResources().getString(R.string.permission_denied))
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .check();
            }
        });
        // The camera intent returns through resultCameraLauncher.
        binding.imgInquiryCamera.setOnClickListener(view1 -> resultCameraLauncher.launch(ImagePicker.with(activity)
                .cameraOnly()
                .createIntent()));

        // Only one upload can run at a time from this button; a press during an upload just shows
        // a toast.
        binding.imgInquirySend.setOnClickListener(view1 -> {
            if (isUploading) {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_inquiry_uploading));
            } else uploadInquiry(false, null, null);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling binding first makes pending callbacks skip their UI work.
        binding = null;
        mainActivity.setOnBackPressedListener(null);
        ViewCompat.setOnApplyWindowInsetsListener(activity.getWindow().getDecorView(), null);
    }

    /**
     * 문의 사항 추가
     *
     * @param hasMedia       true : 이미지, 동영상 전송, false : 텍스트 전송
     * @param mUris          전송시킬 이미지 or 동영상 uri
     * @param imgRequestBody 카메라 촬영 이미지의 요청 본문 (없으면 null)
     */
    public void uploadInquiry(boolean hasMedia, List<Uri> mUris, RequestBody imgRequestBody) {
        isUploading = true;

        // Moves scrollObserver to the current adapter only when the adapter has changed, so each
        // insert triggers one scroll.
        if (scrollObservedAdapter != inquiryChatAdapter) {
            if (scrollObservedAdapter != null)
                scrollObservedAdapter.unregisterAdapterDataObserver(scrollObserver);
            inquiryChatAdapter.registerAdapterDataObserver(scrollObserver);
            scrollObservedAdapter = inquiryChatAdapter;
        }
        String inquiry = binding.editInquiry.getText().toString().trim();
        MultipartBody.Builder multipartBody = new MultipartBody.Builder();
        // Every request carries the same device and session fields.
        multipartBody.setType(MultipartBody.FORM);
        multipartBody.addFormDataPart("os", Credentials.getOS());
        multipartBody.addFormDataPart("version", Credentials.getVersionName());
        multipartBody.addFormDataPart("lang", Credentials.getLocaleCode());
        multipartBody.addFormDataPart("carrier", Credentials.getCarrier());
        multipartBody.addFormDataPart("mcc", Credentials.getMCC());
        multipartBody.addFormDataPart("connection", CommonUtil.getConnection());
        multipartBody.addFormDataPart("private", AppDataManager.getInstance().getMemberPrivate());
        multipartBody.addFormDataPart("app", Credentials.getApp());
        multipartBody.addFormDataPart("os_version", "Android " + Build.VERSION.RELEASE);

        // An existing inquiry is addressed by master_no, while a first inquiry sends category_no
        // so the server can create one.
        if (this.master_no > 0) // 이전 문의가 있음
            multipartBody.addFormDataPart("master_no", String.valueOf(this.master_no));
        else  // 초회 문의
            multipartBody.addFormDataPart("category_no", String.valueOf(this.category_no));

        if (hasMedia) { // 이미지, 동영상 전송
            // An empty chat row stands in for the pending media until the server's version
            // replaces it or clearPendingUpload removes it.
            listInquiryChat.add(new InquiryChat());
            inquiryChatAdapter.notifyItemInserted(listInquiryChat.size() + 1);
            if (imgRequestBody != null) {
                // Camera uploads send one part, named by the URI path, using the prepared body.
                multipartBody.addFormDataPart("attach[]", mUris.get(0).getPath(), imgRequestBody);
            } else {
                for (int i = 0; i < mUris.size(); i++) {
                    try {
                        File file = CommonUtil.getFile(activity, mUris.get(i));
                        // With two or more picks, a video is held back in uriMovie and only the
                        // other picks are sent now. Clearing first keeps only the last video, so 3
                        // images plus 1 video send 3 images first. A lone video has size 1 and is
                        // sent directly.
                        if (CommonUtil.isMovieFileExtension(file.getName()) && mUris.size() >= 2) { //동영상과 사진이 같이 들어온 경우, 사진만 업로드 후 따로 동영상을 업로드하게 처리
                            uriMovie.clear();
                            uriMovie.add(mUris.get(i));
                            continue;
                        }
                        RequestBody attachBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                        multipartBody.addFormDataPart("attach[]", file.getName(), attachBody);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else { // 메시지 전송
            multipartBody.addFormDataPart("text", inquiry);
        }

        // The request runs on a new thread, and its result is handled on the main thread.
        memberViewModel.addInquiry(multipartBody.build())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (ZenderenUtil.isExpiredSession(response)) {
                            // A failure path removes the media placeholder and resets isUploading,
                            // so the user can retry.
                            clearPendingUpload(hasMedia);
                            ZenderenUtil.popupSessionExpired(activity);
                        } else if (ZenderenUtil.isSuccessResponse(response)) {
                            try {
                                // The response data is turned into JSON to read master_no; after a
                                // first inquiry, this makes later uploads send master_no.
                                JSONObject jsonObject = new JSONObject(new Gson().toJson(response.getData()));
                                master_no = jsonObject.getInt("master_no");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Refetches the whole detail once and takes its last chat as the
                            // message just sent.
                            observeOnce(memberViewModel.getInquiryDetail(activity, AppDataManager.getInstance().getMemberPrivate(), master_no),
                                    inquiry -> {
                                        if (inquiry != null && binding != null) {
                                            InquiryChat inquiryChat = inquiry.getListInquiryChat().get(inquiry.getListInquiryChat().size() - 1);
                                            // Media replaces the placeholder row, while text is
                                            // appended as a new row.
                                            if (hasMedia) {
                                                listInquiryChat.set(listInquiryChat.size() - 1, inquiryChat);
                                                inquiryChatAdapter.notifyItemChanged(listInquiryChat.size() + 1);
                                            } else {
                                                listInquiryChat.add(inquiryChat);
                                                inquiryChatAdapter.notifyItemInserted(listInquiryChat.size() + 1);
                                            }
                                            isUploading = false;
                                            appController.getDatabase().inquiryDao().insert(new InquiryLatest(master_no,
                                                    AppDataManager.getInstance().getMemberEmail(), inquiryChat.getNo()));
                                            binding.editInquiry.setText("");

                                            // The deferred video is sent as a second upload;
                                            // uriMovie holds one entry, so the two-or-more test
                                            // fails and the video is attached. The form is built
                                            // from the list before clear() runs.
                                            if (!uriMovie.isEmpty()) { // 동영상과 사진이 같이 들어온 경우, 사진 업로드 완료 후 동영상을 업로드
                                                uploadInquiry(true, uriMovie, null);
                                                uriMovie.clear();
                                            }
                                        }
                                    });
                        } else {
                            clearPendingUpload(hasMedia);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("TAG_APP", "Error : " + e.getMessage());
                        e.printStackTrace();
                        clearPendingUpload(hasMedia);
                    }
                });
    }

    /**
     * Only media uploads added a placeholder, so only they remove the last row.
     */
    private void clearPendingUpload(boolean hasMedia) {
        isUploading = false;
        if (hasMedia && !listInquiryChat.isEmpty()) {
            listInquiryChat.remove(listInquiryChat.size() - 1);
            inquiryChatAdapter.notifyItemRemoved(inquiryChatAdapter.getItemCount());
        }
    }

    /**
     * Stops observing after the first non-null value; null values still reach the observer, and
     * observation continues.
     */
    private <T> void observeOnce(LiveData<T> liveData, Observer<T> observer) {
        liveData.observe((LifecycleOwner) activity, new Observer<T>() {
            @Override
            public void onChanged(T value) {
                if (value != null)
                    liveData.removeObserver(this);
                observer.onChanged(value);
            }
        });
    }

    /**
     * Non-blank text shows only the send button, and blank text shows only the photo and camera
     * buttons.
     */
    private void textChangedListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (CommonUtil.trimLengthAboveZero(editText.getText().toString())) {
                    binding.imgInquiryPhoto.setVisibility(View.GONE);
                    binding.imgInquiryCamera.setVisibility(View.GONE);
                    binding.imgInquirySend.setVisibility(View.VISIBLE);
                } else {
                    binding.imgInquiryPhoto.setVisibility(View.VISIBLE);
                    binding.imgInquiryCamera.setVisibility(View.VISIBLE);
                    binding.imgInquirySend.setVisibility(View.GONE);
                }
            }
        });
    }

}
