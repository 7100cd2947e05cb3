package app.ui.callbacks;

import android.view.View;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.ChristmasUIActivity;

/**
 * A generic Runnable used internally by ChristmasUIActivity for managing the
 * animated updates of the main progress bars (TV, Movies, Series).
 * The logic is customized via the 'mode' field.
 */
public final class DateProgressUpdater implements Runnable {

    /**
     * Each mode drives its own counter from its current value up to 100 at 10 ms per step.
     */
    public final int mode; // 0: Logic for TV, 1: Logic for Movies, otherwise: Logic for Series

    // Back-reference to the parent activity to access UI elements and state
    public final ChristmasUIActivity activity;

    /**
     * Constructs a DateProgressUpdater instance.
     *
     * @param mode     An internal code representing the specific progress updater logic.
     * @param activity The parent ChristmasUIActivity.
     */
    public DateProgressUpdater(ChristmasUIActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> { // TV Progress Update Logic
                // The counter is not reset here; the caller sets the start value. From 0 this runs
                // 100 steps, about 1 s.
                if (activity.tvProgressValue < 100) {
                    // Increment progress
                    activity.tvProgressValue += 1;
                    activity.tvProgress.setProgress(activity.tvProgressValue);

                    // Views are hidden at 99, so the final step to 100 updates an already hidden
                    // bar.
                    if (activity.tvProgressValue == 99) {
                        activity.findViewById(R.id.tvTitleProgress).setVisibility(View.GONE);
                        activity.findViewById(R.id.tvDateProgress).setVisibility(View.GONE);
                        activity.findViewById(R.id.updateProgressLineara).setVisibility(View.GONE);
                        activity.findViewById(R.id.tvPercentage).setVisibility(View.GONE);
                        activity.tvProgress.setVisibility(View.GONE);
                    }
                    // Store the date and refresh its label on every step
                    activity.preferences.setCurrentDate("date_tv");
                    // setDate is called on every step, so a full run from 0 stores the date 100
                    // times.
                    boolean dataEmpty = activity.preferences.getDate("date_tv").isEmpty();
                    activity.updateSection(dataEmpty, "date_tv", false); // Update date UI

                    // Schedule the next run
                    activity.tvHandler.postDelayed(this, 10);
                }
            }
            case 1 -> { // Movies Progress Update Logic
                // The counter stops at 100, where the guard fails and no further post is made.
                if (activity.moviesProgressValue < 100) {
                    // Increment progress
                    activity.moviesProgressValue += 1;
                    activity.moviesProgress.setProgress(activity.moviesProgressValue);

                    if (activity.moviesProgressValue == 99) {
                        activity.findViewById(R.id.movie_updateProgressLineara).setVisibility(View.GONE);
                        activity.moviesProgress.setVisibility(View.GONE);
                    }
                    // Store the date and refresh its label
                    activity.preferences.setCurrentDate("date_movies");
                    boolean dataEmpty = activity.preferences.getDate("date_movies").isEmpty();
                    activity.updateSection(dataEmpty, "date_movies", false);

                    // Schedule the next run
                    activity.moviesHandler.postDelayed(this, 10);
                }
            }
            default -> { // Series Progress Update Logic
                // The counter stops at 100, where the guard fails and no further post is made.
                if (activity.seriesProgressValue < 100) {
                    // Increment progress
                    activity.seriesProgressValue += 1;
                    activity.seriesProgress.setProgress(activity.seriesProgressValue);

                    if (activity.seriesProgressValue == 99) {
                        activity.findViewById(R.id.series_updateProgressLineara).setVisibility(View.GONE);
                        activity.seriesProgress.setVisibility(View.GONE);
                    }
                    // Store the date and refresh its label
                    activity.preferences.setCurrentDate("date_series");
                    boolean dataEmpty = activity.preferences.getDate("date_series").isEmpty();
                    activity.updateSection(dataEmpty, "date_series", false);

                    // Schedule the next run
                    activity.seriesHandler.postDelayed(this, 10);
                }
            }
        }
    }
}
