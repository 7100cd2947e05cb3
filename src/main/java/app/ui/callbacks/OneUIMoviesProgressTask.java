/*
 * Animates the OneUI movies bar in two phases for LoginResultCallback, using the counter and
 * handler on its activity. onStart posts mode 0, which climbs by 1 every 20 ms and stops at 50. On
 * status 1, onResult posts another mode, which climbs by 1 every 10 ms up to 100 from wherever the
 * counter stands.
 */
package app.ui.callbacks;

import android.view.View;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.OneUIActivity;

public final class OneUIMoviesProgressTask implements Runnable {

    public final LoginResultCallback owner;
    // 0 = first half at a slower pace, anything else = run to completion
    public final int mode;

    public OneUIMoviesProgressTask(LoginResultCallback owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                OneUIActivity activity = this.owner.activity;
                int moviesProgress = activity.moviesProgress;
                // From 0 the slow phase takes 50 ticks, about one second, then stops posting.
                if (moviesProgress < 50) {
                    moviesProgress++;
                    activity.moviesProgress = moviesProgress;
                    activity.moviesProgressBar.setProgress(moviesProgress);
                    owner.activity.moviesHandler.postDelayed(this, 20);
                }
                return;
            default:
                activity = this.owner.activity;
                moviesProgress = activity.moviesProgress;
                if (moviesProgress < 100) {
                    moviesProgress++;
                    activity.moviesProgress = moviesProgress;
                    activity.moviesProgressBar.setProgress(moviesProgress);
                    activity = this.owner.activity;
                    // At 99 the image and the bar are hidden. The next tick reaches 100, and no
                    // further post follows.
                    if (activity.moviesProgress == 99) {
                        activity.findViewById(R.id.bt_moviesImg).setVisibility(View.GONE);
                        this.owner.activity.moviesProgressBar.setVisibility(View.GONE);
                    }
                    this.owner.activity.moviesHandler.postDelayed(this, 10);
                }
        }
    }
}
