/*
 * Checks the code from the reset mail and, when the server accepts it, moves to step 3 carrying
 * the email and the code. The email comes from the arguments written by step 1, so the fragment
 * needs that Bundle to be present. The confirm button follows CommonUtil.trimLengthAboveZero on
 * the typed code, and a retry link asks for another code for the same email. Both requests,
 * requestPasswordCode and comparePasswordCode, run on a new thread, deliver on the main thread and
 * are held in one CompositeDisposable that is cleared with the view.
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
import music.nd.databinding.FragmentResetPassword02Binding;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.MemberViewModel;

/**
 * Password reset, step 2: the code mailed to the member. The server checks it against the email
 * from step 1, and the code then serves as the password_key of step 3.
 */
public class ResetPasswordFragment02 extends Fragment {
    private FragmentResetPassword02Binding binding;
    private Activity activity;
    private MemberViewModel memberViewModel;
    /**
     * Set once per view creation from the arguments and used by both the resend and the confirm
     * requests.
     */
    private String email;
    private final CompositeDisposable disposable = new CompositeDisposable();
    public static final String SCREEN_NAME = "비밀번호_재설정_02";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "ResetPassword02");

        binding = FragmentResetPassword02Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);
        // Precondition: this fragment is reached with a Bundle holding "email", as step 1 passes;
        // getArguments() is used without a null check.
        email = getArguments().getString("email");

        binding.layoutAppbar.imgBackToolbar.setOnClickListener(v -> activity.onBackPressed());
        binding.layoutAuthCode.setOnClickListener(v -> ZenderenUtil.requestFocusEditText(binding.editAuthCode, binding.textMessageAuthCode));

        ZenderenUtil.changeMaterialButtonStatus(activity, binding.btnConfirm, false);
        binding.editAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button state is recomputed on every edit, so emptying the field turns the
                // button off again.
                ZenderenUtil.changeMaterialButtonStatus(activity, binding.btnConfirm, CommonUtil.trimLengthAboveZero(s.toString()));
            }
        });

        // Mails a new code to the same address.
        binding.layoutRetrySendCode.setOnClickListener(v -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "인증번호_다시_받기");
            disposable.add(memberViewModel.requestPasswordCode(email)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                        @Override
                        public void onSuccess(@NonNull ApiResponse response) {
                            // The server message is shown as it comes, whether or not the resend
                            // succeeded; only a network failure shows a toast.
                            CommonUtil.showSimpleDialog(activity, response.getMessage());
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                        }
                    }));
        });

        binding.btnConfirm.setOnClickListener(v -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "확인");
            // Trimmed once and captured by the callback, so the code sent for checking is exactly
            // the one passed to step 3.
            String passwordKey = binding.editAuthCode.getText().toString().trim();

            // The code goes first and the email second; the server checks the code against that
            // email.
            disposable.add(memberViewModel.comparePasswordCode(passwordKey, email)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                        @Override
                        public void onSuccess(@NonNull ApiResponse response) {
                            if (ZenderenUtil.isSuccessResponse(response)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("email", email);
                                // Both keys are put, so step 3 receives the email together with
                                // the accepted code under password_key.
                                bundle.putString("password_key", passwordKey);
                                IntroActivity.navController.navigate(R.id.action_resetPasswordFragment02_to_resetPasswordFragment03, bundle);
                            } else {
                                // A refused code shows the server message beside the code field
                                // and the screen stays on step 2.
                                ZenderenUtil.displayEditTextMessage(activity, binding.editAuthCode, binding.textMessageAuthCode, response.getMessage());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                        }
                    }));
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending resend or check, so no callback reaches binding after it is set to
        // null below.
        disposable.clear();
        binding = null;
    }
}
