/*
 * Runnable for FilterPlaylistActivity: mode 0 starts a CategoryLoadTask with code 4 and
 * FilterCallbacks in mode 0, and any other mode reselects the current filter position.
 */
package app.callbacks;

import app.media.loader.CategoryLoadTask;
import lantevik.welmetro.activity.FilterPlaylistActivity;

public final class FilterPlaylistRunnable implements Runnable {

    public final FilterPlaylistActivity activity;

    public FilterPlaylistRunnable(FilterPlaylistActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;

    @Override
    public final void run() {
        FilterPlaylistActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The task takes no string arguments, so an empty array is passed.
                new CategoryLoadTask(activity, 4, new FilterCallbacks(activity, 0)).execute(new String[0]);
                return;
            default:
                // Request to load filters for current selected category position
                activity.selectFilter(activity.selectedPosition);
        }
    }
}
