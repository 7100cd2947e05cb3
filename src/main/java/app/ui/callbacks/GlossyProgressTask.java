/*
 * Advances one GlossyActivity progress bar straight to 100 without a slow first phase. Kind 0 is
 * TV, 1 is movies and any other kind is series. Each tick adds one to the activity's shared step,
 * updates the bar, hides the section's views at 99, stamps the section's date, refreshes its date
 * row and posts itself again after 10 ms. Unlike the other tasks, it holds the activity directly
 * instead of a load callback.
 */
package app.ui.callbacks;

import android.view.View;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.GlossyActivity;

public final class GlossyProgressTask implements Runnable {
    public final int kind;
    public final GlossyActivity activity;

    public GlossyProgressTask(GlossyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Runs only while the step is below 100. Starting from 0, that means 100 ticks,
                // about one second, and 100 date stamps and date-row refreshes.
                if (activity.tvProgressStep < 100) {
                    activity.tvProgressStep += 1;
                    activity.tvProgressBar.setProgress(activity.tvProgressStep);
                    if (activity.tvProgressStep == 99) {
                        activity.findViewById(R.id.relative_layout_pb_tv).setVisibility(View.GONE);
                        activity.findViewById(R.id.linearLayout_tv).setVisibility(View.GONE);
                        activity.findViewById(R.id.linearLayout_time_tv).setVisibility(View.GONE);
                        activity.findViewById(R.id.linearLayout_all_tv).setVisibility(View.GONE);
                        activity.tvProgressBar.setVisibility(View.GONE);
                    }
                    // The date is stamped and the row refreshed on every tick, not only at the
                    // end, and updateDateRow always gets false as its third argument.
                    activity.settings.setCurrentDate("date_tv");
                    activity.updateDateRow(activity.settings.getDate("date_tv").isEmpty(), "date_tv", false);
                    activity.tvHandler.postDelayed(this, 10);
                }
                return;
            case 1:
                if (activity.movieProgressStep < 100) {
                    activity.movieProgressStep += 1;
                    activity.movieProgressBar.setProgress(activity.movieProgressStep);
                    // Only the movies layout and bar are hidden, compared with the four TV
                    // containers plus the bar in case 0.
                    if (activity.movieProgressStep == 99) {
                        activity.findViewById(R.id.relative_layout_pb_movies).setVisibility(View.GONE);
                        activity.movieProgressBar.setVisibility(View.GONE);
                    }
                    activity.settings.setCurrentDate("date_movies");
                    activity.updateDateRow(activity.settings.getDate("date_movies").isEmpty(), "date_movies", false);
                    activity.movieHandler.postDelayed(this, 10);
                }
                return;
            default:
                // Any kind other than 0 and 1 lands here. With no return, the switch simply ends
                // after the series branch.
                if (activity.seriesProgressStep < 100) {
                    activity.seriesProgressStep += 1;
                    activity.seriesProgressBar.setProgress(activity.seriesProgressStep);
                    if (activity.seriesProgressStep == 99) {
                        activity.findViewById(R.id.relative_layout_pb_series).setVisibility(View.GONE);
                        activity.seriesProgressBar.setVisibility(View.GONE);
                    }
                    activity.settings.setCurrentDate("date_series");
                    activity.updateDateRow(activity.settings.getDate("date_series").isEmpty(), "date_series", false);
                    activity.seriesHandler.postDelayed(this, 10);
                }
        }
    }
}
