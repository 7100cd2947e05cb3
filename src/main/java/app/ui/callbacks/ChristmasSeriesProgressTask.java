/*
 * Animates the series progress bar of ChristmasUIActivity by posting itself again on the series
 * handler. Kind 0 raises the activity's shared counter once every 20 ms until 50. Any other kind
 * raises it every 10 ms until 100 and hides the series bar and its layout when the value hits 99.
 */
package app.ui.callbacks;

import android.view.View;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.ChristmasUIActivity;

public final class ChristmasSeriesProgressTask implements Runnable {
    public final ChristmasLoadCallback owner;
    public final int kind;
    public ChristmasSeriesProgressTask(ChristmasLoadCallback owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The 50 cap keeps the bar about halfway while loading goes on: 50 ticks at 20 ms
                // is about one second after onStart.
                if (owner.activity.seriesProgressValue < 50) {
                    ChristmasUIActivity activity = owner.activity;
                    activity.seriesProgressValue = activity.seriesProgressValue + 1;
                    owner.activity.seriesProgress.setProgress(owner.activity.seriesProgressValue);
                    owner.activity.seriesHandler.postDelayed(this, 20);
                }
                return;
            default:
                if (owner.activity.seriesProgressValue < 100) {
                    ChristmasUIActivity activity = owner.activity;
                    activity.seriesProgressValue = activity.seriesProgressValue + 1;
                    owner.activity.seriesProgress.setProgress(owner.activity.seriesProgressValue);
                    // Hiding happens at 99, not 100, and one more tick follows: it sets 100 and
                    // posts once more, and the run after that stops.
                    if (owner.activity.seriesProgressValue == 99) {
                        owner.activity.findViewById(R.id.relative_layout_pb_series).setVisibility(View.GONE);
                        owner.activity.seriesProgress.setVisibility(View.GONE);
                    }
                    owner.activity.seriesHandler.postDelayed(this, 10);
                }
                return;
        }
    }
}
