/*
 * Finishes one section's progress bar on the OneUI screen by posting itself back on that section's
 * handler. Counter, bar and handler are OneUIActivity fields, so counting resumes from whatever
 * value they hold when the first run is posted. The chain ends only when the counter is 100 or
 * more; a first run at 100 does nothing and posts nothing. Each tick also stores the date and
 * refreshes the section's date state through updateDateState.
 */
package app.ui.callbacks;

import android.view.View;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.OneUIActivity;

/**
 * Self-rescheduling tick that advances one progress bar by one step every 10 ms until it reaches
 * 100, storing that section's date on every tick.
 */
public final class OneUIDateProgressTask implements Runnable {

    /**
     * Screen that owns the counters, bars, handlers and appPrefs every branch uses.
     */
    public final OneUIActivity activity;
    // 0 = live TV, 1 = movies, anything else = series
    public final int mode;

    public OneUIDateProgressTask(OneUIActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        OneUIActivity activity = this.activity;
        switch (mode) {
            case 0:
                int tvProgress = activity.tvProgress;
                if (tvProgress < 100) {
                    tvProgress++;
                    activity.tvProgress = tvProgress;
                    activity.tvProgressBar.setProgress(tvProgress);
                    // Views are hidden one step early, at 99. One more tick reaches 100, after
                    // which nothing is posted. From 0 that is 100 ticks, about one second.
                    if (activity.tvProgress == 99) {
                        activity.findViewById(R.id.bt_expired).setVisibility(View.GONE);
                        activity.findViewById(R.id.bt_update).setVisibility(View.GONE);
                        activity.findViewById(R.id.bt_cancel).setVisibility(View.GONE);
                        activity.findViewById(R.id.bt_todayImg).setVisibility(View.GONE);
                        activity.tvProgressBar.setVisibility(View.GONE);
                    }
                    // The date is stored before updateDateState reads it back.
                    activity.appPrefs.setCurrentDate("date_tv");
                    // The last argument is fixed to false on every tick.
                    activity.updateDateState(activity.appPrefs.getDate("date_tv").isEmpty(), "date_tv", false);
                    activity.tvHandler.postDelayed(this, 10);
                }
                return;
            case 1:
                int moviesProgress = activity.moviesProgress;
                if (moviesProgress < 100) {
                    moviesProgress++;
                    activity.moviesProgress = moviesProgress;
                    activity.moviesProgressBar.setProgress(moviesProgress);
                    if (activity.moviesProgress == 99) {
                        activity.findViewById(R.id.bt_moviesImg).setVisibility(View.GONE);
                        activity.moviesProgressBar.setVisibility(View.GONE);
                    }
                    // Movies repeat the TV steps with their own counter, bar, image view and
                    // handler; the default branch does the same for series.
                    activity.appPrefs.setCurrentDate("date_movies");
                    activity.updateDateState(activity.appPrefs.getDate("date_movies").isEmpty(), "date_movies", false);
                    activity.moviesHandler.postDelayed(this, 10);
                }
                return;
            default:
                int seriesProgress = activity.seriesProgress;
                if (seriesProgress < 100) {
                    seriesProgress++;
                    activity.seriesProgress = seriesProgress;
                    activity.seriesProgressBar.setProgress(seriesProgress);
                    if (activity.seriesProgress == 99) {
                        activity.findViewById(R.id.bt_seriesImg).setVisibility(View.GONE);
                        activity.seriesProgressBar.setVisibility(View.GONE);
                    }
                    activity.appPrefs.setCurrentDate("date_series");
                    activity.updateDateState(activity.appPrefs.getDate("date_series").isEmpty(), "date_series", false);
                    activity.seriesHandler.postDelayed(this, 10);
                }
        }
    }
}
