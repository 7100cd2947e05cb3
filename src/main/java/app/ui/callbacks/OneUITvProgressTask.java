/*
 * Animates the OneUI live TV bar in two phases for LoginResultCallback, using the counter and
 * handler on its activity. onStart posts mode 0, which climbs by 1 every 20 ms and stops at 50. On
 * status 1, onResult posts another mode, which climbs by 1 every 10 ms up to 100 from wherever the
 * counter stands.
 */
package app.ui.callbacks;

import android.view.View;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.OneUIActivity;

public final class OneUITvProgressTask implements Runnable {

    public final LoginResultCallback owner;
    // 0 = first half at a slower pace, anything else = run to completion
    public final int mode;

    public OneUITvProgressTask(LoginResultCallback owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                OneUIActivity activity = this.owner.activity;
                int tvProgress = activity.tvProgress;
                // From 0 the slow phase takes 50 ticks, about one second, then stops posting.
                if (tvProgress < 50) {
                    tvProgress++;
                    activity.tvProgress = tvProgress;
                    activity.tvProgressBar.setProgress(tvProgress);
                    owner.activity.tvHandler.postDelayed(this, 20);
                }
                return;
            default:
                activity = this.owner.activity;
                tvProgress = activity.tvProgress;
                if (tvProgress < 100) {
                    tvProgress++;
                    activity.tvProgress = tvProgress;
                    activity.tvProgressBar.setProgress(tvProgress);
                    activity = this.owner.activity;
                    // At 99 the bar and the four views that onStart revealed are hidden. The next
                    // tick reaches 100, and no further post follows.
                    if (activity.tvProgress == 99) {
                        activity.findViewById(R.id.bt_expired).setVisibility(View.GONE);
                        this.owner.activity.findViewById(R.id.bt_update).setVisibility(View.GONE);
                        this.owner.activity.findViewById(R.id.bt_cancel).setVisibility(View.GONE);
                        this.owner.activity.findViewById(R.id.bt_todayImg).setVisibility(View.GONE);
                        this.owner.activity.tvProgressBar.setVisibility(View.GONE);
                    }
                    this.owner.activity.tvHandler.postDelayed(this, 10);
                }
        }
    }
}
