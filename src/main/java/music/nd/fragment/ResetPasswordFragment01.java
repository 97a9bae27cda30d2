/*
 * Collects the email for a password reset and asks the server to send a code to it. The send
 * button starts disabled, and a text watcher enables it only while the trimmed text matches
 * Patterns.EMAIL_ADDRESS. A click disables the button and runs requestPasswordCode on a new
 * thread, with results delivered on the main thread; the button is enabled again whatever the
 * outcome. A successful answer moves to step 2 with the email in the Bundle. A refused one shows
 * the server message under the field, and a network error shows a toast.
 */
package music.nd.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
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
import music.nd.databinding.FragmentResetPassword01Binding;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.MemberViewModel;

/**
 * Password reset, step 1: the member's email. The server mails a code to it, and step 2 asks for
 * that code.
 */
public class ResetPasswordFragment01 extends Fragment {
    private FragmentResetPassword01Binding binding;
    private Activity activity;
    private MemberViewModel memberViewModel;
    /**
     * Holds pending requests so that onDestroyView can drop them together with the view.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    public static final String SCREEN_NAME = "비밀번호_재설정_01";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "ResetPassword01");

        binding = FragmentResetPassword01Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);

        binding.layoutAppbar.imgBackToolbar.setOnClickListener(v -> activity.onBackPressed());
        binding.layoutEmail.setOnClickListener(v -> ZenderenUtil.requestFocusEditText(binding.editEmail, binding.textMessageEmail));

        // The button is enabled only for text that looks like an email address.
        ZenderenUtil.changeMaterialButtonStatus(activity, binding.btnSendCode, false);
        binding.editEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ZenderenUtil.changeMaterialButtonStatus(activity, binding.btnSendCode,
                        Patterns.EMAIL_ADDRESS.matcher(s.toString().trim()).matches());
            }
        });

        binding.btnSendCode.setOnClickListener(v -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "인증번호_요청");
            // The address is read and trimmed once, and this same value is both sent and passed on
            // to step 2.
            String email = binding.editEmail.getText().toString().trim();
            // Disabled while the request runs, so repeated taps do not send more codes.
            ZenderenUtil.changeMaterialButtonStatus(activity, binding.btnSendCode, false);

            disposable.add(memberViewModel.requestPasswordCode(email)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                        @Override
                        public void onSuccess(@NonNull ApiResponse response) {
                            // Enabled again first, whatever the answer, so the member can retry
                            // after an error message.
                            ZenderenUtil.changeMaterialButtonStatus(activity, binding.btnSendCode, true);
                            if (ZenderenUtil.isSuccessResponse(response)) {
                                Bundle bundle = new Bundle();
                                // Step 2 reads this value from its arguments under the same
                                // "email" key.
                                bundle.putString("email", email);
                                IntroActivity.navController.navigate(R.id.action_resetPasswordFragment01_to_resetPasswordFragment02, bundle);
                            } else {
                                ZenderenUtil.displayEditTextMessage(activity, binding.editEmail, binding.textMessageEmail, response.getMessage());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            ZenderenUtil.changeMaterialButtonStatus(activity, binding.btnSendCode, true);
                            CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                        }
                    }));
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes pending requests so no callback reaches the null binding, and it leaves
        // the container usable if the view is created again.
        disposable.clear();
        binding = null;
    }
}
