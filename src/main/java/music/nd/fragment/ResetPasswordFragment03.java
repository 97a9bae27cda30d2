/*
 * Third step of a password reset: the user types the new password twice, and the confirm button is
 * enabled only while both fields hold non-blank text. A tap compares the two trimmed values. Only
 * if they match does it send the password key and email from the fragment arguments, with both
 * passwords, through the activity-scoped MemberViewModel. The request runs on a new thread and its
 * answer is handled on the main thread. A server refusal shows the server's message under the
 * password field, and a network failure shows a toast.
 */
package music.nd.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import music.nd.R;
import music.nd.activity.IntroActivity;
import music.nd.databinding.FragmentResetPassword03Binding;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.MemberViewModel;

/**
 * Password reset, step 3: the new password, typed twice. On success the login screen opens with
 * the email filled in.
 */
public class ResetPasswordFragment03 extends Fragment {
    /**
     * Valid only between onCreateView and onDestroyView, which sets it back to null.
     */
    private FragmentResetPassword03Binding binding;
    /**
     * Set only when the attaching context is an Activity. It serves as the context for analytics,
     * toasts and dialogs, and as the ViewModel owner.
     */
    private Activity activity;
    private MemberViewModel memberViewModel;
    /**
     * Read from the "email" argument. It is sent with the reset and passed on to the login screen.
     */
    private String email;
    /**
     * Read from the "password_key" argument and sent back to the server unchanged with the new
     * password.
     */
    private String passwordKey;
    /**
     * Holds the reset request. onDestroyView clears it rather than disposing it, so the same
     * container stays usable if the view is created again.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Screen name attached to this screen's Firebase view and click events.
     */
    public static final String SCREEN_NAME = "비밀번호_재설정_03";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logged on every view creation, so returning to this screen from the back stack logs it
        // again.
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "ResetPassword03");

        binding = FragmentResetPassword03Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so this fragment gets the same MemberViewModel instance as the
        // activity's other fragments. The cast requires the host to be a ViewModelStoreOwner.
        memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);
        email = getArguments().getString("email");
        passwordKey = getArguments().getString("password_key");

        binding.layoutAppbar.imgBackToolbar.setOnClickListener(v -> activity.onBackPressed());
        binding.layoutPassword.setOnClickListener(v -> ZenderenUtil.requestFocusEditText(binding.editPassword, binding.textMessagePassword));
        binding.layoutPasswordConfirm.setOnClickListener(v -> ZenderenUtil.requestFocusEditText(binding.editPasswordConfirm, binding.textMessagePasswordConfirm));

        // Disabled at first because both fields start empty.
        ZenderenUtil.changeMaterialButtonStatus(activity, binding.btnConfirm, false);
        // One watcher serves both fields. After any edit it re-reads both fields, so the order of
        // typing does not matter. For example, "  " in the password field and "a" in the confirm
        // field leaves the button disabled, because the first trims to empty.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ZenderenUtil.changeMaterialButtonStatus(activity, binding.btnConfirm,
                        CommonUtil.trimLengthAboveZero(binding.editPassword.getText().toString())
                                && CommonUtil.trimLengthAboveZero(binding.editPasswordConfirm.getText().toString()));
            }
        };
        binding.editPassword.addTextChangedListener(textWatcher);
        binding.editPasswordConfirm.addTextChangedListener(textWatcher);

        binding.btnConfirm.setOnClickListener(v -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "확인");
            // Trimmed like the watcher's check, so " abc" and "abc" count as equal, and the
            // trimmed value is what gets sent.
            String password = binding.editPassword.getText().toString().trim();
            String passwordConfirm = binding.editPasswordConfirm.getText().toString().trim();

            // On a mismatch the message goes under the confirm field and no request is made.
            if (!password.equals(passwordConfirm)) {
                ZenderenUtil.displayEditTextMessage(activity, binding.editPasswordConfirm, binding.textMessagePasswordConfirm, getResources().getString(R.string.join_error_passwordconfirm));
                return;
            }

            // Both the password and its confirmation are sent. newThread starts a fresh thread for
            // each tap that passes the match check.
            disposable.add(memberViewModel.resetPassword(passwordKey, password, passwordConfirm, email)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                        @Override
                        public void onSuccess(@NonNull ApiResponse response) {
                            // An answer can arrive with a non-success result. In that case the
                            // server's own message is shown under the password field, and the
                            // screen stays.
                            if (ZenderenUtil.isSuccessResponse(response)) {
                                CommonUtil.showToast(activity, getResources().getString(R.string.toast_process_success));
                                Bundle bundle = new Bundle();
                                bundle.putString("email", email);
                                // Navigates through IntroActivity's static navController; the
                                // bundle carries the email to the login screen.
                                IntroActivity.navController.navigate(R.id.action_resetPasswordFragment03_to_loginFragment, bundle);
                            } else {
                                ZenderenUtil.displayEditTextMessage(activity, binding.editPassword, binding.textMessagePassword, response.getMessage());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Reached on a transport or conversion error, not on a refused reset;
                            // either case is reported as no network.
                            e.printStackTrace();
                            CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                        }
                    }));
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing disposes a request still in flight, so its callbacks cannot reach the binding
        // after it is set to null below.
        disposable.clear();
        binding = null;
    }
}
