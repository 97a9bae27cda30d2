/*
 * Callback for a dialog's positive click that also receives an int position.
 */
package music.nd.common;

import android.content.DialogInterface;

public interface CustomDialogClickListener {
    void onPositiveClick(DialogInterface dialog, int position);
}
