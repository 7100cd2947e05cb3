/*
 * Self-reposting runnable that animates the movies progress bar on the activity's movies handler,
 * in a loading phase (mode 0) or a finishing phase (any other mode), stepping the counter it
 * shares with its owner listener by 1.
 */
package app.ui.callbacks;

import lantevik.welmetro.R;

import android.view.View;

import lantevik.welmetro.activity.ui.HalloweenUIActivity;

public final class HalloweenMoviesProgressTask implements Runnable{
    public final HalloweenDateListener owner;
    // 0: fill up to 50 while loading, otherwise finish up to 100
    public final int mode;

    public HalloweenMoviesProgressTask(HalloweenDateListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
        case 0:
            // The loading phase stops reposting once the counter reaches 50, leaving the bar half
            // full until the result arrives.
            if (this.owner.activity.progressMoviesCount < 50) {
                final HalloweenUIActivity activity = this.owner.activity;
                final int progress = activity.progressMoviesCount + 1;
                activity.progressMoviesCount = progress;
                this.owner.activity.progressMovies.setProgress(progress);
                this.owner.activity.handlerMovies.postDelayed((Runnable)this, 20L);
            }
            return;
        default:
            if (this.owner.activity.progressMoviesCount < 100) {
                final HalloweenUIActivity activity2 = this.owner.activity;
                final int progress = activity2.progressMoviesCount + 1;
                activity2.progressMoviesCount = progress;
                this.owner.activity.progressMovies.setProgress(progress);
                // At 99 the movies views are hidden; the loop still runs one more step, setting
                // 100 on the hidden bar, and then stops because 100 is not below 100.
                if (this.owner.activity.progressMoviesCount == 99) {
                    this.owner.activity.findViewById(R.id.update_movies_view).setVisibility(View.GONE);
                    this.owner.activity.progressMovies.setVisibility(View.GONE);
                }
                this.owner.activity.handlerMovies.postDelayed((Runnable)this, 10L);
            }
        }
    }
}
