/*
 * Animates the movies progress bar of ChristmasUIActivity by posting itself again on the movies
 * handler. Kind 0 raises the activity's shared counter by one every 20 ms until it reaches 50. Any
 * other kind raises it every 10 ms up to 100 and hides the movies bar at 99.
 */
package app.ui.callbacks;

import android.view.View;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.ChristmasUIActivity;

public final class ChristmasMoviesProgressTask implements Runnable {
    public final ChristmasLoadCallback owner;
    public final int kind;
    public ChristmasMoviesProgressTask(ChristmasLoadCallback owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Stops posting once the counter reaches 50. The kind-1 task shares this counter
                // and continues from wherever this one stopped.
                if (owner.activity.moviesProgressValue < 50) {
                    ChristmasUIActivity activity = owner.activity;
                    activity.moviesProgressValue = activity.moviesProgressValue + 1;
                    owner.activity.moviesProgress.setProgress(owner.activity.moviesProgressValue);
                    owner.activity.moviesHandler.postDelayed(this, 20);
                }
                return;
            default:
                if (owner.activity.moviesProgressValue < 100) {
                    ChristmasUIActivity activity = owner.activity;
                    activity.moviesProgressValue = activity.moviesProgressValue + 1;
                    owner.activity.moviesProgress.setProgress(owner.activity.moviesProgressValue);
                    // The views are hidden at 99, but one more tick still runs: it sets 100 and
                    // posts again, and that next run sees 100 and ends without posting.
                    if (owner.activity.moviesProgressValue == 99) {
                        owner.activity.findViewById(R.id.relative_layout_pb_movies).setVisibility(View.GONE);
                        owner.activity.moviesProgress.setVisibility(View.GONE);
                    }
                    owner.activity.moviesHandler.postDelayed(this, 10);
                }
                return;
        }
    }
}
