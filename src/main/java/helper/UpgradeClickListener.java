/*
 * The activity comes from the listener's target field, so that target must be an Activity or the
 * cast throws ClassCastException.
 */
package helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.interfaces.UpgradeDialogListener;
import helpers.ActivityTaskHelper;

// Buttons of the update dialog: 0 closes it and the screen, 1 opens the app's store page.
public final class UpgradeClickListener implements View.OnClickListener {

    public final UpgradeDialogListener listener;
    public final int code;

    public UpgradeClickListener(UpgradeDialogListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) listener.target;
        // The store app's URI is tried first. If no app handles it, the web store page opens with
        // the same package id.
        if (code == 1) {
            String id = activity.getPackageName();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
            }
            // Opening the store leaves both the dialog and the screen open.
            return;
        }
        // Any code other than 1 closes the shared dialog, then the screen.
        ActivityTaskHelper.dismiss();
        activity.finish();
    }
}
