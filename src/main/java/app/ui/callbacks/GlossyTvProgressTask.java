/*
 * Reposts itself on the activity's tvHandler and advances a step counter kept on the activity, so
 * both kinds share it. Kind 0 climbs one point every 20 ms and stops posting at 50. Any other kind
 * continues from the current counter, one point every 10 ms, up to 100. For example, from 0 the
 * first phase takes 50 posts, about one second, and the second about half a second.
 */
package app.ui.callbacks;

import android.view.View;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.GlossyActivity;

/**
 * Drives the TV bar through two phases: up to 50 while loading, then up to 100 once the result
 * arrives.
 */
public final class GlossyTvProgressTask implements Runnable {
    public final GlossyLoadCallback owner;
    public final int kind;
    public GlossyTvProgressTask(GlossyLoadCallback owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        GlossyActivity activity = owner.activity;
        switch (kind) {
            // Steps every 20 ms and holds at 50 until the load result arrives.
            case 0:
                // Stops rescheduling once the counter reaches 50, so this chain ends by itself and
                // waits for the other kind to continue.
                if (activity.tvProgressStep < 50) {
                    activity.tvProgressStep = activity.tvProgressStep + 1;
                    activity.tvProgressBar.setProgress(activity.tvProgressStep);
                    activity.tvHandler.postDelayed(this, 20);
                }
                return;
            // Finishes the bar in 10 ms steps; at 99 the views onStart showed are hidden with it.
            default:
                if (activity.tvProgressStep < 100) {
                    activity.tvProgressStep = activity.tvProgressStep + 1;
                    activity.tvProgressBar.setProgress(activity.tvProgressStep);
                    // The views are hidden at 99; the next post only sets 100 on the already
                    // hidden bar, and the post after that stops.
                    if (activity.tvProgressStep == 99) {
                        activity.findViewById(R.id.relative_layout_pb_tv).setVisibility(View.GONE);
                        activity.findViewById(R.id.linearLayout_tv).setVisibility(View.GONE);
                        activity.findViewById(R.id.linearLayout_time_tv).setVisibility(View.GONE);
                        activity.findViewById(R.id.linearLayout_all_tv).setVisibility(View.GONE);
                        activity.tvProgressBar.setVisibility(View.GONE);
                    }
                    activity.tvHandler.postDelayed(this, 10);
                }
                return;
        }
    }
}
