/*
 * Deferred action for the dialog screen, chosen by action: 0 opens the single-stream screen with
 * FLAG_ACTIVITY_CLEAR_TOP and finishes the dialog, and any other value passes the activity to
 * DialogActivity.openPlayerSelection.
 */
package app.callbacks;

import android.content.Intent;

import lantevik.welmetro.activity.DialogActivity;
import lantevik.welmetro.activity.ui.SingleStreamActivity;

@SuppressWarnings("FieldCanBeLocal")
public final class DialogActionRunnable implements Runnable {

    public final DialogActivity activity;
    public final int action;

    public DialogActionRunnable(DialogActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0 -> {
                Intent intent = new Intent(activity, SingleStreamActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                // Finishing after the start keeps the dialog out of the back stack.
                activity.finish();
            }
            default -> {
                DialogActivity.openPlayerSelection(activity);
            }
        }
    }

}
