/*
 * Animates the Series load bar in two phases that share one counter, seriesLoadProgress.
 * SyncCallback posts phase 0 when a load starts and phase 1 on success. Each run adds one and
 * reposts itself on seriesHandler until that phase's limit.
 */
package app.ui.callbacks;

import android.view.View;

import lantevik.welmetro.R;

/**
 * Runnable for animating the Series data loading progress bar.
 */
public final class SeriesProgressAnimator implements Runnable {

    public final int mode; // 0: Initial phase, otherwise: Final phase
    public final SyncCallback owner; // Reference to the outer instance

    public SeriesProgressAnimator(SyncCallback owner,int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                // Phase 0 stops at 50. Starting from 0, that is 50 steps of about 20 ms, roughly
                // one second.
                if (owner.activity.seriesLoadProgress < 50) {
                    owner.activity.seriesLoadProgress += 1;
                    owner.activity.seriesProgress.setProgress(owner.activity.seriesLoadProgress);
                    owner.activity.seriesHandler.postDelayed(this, 20);
                }
            }
            default -> {
                if (owner.activity.seriesLoadProgress < 100) {
                    owner.activity.seriesLoadProgress += 1;
                    owner.activity.seriesProgress.setProgress(owner.activity.seriesLoadProgress);

                    // The views are hidden at 99, so one last step to 100 runs on the hidden bar
                    // and then the loop stops.
                    if (owner.activity.seriesLoadProgress == 99) {
                        owner.activity.findViewById(R.id.view_series_update).setVisibility(View.GONE);
                        owner.activity.seriesProgress.setVisibility(View.GONE);
                    }
                    owner.activity.seriesHandler.postDelayed(this, 10);
                }
            }
        }
    }
}
