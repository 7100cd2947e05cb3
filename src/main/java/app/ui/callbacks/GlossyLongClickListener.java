/*
 * Handles long presses on GlossyActivity's section rows. Kind 0 is TV, 1 is movies and any other
 * kind is series. When the section has a stored date, it opens a reload dialog with a
 * GlossyActionListener whose kind maps to that section's loader, and consumes the press.
 */
package app.ui.callbacks;

import android.view.View;

import lantevik.welmetro.activity.ui.GlossyActivity;
import helpers.ActivityTaskHelper;

public final class GlossyLongClickListener implements View.OnLongClickListener{
    public final GlossyActivity activity;
    public final int kind;
    public GlossyLongClickListener(GlossyActivity activity , int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind){
            case 0:{
                if (!activity.settings.getDate("date_tv").isEmpty()) {
                    // Listener kind 7 falls to the default branch of onClicked, which loads TV; 2
                    // loads movies and 1 loads series.
                    ActivityTaskHelper.showReloadDialog(activity, "date_tv", new GlossyActionListener(activity,7));
                    return true;
                }
                // Unconsumed only when no dialog is shown, so a normal click can still follow.
                return false;
            }
            case 1:{
                if (!activity.settings.getDate("date_movies").isEmpty()) {
                    ActivityTaskHelper.showReloadDialog(activity, "date_movies", new GlossyActionListener(activity,2));
                    return true;
                }
                return false;
            }
            default:{
                if (!activity.settings.getDate("date_series").isEmpty()) {
                    ActivityTaskHelper.showReloadDialog(activity, "date_series", new GlossyActionListener(activity,1));
                    return true;
                }
                return false;
            }
        }
    }
}
