/*
 * Lets a user write and send a one-to-one inquiry with a reply email and a description. A
 * logged-in member's email is filled in from AppDataManager, and an optional broken_link argument
 * is kept. A guest's email and password come from the fragment arguments. On first focus, an empty
 * description is filled with member and device details. The send button is enabled only while both
 * fields hold non-blank text. Sending checks the email pattern, then runs
 * MemberViewModel.sendInquiry off the main thread. On success it shows a toast and goes back; on a
 * failed response it shows a dialog.
 */
package music.nd.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

import music.nd.R;
import music.nd.common.AppDataManager;
import music.nd.common.Credentials;
import music.nd.databinding.FragmentInquiryOldBinding;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.MemberViewModel;

public class InquiryOldFragment extends Fragment {

    public static final String SCREEN_NAME = "1:1문의";
    private Activity activity;
    private FragmentInquiryOldBinding binding;
    private MemberViewModel memberViewModel;
    /**
     * Holds the pending send request, so it can be dropped when the view goes away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Identity sent with the inquiry: the member email with an empty password, or the guest's
     * values from the arguments. This is separate from the reply address typed in the email field.
     */
    private String memberEmail = "";
    private String memberPassword = "";
    private String errEmail;
    /**
     * Stays empty unless a logged-in member arrives with a broken_link argument; a non-empty value
     * adds the broken-link message to the prefilled text.
     */
    private String brokenLink = "";

    public InquiryOldFragment() {
        AppDataManager.getInstance().setJustReturnedFromMyMenu(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "Inquiry");

        binding = FragmentInquiryOldBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);

        if(AppDataManager.getInstance().isLoggedMember()) {
            memberEmail = AppDataManager.getInstance().getMemberEmail();
            memberPassword = "";
            binding.editEmail.setText(memberEmail);

            if(getArguments() != null) {
                // A null broken_link is turned into an empty string.
                brokenLink = getArguments().getString("broken_link") != null ? getArguments().getString("broken_link") : "";
                // Cleared only on this path, after the constructor set it to true.
                AppDataManager.getInstance().setJustReturnedFromMyMenu(false);
            }

        } else {
            if(getArguments() != null) {
                // Each getter parses the bundle again through InquiryOldFragmentArgs.fromBundle.
                memberEmail = InquiryOldFragmentArgs.fromBundle(getArguments()).getEmail();
                memberPassword = InquiryOldFragmentArgs.fromBundle(getArguments()).getPassword();
            }
        }

        // Starts disabled; the text watchers enable it once both fields have content.
        ZenderenUtil.changeMaterialButtonStatus(activity, binding.btnInquiry, false);

        binding.layoutEmail.setOnClickListener(view1 -> ZenderenUtil.requestFocusEditText(binding.editEmail, binding.textMessageEmail));

        textChangedListener(binding.editEmail);
        textChangedListener(binding.editDescription);

        // Pre-fill an empty description with member and device info on first focus
        binding.editDescription.setOnFocusChangeListener((view1, isFocused) -> {
            // Fills only an empty field, so text the user has typed is never overwritten.
            if(view1.hasFocus() && binding.editDescription.getText().toString().trim().length() == 0) {

                Log.d("TAG_APP", "broken_link : " + brokenLink);
                Log.d("TAG_APP", "brokenLink.equals(\"\") : " + brokenLink.equals(""));

                // The broken-link message is used only when a link arrived; otherwise the message
                // part is empty.
                String message = (brokenLink.equals("")) ? "" : getResources().getString(R.string.inquiry_broken_link);
                String memberNickname = (AppDataManager.getInstance().isLoggedMember()) ? AppDataManager.getInstance().getMemberNickname() : "";

                String text = ZenderenUtil.addMemberDeviceInfo(activity, message, memberNickname, Credentials.getVersionName(), brokenLink);
                binding.editDescription.setText(text);

                // Focus is requested again after setText, and the soft keyboard is shown for the
                // filled field.
                binding.editDescription.requestFocus();

                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.editDescription, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        binding.btnInquiry.setOnClickListener(view1 -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "문의하기");

            // Reset on each click so an earlier error does not carry over.
            errEmail = null;

            String email = Objects.requireNonNull(binding.editEmail.getText()).toString().trim();
            String content = Objects.requireNonNull(binding.editDescription.getText()).toString().trim();

            // An address that fails Patterns.EMAIL_ADDRESS shows an error under the field and
            // sends nothing.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                errEmail = getResources().getString(R.string.invalid_email);
                ZenderenUtil.displayEditTextMessage(activity, binding.editEmail, binding.textMessageEmail, errEmail);
            } else {
                    // Runs on a new thread, with results delivered on the main thread so the
                    // callbacks can touch views. The member's private value is sent only for
                    // logged-in members; guests send null.
                    disposables.add(memberViewModel.sendInquiry("INQUIRY", memberEmail, memberPassword,
                                    email, content, (AppDataManager.getInstance().isLoggedMember()) ? AppDataManager.getInstance().getMemberPrivate() : null)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                                @Override
                                public void onSuccess(ApiResponse response) {
                                    if (ZenderenUtil.isSuccessResponse(response)) {
                                        CommonUtil.showToast(activity, response.getMessage());
                                        // Leaves the screen once the server accepts the inquiry.
                                        activity.onBackPressed();
                                    } else {
                                        // A failed response keeps the user on the form and shows
                                        // the server's message in a dialog that cannot be
                                        // dismissed by tapping outside it.
                                        new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_OK_color)
                                                .setMessage(response.getMessage())
                                                .setCancelable(false)
                                                .show();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed request is logged and told to the user, and the
                                    // entered text stays on screen.
                                    e.printStackTrace();
                                    Log.d("TAG_APP", "onError : " + e.getMessage());
                                    CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                                }
                            }));
            }
        });
    }

    private void textChangedListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Letter spacing is -0.05 em while the field is empty and 0 once it holds any
                // character.
                editText.setLetterSpacing((editText.getText().toString().length() == 0) ? -0.05f : 0.0f);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit of either field, so the button follows both fields
                // together rather than only the one being edited.
                ZenderenUtil.changeMaterialButtonStatus(activity, binding.btnInquiry,
                        CommonUtil.trimLengthAboveZero(Objects.requireNonNull(binding.editEmail.getText()).toString()) &&
                                CommonUtil.trimLengthAboveZero(Objects.requireNonNull(binding.editDescription.getText()).toString()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // clear() disposes the pending request, so its callbacks do not run against a null
        // binding. It leaves the container usable if the view is created again.
        disposables.clear();
        binding = null;
    }
}
