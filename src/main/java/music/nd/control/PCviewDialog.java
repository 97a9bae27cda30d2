/*
 * Shows a dialog with a transparent window background. Clicks on its close and cancel buttons are
 * both handed to the listener given at construction, which receives the dialog itself as its
 * argument.
 */
package music.nd.control;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import java.util.Objects;

import music.nd.common.PCviewDialogClickListener;
import music.nd.databinding.DialogPcviewBinding;

public class PCviewDialog extends Dialog {

    Context context;
    DialogPcviewBinding binding;
    /**
     * Invoked from both button clicks without a null check, so the listener passed to the
     * constructor must be non-null.
     */
    private PCviewDialogClickListener pcviewDialogClickListener;

    public PCviewDialog(Context context, PCviewDialogClickListener pcviewDialogClickListener) {
        super(context);
        this.context = context;
        this.pcviewDialogClickListener = pcviewDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPcviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // requireNonNull throws at once if the dialog has no window.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Neither button dismisses the dialog here; any dismissal is left to the listener, which
        // gets this dialog as its argument.
        binding.btnClose.setOnClickListener(v -> {
            pcviewDialogClickListener.onPositiveClick(PCviewDialog.this);
        });
        binding.btnCancel.setOnClickListener(v -> {
            pcviewDialogClickListener.onPositiveClick(PCviewDialog.this);
        });
    }
}
