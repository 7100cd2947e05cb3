/*
 * Long-press handler for the live, movies and series reload buttons: when a date is stored for
 * that content kind, it opens a reload dialog backed by a MovieUiCallback for the same kind.
 */
package app.ui.callbacks;

import android.view.View;

import helpers.ActivityTaskHelper;
import lantevik.welmetro.activity.ui.MovieUIActivity;

public final class MovieLongClickListener implements View.OnLongClickListener {
    public final MovieUIActivity activity;
    public final int mode;

    public MovieLongClickListener(MovieUIActivity movieUiActivity, int n) {
        this.mode = n;
        this.activity = movieUiActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
    final int mode = this.mode;
        switch (mode) {
            case 0: {
                // Mode 0 is live TV, and callback mode 2 runs getLiveData; with no stored date,
                // nothing happens.
                if (!this.activity.sharedPref.getDate("date_tv").isEmpty()) {
                    ActivityTaskHelper.showReloadDialog(this.activity, "date_tv", new MovieUiCallback(this.activity, 2));
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
            case 1: {
                if (!this.activity.sharedPref.getDate("date_movies").isEmpty()) {
                    // Callback mode 3 reloads movies.
                    ActivityTaskHelper.showReloadDialog(this.activity, "date_movies", new MovieUiCallback(this.activity, 3));
                }
                return false;
            }
            default: {
                if (!this.activity.sharedPref.getDate("date_series").isEmpty()) {
                    // Callback mode 4 reloads series.
                    ActivityTaskHelper.showReloadDialog(this.activity, "date_series", new MovieUiCallback(this.activity, 4));
                }
                return false;
            }
        }
    }
}
