package app.ui.callbacks;

import android.view.View;

import lantevik.welmetro.R;

/**
 * Runnable for animating the Live TV data loading progress bar.
 */
public final class TvProgressAnimator implements Runnable {

    /**
     * Mode 0 climbs to 50 at 20 ms per step. Any other mode climbs to 100 at 10 ms per step. Both
     * share tvLoadProgress.
     */
    public final int mode; // 0: Initial phase, otherwise: Final phase
    public final SyncCallback owner; // Reference to the outer instance

    public TvProgressAnimator(SyncCallback owner,int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                // The bound of 50 ends the initial phase. Progress past it only comes from the
                // final phase.
                if (owner.activity.tvLoadProgress < 50) {
                    owner.activity.tvLoadProgress += 1;
                    owner.activity.tvProgress.setProgress(owner.activity.tvLoadProgress);
                    owner.activity.tvHandler.postDelayed(this, 20);
                }
            }
            default -> {
                if (owner.activity.tvLoadProgress < 100) {
                    owner.activity.tvLoadProgress += 1;
                    owner.activity.tvProgress.setProgress(owner.activity.tvLoadProgress);

                    // At 99 the update row, its text, percentage and icon are hidden along with
                    // the bar, one step before the counter reaches 100.
                    if (owner.activity.tvLoadProgress == 99) {
                        owner.activity.findViewById(R.id.view_tv_update).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.text_tv_update).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.tv_percentage).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.iv_update).setVisibility(View.GONE);
                        owner.activity.tvProgress.setVisibility(View.GONE);
                    }
                    owner.activity.tvHandler.postDelayed(this, 10);
                }
            }
        }
    }
}
