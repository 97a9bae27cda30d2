/*
 * Lets a member withdraw membership. The agreement checkbox, which its label and row also toggle,
 * enables the quit button, and the button sends the quit request with the member's private key.
 * The member is read once from the activity-scoped MemberViewModel, so the model must already hold
 * one when the button is pressed. On success the app switches to logged-out mode, and a
 * non-cancelable dialog sends the user to IntroActivity and finishes the current activity; an
 * expired session shows the session popup instead.
 */
package music.nd.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import music.nd.R;
import music.nd.activity.IntroActivity;
import music.nd.common.AppDataManager;
import music.nd.databinding.FragmentMemberquitBinding;
import music.nd.models.Member;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.MemberViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberQuitFragment extends Fragment {

    public final static String SCREEN_NAME = "회원탈퇴";
    private Activity activity;
    private FragmentMemberquitBinding binding;
    private MemberViewModel memberViewModel;
    private Member member;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity)
            activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "MemberQuit");
        binding = FragmentMemberquitBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner((LifecycleOwner) activity);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);
        // Reads the view model's current member once; it is not observed, so later changes do not
        // reach this screen.
        member = memberViewModel.getMember().getValue();
        binding.setMember(member);

        // Tapping the label or the row forwards to the checkbox, so all three toggle the same
        // state.
        binding.textAgree.setOnClickListener(v -> binding.checkAgree.performClick());
        binding.layoutCheckAgree.setOnClickListener(v -> binding.checkAgree.performClick());
        // Checking turns the label black and unchecking turns it gray; the quit button follows the
        // checked state.
        binding.checkAgree.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            binding.textAgree.setTextColor(ContextCompat.getColor(activity, (isChecked ? R.color.black : R.color.gray132)));
            checkEnableCTAButton();
        });

        binding.btnQuit.setOnClickListener(v -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "회원탈퇴");
            // Retrofit's enqueue runs the request asynchronously and delivers the callbacks on the
            // main thread.
            memberViewModel.quitMember(member.getPrivatekey()).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    // A response without a body, such as an HTTP error, ends here with no message.
                    if (response.body() == null) return;
                    if (ZenderenUtil.isExpiredSession(response.body())) {
                        ZenderenUtil.popupSessionExpired(activity);
                        return;
                    }
                    if (ZenderenUtil.isSuccessResponse(response.body())) {
                        // Logged-out mode is set as soon as the server confirms, before the user
                        // presses the dialog's button.
                        AppDataManager.getInstance().setLoggedOutMode();
                        new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_OK_color)
                                .setMessage(activity.getResources().getString(R.string.memberquit_finish))
                                .setPositiveButton(activity.getResources().getString(R.string.btn_confirm), (dialog, which) -> {
                                    Intent intent = new Intent(activity, IntroActivity.class);
                                    activity.startActivity(intent);
                                    activity.overridePendingTransition(0, 0);
                                    activity.finish();
                                })
                                .setCancelable(false).show();
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    //no-op
                }
            });
        });
    }

    private void checkEnableCTAButton() {
        // The quit button is enabled exactly when the agreement box is checked.
        boolean isCorrectPolicy = binding.checkAgree.isChecked();
        ZenderenUtil.changeMaterialButtonStatus(activity, binding.btnQuit, isCorrectPolicy);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view; a pending quit request is not cancelled, and its
        // callback uses only the activity.
        binding = null;
    }
}
