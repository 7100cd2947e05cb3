/*
 * Static helpers that build AlertDialogs on the given activity and forward the positive choice to
 * a listener. Only showLimitDialog and execute keep their dialog in the shared static field, which
 * dismiss and the DialogActivity buttons close. Because they show dialogs, the show methods have
 * to run on the main thread; post is the way to get there from another thread.
 */
package helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.service.AppPreferences;
import app.shared.ConfirmListener;
import app.shared.LimitListener;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.ui.ChristmasUIActivity;
import listeners.ActionListener;
import utils.AppUtils;

// The dialogs the screens share: exit, catalog reload / update, load required, account switch,
// the session check, and the back key of the login screens.
public final class ActivityTaskHelper {

    // The dialog currently shown by DialogActivity and the choice dialogs.
    public static Dialog dialog;

    private ActivityTaskHelper() {
    }

    /**
     * Does nothing when no dialog is stored or the stored one is already closed. The field still
     * holds the old reference after a dismiss.
     */
    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // --- catalog: reload / update (the listener reloads that section) ---

    // Asks whether to download the section (date_tv, date_movies, date_series) again.
    public static void showReloadDialog(Activity activity, String dateKey, ActionListener listener) {
        // getDate must not return null, since isEmpty is called on it. An empty date drops the
        // last-update line. Example: date_movies with a stored date shows the update text, a new
        // line, then the latest-update label and the formatted date.
        String date = new AppPreferences(activity).getDate(dateKey);
        String message = activity.getString(R.string.update_data)
                + (date.isEmpty() ? "" : "\n" + activity.getString(R.string.latest_update) + ": " + AppUtils.formatDate(date));
        new AlertDialog.Builder(activity)
                .setTitle(R.string.update_data)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onClicked())
                .show();
    }

    public static void showManualUpdateDialog(Activity activity, ActionListener listener) {
        // This always shows the live TV date, whichever section the caller is about to reload.
        showReloadDialog(activity, "date_tv", listener);
    }

    // The catalog was never downloaded: offer to load it now.
    public static void showLoadRequiredDialog(Activity activity, ActionListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.update_data)
                .setMessage(R.string.err_no_data_found)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onClicked())
                .show();
    }

    // Another account: the listener logs out and opens the users list.
    public static void showMultiAccountDialog(Activity activity, ConfirmListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.user_logout)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onConfirm())
                .show();
    }

    // --- settings: a number picked from a list (recent limits, auto-update hours) ---

    public static void showLimitDialog(Activity activity, String title, int[] values, int current, LimitListener listener) {
        // Each value is labelled with its own number. checked stays -1 when current is not among
        // the values, so nothing is preselected. With duplicates, the last match wins. Example:
        // values {10, 20, 50} with current 20 check index 1.
        String[] labels = new String[values.length];
        int checked = -1;
        for (int i = 0; i < values.length; i++) {
            labels[i] = String.valueOf(values[i]);
            if (values[i] == current) {
                checked = i;
            }
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(labels, checked, (d, which) -> {
                    // which indexes both labels and values, so the listener receives the picked
                    // number, not its position.
                    listener.onLimitSelected(values[which]);
                    d.dismiss();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    // --- leaving ---

    public static void showExitDialog(Activity activity) {
        AppUtils.showExitDialog(activity);
    }

    // The exit of the playlist home runs the listener (which clears and closes).
    public static void showExitDialog(Activity activity, ConfirmListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.exit)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onConfirm())
                .show();
    }

    // Back key: a home screen (the task's root) asks before leaving, any other screen closes.
    public static void handleBack(Activity activity) {
        // isTaskRoot is true when this activity is the first one in its task.
        if (activity.isTaskRoot()) {
            showExitDialog(activity);
        } else {
            activity.finish();
        }
    }

    // Leaving a playing stream keeps it in a picture-in-picture window where the device allows.
    public static void start(Activity activity, Object player, boolean finish) {
        // Picture-in-picture needs API 26 and the system feature. If finish is true or either
        // check fails, the screen closes instead.
        if (!finish && Build.VERSION.SDK_INT >= 26
                && activity.getPackageManager().hasSystemFeature("android.software.picture_in_picture")) {
            activity.enterPictureInPictureMode();
        } else {
            activity.finish();
        }
    }

    // --- session ---

    // Without an account (logged out elsewhere) the users list opens instead.
    public static void checkSession(Activity activity) {
        // getLoginType must not return null. The new-task and clear-task flags remove every screen
        // of the task, so back cannot return to a screen of the old session.
        if (new AppPreferences(activity).getLoginType().equals("none")) {
            Intent intent = new Intent(activity, UsersListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    // --- tasks ---

    public static void post(Context context, Runnable task) {
        // The task always runs on the main thread on a later looper pass, even when post is called
        // from the main thread.
        new Handler(Looper.getMainLooper()).post(task);
    }

    // The multi-screen layout picker: the chosen layout (1 to 5) is saved as screen_data,
    // then the task (the settings screen's preview refresh) runs.
    public static void execute(Activity activity, Object task) {
        // The layouts of MultipleScreenActivity.LAYOUTS, in its order.
        String[] layouts = {"2 side by side", "2 one above the other", "1 above 2", "2 above 2", "1 above 3"};
        AppPreferences prefs = new AppPreferences(activity);
        // Stored layouts run from 1 to 5 and the list is 0-based, so 1 is subtracted. With nothing
        // stored, the default 5 preselects index 4, "1 above 3".
        int current = prefs.sharedPreferences.getInt("screen_data", 5) - 1;
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.change_screen_layout)
                .setSingleChoiceItems(layouts, current, (d, which) -> {
                    // which + 1 turns the 0-based row back into the stored 1-to-5 value; for
                    // example, row 0 saves 1.
                    prefs.editor.putInt("screen_data", which + 1).apply();
                    d.dismiss();
                    if (task instanceof Runnable) {
                        // The task runs on a new background thread, not the main thread, so it
                        // must not touch views directly.
                        new Thread((Runnable) task).start();
                    }
                })
                .create();
        // The dialog is stored in the field before it shows, so dismiss can close it while it is
        // up.
        dialog.show();
    }

    public static void initializeSnowfallAnimation(ChristmasUIActivity activity) {
        activity.applySnowfall();
    }

    // Text colour of an unselected tab.
    public static int resolveTextColor(Context context) {
        return ContextCompat.getColor(context, R.color.white_trans);
    }
}
