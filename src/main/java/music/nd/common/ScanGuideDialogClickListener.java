/*
 * Callback invoked on a dialog's positive click with the DialogInterface alone.
 */
package music.nd.common;

import android.content.DialogInterface;

public interface ScanGuideDialogClickListener {
    void onPositiveClick(DialogInterface dialog);
}
