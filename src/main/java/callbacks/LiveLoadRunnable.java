/*
 * Runs one step of the live TV loading flow, chosen by mode, so the activity can post these steps
 * to a Handler rather than run them inline. Every step acts only through the activity's shared
 * paging fields and load methods.
 */
package callbacks;

import app.media.loader.CategoryLoadTask;
import lantevik.welmetro.activity.LiveTvActivity;

// Deferred steps of the live TV screen: 0 restarts paging for the selected category, 1 loads the
// categories, 2 loads the next page of channels.
public final class LiveLoadRunnable implements Runnable {

    public final LiveTvActivity activity;
    public final int mode;

    public LiveLoadRunnable(LiveTvActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Clearing the flags and going back to page 1 lets LiveLoaderCallback.onResult
                // accept pages again and build a fresh adapter for the first one.
                activity.loadRequested = false;
                activity.isActive = false;
                activity.isReady = false;
                activity.pageIndex = 1;
                activity.loadSelectedItem();
                break;
            case 1:
                // LiveLoaderCallback in mode 0 receives the result; it shows the dialog and fills
                // the category list.
                new CategoryLoadTask(activity, 0, new LiveLoaderCallback(activity, 0)).execute();
                break;
            default:
                activity.loadStreams();
                break;
        }
    }
}
