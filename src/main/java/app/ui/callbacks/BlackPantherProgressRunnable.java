/*
 * Drives one section's progress bar on BlackPantherActivity forward by one step per run, then
 * re-posts itself on that section's handler 10 ms later, so a single instance keeps ticking until
 * the activity's counter for that section reaches 100. The counters, bars and handlers all live on
 * the activity, so the caller that sets the counter before the first post decides how many ticks
 * remain. Each tick also stamps the section's date pref and refreshes the activity's date display.
 */
package app.ui.callbacks;

import android.view.View;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.BlackPantherActivity;

/**
 * Advances one of BlackPantherActivity's progress bars every 10 ms until
 * it reaches 100, storing the section's update date on each tick; the
 * section's views are hidden when progress reaches 99.
 *
 * kind 0: live TV
 * kind 1: movies
 * kind 2 (default): series
 */
public final class BlackPantherProgressRunnable implements Runnable {

    /**
     * Activity whose counter, progress bar, handler and settings every tick reads and writes; the
     * runnable holds no progress state of its own.
     */
    public final BlackPantherActivity activity;
    public final int kind;

    public BlackPantherProgressRunnable(BlackPantherActivity activity, int kind) {
        this.activity = activity;
        this.kind     = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                // This guard ends the loop: once the counter is at 100 the run returns without
                // re-posting. Starting from 0, it takes 100 ticks of at least 10 ms each, so about
                // one second.
                if (activity.tvLoadProgress < 100) {
                    activity.tvLoadProgress++;
                    activity.tvProgress.setProgress(activity.tvLoadProgress);
                    // The views are hidden on the 99th step, one tick before the loop stops, so
                    // the bar disappears just before it is full.
                    if (activity.tvLoadProgress == 99) {
                        activity.findViewById(R.id.view_tv_update).setVisibility(View.GONE);
                        activity.findViewById(R.id.text_tv_update).setVisibility(View.GONE);
                        activity.findViewById(R.id.tv_percentage).setVisibility(View.GONE);
                        activity.findViewById(R.id.iv_update).setVisibility(View.GONE);
                        activity.tvProgress.setVisibility(View.GONE);
                    }
                    // These two calls run on every tick, not only the last one, so the date pref
                    // and date display are rewritten up to 100 times per ramp.
                    activity.appSettings.setCurrentDate("date_tv");
                    activity.updateDateStatus(activity.appSettings.getDate("date_tv").isEmpty(), "date_tv", false);
                    // Re-posts this same instance, keeping its activity and kind, so no new
                    // runnable is created per tick.
                    activity.tvHandler.postDelayed(this, 10);
                }
            }
            case 1 -> {
                if (activity.movieLoadProgress < 100) {
                    activity.movieLoadProgress++;
                    activity.movieProgress.setProgress(activity.movieLoadProgress);
                    // Movies hide only their update view and bar; live TV hides four views besides
                    // its bar.
                    if (activity.movieLoadProgress == 99) {
                        activity.findViewById(R.id.view_movie_update).setVisibility(View.GONE);
                        activity.movieProgress.setVisibility(View.GONE);
                    }
                    activity.appSettings.setCurrentDate("date_movies");
                    activity.updateDateStatus(activity.appSettings.getDate("date_movies").isEmpty(), "date_movies", false);
                    activity.movieHandler.postDelayed(this, 10);
                }
            }
            default -> {
                if (activity.seriesLoadProgress < 100) {
                    activity.seriesLoadProgress++;
                    activity.seriesProgress.setProgress(activity.seriesLoadProgress);
                    if (activity.seriesLoadProgress == 99) {
                        activity.findViewById(R.id.view_series_update).setVisibility(View.GONE);
                        activity.seriesProgress.setVisibility(View.GONE);
                    }
                    activity.appSettings.setCurrentDate("date_series");
                    activity.updateDateStatus(activity.appSettings.getDate("date_series").isEmpty(), "date_series", false);
                    activity.seriesHandler.postDelayed(this, 10);
                }
            }
        }
    }
}
