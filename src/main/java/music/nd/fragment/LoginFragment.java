/*
 * Runs the login screen. The user's email and password are bound into one shared Member object,
 * and the login button is enabled only while both inputs look valid. A tap sends that Member to
 * MemberViewModel.checkMemberLogin, and the response chooses the path. Success goes to login(),
 * first through a confirm dialog when use_app is true. Code "02" offers sign-up with the typed
 * email, code "04" shows the registered device list, and anything else marks the password as
 * wrong. login() then either stores the account data and starts MainActivity, or moves to
 * JoinFragment02 when the email is not confirmed.
 */
package music.nd.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

import music.nd.R;
import music.nd.activity.IntroActivity;
import music.nd.activity.MainActivity;
import music.nd.common.AppDataManager;
import music.nd.control.CustomDialog;
import music.nd.databinding.FragmentLoginBinding;
import music.nd.models.Member;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.MemberViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 로그인
 */
public class LoginFragment extends Fragment {
    /**
     * Screen name given to the Firebase view and click logs of this fragment; only the device-list
     * popup logs under its own name.
     */
    public static final String SCREEN_NAME = "로그인";

    /**
     * Set in onAttach. It serves as the Context for dialogs, toasts and logs, as the
     * ViewModelStoreOwner, and is cast to IntroActivity for the app bar.
     */
    private Activity activity;
    /**
     * Valid only between onCreateView and onDestroyView, where it is set back to null.
     */
    private FragmentLoginBinding binding;

    /**
     * Cleared rather than disposed in onDestroyView, so the same container still accepts new
     * subscriptions if the view is created again.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();  //RxJava Disposable 해제
    private MemberViewModel memberViewModel;

    /**
     * One object for the whole fragment: handed to the layout binding, trimmed on each tap, and
     * sent to both checkMemberLogin and memberViewModel.loginMember, so the login step reuses the
     * trimmed values from the check.
     */
    private final Member loginMember = new Member();

    private String email;
    /**
     * Written by the token listener in the constructor and copied into loginMember on each login
     * tap; updateLoginTime later sends it from there.
     */
    private String pushtoken;

