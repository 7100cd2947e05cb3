/*
 * Runnables that are posted through a Handler, so each step runs on a later pass of the looper
 * rather than inside the callback that queued it. Every mode reads or changes the shared
 * PlaylistLiveTvActivity.
 */
package events;

import app.callbacks.PlaylistLiveTvCallback;
import app.media.loader.CategoryLoadTask;
import lantevik.welmetro.activity.PlaylistLiveTvActivity;

// Deferred steps of the playlist live screen: 0 restarts paging for the selected group, 1 loads
// the groups, 2 loads the next page, 3 selects the current group again.
public final class LiveTvDelayedTask implements Runnable {

    public final PlaylistLiveTvActivity activity;
    public final int mode;

    public LiveTvDelayedTask(PlaylistLiveTvActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // The three flags and pageNumber are reset before openStream, so it starts from
                // page 1 with no load marked as in progress.
                activity.isLoading = false;
                activity.isFirstLoad = false;
                activity.isRefreshing = false;
                activity.pageNumber = 1;
                activity.openStream();
                break;
            case 1:
                new CategoryLoadTask(activity, 4, new PlaylistLiveTvCallback(activity, 0)).execute();
                break;
            case 2:
                activity.loadStreams();
                break;
            // Mode 3 lands here, and so does any value outside 0 to 2.
            default:
                activity.selectItem(activity.selectedPosition);
                break;
        }
    }
}
