/*
 * Animates VUIActivity's movies bar for a VuiLoginCallback through handlerMovie, re-posting itself
 * until its limit. onStart posts kind 0 after resetting progressMovie to 0. onResult posts another
 * kind on success, and that ramp continues from whatever value the counter has reached.
 */
package app.ui.callbacks;

import android.view.View;

import lantevik.welmetro.R;

/**
 * Movies progress ramp for {@link VuiLoginCallback}.
 *
 * <ul>
 *   <li>kind 0: ramps to 50 every 20 ms</li>
 *   <li>other: ramps to 100 every 10 ms, hiding the movies views at 99</li>
 * </ul>
 */
public final class VuiUpdateProgressRunnable implements Runnable {

    public final VuiLoginCallback owner;
    public final int kind;

    public VuiUpdateProgressRunnable(VuiLoginCallback owner, int kind) {
        this.owner = owner;
        this.kind  = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                // Stops at 50 after 50 ticks of 20 ms, about one second. The bar holds there until
                // the load result is delivered.
                if (owner.activity.progressMovie < 50) {
                    owner.activity.progressMovie++;
                    owner.activity.pbMovie.setProgress(owner.activity.progressMovie);
                    owner.activity.handlerMovie.postDelayed(this, 20);
                }
            }
            default -> {
                // Continuing from 50 takes 50 ticks of 10 ms. The movies layout and bar are hidden
                // at 99, one step before the loop stops.
                if (owner.activity.progressMovie < 100) {
                    owner.activity.progressMovie++;
                    owner.activity.pbMovie.setProgress(owner.activity.progressMovie);
                    if (owner.activity.progressMovie == 99) {
                        owner.activity.findViewById(R.id.vod_layout_info).setVisibility(View.GONE);
                        owner.activity.pbMovie.setVisibility(View.GONE);
                    }
                    owner.activity.handlerMovie.postDelayed(this, 10);
                }
            }
        }
    }
}
