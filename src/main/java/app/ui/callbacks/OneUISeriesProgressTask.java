/*
 * Animates the OneUI series bar in two phases for LoginResultCallback, using the counter and
 * handler on its activity. onStart posts mode 0, which climbs by 1 every 20 ms and stops at 50. On
 * status 1, onResult posts another mode, which climbs by 1 every 10 ms up to 100 from wherever the
 * counter stands.
 */
package app.ui.callbacks;

import android.view.View;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.OneUIActivity;

public final class OneUISeriesProgressTask implements Runnable {

    public final LoginResultCallback owner;
    // 0 = first half at a slower pace, anything else = run to completion
    public final int mode;

    public OneUISeriesProgressTask(LoginResultCallback owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                OneUIActivity activity = this.owner.activity;
                int seriesProgress = activity.seriesProgress;
                // From 0 the slow phase takes 50 ticks, about one second, then stops posting.
                if (seriesProgress < 50) {
                    seriesProgress++;
                    activity.seriesProgress = seriesProgress;
                    activity.seriesProgressBar.setProgress(seriesProgress);
                    owner.activity.seriesHandler.postDelayed(this, 20);
                }
                return;
            default:
                activity = this.owner.activity;
                seriesProgress = activity.seriesProgress;
                if (seriesProgress < 100) {
                    seriesProgress++;
                    activity.seriesProgress = seriesProgress;
                    activity.seriesProgressBar.setProgress(seriesProgress);
                    activity = this.owner.activity;
                    // At 99 the image and the bar are hidden. The next tick reaches 100, and no
                    // further post follows.
                    if (activity.seriesProgress == 99) {
                        activity.findViewById(R.id.bt_seriesImg).setVisibility(View.GONE);
                        this.owner.activity.seriesProgressBar.setVisibility(View.GONE);
                    }
                    this.owner.activity.seriesHandler.postDelayed(this, 10);
                }
        }
    }
}
