/*
 * Performs the launcher's exit step chosen by kind: kinds 0 to 2 each open one specific screen and
 * finish the launcher, kind 3 opens sign-in through LauncherActivity, and any other value hands
 * the activity to AppUtils.navigate.
 */
package app.callbacks;

import android.content.Intent;

import utils.AppUtils;
import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.activity.ui.LocalStorageActivity;
import lantevik.welmetro.activity.ui.PlaylistActivity;
import lantevik.welmetro.activity.ui.SingleStreamActivity;

public final class LauncherRunnable implements Runnable {

    /**
     * Selects the destination; values outside 0 to 3 take the default branch.
     */
    public final int kind;
    public final LauncherActivity activity;

    public LauncherRunnable(LauncherActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        LauncherActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    Intent intent = new Intent(activity, SingleStreamActivity.class);
                    // All three screen launches use the same flag value, and finish right after
                    // startActivity removes the launcher, so going back does not return to it.
                    intent.setFlags(67108864);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
            case 1:
                {
                    Intent intent = new Intent(activity, LocalStorageActivity.class);
                    intent.setFlags(67108864);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
            case 2:
                {
                    Intent intent = new Intent(activity, PlaylistActivity.class);
                    intent.setFlags(67108864);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
            case 3:
                LauncherActivity.openSignIn(activity);
                return;
            default:
                AppUtils.navigate(activity);
                break;
        }
    }
}