    //FCM 토큰
    public LoginFragment() {
        // The token request is asynchronous, so the listener fills pushtoken later; this runs for
        // every fragment instance, including ones the system recreates.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> {
                    pushtoken = token;
                });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; any other context leaves activity as it was.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "Login");
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setMember(loginMember);
        // Scoped to the activity, so this fragment shares the same MemberViewModel instance with
        // other fragments of that activity.
        memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);

        //전달받은 이메일 값 적용
        if (getArguments().getString("email") != null) {
            email = getArguments().getString("email");
        } else {
            email = "";
        }
        // The email argument falls back to an empty string when it is null, so loginMember always
        // starts with a non-null email.
        loginMember.setEmail(email);

        //입력란 focus 지정
        binding.layoutEmail.setOnClickListener(layout -> {
            ZenderenUtil.requestFocusEditText(binding.editEmail, binding.textMessageEmail);
        });
        binding.layoutPassword.setOnClickListener(layout -> {
            ZenderenUtil.requestFocusEditText(binding.editPassword, binding.textMessagePassword);
        });

        //입력 글자 수에 따른 로그인 버튼 활성화
        textChangedListener(binding.editEmail);
        textChangedListener(binding.editPassword);

        //회원가입 버튼 클릭시 JoinFragment01로 이동
        binding.layoutJoin.setOnClickListener(view1 -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "회원가입");

            // Passes an empty string here, while the code "02" path passes the typed email to the
            // same action.
            IntroActivity.navController.navigate(LoginFragmentDirections.actionLoginFragmentToJoinFragment01(""));
        });

        //비밀번호를 잊어버린 경우 ResetPasswordFragment로 이동
        binding.layoutResetPassword.setOnClickListener(view1 -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "비밀번호_재설정");

            IntroActivity.navController.navigate(R.id.action_loginFragment_to_resetPasswordFragment01);
        });


        //비밀번호 보이기 토글
        binding.btnPassword.setOnClickListener(view1 -> {
            ZenderenUtil.toggleEditPassword(binding.editPassword, binding.btnPassword);
        });


        //로그인 버튼 -> 계정 정보 확인
        binding.btnLogin.setOnClickListener(view1 -> {
            // The progress stays on until the check responds; onSuccess turns it off before
            // parsing, and login() turns it on again for the second request.
            showLoginProgress(true);

            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "로그인");  //Firebase 버튼 로그 추가

            loginMember.setPushtoken(pushtoken);  //FCM 토큰 값을 loginMember 객체에 저장
            // The trimmed values are written back into loginMember, so the later login(),
            // deleteMemberDevice and inquiry navigation all use them.
            loginMember.setEmail(loginMember.getEmail().trim());
            loginMember.setPassword(loginMember.getPassword().trim());

            // The request runs on a new thread and the result is delivered on the main thread,
            // where the views are touched.
            disposable.add(memberViewModel.checkMemberLogin(loginMember)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse response) {
                            // Clears the finished check subscription from the container; clear()
                            // keeps the container usable, so login() can still add its own
                            // subscription afterwards.
                            disposable.clear();
                            showLoginProgress(false);

                            try {
                                // Converts the untyped data to JSON with Gson and parses it into a
                                // JSONObject so its fields can be read by name; a missing field
                                // throws JSONException, which is only printed.
                                JSONObject responseJSON = new JSONObject(new Gson().toJson(response.getData()));

                                if (ZenderenUtil.isSuccessResponse(response)) {
                                    // With use_app true, login() runs only after the user confirms
                                    // the dialog; with false it runs at once.
                                    if (responseJSON.getBoolean("use_app")) {
                                        CustomDialog customDialog = new CustomDialog(activity, "OTHER_DEVICE_LOGOUT",
                                                (dialog, which) -> login());
                                        customDialog.setCancelable(false); //외부 터치시 닫기 방지
                                        customDialog.show();
                                    } else {
                                        login();
                                    }
                                } else if (response.getCode().equals("02")) {
                                    //[ zenderen code 02 ] - 가입되지 않은 이메일
                                    CustomDialog customDialog = new CustomDialog(activity, "NO_EXIST_EMAIL", loginMember.getEmail(),
                                            (dialog, which) -> {
                                                // Dismisses first, then opens sign-up with the typed
                                                // email already filled in as the argument.
                                                dialog.dismiss();
                                                IntroActivity.navController.navigate(LoginFragmentDirections
                                                        .actionLoginFragmentToJoinFragment01(loginMember.getEmail()));
                                            });
                                    customDialog.setCancelable(false); //외부 터치시 닫기 방지
                                    customDialog.show();
                                } else if (response.getCode().equals("04")) {
                                    //[ zenderen code 04 ] - 기존 다른 기기에서 등록 후 미탈퇴 계정
                                    //계정 탈퇴된 기기 정보 확인
                                    boolean isDelete = responseJSON.getBoolean("delete"); //다른 기기에서 계정을 탈퇴한 경우 true, 탈퇴하지 않은 경우 false
                                    // "delete" true gives "REGISTERED_DEVICE_LIST_RADIO_Y" and the
                                    // delete-a-device branch below; false gives
                                    // "REGISTERED_DEVICE_LIST_RADIO_N" and the inquiry branch. The
                                    // same id picks both the dialog variant and the switch case.
                                    String dialogId = "REGISTERED_DEVICE_LIST_RADIO_" + (isDelete ? "Y" : "N");
                                    CustomDialog customDialog = new CustomDialog(activity, dialogId,
                                            responseJSON.getString("nickname"),
                                            responseJSON.getJSONArray("list"),
                                            (dialog, which) -> {
                                                switch (dialogId) {
                                                    case "REGISTERED_DEVICE_LIST_RADIO_Y":
                                                        //Firebase 버튼 로그 추가
                                                        CommonUtil.logClickFirebase(activity, "팝업_등록기기", "확인");

                                                        // A which of 0 is treated as no device chosen and
                                                        // only shows a toast; any other value goes unchanged
                                                        // to deleteMemberDevice with the trimmed email and
                                                        // password.
                                                        if (which == 0) {
                                                            CommonUtil.showToast(activity,
                                                                    activity.getResources().getString(R.string.toast_select_delete_device));
                                                        } else {
                                                            memberViewModel.deleteMemberDevice(which, loginMember.getEmail(), loginMember.getPassword())
                                                                    .enqueue(new Callback<ApiResponse>() {
                                                                        @Override
                                                                        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> responseData) {
                                                                            // Only a success response closes the dialog and
                                                                            // retries login(); otherwise the dialog stays open
                                                                            // and nothing else runs.
                                                                            if (ZenderenUtil.isSuccessResponse(responseData.body())) {
                                                                                dialog.dismiss();  //팝업 닫기

                                                                                login();  //로그인 시도
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onFailure(Call<ApiResponse> call, Throwable t) {

                                                                        }
                                                                    });
                                                        }
                                                        break;
                                                    case "REGISTERED_DEVICE_LIST_RADIO_N":
                                                        //Firebase 버튼 로그 추가
                                                        CommonUtil.logClickFirebase(activity, "팝업_등록기기", "문의하기");
                                                        ((IntroActivity) activity).toggleAppbar(true);
                                                        //문의하기 화면으로 전환
                                                        IntroActivity.navController.navigate(LoginFragmentDirections
                                                                .actionLoginFragmentToInquiryOldFragment2(loginMember.getEmail(),
                                                                        loginMember.getPassword()));
                                                        // Closes the popup after starting the inquiry screen
                                                        // and empties the password field on this screen.
                                                        dialog.dismiss();
                                                        binding.editPassword.setText("");
                                                        break;
                                                }
                                            });
                                    customDialog.setCancelable(false); //외부 터치시 닫기 방지
                                    customDialog.show();

                                    //Firebase 화면 로그 추가
                                    CommonUtil.logViewFirebase(activity, "팝업_등록기기", "PopupDevice");
                                } else {
                                    //일치하지 않는 비밀번호
                                    ZenderenUtil.displayEditTextMessage(activity, binding.editPassword, binding.textMessagePassword,
                                            getResources().getString(R.string.login_error_password));
                                }
                            } catch (JSONException e) {
                                // A malformed or incomplete response is only printed; the progress
                                // was already turned off at the top of onSuccess.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // Errors only restore the button; no message is shown to the user.
                            showLoginProgress(false);
                        }
                    }));

        });
    }

    /* 로그인 버튼 진행 표시 */
    private void showLoginProgress(boolean show) {
        // While the spinner shows, the button is disabled and has no label, so a second tap cannot
        // start another request; false restores the label from resources.
        if (show) {
            binding.btnLogin.setEnabled(false);
            binding.btnLogin.setText("");
            binding.progressLogin.setVisibility(View.VISIBLE);
        } else {
            binding.btnLogin.setEnabled(true);
            binding.btnLogin.setText(getResources().getString(R.string.btn_login));
            binding.progressLogin.setVisibility(View.GONE);
        }
    }

    /* 로그인 API 호출 */
    private void login() {
        // Called from the direct success path, the use_app confirm dialog and the device-delete
        // callback; each call starts a new memberViewModel.loginMember request with the current
        // loginMember.
        showLoginProgress(true);

        disposable.add(memberViewModel.loginMember(loginMember)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        showLoginProgress(false);

                        if (ZenderenUtil.isSuccessResponse(response)) {
                            //Gson을 이용해서 ApiResponse 객체의 데이터 값을 String type으로 변환
                            //String 값을 JSONObject 객체에 담아 파싱 작업 진행
                            try {
                                // The account fields sit under "info"; "email_confirmed" decides
                                // between entering the app and going back to email confirmation.
                                JSONObject memberJSON = new JSONObject(new Gson().toJson(response.getData())).getJSONObject("info");
                                if (memberJSON.getBoolean("email_confirmed")) {
                                    CommonUtil.showToast(activity, getResources().getString(R.string.toast_login_success));

                                    // This "private" value is stored with the email and reused for
                                    // the member info request and the login time update; the other
                                    // branch passes it to JoinFragment02 instead.
                                    String privateKey = memberJSON.getString("private");
                                    //AppDataManager에 멤버 데이터 저장
                                    AppDataManager.getInstance().saveMemberData(loginMember.getEmail(), privateKey);
                                    AppDataManager.getInstance().setVerifiedEmail();  //로그인 성공 체크

                                    //회원 정보 조회 및 관찰
                                    // The activity is finished below, so the observer is bound to no
                                    // lifecycle and still saves the nickname.
                                    memberViewModel.getMemberInfo(activity, loginMember.getEmail(), privateKey, true)
                                            .observeForever(member -> {
                                                // Skips null emissions, so only a loaded member
                                                // replaces the view model's member.
                                                if (member == null) return;

                                                memberViewModel.setMember(member);
                                                AppDataManager.getInstance().setMemberNickname(member.getNickname());
                                            });

                                    //로그인 날짜 저장
                                    memberViewModel.updateLoginTime(privateKey, loginMember.getPushtoken())
                                            .subscribeOn(Schedulers.newThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                                                // This subscription is not added to disposable, so
                                                // clearing the container in onDestroyView does not
                                                // cancel it.
                                                @Override
                                                public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull ApiResponse response) {
                                                    // Stored as a year-month-day string in the device's
                                                    // default time zone, and only when the update
                                                    // succeeds.
                                                    AppDataManager.getInstance().setRecentLogindate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                                                }

                                                @Override
                                                public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                                    e.printStackTrace();
                                                    Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage());
                                                }
                                            });

                                    // Starts MainActivity with no transition animation and
                                    // finishes the host activity, so Back does not return to this
                                    // screen.
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    startActivity(intent);
                                    activity.overridePendingTransition(0, 0);
                                    activity.finish();
                                } else {
                                    //이메일 인증 미완료 상태 => JoinFragment02로 이동
                                    //JoinFragment02 타입은 로그인에서 입력한 이메일 값 및 계정 private key 값 필요
                                    IntroActivity.navController.navigate(LoginFragmentDirections.actionLoginFragmentToJoinFragment02(loginMember.getEmail(),
                                            memberJSON.getString("private"), "LOGIN"));
                                }
                            } catch (JSONException e) {
                                // A non-success response or a JSON error leaves the user on this
                                // screen with only the progress turned off.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage());
                        // Restores the button so another attempt can be made.
                        showLoginProgress(false);
                    }
                }));
    }

    //입력 글자 수에 따른 로그인 버튼 활성화
    private void textChangedListener(EditText editText) {
        // The same watcher type is attached to both fields. Each one decides the button state from
        // loginMember rather than from its own field, so editing either field rechecks both.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int after) {
            }

            // Tightens letter spacing to -0.05 while the field is empty and resets it to 0 once
            // anything is typed; the length is taken before trimming, so spaces count.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int after) {
                //입력값이 없을 때 자간 조정
                editText.setLetterSpacing(editText.getText().toString().length() == 0 ? -0.05F : 0.0F);
            }

            // Enables the button only when the email passes CommonUtil.trimLengthAboveZero and
            // fully matches Patterns.EMAIL_ADDRESS, and the password passes trimLengthAboveZero;
            // "user@", for example, fails the pattern and keeps the button disabled.
            @Override
            public void afterTextChanged(Editable text) {
                //이메일 입력란 입력값 검사 : 글자수, 이메일 형식에 맞는지 여부 검사
                changeAllCountText((CommonUtil.trimLengthAboveZero(loginMember.getEmail())
                        && Patterns.EMAIL_ADDRESS.matcher(loginMember.getEmail()).matches())
                        & CommonUtil.trimLengthAboveZero(loginMember.getPassword()));
            }

            // Passes the result to ZenderenUtil, which applies it to the login button.
            private void changeAllCountText(boolean isDataCorrect) {
                ZenderenUtil.changeMaterialButtonStatus(activity, binding.btnLogin, isDataCorrect);
            }
        });
    }

    @Override
    public void onResume() {
        // Hides the IntroActivity app bar each time this screen resumes; the device-list inquiry
        // path turns it back on before leaving.
        super.onResume();
        ((IntroActivity) activity).toggleAppbar(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending check or login request, so their observers receive no result after
        // the binding is released.
        disposable.clear();
        binding = null;
    }
}
