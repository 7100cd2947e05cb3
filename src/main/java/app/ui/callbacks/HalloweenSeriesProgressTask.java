/*
 * Animates the series progress bar by reposting itself on the activity's series handler; mode 0 is
 * the loading phase and every other mode the finishing phase, both stepping the activity's series
 * counter by 1.
 */
package app.ui.callbacks;

import lantevik.welmetro.R;

import android.view.View;

import lantevik.welmetro.activity.ui.HalloweenUIActivity;

public final class HalloweenSeriesProgressTask implements Runnable{
    public final HalloweenDateListener owner;
    // 0: fill up to 50 while loading, otherwise finish up to 100
    public final int mode;

    public HalloweenSeriesProgressTask(HalloweenDateListener haloUI, int mode) {
        this.mode = mode;
        this.owner = haloUI;
    }

    @Override
    public final void run() {
        switch (this.mode) {
        case 0:
            // Each loading step waits 20 ms, so from 0 it reaches the cap of 50 after 50 steps and
            // then stops posting.
            if (this.owner.activity.progressSeriesCount < 50) {
                final HalloweenUIActivity activity = this.owner.activity;
                final int progress = activity.progressSeriesCount + 1;
                activity.progressSeriesCount = progress;
                this.owner.activity.progressSeries.setProgress(progress);
                this.owner.activity.handlerSeries.postDelayed((Runnable)this, 20L);
            }
            return;
        default:
            // Finishing steps come every 10 ms; from 50 that is 50 more steps up to 100, with the
            // series views hidden when the count hits 99.
            if(this.owner.activity.progressSeriesCount < 100){
                final HalloweenUIActivity activity2 = this.owner.activity;
                final int progress = activity2.progressSeriesCount + 1;
                activity2.progressSeriesCount = progress;
                this.owner.activity.progressSeries.setProgress(progress);
                if(this.owner.activity.progressSeriesCount == 99) {
                    this.owner.activity.findViewById(R.id.update_series_view).setVisibility(View.GONE);
                    this.owner.activity.progressSeries.setVisibility(View.GONE);
                }
                this.owner.activity.handlerSeries.postDelayed((Runnable)this, 10L);
            }}

    }
}
