/*
 * Animates the live TV progress bar on the activity's live handler, reposting itself after each
 * step of 1; mode 0 fills toward 50 at 20 ms a step, and any other mode finishes toward 100 at 10
 * ms a step.
 */
package app.ui.callbacks;

import lantevik.welmetro.R;

import android.view.View;

import lantevik.welmetro.activity.ui.HalloweenUIActivity;

public final class HalloweenTvProgressTask implements Runnable {
    public final HalloweenDateListener owner;
    // 0: fill up to 50 while loading, otherwise finish up to 100
    public final int mode;

    public HalloweenTvProgressTask(HalloweenDateListener haloUI, int mode) {
        this.mode = mode;
        this.owner = haloUI;
    }

    @Override
    public final void run() {
        switch (this.mode) {
        case 0:
            // The counter is read fresh on every run, so changes made by the listener or by a
            // second task on the same counter are picked up at the next step.
            if (this.owner.activity.progressLiveCount < 50) {
                final HalloweenUIActivity activity = this.owner.activity;
                final int progress = activity.progressLiveCount + 1;
                activity.progressLiveCount = progress;
                this.owner.activity.progressLive.setProgress(progress);
                this.owner.activity.handlerLive.postDelayed((Runnable)this, 20L);
            }
            return;
        default:
            if(this.owner.activity.progressLiveCount < 100) {
                final HalloweenUIActivity activity2 = this.owner.activity;
                final int progress = activity2.progressLiveCount + 1;
                activity2.progressLiveCount = progress;
                this.owner.activity.progressLive.setProgress(progress);
                // Hides all four live views and the bar at 99; the final step to 100 then happens
                // off screen and ends the loop, since no repost follows it.
                if(this.owner.activity.progressLiveCount == 99){
                    this.owner.activity.findViewById(R.id.update_live_3).setVisibility(View.GONE);
                    this.owner.activity.findViewById(R.id.update_live_2).setVisibility(View.GONE);
                    this.owner.activity.findViewById(R.id.update_live_1).setVisibility(View.GONE);
                    this.owner.activity.findViewById(R.id.update_live_4).setVisibility(View.GONE);
                    this.owner.activity.progressLive.setVisibility(View.GONE);
                }
                this.owner.activity.handlerLive.postDelayed((Runnable)this, 10L);
            }}
    }
}
