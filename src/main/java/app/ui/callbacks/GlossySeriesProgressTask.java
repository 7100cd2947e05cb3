/*
 * Animates GlossyActivity's series progress bar by posting itself again on the series handler.
 * Kind 0 raises the shared step every 20 ms until 50. Any other kind raises it every 10 ms until
 * 100 and hides the series bar and layout at 99.
 */
package app.ui.callbacks;

import android.view.View;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.GlossyActivity;

public final class GlossySeriesProgressTask implements Runnable {
    public final GlossyLoadCallback owner;
    public final int kind;
    public GlossySeriesProgressTask(GlossyLoadCallback owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Holds the bar near half, 50 ticks at 20 ms or about one second, until onResult
                // posts the kind-1 task that continues from this value.
                if (owner.activity.seriesProgressStep < 50) {
                    GlossyActivity activity = owner.activity;
                    activity.seriesProgressStep = activity.seriesProgressStep + 1;
                    owner.activity.seriesProgressBar.setProgress(owner.activity.seriesProgressStep);
                    owner.activity.seriesHandler.postDelayed(this, 20);
                }
                return;
            default:
                if (owner.activity.seriesProgressStep < 100) {
                    GlossyActivity activity = owner.activity;
                    activity.seriesProgressStep = activity.seriesProgressStep + 1;
                    owner.activity.seriesProgressBar.setProgress(owner.activity.seriesProgressStep);
                    // The views are hidden at 99; one more tick sets 100 and reposts, and the run
                    // after that ends the chain.
                    if (owner.activity.seriesProgressStep == 99) {
                        owner.activity.findViewById(R.id.relative_layout_pb_series).setVisibility(View.GONE);
                        owner.activity.seriesProgressBar.setVisibility(View.GONE);
                    }
                    owner.activity.seriesHandler.postDelayed(this, 10);
                }
                return;
        }
    }
}
