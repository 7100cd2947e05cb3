package app.ui.callbacks;

import android.view.View;

import helpers.ActivityTaskHelper;
import lantevik.welmetro.activity.ui.VUIActivity;

/**
 * Shared long-click listener for VUIActivity's live TV, movies and
 * series items. The reload dialog is only offered when the section's
 * {@code date_*} pref is non-empty.
 *
 * <ul>
 *   <li>kind 0: live TV</li>
 *   <li>kind 1: movies</li>
 *   <li>kind 2 (default): series</li>
 * </ul>
 */
public final class VuiDateLongClickListener implements View.OnLongClickListener {

    public final VUIActivity activity;
    public final int kind;

    public VuiDateLongClickListener(VUIActivity activity, int kind) {
        this.activity = activity;
        this.kind     = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (kind) {
            // Kind 7 is not listed in VuiSessionCallback, so it takes the default branch and
            // reloads live TV.
            case 0 -> { if (!activity.sharedPref.getDate("date_tv").isEmpty()) ActivityTaskHelper.showReloadDialog(activity, "date_tv", new VuiSessionCallback(activity, 7)); }
            case 1 -> { if (!activity.sharedPref.getDate("date_movies").isEmpty()) ActivityTaskHelper.showReloadDialog(activity, "date_movies", new VuiSessionCallback(activity, 1)); }
            default -> { if (!activity.sharedPref.getDate("date_series").isEmpty()) ActivityTaskHelper.showReloadDialog(activity, "date_series", new VuiSessionCallback(activity, 0)); }
        }
        return false;
    }
}
