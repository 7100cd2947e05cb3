package app.ui.callbacks;

import android.view.View;

import helpers.ActivityTaskHelper;
import lantevik.welmetro.activity.ui.ChristmasUIActivity;

/**
 * A single generic OnLongClickListener used to handle long-click events on dates.
 * The logic is customized via the 'mode' field.
 */
public final class DateLongClickListener2 implements View.OnLongClickListener {

    /**
     * Mode 0 reloads the TV guide, mode 1 reloads movies, and any other mode reloads series,
     * through UserSessionCallback modes 1, 0 and 2.
     */
    public final int mode; // 0: Logic for date_tv, 1: Logic for date_movies, otherwise: Logic for date_series

    // Back-reference to the parent activity
    public final ChristmasUIActivity activity;

    /**
     * Constructs a DateLongClickListener2 instance.
     *
     * @param mode     An internal code representing the specific data type.
     * @param activity The parent ChristmasUIActivity.
     */
    public DateLongClickListener2(ChristmasUIActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // A shown confirmation consumes the long click, so the tile's click does not follow. The
        // confirmation is shown only when that section's stored date is non-empty.
        switch (mode) {
            case 0 -> { // TV Date Long Click
                if (!activity.preferences.getDate("date_tv").isEmpty()) {
                    ActivityTaskHelper.showReloadDialog(activity, "date_tv",
                            new UserSessionCallback(activity,1));
                    return true;
                }
                return false;
            }
            case 1 -> { // Movies Date Long Click
                if (!activity.preferences.getDate("date_movies").isEmpty()) {
                    ActivityTaskHelper.showReloadDialog(activity, "date_movies",
                            new UserSessionCallback(activity,0));
                    return true;
                }
                return false;
            }
            default -> { // Series Date Long Click
                if (!activity.preferences.getDate("date_series").isEmpty()) {
                    ActivityTaskHelper.showReloadDialog(activity, "date_series",
                            new UserSessionCallback(activity,2));
                    return true;
                }
                return false;
            }
        }
    }
}
