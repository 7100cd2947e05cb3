/*
 * Animates the TV progress bar of ChristmasUIActivity through the activity's TV handler, posting
 * itself after every step. Kind 0 raises the shared TV counter once per 20 ms until 50. Any other
 * kind raises it per 10 ms to 100, and at 99 it hides the bar together with the three TV info
 * layouts that onStart showed.
 */
package app.ui.callbacks;

import android.view.View;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.ChristmasUIActivity;

public final class ChristmasTvProgressTask implements Runnable{
    public final ChristmasLoadCallback owner;
    public final int kind;
    public ChristmasTvProgressTask(ChristmasLoadCallback owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The counter belongs to the activity, so this task and a later kind-1 task both
                // advance the same value.
                if (owner.activity.tvProgressValue < 50) {
                    ChristmasUIActivity activity = owner.activity;
                    activity.tvProgressValue  = activity.tvProgressValue + 1;
                    owner.activity.tvProgress.setProgress(owner.activity.tvProgressValue);
                    owner.activity.tvHandler.postDelayed(this, 20);
                }
                return;
            }
            default:{
                if (owner.activity.tvProgressValue < 100) {
                ChristmasUIActivity activity = owner.activity;
                activity.tvProgressValue  = activity.tvProgressValue + 1;
                owner.activity.tvProgress.setProgress(owner.activity.tvProgressValue);
                // Hides the same four containers onStart made visible, plus the bar. The tick
                // after 99 still sets 100 and posts once more before the chain ends.
                if (owner.activity.tvProgressValue == 99) {
                    owner.activity.findViewById(R.id.relative_layout_pb_tv).setVisibility(View.GONE);
                    owner.activity.findViewById(R.id.linearLayout_tv).setVisibility(View.GONE);
                    owner.activity.findViewById(R.id.linearLayout_time_tv).setVisibility(View.GONE);
                    owner.activity.findViewById(R.id.linearLayout_all_tv).setVisibility(View.GONE);
                    owner.activity.tvProgress.setVisibility(View.GONE);
                }
                owner.activity.tvHandler.postDelayed(this, 10);
            }
            return;
            }
        }
    }
}
