/*
 * Shows one of several fixed message dialogs, chosen by the dialogType string given to a
 * constructor. The constructors only store the values a type needs: email, the objUse JSON,
 * nickname and listDevice. onCreate inflates DialogCustomBinding, makes the matching section
 * visible, fills its texts from string resources and wires the confirm button. Confirm normally
 * reports back through onPositiveClick with this dialog and an int, which is 0 everywhere except
 * the selectable device list, where it is the chosen device_no.
 */
package music.nd.control;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.Objects;

import music.nd.R;
import music.nd.common.CustomDialogClickListener;
import music.nd.databinding.DialogCustomBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomDialog extends Dialog {

    Context context;
    String dialogType, email, nickname;
    JSONObject objUse;
    JSONArray listDevice;
    /**
     * device_no of the currently checked device row; it stays 0 until a radio is checked, so
     * confirming without a choice reports 0.
     */
    int selectedDeviceNo = 0;

    /**
     * Null when the two-argument constructor is used; every type except NO_NETWORK calls it on
     * confirm, so those types need a constructor that sets it.
     */
    private CustomDialogClickListener customDialogClickListener;

    DialogCustomBinding binding;

    /**
     * Leaves the listener, email, objUse, nickname and listDevice null, so it suits only a type
     * that reads none of them, which in the switch below is NO_NETWORK.
     */
    public CustomDialog(@NonNull Context context, String dialogType) {
        super(context);
        this.context = context;
        this.dialogType = dialogType;
    }

    public CustomDialog(@NonNull Context context, String dialogType, CustomDialogClickListener customDialogClickListener) {
        super(context);
        this.context = context;
        this.dialogType = dialogType;
        this.customDialogClickListener = customDialogClickListener;
    }

    public CustomDialog(@NonNull Context context, String dialogType, String email, CustomDialogClickListener customDialogClickListener) {
        super(context);
        this.context = context;
        this.dialogType = dialogType;
        this.email = email;
        this.customDialogClickListener = customDialogClickListener;
    }

    /**
     * For ALREADY_MEMBER_IN_OTHER_APPS, which reads both the email and the per-app flags in
     * objUse.
     */
    public CustomDialog(@NonNull Context context, String dialogType, String email, JSONObject objUse, CustomDialogClickListener customDialogClickListener) {
        super(context);
        this.context = context;
        this.dialogType = dialogType;
        this.objUse = objUse;
        this.email = email;
        this.customDialogClickListener = customDialogClickListener;
    }

    /**
     * For the REGISTERED_DEVICE_LIST types; listDevice is read at indexes 0 and 1.
     */
    public CustomDialog(@NonNull Context context, String dialogType, String nickname, JSONArray listDevice, CustomDialogClickListener customDialogClickListener) {
        super(context);
        this.context = context;
        this.dialogType = dialogType;
        this.nickname = nickname;
        this.listDevice = listDevice;
        this.customDialogClickListener = customDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated here rather than in a constructor, so binding stays null until the dialog is
        // first created.
        binding = DialogCustomBinding.inflate(getLayoutInflater());
        View dialog = binding.getRoot();
        setContentView(dialog);

        // Makes the window background transparent, so the default dialog background does not show
        // behind the inflated layout.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Wired before the switch, so close dismisses in every type; types that hide the button
        // leave only the confirm action.
        binding.btnClose.setOnClickListener(v -> dismiss());

        // An unlisted type matches no case, so no section is made visible and confirm gets no
        // listener.
        switch (dialogType) {
            case "SESSION_EXPIRED":
                binding.layoutNormal.setVisibility(View.VISIBLE);
                // Close is hidden here, so the confirm button is the only one left.
                binding.btnClose.setVisibility(View.GONE);
                binding.textMain.setText(context.getResources().getString(R.string.device_logout));
                binding.textSub.setVisibility(View.GONE);
                binding.btnConfirm.setText(context.getResources().getString(R.string.btn_confirm));
                binding.btnConfirm.setOnClickListener(v -> customDialogClickListener.onPositiveClick(CustomDialog.this, 0));
                break;
            case "AUDIO_NOT_DOWNLOADED":
                binding.layoutNormal.setVisibility(View.VISIBLE);
                binding.textMain.setText(context.getResources().getString(R.string.audionotdownloaded_title));
                binding.textSub.setVisibility(View.GONE);
                binding.btnConfirm.setText(context.getResources().getString(R.string.audionotdownloaded_button));
                binding.btnConfirm.setOnClickListener(v -> customDialogClickListener.onPositiveClick(CustomDialog.this, 0));
                break;
            case "CONFIRM_DELETE":
                binding.layoutNormal.setVisibility(View.VISIBLE);
                binding.textMain.setText(context.getResources().getString(R.string.device_confirm_delete));
                binding.textSub.setVisibility(View.GONE);
                binding.btnConfirm.setText(context.getResources().getString(R.string.btn_confirm));
                binding.btnConfirm.setOnClickListener(v -> customDialogClickListener.onPositiveClick(CustomDialog.this, 0));
                break;
            case "CONFIRM_LOGOUT":
                binding.layoutNormal.setVisibility(View.VISIBLE);
                binding.textMain.setText(context.getResources().getString(R.string.device_confirm_logout));
                binding.textSub.setVisibility(View.GONE);
                binding.btnConfirm.setText(context.getResources().getString(R.string.btn_confirm));
                binding.btnConfirm.setOnClickListener(v -> customDialogClickListener.onPositiveClick(CustomDialog.this, 0));
                break;
            case "CONFIRM_CANNOT_DELETE":
                binding.layoutNormal.setVisibility(View.VISIBLE);
                binding.textMain.setText(context.getResources().getString(R.string.device_cannot_delete_main));
                binding.textSub.setText(context.getResources().getString(R.string.device_cannot_delete_sub));
                binding.btnConfirm.setText(context.getResources().getString(R.string.device_btn_inquiry));
                binding.btnConfirm.setOnClickListener(v -> customDialogClickListener.onPositiveClick(CustomDialog.this, 0));
                break;
            // Both device-list types share the same rows; the last letter of dialogType then picks
            // the messages and the confirm behaviour.
            case "REGISTERED_DEVICE_LIST_RADIO_Y":
            case "REGISTERED_DEVICE_LIST_RADIO_N":
                binding.layoutRegisteredDeviceList.setVisibility(View.VISIBLE);

                // The nickname is put directly in front of the device_list string, with no
                // separator added here.
                binding.textDeviceList.setText(nickname + context.getResources().getString(R.string.device_list));

                // Each row gets its own radio plus the other row's radio, which lets checking one
                // uncheck the other by hand.
                displayDeviceInfo(binding.layoutDevice01, binding.imgPhone01, binding.textDevice01, binding.textConnection01, binding.radioDevice01, binding.radioDevice02, 0);
                displayDeviceInfo(binding.layoutDevice02, binding.imgPhone02, binding.textDevice02, binding.textConnection02, binding.radioDevice02, binding.radioDevice01, 1);

                switch (dialogType.substring(dialogType.length() - 1)) {
                    case "Y":
                        binding.textMessage01.setText(context.getResources().getString(R.string.device_already_registered_main));
                        binding.textMessage02.setText(context.getResources().getString(R.string.device_already_registered_sub));

                        binding.btnConfirm.setText(context.getResources().getString(R.string.btn_confirm));
                        // Reports the device_no of the checked row, for example 17 if the second
                        // row holding device_no 17 was picked, or 0 if none was.
                        binding.btnConfirm.setOnClickListener(v -> customDialogClickListener.onPositiveClick(CustomDialog.this, selectedDeviceNo));
                        break;
                    case "N":
                        binding.textMessage01.setText(context.getResources().getString(R.string.device_cannot_delete_main));
                        binding.textMessage02.setText(context.getResources().getString(R.string.device_cannot_delete_sub));

                        // Radios are hidden so no device is offered for choice, and confirm below
                        // passes 0 whatever is selected.
                        binding.radioDevice01.setVisibility(View.INVISIBLE);
                        binding.radioDevice02.setVisibility(View.INVISIBLE);

                        binding.btnConfirm.setText(context.getResources().getString(R.string.btn_inquiry));
                        binding.btnConfirm.setOnClickListener(v -> customDialogClickListener.onPositiveClick(CustomDialog.this, 0));
                        break;
                }
                break;
            case "NO_NETWORK":
                binding.layoutNormal.setVisibility(View.VISIBLE);
                binding.btnClose.setVisibility(View.GONE);
                binding.textMain.setText(context.getResources().getString(R.string.toast_no_network));
                binding.textSub.setVisibility(View.GONE);
                binding.btnConfirm.setText(context.getResources().getString(R.string.btn_confirm));
                // Confirm ends the whole process with System.exit(0) instead of calling the
                // listener; with close hidden, this is the only action offered.
                binding.btnConfirm.setOnClickListener(v -> System.exit(0));
                break;
            case "NO_EXIST_EMAIL":
                binding.layoutNormal.setVisibility(View.VISIBLE);
                binding.textMain.setText(context.getResources().getString(R.string.login_not_exist_email));
                // Replaces the {email} placeholder in the string resource; email must be non-null
                // here, since String.replace throws NullPointerException on a null replacement.
                binding.textSub.setText(context.getResources().getString(R.string.login_signup_with_email).replace("{email}", email));
                binding.btnConfirm.setText(context.getResources().getString(R.string.btn_confirm));
                binding.btnConfirm.setOnClickListener(v -> customDialogClickListener.onPositiveClick(CustomDialog.this, 0));
                break;
            case "ALREADY_MEMBER_IN_OTHER_APPS":
                binding.layoutOtherApps.setVisibility(View.VISIBLE);
                binding.textEmail.setText(email);

                // Each app row is shown only when its use_ flag equals "y" exactly. A missing key
                // throws JSONException, which skips the remaining checks but keeps the rows
                // already shown.
                try {
                    if (objUse.getString("use_zenderen").equals("y")) {
                        binding.layoutAppZenderen.setVisibility(View.VISIBLE);
                        // Keeps the first 10 characters of the date and turns each hyphen into ".
                        // ", so YYYY-MM-DD hh:mm:ss shows as YYYY. MM. DD. A value shorter than 10
                        // characters throws StringIndexOutOfBoundsException, which the catch below
                        // does not cover.
                        binding.textZenderenJoindate.setText(context.getResources().getString(R.string.email_validation_joindate) + " : " + objUse.getString("use_zenderen_date").substring(0, 10).replaceAll("-", ". "));
                    }
                    if (objUse.getString("use_yg").equals("y")) {
                        binding.layoutAppYgxnemoz.setVisibility(View.VISIBLE);
                        binding.textYgxnemozJoindate.setText(context.getResources().getString(R.string.email_validation_joindate) + " : " + objUse.getString("use_yg_date").substring(0, 10).replaceAll("-", ". "));
                    }
                    if (objUse.getString("use_jyp").equals("y")) {
                        binding.layoutAppJypxnemoz.setVisibility(View.VISIBLE);
                        binding.textJypxnemozJoindate.setText(context.getResources().getString(R.string.email_validation_joindate) + " : " + objUse.getString("use_jyp_date").substring(0, 10).replaceAll("-", ". "));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                binding.btnConfirm.setOnClickListener(v -> customDialogClickListener.onPositiveClick(CustomDialog.this, 0));
                break;
            case "CAPTURE_WARNING":
                binding.layoutNormal.setVisibility(View.VISIBLE);
                binding.imgIcon.setImageResource(R.drawable.icon_capture_warning);
                binding.textMain.setText(context.getResources().getString(R.string.capturewarning_subtitle));
                binding.textSub.setText(context.getResources().getString(R.string.capturewarning_guide));
                // The only type that swaps the icon and sets the confirm background colour.
                binding.btnConfirm.setBackgroundColor(ContextCompat.getColor(context, R.color.button_active));
                binding.btnConfirm.setText(context.getResources().getString(R.string.btn_confirm));
                binding.btnConfirm.setOnClickListener(v -> customDialogClickListener.onPositiveClick(CustomDialog.this, 0));
                break;
            case "OTHER_DEVICE_LOGOUT":
                binding.layoutNormal.setVisibility(View.VISIBLE);
                binding.textMain.setText(context.getResources().getString(R.string.device_otherdevice_login));
                binding.textSub.setText(context.getResources().getString(R.string.device_logout_and_login));
                binding.btnConfirm.setText(context.getResources().getString(R.string.btn_confirm));
                binding.btnConfirm.setOnClickListener(v -> customDialogClickListener.onPositiveClick(CustomDialog.this, 0));
                break;
            case "INVALID_SERIALNUMBER":
                binding.layoutNormal.setVisibility(View.VISIBLE);
                binding.textMain.setText(context.getResources().getString(R.string.invalidalbum_subtitle));
                binding.textSub.setText(context.getResources().getString(R.string.invalidalbum_guide));
                binding.btnConfirm.setText(context.getResources().getString(R.string.menu_inquiry));
                binding.btnConfirm.setOnClickListener(v -> customDialogClickListener.onPositiveClick(CustomDialog.this, 0));
                break;
        }
    }

    /**
     * Fills one device row from listDevice at idx and wires its selection. A missing entry or key
     * throws JSONException, which is caught here and leaves the rest of that row unset.
     */
    private void displayDeviceInfo(ConstraintLayout layoutDevice, AppCompatImageView imgPhone, TextView textDevice, TextView textConnection, RadioButton selectedRadio, RadioButton otherRadio, int idx) {
        try {
            JSONObject jsonObject = listDevice.getJSONObject(idx);
            // A model string containing iPhone gets the iPhone icon; any other model gets the
            // Android icon.
            imgPhone.setImageResource(jsonObject.getString("model").contains("iPhone") ? R.drawable.icon_iphone : R.drawable.icon_android);
            textDevice.setText(jsonObject.getString("model"));
            textConnection.setText(context.getResources().getString(R.string.device_last_connection) + "\n" + jsonObject.getString("last_login"));
            // Tapping anywhere on the row acts as a click on its radio.
            layoutDevice.setOnClickListener(v -> selectedRadio.performClick());
            selectedRadio.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    // The two radios are not in a shared group, so this keeps at most one checked;
                    // unchecking the other fires its listener with false, which does nothing.
                    otherRadio.setChecked(false);
                    try {
                        // jsonObject is captured when the row is filled, so this reads that row's
                        // own device_no; if the key is missing, the previous selection stays.
                        selectedDeviceNo = jsonObject.getInt("device_no");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
