/*
 * Animates GlossyActivity's movie progress bar by posting itself again on the movie handler. Kind
 * 0 adds one to the shared step every 20 ms up to 50. Any other kind adds one every 10 ms up to
 * 100 and hides the bar and its layout at 99.
 */
package app.ui.callbacks;

import android.view.View;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.GlossyActivity;

public final class GlossyMoviesProgressTask implements Runnable {
    public final GlossyLoadCallback owner;
    public final int kind;
    public GlossyMoviesProgressTask(GlossyLoadCallback owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The chain ends at 50 without hiding anything; a kind-1 task from onResult
                // continues the same counter.
                if (owner.activity.movieProgressStep < 50) {
                    GlossyActivity activity = owner.activity;
                    activity.movieProgressStep = activity.movieProgressStep + 1;
                    owner.activity.movieProgressBar.setProgress(owner.activity.movieProgressStep);
                    owner.activity.movieHandler.postDelayed(this, 20);
                }
                return;
            default:
                if (owner.activity.movieProgressStep < 100) {
                    GlossyActivity activity = owner.activity;
                    activity.movieProgressStep = activity.movieProgressStep + 1;
                    owner.activity.movieProgressBar.setProgress(owner.activity.movieProgressStep);
                    // Hidden at 99, but the next tick still sets 100 and posts once more; the run
                    // after sees 100 and stops.
                    if (owner.activity.movieProgressStep == 99) {
                        owner.activity.findViewById(R.id.relative_layout_pb_movies).setVisibility(View.GONE);
                        owner.activity.movieProgressBar.setVisibility(View.GONE);
                    }
                    owner.activity.movieHandler.postDelayed(this, 10);
                }
                return;
        }
    }
}
