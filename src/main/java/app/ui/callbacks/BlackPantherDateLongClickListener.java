package app.ui.callbacks;

import android.view.View;

import helpers.ActivityTaskHelper;
import lantevik.welmetro.activity.ui.BlackPantherActivity;

/**
 * Shared long-click listener for BlackPantherActivity's live TV, movies
 * and series items. The reload dialog is only offered when the section's
 * {@code date_*} pref is non-empty.
 *
 * <ul>
 *   <li>kind 0: live TV</li>
 *   <li>kind 1: movies</li>
 *   <li>kind 2 (default): series</li>
 * </ul>
 */
public final class BlackPantherDateLongClickListener implements View.OnLongClickListener {

    public final BlackPantherActivity activity;
    public final int kind;

    public BlackPantherDateLongClickListener(BlackPantherActivity activity, int kind) {
        this.activity = activity;
        this.kind     = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (kind) {
            // Kind mapping differs here: movies passes 2 and series passes 1 to
            // BlackPantherSessionCallback.
            case 0 -> { if (!activity.appSettings.getDate("date_tv").isEmpty()) { ActivityTaskHelper.showReloadDialog(activity, "date_tv", new BlackPantherSessionCallback(activity, 0)); return true; } }
            case 1 -> { if (!activity.appSettings.getDate("date_movies").isEmpty()) { ActivityTaskHelper.showReloadDialog(activity, "date_movies", new BlackPantherSessionCallback(activity, 2)); return true; } }
            default -> { if (!activity.appSettings.getDate("date_series").isEmpty()) { ActivityTaskHelper.showReloadDialog(activity, "date_series", new BlackPantherSessionCallback(activity, 1)); return true; } }
        }
        return false;
    }
}
