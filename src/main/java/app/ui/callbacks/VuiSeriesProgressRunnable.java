/*
 * Animates VUIActivity's series bar for a VuiLoginCallback, reaching the activity through the
 * owner and re-posting itself on handlerSeries until its limit. onStart posts kind 0 after
 * resetting progressSeries to 0. onResult posts another kind on success, and that ramp continues
 * from the current counter.
 */
package app.ui.callbacks;

import android.view.View;

import lantevik.welmetro.R;

/**
 * Series progress ramp for {@link VuiLoginCallback}.
 * <ul>
 *   <li>kind 0: ramps to 50 every 20 ms</li>
 *   <li>other: ramps to 100 every 10 ms, hiding the series views at 99</li>
 * </ul>
 */
public final class VuiSeriesProgressRunnable implements Runnable {

    public final VuiLoginCallback owner;
    public final int kind;

    public VuiSeriesProgressRunnable(VuiLoginCallback owner, int kind) {
        this.owner = owner;
        this.kind  = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                // Stops at 50 after 50 ticks of 20 ms, about one second, and holds there until a
                // result arrives.
                if (owner.activity.progressSeries < 50) {
                    owner.activity.progressSeries++;
                    owner.activity.pbSeries.setProgress(owner.activity.progressSeries);
                    owner.activity.handlerSeries.postDelayed(this, 20);
                }
            }
            default -> {
                // Continuing from 50 takes 50 ticks of 10 ms. The series layout and bar are hidden
                // on the 99th step, one tick before the loop stops.
                if (owner.activity.progressSeries < 100) {
                    owner.activity.progressSeries++;
                    owner.activity.pbSeries.setProgress(owner.activity.progressSeries);
                    if (owner.activity.progressSeries == 99) {
                        owner.activity.findViewById(R.id.series_layout_info).setVisibility(View.GONE);
                        owner.activity.pbSeries.setVisibility(View.GONE);
                    }
                    owner.activity.handlerSeries.postDelayed(this, 10);
                }
            }
        }
    }
}
