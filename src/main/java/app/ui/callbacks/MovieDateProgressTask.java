/*
 * Finishes one section's progress bar on the movie screen by posting itself back on that section's
 * handler. Counter, bar and handler are MovieUIActivity fields, so counting resumes from whatever
 * value they hold when the first run is posted. The chain ends only when the counter is 100 or
 * more; a first run at 100 does nothing and posts nothing. Each tick also stores the date and
 * refreshes the section's download view through updateDownloadView.
 */
package app.ui.callbacks;

import android.view.View;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.MovieUIActivity;

/**
 * Self-rescheduling tick that advances one progress bar by one step every 10 ms until it reaches
 * 100, storing that section's date on every tick.
 */
public final class MovieDateProgressTask implements Runnable {

    /**
     * Screen that owns the counters, bars, handlers and sharedPref every branch uses.
     */
    public final MovieUIActivity activity;
    // 0 = live TV, 1 = movies, anything else = series
    public final int mode;

    public MovieDateProgressTask(MovieUIActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MovieUIActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Live TV uses progressLiveCount, progressLive and handlerLive, not tv-named
                // fields.
                int tvProgress = activity.progressLiveCount;
                if (tvProgress < 100) {
                    tvProgress++;
                    activity.progressLiveCount = tvProgress;
                    activity.progressLive.setProgress(tvProgress);
                    // Views are hidden one step early, at 99. One more tick reaches 100, after
                    // which nothing is posted. From 0 that is 100 ticks, about one second.
                    if (activity.progressLiveCount == 99) {
                        activity.findViewById(R.id.update_live_3).setVisibility(View.GONE);
                        activity.findViewById(R.id.update_live_2).setVisibility(View.GONE);
                        activity.findViewById(R.id.update_live_1).setVisibility(View.GONE);
                        activity.findViewById(R.id.update_live_4).setVisibility(View.GONE);
                        activity.progressLive.setVisibility(View.GONE);
                    }
                    // The date is stored before updateDownloadView reads it back.
                    activity.sharedPref.setCurrentDate("date_tv");
                    // The last argument is fixed to false on every tick.
                    activity.updateDownloadView(activity.sharedPref.getDate("date_tv").isEmpty(), "date_tv", false);
                    activity.handlerLive.postDelayed(this, 10);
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
                    activity.sharedPref.setCurrentDate("date_movies");
                    activity.updateDownloadView(activity.sharedPref.getDate("date_movies").isEmpty(), "date_movies", false);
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
                    activity.sharedPref.setCurrentDate("date_series");
                    activity.updateDownloadView(activity.sharedPref.getDate("date_series").isEmpty(), "date_series", false);
                    activity.seriesHandler.postDelayed(this, 10);
                }
        }
    }
}
