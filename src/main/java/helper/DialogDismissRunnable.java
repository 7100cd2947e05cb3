/*
 * The activity and dialog states are checked when the runnable runs, not when it is posted. A
 * dismiss queued earlier therefore does nothing once the screen is finishing or the dialog is
 * already closed.
 */
package helper;

import android.app.Activity;
import android.app.Dialog;

// Posted to the UI thread to close a dialog (kind 1), unless its screen is already finishing.
public final class DialogDismissRunnable implements Runnable {

    public final Dialog dialog;
    public final Activity activity;
    public final int kind;

    public DialogDismissRunnable(Dialog dialog, Activity activity, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Skipping the dismiss on a finishing screen avoids touching a window that is being torn
        // down.
        if (!activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
