/*
 * Handles a long press on one content section's date area by offering a reload. The mode selects
 * the section key: date_tv, date_movies or date_series. The reload dialog is shown only when a
 * non-empty date is stored under that key. The dialog gets a LogoutCallback whose index matches
 * the section: 0 for TV, 1 for movies, 2 for series.
 */
package app.ui.callbacks;

import android.view.View;

import helpers.ActivityTaskHelper;
import lantevik.welmetro.activity.ui.OneUIActivity;

public final class DateLongClickListener implements View.OnLongClickListener {

    public final OneUIActivity activity;
    // 0 = live TV, 1 = movies, anything else = series
    public final int mode;

    public DateLongClickListener(OneUIActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        OneUIActivity activity = this.activity;
        switch (mode) {
            case 0:
                if (!activity.appPrefs.getDate("date_tv").isEmpty()) {
                    ActivityTaskHelper.showReloadDialog(activity, "date_tv", new LogoutCallback(activity, 0));
                }
                // Every branch returns false, with or without the dialog, so the long press is
                // reported as not consumed.
                return false;
            case 1:
                if (!activity.appPrefs.getDate("date_movies").isEmpty()) {
                    ActivityTaskHelper.showReloadDialog(activity, "date_movies", new LogoutCallback(activity, 1));
                }
                return false;
            default:
                if (!activity.appPrefs.getDate("date_series").isEmpty()) {
                    ActivityTaskHelper.showReloadDialog(activity, "date_series", new LogoutCallback(activity, 2));
                }
                return false;
        }

    }
}
