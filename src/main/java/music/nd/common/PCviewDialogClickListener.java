/*
 * Callback for a dialog's positive click, given only the DialogInterface.
 */
package music.nd.common;

import android.content.DialogInterface;

public interface PCviewDialogClickListener {
    void onPositiveClick(DialogInterface dialog);
}
