/*
 * Lists up to two registered devices of the current member and lets the user unregister the one
 * picked with a radio button. The list comes as observed data from the activity-scoped
 * MemberViewModel. Each delivery replaces listMemberDevice and fills the fixed first and second
 * device slots through displayDeviceInfo, which wires each slot's radio button to record
 * selectedDevice. The unregister button then picks one of three confirmation dialogs from that
 * device's flags: log out for the device in use, delete a deletable entry, or otherwise send the
 * user to the inquiry screen.
 */
package music.nd.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;

import music.nd.R;
import music.nd.activity.IntroActivity;
import music.nd.activity.MainActivity;
import music.nd.common.AppDataManager;
import music.nd.control.CustomDialog;
import music.nd.databinding.FragmentDeviceManageBinding;
import music.nd.models.AppbarSetup;
import music.nd.models.MemberDevice;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.CommonViewModel;
import music.nd.viewmodels.MemberViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceManageFragment extends Fragment {
    public static final String SCREEN_NAME = "등록기기관리";

    private Activity activity;
    private MemberViewModel memberViewModel;
    private FragmentDeviceManageBinding binding;
    /**
     * Starts empty and is replaced wholesale by the observer; the delete callback looks the
     * selected device up in it to learn which slot to hide.
     */
    private ArrayList<MemberDevice> listMemberDevice = new ArrayList<>();
    /**
     * Assigned when a slot's radio button becomes checked in displayDeviceInfo; the unregister
     * handler reads its flags and device number.
     */
    private MemberDevice selectedDevice;

    public DeviceManageFragment() {
        AppDataManager.getInstance().setJustReturnedFromMyMenu(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity is already set here because onAttach runs before onCreateView.
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "DeviceManage");
        binding = FragmentDeviceManageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);
        // Observed with the view lifecycle owner, so deliveries stop after onDestroyView and the
        // binding used inside is still present for each one.
        memberViewModel.getMemberDeviceList(AppDataManager.getInstance().getMemberPrivate()).observe(getViewLifecycleOwner(), listMemberDevice -> {
            // A null list is treated as a network failure: a toast is shown and the slots keep
            // whatever they showed before.
            if (listMemberDevice == null) {
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                return;
            }
            this.listMemberDevice = listMemberDevice;
            // 첫번째 디바이스
            displayDeviceInfo(binding.layoutDevice01, binding.imgPhone01, binding.textDevice01, binding.textUse01, binding.textConnection01, binding.radioDevice01, binding.radioDevice02, 0);
            // 2개 이상인 경우 두번째 디바이스 출력
            if (this.listMemberDevice.size() > 1) {
                // The radios are passed in swapped order compared with the first slot, so checking
                // either one unchecks the other and the pair acts as one group across two layouts;
                // entries past the second are not shown.
                displayDeviceInfo(binding.layoutDevice02, binding.imgPhone02, binding.textDevice02, binding.textUse02, binding.textConnection02, binding.radioDevice02, binding.radioDevice01, 1);
                binding.layoutDevice02.setVisibility(View.VISIBLE);
                binding.bottomBorder02.setVisibility(View.VISIBLE);
            }
        });

        // 선택한 디바이스 등록해제
        binding.btnDeleteDevice.setOnClickListener(v -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "등록해제하기");

            // isUse is tested first, so a device that is both in use and deletable takes the
            // logout path.
            if (selectedDevice.isUse()) {
                // 로그아웃 처리
                CustomDialog dialog = new CustomDialog(activity, "CONFIRM_LOGOUT", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    // 현재 디바이스 삭제
                    memberViewModel.deleteMemberDevice(selectedDevice.getDevice_no()).enqueue(new Callback<ApiResponse>() {
                        @Override
                        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                            // Only a non-null body that ZenderenUtil reports as success counts;
                            // any other HTTP response does nothing further.
                            if (response.body() != null && ZenderenUtil.isSuccessResponse(response.body())) {
                                CommonUtil.showToast(activity, getResources().getString(R.string.toast_logout_success));
                                // 로그아웃 모드로 변경
                                AppDataManager.getInstance().setLoggedOutMode();
                                // 인트로 액티비티로 이동
                                Intent intent = new Intent(activity, IntroActivity.class);
                                // Finishing the activity after starting the intro keeps back
                                // navigation from returning here; overridePendingTransition(0, 0)
                                // suppresses the switch animation.
                                startActivity(intent);
                                activity.overridePendingTransition(0, 0);
                                activity.finish();
                            }
                        }
                        @Override
                        public void onFailure(Call<ApiResponse> call, Throwable t) {
                            // Transport failures only show a toast; the dialog is already
                            // dismissed and nothing else changes.
                            CommonUtil.showToast(activity, activity.getString(R.string.toast_no_network));
                        }
                    });
                });
                dialog.setCancelable(false);
                dialog.show();
            } else if (selectedDevice.isDelete()) {
                CustomDialog dialog = new CustomDialog(activity, "CONFIRM_DELETE", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    // 디바이스 아이디 삭제
                    memberViewModel.deleteMemberDevice(selectedDevice.getDevice_no()).enqueue(new Callback<ApiResponse>() {
                        @Override
                        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                            if (response.body() != null && ZenderenUtil.isSuccessResponse(response.body())) {
                                // 해당 아이디 화면에서 지우기
                                // 1. 인덱스 = 0인 공간에서 삭제한 경우 - recyclerview 없으니 첫번째 디바이스 비워주기
                                // 2. 인덱스 = 1인 공간에서 삭제한 경우 - recyclerview 없으니 두번째 디바이스 비워주기
                                if (binding == null) return;
                                // The null check just above guards against a response that arrives
                                // after the view is destroyed. indexOf finds the slot, e.g.
                                // deleting the second listed device gives 1 and hides
                                // layoutDevice02; -1 matches no case and hides nothing. The list
                                // is not changed, so later indexes do not shift.
                                int index = listMemberDevice.indexOf(selectedDevice);
                                switch (index) {
                                    case 0:
                                        binding.layoutDevice01.setVisibility(View.GONE);
                                        binding.bottomBorder01.setVisibility(View.GONE);
                                        break;
                                    case 1:
                                        binding.layoutDevice02.setVisibility(View.GONE);
                                        binding.bottomBorder02.setVisibility(View.GONE);
                                        break;
                                }
                                // 등록해제 버튼 비활성화
                                ZenderenUtil.changeMaterialButtonStatus(activity, binding.btnDeleteDevice, false);
                            }
                        }
                        @Override
                        public void onFailure(Call<ApiResponse> call, Throwable t) {
                            CommonUtil.showToast(activity, activity.getString(R.string.toast_no_network));
                        }
                    });

                });
                dialog.setCancelable(false);
                dialog.show();
            } else if (!selectedDevice.isDelete()) {
                // 문의하기 유도
                CustomDialog dialog = new CustomDialog(activity, "CONFIRM_CANNOT_DELETE", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    // Fetched at tap time from the activity's store, so it is the same instance
                    // other screens of this activity use; the appbar is set before navigating to
                    // the inquiry screen.
                    CommonViewModel commonViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(CommonViewModel.class);
                    commonViewModel.setAppbarSetupData(new AppbarSetup(false, true));
                    MainActivity.navController.navigate(R.id.inquiryOldFragment);
                });
                dialog.setCancelable(false);
                dialog.show();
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
        // Cleared so network callbacks that finish later see a null binding and skip their view
        // updates.
        binding = null;
    }

    // 디바이스 정보 출력
    private void displayDeviceInfo(ConstraintLayout layoutDevice, AppCompatImageView imgPhone, TextView textDevice, TextView textUse, TextView textConnection, RadioButton selectedRadio, RadioButton otherRadio, int idx) {
        // idx is 0 or 1; the observer passes 1 only when the list holds more than one entry.
        MemberDevice device = listMemberDevice.get(idx);

        // 디바이스 이미지 설정
        imgPhone.setImageResource(device.getModel().contains("iPhone") ? R.drawable.icon_iphone : R.drawable.icon_android);

        // 디바이스 정보 세팅
        textDevice.setText(device.getModel());
        // The in-use label appears only on the device flagged as the current one, the same flag
        // that routes unregistering to logout.
        textUse.setVisibility(device.isUse() ? View.VISIBLE : View.GONE);
        textConnection.setText(getResources().getString(R.string.device_last_connection) + " : " + device.getLast_login());

        // 레이아웃 클릭 시 라디오버튼 선택
        layoutDevice.setOnClickListener(view -> {
            // Tapping anywhere in the row goes through performClick, which checks the radio and
            // fires the listener below.
            selectedRadio.performClick();
        });

        // 라디오버튼 체크시 이벤트
        selectedRadio.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only the checked transition acts; the unchecked callback triggered on the other slot
            // by otherRadio.setChecked(false) is ignored, so the two listeners do not loop.
            if (isChecked) {
                // 다른 라디오버튼 해제
                otherRadio.setChecked(false);
                // Stores this slot's device object, which the delete callback later finds again
                // with indexOf.
                selectedDevice = device;
                // 등록해제 버튼 활성화
                ZenderenUtil.changeMaterialButtonStatus(activity, binding.btnDeleteDevice, true);
            }
        });
    }

}
