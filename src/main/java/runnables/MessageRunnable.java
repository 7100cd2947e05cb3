/*
 * Meant to run on the UI thread, it builds a non-cancelable alert from its fields. OK is the only
 * way out: it finishes the activity when kind is 8 and otherwise just closes the dialog.
 */
package runnables;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

// Shows a title and message on the UI thread; kind 8 closes the screen when it is dismissed.
public final class MessageRunnable implements Runnable {

    public final Activity activity;
    public final String title;
    public final String message;
    public final int kind;

    public MessageRunnable(Activity activity, String title, String message, int kind) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A finishing activity cannot host a new dialog, so the message is silently dropped.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (kind == 8) {
                        activity.finish();
                    }
                })
                .show();
    }
}
