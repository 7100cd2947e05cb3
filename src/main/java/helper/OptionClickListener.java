/*
 * Every click first closes the shared ActivityTaskHelper.dialog if it is showing, then branches on
 * code. An unknown code therefore behaves like a close button.
 */
package helper;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import helpers.ActivityTaskHelper;
import lantevik.welmetro.activity.DialogActivity;

/**
 * Buttons of the blocking dialogs of DialogActivity. Code 2 ("later" on the upgrade dialog) closes
 * the dialog and goes on to the next screen; code 8 opens the developer options; every other code
 * (the close icon and the primary button of the maintenance, VPN and developer dialogs) closes the
 * dialog and the app.
 */
public final class OptionClickListener implements View.OnClickListener {

    public final DialogActivity activity;
    public final int code;

    public OptionClickListener(DialogActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before routing or finishing, so it never outlives the screen
        // change.
        if (ActivityTaskHelper.dialog != null && ActivityTaskHelper.dialog.isShowing()) {
            ActivityTaskHelper.dialog.dismiss();
        }
        switch (code) {
            case 2:
                activity.routeNextScreen();
                break;
            case 8:
                // A device without a developer settings screen throws here. The exception is
                // caught and printed so that the app still closes below.
                try {
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity.
                activity.finishAffinity();
                break;
            default:
                activity.finishAffinity();
                break;
        }
    }
}
