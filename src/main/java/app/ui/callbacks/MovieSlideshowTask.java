/*
 * Runnable for the movie screen: mode 0 advances the slider every 20 seconds, and any other mode
 * opens the exit dialog if the activity is still alive.
 */
package app.ui.callbacks;

import config.AppConstants;
import helpers.ActivityTaskHelper;
import lantevik.welmetro.activity.ui.MovieUIActivity;

public final class MovieSlideshowTask implements Runnable{
    public final MovieUIActivity activity;
    public final int mode;

    public MovieSlideshowTask(MovieUIActivity movieUiActivity, int mode) {
        this.mode = mode;
        this.activity = movieUiActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
        case 0:
            // With 3 slides, positions go 0, 1, 2 and then back to 0; the position is shared
            // static state in AppConstants.
            if (!AppConstants.sliderList.isEmpty()) {
                // advance to the next slide, wrapping around at the end
                AppConstants.sliderPosition = ((AppConstants.sliderPosition < AppConstants.sliderList.size() - 1) ? (AppConstants.sliderPosition + 1) : 0);
                this.activity.setSlider();
                // Reposts the activity's own sliderRunnable, not necessarily this object, 20000 ms
                // later.
                this.activity.sliderHandler.postDelayed(this.activity.sliderRunnable, 20000L);
                return;
            }
            // An empty list removes pending slider callbacks, ending the cycle until something
            // posts it again.
            this.activity.sliderHandler.removeCallbacks((Runnable)this.activity.sliderRunnable);
            return;
        default:
            if (!this.activity.isFinishing()) {
                ActivityTaskHelper.showExitDialog(this.activity);
            }
        }
    }
}
