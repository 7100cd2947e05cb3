package app.ui.callbacks;

import helpers.ActivityTaskHelper;
import lantevik.welmetro.activity.ui.ChristmasUIActivity;

/**
 * A runnable utility class used to encapsulate delayed actions from ChristmasUIActivity.
 */
public final class DelayedActivityTask implements Runnable {

    /**
     * Any non-zero mode runs the snowfall animation.
     */
    public final int mode; // 0: the post-start prompt of the home screens, otherwise: snowfall
    public final ChristmasUIActivity activity;

    /**
     * Constructs a DelayedActivityTask instance.
     *
     * @param mode      An internal code specifying the task to run.
     * @param activity  The parent activity to execute the task on.
     */
    public DelayedActivityTask(ChristmasUIActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Both branches check isFinishing because the task runs after a delay and the activity may
        // already be closing.
        switch (mode) {
            case 0 -> {
                if (!activity.isFinishing()) {
                    V3.e_2.g(activity);
                }
            }
            default -> {
                if (!activity.isFinishing()) {
                    ActivityTaskHelper.initializeSnowfallAnimation(activity);
                }
            }
        }
    }
}
