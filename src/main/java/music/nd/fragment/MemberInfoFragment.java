/*
 * Lets the current member change password, nickname and country, and log out. Once the view exists
 * it loads the member through the activity-scoped MemberViewModel and then the country list,
 * filling the country field from the member's stored code. The country field opens a bottom sheet
 * that writes the chosen code back onto the member. Submitting clears the error fields, checks the
 * password with the server and the confirmation locally, and calls modifyMemberProcess only when
 * no error remains. Password fields also validate when they lose focus, and every edit re-checks
 * the confirm button. Pending requests share one CompositeDisposable that is cleared with the
 * view.
 */
package music.nd.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

import music.nd.R;
import music.nd.activity.IntroActivity;
import music.nd.activity.MainActivity;
import music.nd.common.AppDataManager;
import music.nd.common.AppStyleManager;
import music.nd.databinding.FragmentMemberinfoBinding;
import music.nd.models.Member;
import music.nd.models.National;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.MemberViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberInfoFragment extends Fragment {

    public final static String SCREEN_NAME = "개인정보수정";
    private Activity activity;
    private FragmentMemberinfoBinding binding;
    private MemberViewModel memberViewModel;
    private Member member;
    /**
     * Becomes true only when the user confirms the success dialog after a saved change; from then
     * on the two focus-loss validators do nothing.
     */
    private boolean isInfoChangeFinished = false;
    /**
     * Error messages for the three input fields; null means no error, and the submit handler saves
     * only when all three are null.
     */
    private String errPasswordConfirm, errPassword, errNickname;
    /**
     * Countries and their names are kept in the same order, so index i in either list is the same
     * country; both stay empty until the list has loaded.
     */
    private ArrayList<National> listNational = new ArrayList<>();
    private final ArrayList<String> listNationalName = new ArrayList<>();
    /**
     * Holds the password-check and modify requests so onDestroyView can cancel any that are still
     * pending.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Sets the shared AppDataManager flag each time an instance is constructed, including when the
     * system recreates the fragment.
     */
    public MemberInfoFragment() {
        AppDataManager.getInstance().setJustReturnedFromMyMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not an Activity leaves activity null, yet the casts and calls below
        // rely on it being set.
        if (context instanceof Activity)
            activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "MemberInfo");
        binding = FragmentMemberinfoBinding.inflate(inflater, container, false);
        // The binding follows the host activity's lifecycle, so the host must be a LifecycleOwner
        // and, for the view model, a ViewModelStoreOwner.
        binding.setLifecycleOwner((LifecycleOwner) activity);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so MemberQuitFragment, opened from this screen, gets the same
        // MemberViewModel instance.
        memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);
        setupView();

        memberViewModel.getMemberInfo(activity, AppDataManager.getInstance().getMemberEmail(), AppDataManager.getInstance().getMemberPrivate(), true)
                .observe(getViewLifecycleOwner(), member -> {
                    if (member == null) return;
                    this.member = member;
                    binding.setMember(member);

                    // The country list is observed only after a member arrives, because matching
                    // the stored country code below needs that member.
                    memberViewModel.getNationalList().observe(getViewLifecycleOwner(), listNational -> {
                        if (listNational == null) return;
                        this.listNational = listNational;
                        listNationalName.clear();
                        for (int i = 0; i < listNational.size(); i++) {
                            listNationalName.add(listNational.get(i).getName());
                            // Example: if the member's code equals the third entry's code, the
                            // field shows that entry's name; with no match the field keeps its
                            // current text.
                            if (listNational.get(i).getCode().equals(member.getNational())) {       // 등록되어있는 국가명 표기
                                binding.editNational.setText(listNational.get(i).getName());
                            }
                        }
                    });
                });

        binding.btnLogout.setOnClickListener(v -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "로그아웃");
            memberViewModel.logoutMember(AppDataManager.getInstance().getMemberPrivate())
                    .enqueue(new Callback<ApiResponse>() {
                        @Override
                        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                            // A non-success response does nothing, so the user stays logged in on
                            // this screen; a failed request only shows the network message.
                            if (response.body() != null && ZenderenUtil.isSuccessResponse(response.body())) {
                                CommonUtil.showToast(activity, activity.getResources().getString(R.string.toast_logout_success));
                                // Logged-out mode is set before IntroActivity starts; finishing
                                // the current activity with no transition keeps the back button
                                // from returning here.
                                AppDataManager.getInstance().setLoggedOutMode();
                                Intent intent = new Intent(activity, IntroActivity.class);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(0, 0);
                                activity.finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResponse> call, Throwable t) {
                            CommonUtil.showToast(activity, activity.getResources().getString(R.string.toast_no_network));
                        }
                    });
        });
    }

    private void setupView() {
        // Tapping anywhere on a field's row passes focus to its EditText through
        // ZenderenUtil.requestFocusEditText, together with that field's message view.
        binding.layoutPassword.setOnClickListener(view -> ZenderenUtil.requestFocusEditText(binding.editPassword, binding.textMessagePassword));
        binding.layoutPasswordConfirm.setOnClickListener(view -> ZenderenUtil.requestFocusEditText(binding.editPasswordConfirm, binding.textMessagePasswordConfirm));
        binding.layoutNickname.setOnClickListener(view -> ZenderenUtil.requestFocusEditText(binding.editNickname, binding.textMessageNickname));

        // For the two password fields these listeners are replaced further down, because a view
        // keeps only one focus listener; only the nickname listener stays as set here.
        binding.editPassword.setOnFocusChangeListener((view, b) -> binding.editPassword.setHint(getResources().getString((b ? R.string.join_placeholder_password : R.string.keyword_password))));
        binding.editPasswordConfirm.setOnFocusChangeListener((view, b) -> binding.editPasswordConfirm.setHint(getResources().getString((b ? R.string.join_placeholder_passwordconfirm : R.string.keyword_passwordconfirm))));
        binding.editNickname.setOnFocusChangeListener((view, b) -> binding.editNickname.setHint(getResources().getString((b ? R.string.join_placeholder_nickname : R.string.keyword_nickname))));

        // A click on the country field opens the bottom sheet of countries.
        binding.editNational.setOnClickListener(view -> showBottomSheetDialog());

        textChangedListener(binding.editPassword);
        textChangedListener(binding.editPasswordConfirm);
        textChangedListener(binding.editNickname);

        binding.btnPassword.setOnClickListener(view -> ZenderenUtil.toggleEditPassword(binding.editPassword, binding.btnPassword));
        binding.btnPasswordConfirm.setOnClickListener(view -> ZenderenUtil.toggleEditPassword(binding.editPasswordConfirm, binding.btnPasswordConfirm));

        // The hint shows the placeholder while the field is focused and the label otherwise;
        // losing focus starts the server-side password check.
        binding.editPassword.setOnFocusChangeListener((view, b) -> {
            binding.editPassword.setHint(getResources().getString((b ? R.string.join_placeholder_password : R.string.keyword_password)));
            validatePassword(view);
        });
        // Same hint swap; losing focus compares the confirmation with the password without any
        // request.
        binding.editPasswordConfirm.setOnFocusChangeListener((view, b) -> {
            binding.editPasswordConfirm.setHint(getResources().getString((b ? R.string.join_placeholder_passwordconfirm : R.string.keyword_passwordconfirm)));
            validatePasswordConfirm(view);
        });

        binding.textQuit.setText(AppStyleManager.getInstance().underlineText(getResources().getString(R.string.memberinfo_quit)));
        binding.textQuit.setOnClickListener(view -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "탈퇴하기");
            // Navigates through MainActivity's static navController, using the same action id as
            // MemberInfoFragmentDirections.
            MainActivity.navController.navigate(R.id.action_memberInfoFragment_to_memberQuitFragment);
        });

        binding.btnConfirm.setOnClickListener(view -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "수정하기");

            // All three errors are cleared first, so a message left from an earlier attempt cannot
            // block this one.
            errNickname = errPasswordConfirm = errPassword = null;
            disposable.add(memberViewModel.checkPasswordValidation(binding.editPassword.getText().toString().trim())
                    .subscribeOn(Schedulers.newThread())
                    .map(response -> {
                        // Runs before the hand-off to the main thread, so errPassword is already
                        // set when onSuccess reads it.
                        if (!ZenderenUtil.isSuccessResponse(response)) errPassword = response.getMessage();
                        return response;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse valueResponse) {
                            if (errPassword != null)
                                ZenderenUtil.displayEditTextMessage(activity, binding.editPassword, binding.textMessagePassword, errPassword);
                            // The confirmation check is local and compares trimmed text, so "abc "
                            // and "abc" match, and two empty fields also count as matching.
                            if (!Objects.requireNonNull(binding.editPassword.getText()).toString().trim().equals(Objects.requireNonNull(binding.editPasswordConfirm.getText()).toString().trim())) {
                                errPasswordConfirm = getResources().getString(R.string.join_error_passwordconfirm);
                                ZenderenUtil.displayEditTextMessage(activity, binding.editPasswordConfirm, binding.textMessagePasswordConfirm, errPasswordConfirm);
                            }
                            if (errNickname != null)
                                ZenderenUtil.displayEditTextMessage(activity, binding.editNickname, binding.textMessageNickname, errNickname);

                            // Example: a password the server rejects sets errPassword, so its
                            // message shows and nothing is saved; a valid password with a matching
                            // confirmation starts the save.
                            if (errPassword == null && errPasswordConfirm == null && errNickname == null) modifyMemberProcess();

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed password check is only logged; no message is shown and
                            // nothing is saved.
                            e.printStackTrace();
                            Log.d("TAG_EXAMPLE", "onError : " + e.getMessage());
                        }
                    }));
        });
    }

    private void modifyMemberProcess() {
        // The stored private key is put on the member before it is sent.
        member.setPrivatekey(AppDataManager.getInstance().getMemberPrivate());
        if (member.getNickname().equals(AppDataManager.getInstance().getMemberNickname())){     // 닉네임이 기존과 동일할 경우 빈 문자열로 입력
            member.setNickname("");
        }

        disposable.add(memberViewModel.modifyMember(member)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {

                        // An expired session is checked before success; it shows the session popup
                        // and stops without any other message.
                        if (ZenderenUtil.isExpiredSession(apiResponse)) {
                            ZenderenUtil.popupSessionExpired(activity);
                            return;
                        }

                        if (!ZenderenUtil.isSuccessResponse(apiResponse)) {
                            // A rejected change shows the server's message as a toast and leaves
                            // the screen open for another try.
                            Toast.makeText(activity, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // Empty here means the nickname matched the stored one and was blanked
                            // before sending, so the saved nickname stays as it is; otherwise both
                            // the view model and AppDataManager take the new one.
                            if (!member.getNickname().equals("")){
                                memberViewModel.setMemberNickname(member.getNickname());
                                AppDataManager.getInstance().setMemberNickname(member.getNickname());       // 저장된 닉네임 변경
                            }
                            // The keyboard is hidden from whichever of the three fields holds
                            // focus before the dialog appears.
                            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (binding.editPassword.hasFocus()) inputManager.hideSoftInputFromWindow(binding.editPassword.getWindowToken(), 0);
                            if (binding.editPasswordConfirm.hasFocus()) inputManager.hideSoftInputFromWindow(binding.editPasswordConfirm.getWindowToken(), 0);
                            if (binding.editNickname.hasFocus()) inputManager.hideSoftInputFromWindow(binding.editNickname.getWindowToken(), 0);
                            // Not cancelable, so only the confirm button closes it; that button
                            // marks the change finished and goes back.
                            new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_OK_color)
                                    .setMessage(apiResponse.getMessage())
                                    .setPositiveButton(activity.getResources().getString(R.string.btn_confirm), (dialog, which) -> {
                                        isInfoChangeFinished = true;
                                        activity.onBackPressed();
                                    })
                                    .setCancelable(false).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.d("TAG_EXAMPLE", "onError : " + e.getMessage());
                        // Unlike the password check, a failed save tells the user with the
                        // no-network toast.
                        CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                    }
                }));
    }

    private void textChangedListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //no-op
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Letter spacing is -0.05 while the field is empty and its hint shows, and 0 once
                // it holds text.
                editText.setLetterSpacing(editText.getText().toString().length() == 0 ? -0.05f : 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit of the three fields re-evaluates the confirm button.
                checkEnableCTAButton();
            }
        });
    }

    private void checkEnableCTAButton() {
        // Skips until the member has loaded. The check reads email, nickname and country code from
        // the member object, not the typed text, and enables the button only when all three pass
        // CommonUtil.trimLengthAboveZero.
        if (member == null) return;
        boolean enableStatus =
                CommonUtil.trimLengthAboveZero(member.getEmail()) &&
                        CommonUtil.trimLengthAboveZero(member.getNickname()) &&
                        CommonUtil.trimLengthAboveZero(member.getNational());

        ZenderenUtil.changeMaterialButtonStatus(activity, binding.btnConfirm, enableStatus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes pending requests so no callback touches the binding after it is nulled,
        // while leaving the composite usable for a new view.
        disposable.clear();
        binding = null;
    }

    /**
     * Builds one row per loaded country; if no list has loaded yet, the sheet shows only the title
     * and close button. Picking a row stores that country's code on the member, shows its name,
     * re-checks the confirm button and closes the sheet.
     */
    private void showBottomSheetDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.bottom_sheet_dialog_layout);
        dialog.show();

        LinearLayoutCompat bottomSheetContainer = dialog.findViewById(R.id.containerDialog);
        TextView textTitle = dialog.findViewById(R.id.textDialogTitle);
        AppCompatImageButton btnClose = dialog.findViewById(R.id.imgCloseDialog);

        textTitle.setText(getResources().getString(R.string.memberinfo_select_region));
        textTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        for (int i = 0; i < listNationalName.size(); i++) {
            final LinearLayoutCompat rowContainer = new LinearLayoutCompat(activity);
            // The row whose code equals the member's current country is drawn as selected.
            AppStyleManager.getInstance().drawLayoutRow(activity, rowContainer, member.getNational().equals(listNational.get(i).getCode()), listNational.get(i).getName());
            // Copied into a final local so each row's click listener keeps its own index.
            final int position = i;
            rowContainer.setOnClickListener(v -> {
                final National selectedItem = listNational.get(position);
                member.setNational(selectedItem.getCode());
                binding.editNational.setText(selectedItem.getName());
                checkEnableCTAButton();
                dialog.dismiss();
            });
            bottomSheetContainer.addView(rowContainer);
        }
        btnClose.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Runs only when the field has just lost focus, holds non-blank text and no change has been
     * completed; it repeats the server check used on submit and shows the message if the password
     * is rejected.
     */
    private void validatePassword(View v) {
        if (!v.hasFocus()
                && binding.editPassword.getText().toString().trim().length() > 0
                && !isInfoChangeFinished) {
            errPassword = null;
            disposable.add(memberViewModel.checkPasswordValidation(binding.editPassword.getText().toString().trim())
                    .map(response -> {
                        if (!ZenderenUtil.isSuccessResponse(response)) errPassword = response.getMessage();
                        return response;
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse valueResponse) {
                            // The finished observer is removed from the composite, which also
                            // disposes it, so repeated focus changes do not pile up entries.
                            disposable.remove(this);
                            if (errPassword != null) ZenderenUtil.displayEditTextMessage(activity, binding.editPassword, binding.textMessagePassword, errPassword);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Log.d("TAG_EXAMPLE", "onError : " + e.getMessage());
                        }
                    }));
        }
    }

    /**
     * Uses the same guard as validatePassword, but the check is a local comparison of trimmed
     * texts; only a mismatch sets and shows the error.
     */
    private void validatePasswordConfirm(View v) {
        if (!v.hasFocus()
                && binding.editPasswordConfirm.getText().toString().trim().length() > 0
                && !isInfoChangeFinished) {
            errPasswordConfirm = null;
            if (!binding.editPassword.getText().toString().trim().equals(binding.editPasswordConfirm.getText().toString().trim())) {
                errPasswordConfirm = getResources().getString(R.string.join_error_passwordconfirm);
                ZenderenUtil.displayEditTextMessage(activity, binding.editPasswordConfirm, binding.textMessagePasswordConfirm, errPasswordConfirm);
            }
        }
    }
}
