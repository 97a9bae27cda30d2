package music.nd.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.widget.TextView;

import music.nd.R;
import music.nd.control.PCviewDialog;

public class DialogUtil {

    /**
     * Shows the PC-view code with a countdown of expirationTime seconds. Either button closes the
     * dialog, and so does the end of the countdown.
     */
    public static void showPcViewDialog(Activity activity, String authCode, int expirationTime) {
        PCviewDialog dialog = new PCviewDialog(activity, DialogInterface::dismiss);
        // show() runs onCreate, so the views exist from here on.
        dialog.show();
        ((TextView) dialog.findViewById(R.id.textAuthCode)).setText(authCode);
        TextView textTimer = dialog.findViewById(R.id.textTimer);

        CountDownTimer timer = new CountDownTimer(expirationTime * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textTimer.setText(CommonUtil.convertSecondToString("MSS", (int) Math.ceil(millisUntilFinished / 1000.0)));
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        }.start();
        dialog.setOnDismissListener(d -> timer.cancel());
    }
}
