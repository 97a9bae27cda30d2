/*
 * Shows a scan-guide dialog with a transparent window background. Both of its buttons report a
 * positive click to the listener, while a guide card image pulses continuously. The pulse is two
 * 600 ms scale animations that start each other from their end callbacks, so one cycle takes 1200
 * ms, and no code here stops the loop.
 */
package music.nd.control;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import java.util.Objects;

import music.nd.common.ScanGuideDialogClickListener;
import music.nd.databinding.DialogScanguideBinding;

public class ScanGuideDialog extends Dialog {

    Context context;
    DialogScanguideBinding binding;
    /**
     * Invoked from both button clicks without a null check, so it must be non-null.
     */
    private ScanGuideDialogClickListener scanGuideDialogClickListener;

    public ScanGuideDialog(Context context, ScanGuideDialogClickListener scanGuideDialogClickListener) {
        super(context);
        this.context = context;
        this.scanGuideDialogClickListener = scanGuideDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogScanguideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Both buttons call the same callback with this dialog; neither dismisses it here.
        binding.btnClose.setOnClickListener(v -> {
            scanGuideDialogClickListener.onPositiveClick(ScanGuideDialog.this);
        });
        binding.btnConfirm.setOnClickListener(v -> {
            scanGuideDialogClickListener.onPositiveClick(ScanGuideDialog.this);
        });

        // Grows from 0.85 to full size around the image centre, with pivots at 0.5 of its own
        // width and height.
        ScaleAnimation aniScaleUp = new ScaleAnimation(
                0.85f, 1,
                0.85f, 1,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        // The reverse of the grow, so each animation ends at the scale where the other begins and
        // the image does not jump.
        ScaleAnimation aniScaleDown = new ScaleAnimation(
                1, 0.85f,
                1, 0.85f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        aniScaleUp.setDuration(600);
        aniScaleDown.setDuration(600);

        // The listener set just after this still catches the end, because the animation advances
        // during later draws.
        binding.imgCameraGuideCard.startAnimation(aniScaleDown);
        aniScaleDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The shrink has finished, so start growing.
                binding.imgCameraGuideCard.startAnimation(aniScaleUp);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        aniScaleUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The grow has finished, so shrink again, which closes the loop.
                binding.imgCameraGuideCard.startAnimation(aniScaleDown);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
