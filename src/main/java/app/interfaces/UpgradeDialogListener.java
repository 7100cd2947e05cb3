/*
 * A click router keyed by kind: kind 14 treats target as an Activity and opens the notification
 * screen, and every other kind forwards the position only when target is a ListListener.
 */
package app.interfaces;

import android.app.Activity;
import android.content.Intent;

import app.adapter.ListListener;
import config.AppConstants;
import lantevik.welmetro.activity.NotificationsWebActivity;

// A listener that several screens hand to their lists and dialogs; kind names the role:
// 13 the update dialog of DialogActivity, 14 the notification list, 7 the player's load-error
// policy (retries until the error is final), others the list clicks of the screen in target.
public class UpgradeDialogListener {

    public final Object target;
    public final int kind;

    public UpgradeDialogListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onItemClick(int position) {
        if (kind == 14) {
            Activity activity = (Activity) target;
            // The position travels through a static field rather than the Intent, so it must be
            // set before startActivity; with two quick clicks the later position wins.
            AppConstants.selectedNotification = position;
            activity.startActivity(new Intent(activity, NotificationsWebActivity.class));
        } else if (target instanceof ListListener) {
            ((ListListener) target).onItemSelected(position);
        }
    }
}
