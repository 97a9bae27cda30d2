/*
 * Runs the email verification screen reached from the first join screen or from login, chosen by
 * the frompage argument "JOIN" or "LOGIN". It lets the user check whether the address is
 * confirmed, ask for another email or cancel the sign-up. The navigation Bundle supplies the title
 * choice plus the email and private key that every request sends. Requests go through a
 * MemberViewModel scoped to the host activity; the Rx ones subscribe on a new thread, report back
 * on the main thread and are collected in a CompositeDisposable. On confirmation the member
 * profile is stored and MainActivity replaces the host, while pausing unverified posts a reminder
 * notification.
 */
package music.nd.fragment;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import music.nd.R;
import music.nd.activity.IntroActivity;
import music.nd.activity.MainActivity;
import music.nd.common.AppController;
import music.nd.common.AppDataManager;
import music.nd.common.AppStyleManager;
import music.nd.common.CustomTypefaceSpan;
import music.nd.databinding.FragmentJoin02Binding;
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
 * 회원가입 > 인증이메일 메시지 화면
 */
public class JoinFragment02 extends Fragment {
    /**
     * Screen name passed to every analytics logging call made from this screen.
     */
    public static final String SCREEN_NAME = "회원가입_02";
    /**
     * Host activity captured in onAttach. The other methods read it without a null check, so they
     * depend on the host being an Activity.
     */
    private Activity activity;
    private MemberViewModel viewModel;
    private FragmentJoin02Binding binding;
    /**
     * Set in onViewCreated from the frompage argument before setupView reads them.
     */
    private String title, guideText;
    /**
     * Read from the arguments in setupView; every later request and the saved member data use
     * these two values.
     */
    private String email, privatekey;
    /**
     * Collects the subscriptions created by checkAuthStatus and sendAuthEmail.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    AppController appController;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity context is kept, and onCreateView then casts that activity's
        // application to AppController.
        if (context instanceof Activity)
            this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "Join02");
        // Kept so onPause can take the notification builder from the application object.
        appController = (AppController) activity.getApplication();
        binding = FragmentJoin02Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping the view model to the activity rather than to this fragment shares one instance
        // with any other fragment the same activity hosts.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);

        // The back arrow is hidden and a cancel text shown instead, so leaving through the app bar
        // always passes through the confirm dialog below.
        binding.layoutAppbar.imgBackToolbar.setVisibility(View.GONE);
        binding.layoutAppbar.textCancel.setVisibility(View.VISIBLE);
        binding.layoutAppbar.textCancel.setOnClickListener(clickView->{
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "닫기");
            // Confirming sends the cancel request for this email. Any HTTP response switches the
            // app to logged-out mode and opens the login screen with an empty email, while a
            // network failure does nothing and leaves the user here.
            new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_OK_color)
                    .setMessage(getResources().getString(R.string.join_cancel_confirm_message))
                    .setPositiveButton(getResources().getString(R.string.btn_confirm), (dialog, which) -> viewModel.cancelMemberJoin(email).enqueue(new Callback<ApiResponse>() {
                        @Override
                        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                            AppDataManager.getInstance().setLoggedOutMode();
                            IntroActivity.navController.navigate(JoinFragment02Directions.actionJoinFragment02ToLoginFragment(""));
                        }
                        @Override
                        public void onFailure(Call<ApiResponse> call, Throwable t) {
                        }
                    }))
                    .setNegativeButton(activity.getResources().getString(R.string.btn_cancel), (dialog, which) -> {
                    })
                    .show();
        });

        // Only "JOIN" and "LOGIN" assign title and guideText, and setupView, called next, reads
        // both of them.
        String frompage = JoinFragment02Args.fromBundle(getArguments()).getFrompage();
        switch (frompage) {
            case "JOIN":
                title = getResources().getString(R.string.title_join02_for_join);
                guideText = getResources().getString(R.string.guide_join02_top_for_join);
                break;
            case "LOGIN":
                title = getResources().getString(R.string.title_join02_for_login);
                guideText = getResources().getString(R.string.guide_join02_top_for_login);
                break;
        }
        setupView();

        // 인증 완료
        binding.btnFinishAuth.setOnClickListener(clickView->{
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "인증_완료");
            checkAuthStatus();
        });
        // 이메일 다시 받기
        binding.textReceiveMail.setOnClickListener(clickView->{
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "인증_메일_다시_받기");
            sendAuthEmail();
        });
    }

    /**
     * Sets the title, highlights the email inside the guide text, underlines the resend link and
     * stores the credentials when both are non-empty.
     */
    private void setupView() {
        binding.textTitle.setText(title);

        email = JoinFragment02Args.fromBundle(getArguments()).getEmail();
        privatekey = JoinFragment02Args.fromBundle(getArguments()).getPrivatekey();

        // The {email} placeholder is replaced first; any braces still left afterwards mark the
        // part of the text to highlight.
        guideText = guideText.replace("{email}", email);
        int start = guideText.indexOf("{");
        // One is subtracted because removing the opening brace shifts every later character one
        // place to the left.
        int end = guideText.indexOf("}") - 1;
        guideText = guideText.replace("{", "").replace("}", "");
        SpannableString guideSpannable = new SpannableString(guideText);
        // When no brace remains, either index is -1 and the guide is shown without any styling.
        if (start > -1 && end > -1) {
            guideSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.accent)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            guideSpannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            guideSpannable.setSpan(new CustomTypefaceSpan("", AppStyleManager.getInstance().getTypeface(activity, "OpensansBold")), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        binding.textGuide.setText(guideSpannable);

        binding.textReceiveMail.setText(AppStyleManager.getInstance().underlineText(getResources().getString(R.string.btn_receive_mail)));

        // Empty credentials are not passed on, so nothing is saved in that case.
        if(!email.isEmpty() && !privatekey.isEmpty()){
            AppDataManager.getInstance().saveMemberData(email, privatekey);
        }
    }

    /**
     * Only a success response whose data has email_confirmed true leads to the main screen; a
     * false flag or a failed response shows the server's message in a dialog instead.
     */
    private void checkAuthStatus() {
        disposable.add(viewModel.confirmAuthEmailChecked(email).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        if(ZenderenUtil.isSuccessResponse(apiResponse)){
                            try{
                                // The data is serialized back to JSON with Gson and parsed again
                                // so fields can be read by name. A missing or unreadable
                                // email_confirmed throws JSONException, which is only printed, and
                                // no dialog appears.
                                JSONObject object = new JSONObject(new Gson().toJson((apiResponse.getData())));
                                if(object.getBoolean("email_confirmed")){
                                    // Set before the activity is finished, while onPause checks
                                    // isVerifiedEmail when deciding whether to post the reminder.
                                    AppDataManager.getInstance().setVerifiedEmail();
                                    // The activity is finished a few lines below, so the observer is
                                    // bound to no lifecycle and still saves the member's data.
                                    viewModel.getMemberInfo(activity, email, privatekey, true).observeForever(new Observer<Member>() {
                                        @Override
                                        public void onChanged(Member member) {
                                            if(member == null){
                                                return;
                                            }
                                            // Each non-null member is pushed into the view model,
                                            // and its nickname, email and private key are stored
                                            // in AppDataManager.
                                            viewModel.setMember(member);
                                            AppDataManager.getInstance().setMemberNickname(member.getNickname());
                                            AppDataManager.getInstance().setMemberEmail(member.getEmail());
                                            AppDataManager.getInstance().setMemberPrivate(member.getPrivatekey());
                                        }
                                    });

                                    // MainActivity starts with no transition animation, and
                                    // finishing the host removes it from the back stack, so
                                    // pressing back cannot return here.
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    startActivity(intent);
                                    activity.overridePendingTransition(0,0);
                                    activity.finish();
                                }else{
                                    CommonUtil.showSimpleDialog(activity, apiResponse.getMessage());
                                }
                            }catch(JSONException e){
                                e.printStackTrace();
                            }
                        }else{
                            CommonUtil.showSimpleDialog(activity, apiResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and other errors are only logged; the user sees no dialog.
                        e.printStackTrace();
                        Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage());
                    }
                }));
    }

    /**
     * Requests another verification email. Success shows a fixed confirmation string from
     * resources; any other response shows the server's own message.
     */
    private void sendAuthEmail(){
        disposable.add(viewModel.sendAuthEmail(email).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        String dialogMessage = ZenderenUtil.isSuccessResponse(apiResponse) ? getResources().getString(R.string.join_msg_sendauthemail) : apiResponse.getMessage();
                        CommonUtil.showSimpleDialog(activity, dialogMessage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage());
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped once the view is destroyed, so the fragment does not hold the
        // view past its lifecycle. Pending requests are dropped with it.
        disposable.clear();
        binding = null;
    }

    /**
     * Each pause while a member is logged in and the email is still unverified posts a reminder
     * notification that opens IntroActivity when tapped.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(AppDataManager.getInstance().isLoggedMember() && !AppDataManager.getInstance().isVerifiedEmail()){
            Intent notificationIntent = new Intent(activity, IntroActivity.class);
            int pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
            // From Android 12 a PendingIntent must declare mutability, so on those versions the
            // flag becomes FLAG_IMMUTABLE in place of FLAG_UPDATE_CURRENT; older versions keep
            // FLAG_UPDATE_CURRENT.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                pendingIntentFlag = PendingIntent.FLAG_IMMUTABLE;
            // Request code 0 with the same IntroActivity intent resolves to the same PendingIntent
            // on every pause.
            PendingIntent intent = PendingIntent.getActivity(activity, 0, notificationIntent, pendingIntentFlag);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                    .setBigContentTitle(getResources().getString(R.string.join_remind_verification_title))
                    .bigText(getResources().getString(R.string.join_remind_verification_body))
                    .setSummaryText(getResources().getString(R.string.join_remind_verification_body));
            NotificationCompat.Builder builder = appController.getNotificationBuilder();
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity);
            // The fixed id 1 makes each repeat replace the earlier reminder instead of stacking,
            // setOnlyAlertOnce keeps an update from alerting again, and setAutoCancel dismisses
            // the notification once tapped.
            notificationManager.notify(1, builder
                    .setStyle(bigTextStyle)
                    .setContentTitle(getResources().getString(R.string.join_remind_verification_title))
                    .setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher))
                    .setOnlyAlertOnce(true)
                    .setContentIntent(intent)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSmallIcon(R.mipmap.icon_notification)
                    .build());
        }
    }
}
