/*
 * Drives one section's progress bar on VUIActivity forward by one step per run, then re-posts
 * itself on the matching handler (handlerLive, handlerMovie or handlerSeries) 10 ms later. The
 * loop stops when the activity's counter for that section reaches 100. The counters progressLive,
 * progressMovie and progressSeries are fields on the activity, so the caller that sets them before
 * the first post decides how many ticks remain. Each tick also stamps the section's date pref and
 * refreshes the date view.
 */
package app.ui.callbacks;

import android.view.View;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.VUIActivity;

/**
 * Advances one of VUIActivity's progress bars every 10 ms until it
 * reaches 100, storing the section's update date on each tick; the
 * section's views are hidden when progress reaches 99.
 *
 * <ul>
 *   <li>kind 0: live TV</li>
 *   <li>kind 1: movies</li>
 *   <li>kind 2 (default): series</li>
 * </ul>
 */
public final class VuiDateProgressRunnable implements Runnable {

    /**
     * Activity whose counter, bar, handler and sharedPref each tick reads and writes.
     */
    public final VUIActivity activity;
    public final int kind;

    public VuiDateProgressRunnable(VUIActivity activity, int kind) {
        this.activity = activity;
        this.kind     = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                // This guard ends the loop: at 100 the run returns without re-posting. Starting
                // from 0, that is 100 ticks of at least 10 ms each, so about one second.
                if (activity.progressLive < 100) {
                    activity.progressLive++;
                    activity.pbLive.setProgress(activity.progressLive);
                    // Hiding happens on the 99th step, one tick before the loop stops. Live TV
                    // hides its loader and auto-update views together with the bar.
                    if (activity.progressLive == 99) {
                        activity.findViewById(R.id.loader_layout_info).setVisibility(View.GONE);
                        activity.findViewById(R.id.off_auto_update).setVisibility(View.GONE);
                        activity.findViewById(R.id.on_auto_update).setVisibility(View.GONE);
                        activity.findViewById(R.id.bg_loader_layout).setVisibility(View.GONE);
                        activity.pbLive.setVisibility(View.GONE);
                    }
                    // The date is stamped and the view refreshed on every tick, not just the last
                    // one, so up to 100 writes per ramp.
                    activity.sharedPref.setCurrentDate("date_tv");
                    activity.updateDateView(activity.sharedPref.getDate("date_tv").isEmpty(), "date_tv", false);
                    // Re-posting this same instance keeps its kind, so every later tick takes the
                    // same branch.
                    activity.handlerLive.postDelayed(this, 10);
                }
            }
            case 1 -> {
                if (activity.progressMovie < 100) {
                    activity.progressMovie++;
                    activity.pbMovie.setProgress(activity.progressMovie);
                    // Movies hide only their info layout and bar.
                    if (activity.progressMovie == 99) {
                        activity.findViewById(R.id.vod_layout_info).setVisibility(View.GONE);
                        activity.pbMovie.setVisibility(View.GONE);
                    }
                    activity.sharedPref.setCurrentDate("date_movies");
                    activity.updateDateView(activity.sharedPref.getDate("date_movies").isEmpty(), "date_movies", false);
                    activity.handlerMovie.postDelayed(this, 10);
                }
            }
            default -> {
                if (activity.progressSeries < 100) {
                    activity.progressSeries++;
                    activity.pbSeries.setProgress(activity.progressSeries);
                    if (activity.progressSeries == 99) {
                        activity.findViewById(R.id.series_layout_info).setVisibility(View.GONE);
                        activity.pbSeries.setVisibility(View.GONE);
                    }
                    activity.sharedPref.setCurrentDate("date_series");
                    activity.updateDateView(activity.sharedPref.getDate("date_series").isEmpty(), "date_series", false);
                    activity.handlerSeries.postDelayed(this, 10);
                }
            }
        }
    }
}
