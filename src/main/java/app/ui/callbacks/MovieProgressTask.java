/*
 * Runnable that animates the live TV bar of the movie screen, reposting itself on the activity's
 * live handler; mode 0 fills toward 50 every 20 ms while data loads, and other modes finish toward
 * 100 every 10 ms after the result.
 */
package app.ui.callbacks;

import lantevik.welmetro.R;

import android.view.View;

import lantevik.welmetro.activity.ui.MovieUIActivity;

public final class MovieProgressTask implements Runnable{
    public final MovieDataCallback owner;
    // 0: fill up to 50 while loading, otherwise finish up to 100
    public final int mode;

    public MovieProgressTask(MovieDataCallback movieDataCallback, final int mode) {
        this.mode = mode;
        this.owner = movieDataCallback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
        case 0:
            // Stops posting at 50 and leaves the counter there; the finishing task started by
            // onResult resumes from that value, or from wherever this loop had got to.
            if (this.owner.activity.progressLiveCount < 50) {
                MovieUIActivity activity = this.owner.activity;
                final int progress = activity.progressLiveCount + 1;
                activity.progressLiveCount = progress;
                this.owner.activity.progressLive.setProgress(progress);
                this.owner.activity.handlerLive.postDelayed((Runnable)this, 20L);
            }
            return;
        default:
            if (this.owner.activity.progressLiveCount < 100) {
                MovieUIActivity activity2 = this.owner.activity;
                final int progress = activity2.progressLiveCount + 1;
                activity2.progressLiveCount = progress;
                this.owner.activity.progressLive.setProgress(progress);
                // All four live views and the bar disappear at 99, one tick before the loop's last
                // step to 100, after which it posts nothing more.
                if (this.owner.activity.progressLiveCount == 99) {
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
