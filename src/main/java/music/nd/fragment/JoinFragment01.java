/*
 * First step of a sign-up flow: it collects email, password, password confirmation, nickname and
 * nation, plus four agreement checkboxes, and sends them to the server to create an account. Each
 * text field is checked by the server when it loses focus, and all of them are checked again in
 * order when the join button is pressed. Only when every check passes does the code call join,
 * then login, then a login-time update, and then move to the next step. The joinMember object is
 * shared by the layout binding, the button-enable check, the validators and the join call. The err
 * fields and isJoinFinished carry results between asynchronous callbacks and focus events.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import music.nd.R;
import music.nd.activity.IntroActivity;
import music.nd.activity.WebviewActivity;
import music.nd.common.AppDataManager;
import music.nd.common.AppStyleManager;
import music.nd.common.Credentials;
import music.nd.control.CustomDialog;
import music.nd.databinding.FragmentJoin01Binding;
import music.nd.models.Member;
import music.nd.models.National;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.MemberViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinFragment01 extends Fragment {
    /**
     * Captured in onAttach and used as the Context for toasts, dialogs and colors; onViewCreated
     * also casts it to ViewModelStoreOwner, so the host must be one or a ClassCastException
     * follows.
     */
    private Activity activity;
    private FragmentJoin01Binding binding;
    private MemberViewModel viewModel;
    /**
     * Passed as the screen name to the Firebase view and click logging calls.
     */
    public static final String SCREEN_NAME = "회원가입_01";
    /**
     * Set to true just before navigating away, so the focus-loss validators, which check it, do
     * not send server requests while the view is leaving.
     */
    private boolean isJoinFinished = false;

    /**
     * Replaced as a whole by the nation list observer and kept index-aligned with
     * listNationalName, so row i of the bottom sheet maps to listNational.get(i).
     */
    private ArrayList<National> listNational = new ArrayList<>();
    private final ArrayList<String> listNationalName = new ArrayList<>();

    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Null means no error. Each single-field validator resets its own field before its request,
     * and the join button resets all four; a failed response stores its message here.
     */
    private String errEmail, errPassword, errPasswordConfirm, errNickname;
    /**
     * One instance for the whole screen, handed to the layout through setMember, so the binding,
     * the validators and the join call all read the same object.
     */
    private final Member joinMember = new Member();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the context is not an Activity, activity stays null and every later use of it fails.
        if (context instanceof Activity) activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 파이어베이스 스크린 정보
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "Join01");
        // Cleared in onDestroyView; asynchronous callbacks check binding for null before touching
        // views.
        binding = FragmentJoin01Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Safe Args로 전달된 데이터 확인
        String email = JoinFragment01Args.fromBundle(getArguments()).getEmail();
        // The email passed in through navigation arguments pre-fills the form through the bound
        // member.
        joinMember.setEmail(email);
        binding.setMember(joinMember);

        // ViewModel을 액티비티 단위로 생성
        viewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);
        // 푸시 마케팅 기본 "N" 세팅
        joinMember.setPushmarketing("N");

        // TOOLBAR 이미지 버튼 선언
        binding.layoutAppbar.imgBackToolbar.setOnClickListener(v -> activity.onBackPressed());

        // Listeners are wired before the nation list arrives; until it does, the bottom sheet
        // opens with no rows.
        setupView();

        // 국가 코드 리스트 가져오기 ~ 회원가입 시 반드시 필요함
        viewModel.getNationalList().observe(getViewLifecycleOwner(), listNational -> {
            if (listNational == null) CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
            else {
                this.listNational = listNational;
                this.listNationalName.clear();
                for(int i=0; i<listNational.size(); i++) this.listNationalName.add(listNational.get(i).getName());
            }
        });
    }

    /**
     * Wires every listener on the form. The order matters because the focus listeners set first
     * are read back and wrapped further down.
     */
    private void setupView() {
        // 약관 동의 체크박스 초기화 진행.
        initCheckBox();

        // 버튼 비활성화 상태로 초기화 진행
        binding.btnJoin.setEnabled(false);

        // 텍스트 필드 전체 클릭 시, edit Text focus 해주기
        binding.layoutEmail.setOnClickListener(v -> ZenderenUtil.requestFocusEditText(binding.editEmail, binding.textMessageEmail));
        binding.layoutPassword.setOnClickListener(v -> ZenderenUtil.requestFocusEditText(binding.editPassword, binding.textMessagePassword));
        binding.layoutPasswordConfirm.setOnClickListener(v -> ZenderenUtil.requestFocusEditText(binding.editPasswordConfirm, binding.textMessagePasswordConfirm));
        binding.layoutNickname.setOnClickListener(v -> ZenderenUtil.requestFocusEditText(binding.editNickname, binding.textMessageNickname));

        // placeHolder 값 설정 및 변경
        binding.editPassword.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) binding.editPassword.setHint(getResources().getString(R.string.join_placeholder_password));
            else binding.editPassword.setHint(getResources().getString(R.string.keyword_password));
        });
        binding.editPasswordConfirm.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) binding.editPasswordConfirm.setHint(getResources().getString(R.string.join_placeholder_passwordconfirm));
            else binding.editPasswordConfirm.setHint(getResources().getString(R.string.keyword_passwordconfirm));
        });
        binding.editNickname.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) binding.editNickname.setHint(getResources().getString(R.string.join_placeholder_nickname));
            else binding.editNickname.setHint(getResources().getString(R.string.keyword_nickname));
        });

        // 국가 선택 바텀 시트 연결
        binding.editNational.setOnClickListener(v -> {
            validateNickname(v);
            showBottomSheetDialog();
        });

        // 텍스트가 입력될 때마다 버튼 활성화 상태 변경
        textChangedListener(binding.editEmail);
        textChangedListener(binding.editPassword);
        textChangedListener(binding.editPasswordConfirm);
        textChangedListener(binding.editNickname);

        // 비밀번호 보기/숨기기 기능
        binding.btnPassword.setOnClickListener(view -> ZenderenUtil.toggleEditPassword(binding.editPassword, binding.btnPassword));
        binding.btnPasswordConfirm.setOnClickListener(view -> ZenderenUtil.toggleEditPassword(binding.editPasswordConfirm, binding.btnPasswordConfirm));

        // 약관 액티비티 이동 리스너 선언
        binding.imgNextAgree01.setOnClickListener(view -> {
            Intent intent = new Intent(activity, WebviewActivity.class);
            intent.putExtra("show_close", true);
            intent.putExtra("title", getResources().getString(R.string.menu_terms));
            intent.putExtra("url", Credentials.getApiUrl() + "customer/terms" + "?app=" + Credentials.getApp() + "&os=" + Credentials.getOS() + "&version=" + Credentials.getVersionName() + "&lang=" + Credentials.getLocaleCode() + "&type=agreement");
            startActivity(intent);
        });

        binding.imgNextAgree02.setOnClickListener(view -> {
            Intent intent = new Intent(activity, WebviewActivity.class);
            intent.putExtra("show_close", true);
            intent.putExtra("title", getResources().getString(R.string.menu_privacy));
            intent.putExtra("url", Credentials.getApiUrl() + "customer/terms" + "?app=" + Credentials.getApp() + "&os=" + Credentials.getOS() + "&version=" + Credentials.getVersionName() + "&lang=" + Credentials.getLocaleCode() + "&type=privacy");
            startActivity(intent);
        });

        // EditText 포커스 벗어났을 때, 입력값 유효성 검사
        binding.editEmail.setOnFocusChangeListener((view, b) -> validateEmail(view));
        // Setting a new focus listener replaces the old one, so the hint listeners are captured
        // here and called from inside the validating listeners; without this, hint switching would
        // stop.
        View.OnFocusChangeListener hintPassword = binding.editPassword.getOnFocusChangeListener();
        View.OnFocusChangeListener hintPasswordConfirm = binding.editPasswordConfirm.getOnFocusChangeListener();
        View.OnFocusChangeListener hintNickname = binding.editNickname.getOnFocusChangeListener();
        binding.editPassword.setOnFocusChangeListener((view, b) -> { hintPassword.onFocusChange(view, b); validatePassword(view); });
        binding.editPasswordConfirm.setOnFocusChangeListener((view, b) -> { hintPasswordConfirm.onFocusChange(view, b); validatePasswordConfirm(view); });
        binding.editNickname.setOnFocusChangeListener((view, b) -> { hintNickname.onFocusChange(view, b); validateNickname(view); });

        // 회원가입 완료 버튼 클릭
        binding.btnJoin.setOnClickListener(view -> {
            // 버튼 클릭 파이어베이스 로깅
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "회원가입하기");

            // 에러 메시지 초기화
            errEmail = null;
            errPassword = null;
            errPasswordConfirm = null;
            errNickname = null;

            // 회원가입 시 필요한 변수 가져오기
            joinMember.setEmail(binding.editEmail.getText().toString().trim());
            joinMember.setPassword(binding.editPassword.getText().toString().trim());
            joinMember.setNickname(binding.editNickname.getText().toString().trim());

            // 이메일, 비밀번호, 닉네임 순서로 유효성 검사
            disposable.add(viewModel.checkEmailValidation(joinMember.getEmail().trim()).subscribeOn(Schedulers.newThread()).flatMap(response -> {
                        if (!ZenderenUtil.isSuccessResponse(response)) errEmail = response.getMessage();
                        return viewModel.checkPasswordValidation(joinMember.getPassword().trim());
                    }).flatMap(response -> {
                        if (!ZenderenUtil.isSuccessResponse(response)) errPassword = response.getMessage();
                        return viewModel.checkNicknameValidation(joinMember.getNickname().trim());
                    }).map(response -> {
                        if (!ZenderenUtil.isSuccessResponse(response)) errNickname = response.getMessage();
                        return response;
                    }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                        @Override public void onSuccess(@NonNull ApiResponse apiResponse) {
                            // Removes the finished observer so the composite does not keep growing
                            // with each press.
                            disposable.remove(this);
                            if (binding != null) {
                                if (errEmail != null) ZenderenUtil.displayEditTextMessage(activity, binding.editEmail, binding.textMessageEmail, errEmail);
                                if (errPassword != null) ZenderenUtil.displayEditTextMessage(activity, binding.editPassword, binding.textMessagePassword, errPassword);
                                // The confirmation is compared locally against the password field;
                                // no server call is made for it.
                                if (!binding.editPassword.getText().toString().trim().equals(binding.editPasswordConfirm.getText().toString().trim())) {
                                    errPasswordConfirm = getResources().getString(R.string.join_error_passwordconfirm);
                                    ZenderenUtil.displayEditTextMessage(activity, binding.editPasswordConfirm, binding.textMessagePasswordConfirm, errPasswordConfirm);
                                }
                                if (errNickname != null) ZenderenUtil.displayEditTextMessage(activity, binding.editNickname, binding.textMessageNickname, errNickname);

                                // Joins only when all four are null. For example, if the server
                                // rejects only the nickname, errNickname holds its message, that
                                // message is shown, and no join request is sent.
                                if (errEmail == null && errPassword == null && errPasswordConfirm == null && errNickname == null) joinMemberProcess();
                            }
                        }
                        // A request failure shows the network toast only; the err fields may be
                        // partly set but are not displayed.
                        @Override public void onError(@NonNull Throwable e) { e.printStackTrace(); if (binding != null) CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network)); }
                    })
            );
        });

        // 회원가입 버튼 활성화 상태 설정하기
        checkEnableCTAButton();
    }

    /**
     * Sends the join request, logs in with the same member, then starts the login-time update and
     * moves to the next step. If joining fails, the screen stays put with a toast. If the join
     * succeeds but the login fails, the user is sent to the login screen.
     */
    private void joinMemberProcess() {
        // Trims each field again before it is sent; getRepassword is read here but is never set
        // from this class's code.
        joinMember.setEmail(joinMember.getEmail().trim());
        joinMember.setPassword(joinMember.getPassword().trim());
        joinMember.setRepassword(joinMember.getRepassword().trim());
        joinMember.setNickname(joinMember.getNickname().trim());

        // 회원가입 API 호출하기
        disposable.add(viewModel.joinMember(joinMember).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ApiResponse>() {
            @Override public void onSuccess(@NonNull ApiResponse apiResponse) {
                if (ZenderenUtil.isSuccessResponse(apiResponse)) {
                    // 가입 완료 후 로그인 API 호출하고 다음 단계로 이동
                    disposable.add(viewModel.loginMember(joinMember).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                        @Override public void onSuccess(@NonNull ApiResponse loginResponse) {
                            if (ZenderenUtil.isSuccessResponse(loginResponse)) {
                                try {
                                    Gson gson = new Gson();
                                    // The response data is serialized with Gson and parsed again
                                    // as JSON to reach the "info" object. A missing key throws
                                    // JSONException, which leads to the login screen with the
                                    // network message.
                                    JSONObject jsonObject = new JSONObject(gson.toJson(loginResponse.getData()));
                                    JSONObject info = jsonObject.getJSONObject("info");
                                    // This update is not awaited and is not added to the
                                    // composite; navigation below goes ahead at once. On success
                                    // it stores today's date in year-month-day form.
                                    viewModel.updateLoginTime(info.getString("private"), joinMember.getPushtoken()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                                        @Override public void onSuccess(@NonNull ApiResponse apiResponse) {
                                            AppDataManager.getInstance().setRecentLogindate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                                        }
                                        @Override public void onError(@NonNull Throwable e) { e.printStackTrace(); Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage()); }
                                    });

                                    // Set before navigating so that focus loss during the
                                    // transition does not start validation.
                                    isJoinFinished = true;
                                    // Passes the email, info's "private" value and "JOIN" to the
                                    // next step.
                                    IntroActivity.navController.navigate(JoinFragment01Directions.actionJoinFragment01ToJoinFragment02(joinMember.getEmail(), info.getString("private"), "JOIN"));
                                } catch (JSONException e) { e.printStackTrace(); moveToLogin(getResources().getString(R.string.toast_no_network)); }
                            } else moveToLogin(loginResponse.getMessage());
                        }
                        @Override public void onError(@NonNull Throwable e) { e.printStackTrace(); Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage()); moveToLogin(getResources().getString(R.string.toast_no_network)); }
                    }));
                } else CommonUtil.showToast(activity, apiResponse.getMessage());
            }
            @Override public void onError(@NonNull Throwable e) { e.printStackTrace(); Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage()); CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network)); }
        }));
    }

    /**
     * Used only after a successful join whose login did not complete; the account exists, so the
     * user goes to the login screen with the email filled in.
     */
    private void moveToLogin(String message) {
        CommonUtil.showToast(activity, message);
        isJoinFinished = true;
        IntroActivity.navController.navigate(JoinFragment01Directions.actionJoinFragment01ToLoginFragment(joinMember.getEmail()));
    }

    /**
     * Attaches a watcher that tightens letter spacing to -0.05 while the field is empty and resets
     * it to 0 once text exists. The button check reads joinMember, not this edit text.
     */
    private void textChangedListener(AppCompatEditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editText.setLetterSpacing(editText.getText().toString().length() == 0 ? -0.05f : 0f);
            }
            @Override public void afterTextChanged(Editable editable) { checkEnableCTAButton(); }
        });
    }

    /**
     * Tapping a row layout or a label calls performClick on its checkbox, so the checkbox's click
     * listener, which updates the all-agree box, runs just as it would for a direct tap.
     */
    private void initCheckBox() {
        // 텍스트 뷰 클릭 시, 해당 checkBox 클릭하도록 세팅
        binding.layoutCheckAgree00.setOnClickListener(view -> binding.checkAgree00.performClick());
        binding.textAgree00.setOnClickListener(view -> binding.checkAgree00.performClick());
        binding.layoutCheckAgree01.setOnClickListener(view -> binding.checkAgree01.performClick());
        binding.textAgree01.setOnClickListener(view -> binding.checkAgree01.performClick());
        binding.layoutCheckAgree02.setOnClickListener(view -> binding.checkAgree02.performClick());
        binding.textAgree02.setOnClickListener(view -> binding.checkAgree02.performClick());
        binding.layoutCheckAgree03.setOnClickListener(view -> binding.checkAgree03.performClick());
        binding.textAgree03.setOnClickListener(view -> binding.checkAgree03.performClick());

        // checkBox checked가 변경될 때마다 textView 텍스트 색상 변경하기
        binding.checkAgree00.setOnCheckedChangeListener((compoundButton, b) -> {
            binding.textAgree00.setTextColor(ContextCompat.getColor(activity, b ? R.color.black : R.color.gray136));
            checkEnableCTAButton();
        });
        binding.checkAgree01.setOnCheckedChangeListener((compoundButton, b) -> {
            binding.textAgree01.setTextColor(ContextCompat.getColor(activity, b ? R.color.black : R.color.gray136));
            checkEnableCTAButton();
        });
        binding.checkAgree02.setOnCheckedChangeListener((compoundButton, b) -> {
            binding.textAgree02.setTextColor(ContextCompat.getColor(activity, b ? R.color.black : R.color.gray136));
            checkEnableCTAButton();
        });
        binding.checkAgree03.setOnCheckedChangeListener((compoundButton, b) -> {
            binding.textAgree03.setTextColor(ContextCompat.getColor(activity, b ? R.color.black : R.color.gray136));
            // The fourth agreement is the only one mapped to a member field, and it is not needed
            // to enable the button.
            joinMember.setPushmarketing(b ? "Y" : "N");
            checkEnableCTAButton();
        });

        // checkBox 클릭 시, 모두 체크되었는지에 따라 checkAgreeAll 체크 여부 변경하기
        binding.checkAgree00.setOnClickListener(view -> binding.checkAgreeAll.setChecked(binding.checkAgree00.isChecked() && binding.checkAgree01.isChecked() && binding.checkAgree02.isChecked() && binding.checkAgree03.isChecked()));
        binding.checkAgree01.setOnClickListener(view -> binding.checkAgreeAll.setChecked(binding.checkAgree00.isChecked() && binding.checkAgree01.isChecked() && binding.checkAgree02.isChecked() && binding.checkAgree03.isChecked()));
        binding.checkAgree02.setOnClickListener(view -> binding.checkAgreeAll.setChecked(binding.checkAgree00.isChecked() && binding.checkAgree01.isChecked() && binding.checkAgree02.isChecked() && binding.checkAgree03.isChecked()));
        binding.checkAgree03.setOnClickListener(view -> binding.checkAgreeAll.setChecked(binding.checkAgree00.isChecked() && binding.checkAgree01.isChecked() && binding.checkAgree02.isChecked() && binding.checkAgree03.isChecked()));
        binding.textAgreeAll.setOnClickListener(view -> binding.checkAgreeAll.performClick());
        binding.layoutCheckAgreeAll.setOnClickListener(view -> binding.checkAgreeAll.performClick());
        // Copies the new all-agree state to the four boxes; unchecking it clears all four,
        // including the optional one.
        binding.checkAgreeAll.setOnClickListener(view -> {
            boolean agreeAll = binding.checkAgreeAll.isChecked();
            binding.checkAgree00.setChecked(agreeAll);
            binding.checkAgree01.setChecked(agreeAll);
            binding.checkAgree02.setChecked(agreeAll);
            binding.checkAgree03.setChecked(agreeAll);
        });

        // checkAgreeAll이 변경되었을 때, textAgreeAll 색상 변경하기
        binding.checkAgreeAll.setOnCheckedChangeListener((compoundButton, b) -> {
            boolean agreeAll = binding.checkAgreeAll.isChecked();
            binding.textAgreeAll.setTextColor(ContextCompat.getColor(activity, agreeAll ? R.color.black : R.color.gray136));
        });
    }

    /**
     * The button is enabled only when email, password, repassword, nickname and nation are each
     * non-empty after trimming and the first three agreements are checked. For example, with all
     * fields filled and boxes 00 to 02 checked, the button is enabled even if box 03 is unchecked.
     */
    private void checkEnableCTAButton() {
        boolean enable = (CommonUtil.trimLengthAboveZero(joinMember.getEmail())
                && CommonUtil.trimLengthAboveZero(joinMember.getPassword())
                && CommonUtil.trimLengthAboveZero(joinMember.getRepassword())
                && CommonUtil.trimLengthAboveZero(joinMember.getNickname())
                && CommonUtil.trimLengthAboveZero(joinMember.getNational())
                && binding.checkAgree00.isChecked() && binding.checkAgree01.isChecked() && binding.checkAgree02.isChecked());

        ZenderenUtil.changeMaterialButtonStatus(activity, binding.btnJoin, enable);
    }

    @Override public void onResume() { super.onResume(); }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes any pending requests; nulling binding makes callbacks that are already running
        // skip their view updates.
        disposable.clear();
        binding = null;
    }

    /**
     * Builds a nation picker from the loaded lists; it has no rows if the list has not arrived.
     * Each row is drawn as selected when its code equals the member's current nation code.
     */
    private void showBottomSheetDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.bottom_sheet_dialog_layout);
        // findViewById runs after show on the view set by setContentView.
        dialog.show();
        LinearLayoutCompat containerList = dialog.findViewById(R.id.containerDialog);
        TextView textTitle = dialog.findViewById(R.id.textDialogTitle);
        AppCompatImageButton imgCancel = dialog.findViewById(R.id.imgCloseDialog);

        // 제목 설정해주고, drawable 없애주기
        textTitle.setText(getResources().getString(R.string.memberinfo_select_region));
        textTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        // layout row에 국가 항목들 넣어주기
        for(int i=0; i<listNationalName.size(); i++) {
            LinearLayoutCompat childLayout = new LinearLayoutCompat(activity);
            AppStyleManager.getInstance().drawLayoutRow(activity, childLayout, joinMember.getNational().equals(listNational.get(i).getCode()), listNational.get(i).getName());
            // Copied into a final local so each row's lambda keeps its own index.
            int position = i;
            childLayout.setOnClickListener(view -> {
                dialog.dismiss();
                National clickCountry = listNational.get(position);
                // The code is stored on the member and the name is shown, and then the button
                // state is recomputed.
                joinMember.setNational(clickCountry.getCode());
                binding.editNational.setText(clickCountry.getName());
                checkEnableCTAButton();
            });
            containerList.addView(childLayout);
        }
        imgCancel.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Runs only on focus loss, with non-empty field text, before the join finishes. The emptiness
     * test reads the edit text, but the request sends joinMember's email. Every failure shows its
     * message under the field and logs a popup view.
     */
    private void validateEmail(@NonNull View view) {
        if (!view.hasFocus() && binding.editEmail.getText().toString().trim().length()>0 && !isJoinFinished) {
            errEmail = null;
            disposable.add(viewModel.checkEmailValidation(joinMember.getEmail().trim()).map(response -> {
                        if (!ZenderenUtil.isSuccessResponse(response)) errEmail = response.getMessage();
                        return response;
                    }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                        @Override public void onSuccess(@NonNull ApiResponse apiResponse) {
                            disposable.remove(this);
                            if (errEmail != null) {
                                // 타 Zenderen 서비스에서 사용하던 이메일인 경우, 안내 Dialog 표출
                                if (apiResponse.getCode().equals("03")) {
                                    try {
                                        Gson gson = new Gson();
                                        JSONObject jsonObject = new JSONObject(gson.toJson(apiResponse.getData()));
                                        JSONObject jsonObjectLast = jsonObject.getJSONObject("use");

                                        // zenderen 또는 yg 서비스 사용 이력이 있을 때 안내하기
                                        if (jsonObjectLast.getString("use_zenderen").toUpperCase(Locale.ROOT).equals("Y") || jsonObjectLast.getString("use_yg").toUpperCase(Locale.ROOT).equals("Y")) {
                                            // 가입을 시도한 이메일을 로그인 화면으로 전달
                                            String email = joinMember.getEmail();
                                            CustomDialog dialog = new CustomDialog(activity, "ALREADY_MEMBER_IN_OTHER_APPS", email, jsonObjectLast, (dialogInterface, which) -> {
                                                dialogInterface.dismiss();
                                                IntroActivity.navController.navigate(JoinFragment01Directions.actionJoinFragment01ToLoginFragment(email));
                                            });
                                            dialog.setCancelable(false);
                                            dialog.show();
                                        }
                                    } catch (JSONException e) { e.printStackTrace(); }
                                }
                                CommonUtil.logViewFirebase(activity, "팝업_아이디중복", "PopupDevice");
                                if (binding != null) ZenderenUtil.displayEditTextMessage(activity, binding.editEmail, binding.textMessageEmail, errEmail);
                            }
                        }
                        @Override public void onError(@NonNull Throwable e) { e.printStackTrace(); Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage()); }
                    })
            );
        }
    }
    /**
     * Same pattern as validateEmail, for the password only; the message is shown only if the
     * server rejects it.
     */
    private void validatePassword(@NonNull View view) {
        if (!view.hasFocus() && binding.editPassword.getText().toString().trim().length()>0 && !isJoinFinished) {
            errPassword = null;
            disposable.add(viewModel.checkPasswordValidation(joinMember.getPassword().trim()).map(response -> {
                        if (!ZenderenUtil.isSuccessResponse(response)) errPassword = response.getMessage();
                        return response;
                    }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                        @Override public void onSuccess(@NonNull ApiResponse apiResponse) {
                            disposable.remove(this); if (binding != null && errPassword != null) ZenderenUtil.displayEditTextMessage(activity, binding.editPassword, binding.textMessagePassword, errPassword);
                        }
                        @Override public void onError(@NonNull Throwable e) { e.printStackTrace(); Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage()); }
                    })
            );
        }
    }
    /**
     * No server call; a mismatch is checked locally and shown at once, and errPasswordConfirm is
     * left null when both fields match.
     */
    private void validatePasswordConfirm(@NonNull View view) {
        if (!view.hasFocus() && binding.editPasswordConfirm.getText().toString().trim().length()>0 && !isJoinFinished) {
            errPasswordConfirm = null;
            if (binding != null && !binding.editPassword.getText().toString().trim().equals(binding.editPasswordConfirm.getText().toString().trim())) {
                errPasswordConfirm = getResources().getString(R.string.join_error_passwordconfirm);
                ZenderenUtil.displayEditTextMessage(activity, binding.editPasswordConfirm, binding.textMessagePasswordConfirm, errPasswordConfirm);
            }
        }
    }
    /**
     * Same pattern as validatePassword, with the keyboard also hidden before the request so that
     * the message is visible.
     */
    private void validateNickname(@NonNull View view) {
        if (!view.hasFocus() && binding.editNickname.getText().toString().trim().length()>0 && !isJoinFinished) {
            ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.editNickname.getWindowToken(), 0);
            errNickname = null;
            disposable.add(viewModel.checkNicknameValidation(joinMember.getNickname().trim()).map(response -> {
                        if (!ZenderenUtil.isSuccessResponse(response)) errNickname = response.getMessage();
                        return response;
                    }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                        @Override public void onSuccess(@NonNull ApiResponse apiResponse) {
                            disposable.remove(this); if (binding != null && errNickname != null) ZenderenUtil.displayEditTextMessage(activity, binding.editNickname, binding.textMessageNickname, errNickname);
                        }
                        @Override public void onError(@NonNull Throwable e) { e.printStackTrace(); Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage()); }
                    })
            );
        }
    }
}
