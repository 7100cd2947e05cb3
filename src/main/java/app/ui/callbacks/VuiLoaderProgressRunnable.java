/*
 * Animates VUIActivity's live TV bar for a VuiLoginCallback, reaching the activity through the
 * owner's field and re-posting itself on handlerLive until its limit. Kind 0 is posted from
 * onStart after the counter is reset to 0. The other kind is posted from onResult on success and
 * continues from wherever the counter stands.
 */
package app.ui.callbacks;

import android.view.View;

import lantevik.welmetro.R;

/**
 * Live TV progress ramp for {@link VuiLoginCallback}.
 *
 * <ul>
 *   <li>kind 0: ramps to 50 every 20 ms</li>
 *   <li>other: ramps to 100 every 10 ms, hiding the live TV views at 99</li>
 * </ul>
 */
public final class VuiLoaderProgressRunnable implements Runnable {

    public final VuiLoginCallback owner;
    public final int kind;

    public VuiLoaderProgressRunnable(VuiLoginCallback owner, int kind) {
        this.owner = owner;
        this.kind  = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                // The first ramp stops at 50: 50 ticks of 20 ms, about one second. The bar then
                // holds at 50 until a result arrives.
                if (owner.activity.progressLive < 50) {
                    owner.activity.progressLive++;
                    owner.activity.pbLive.setProgress(owner.activity.progressLive);
                    owner.activity.handlerLive.postDelayed(this, 20);
                }
            }
            default -> {
                // Continuing from 50, the finish takes 50 ticks of 10 ms, about half a second.
                // Unlike VuiDateProgressRunnable, no date is written here, because onResult stamps
                // it once.
                if (owner.activity.progressLive < 100) {
                    owner.activity.progressLive++;
                    owner.activity.pbLive.setProgress(owner.activity.progressLive);
                    if (owner.activity.progressLive == 99) {
                        owner.activity.findViewById(R.id.loader_layout_info).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.off_auto_update).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.on_auto_update).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.bg_loader_layout).setVisibility(View.GONE);
                        owner.activity.pbLive.setVisibility(View.GONE);
                    }
                    owner.activity.handlerLive.postDelayed(this, 10);
                }
            }
        }
    }
}
