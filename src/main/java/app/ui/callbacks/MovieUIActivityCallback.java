/*
 * Receives a loaded bitmap for the movie screen and hands it to a background BitmapTask. When
 * notified that loading has finished, it runs a reload of the screen's data if one was flagged as
 * pending.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import H1.BitmapHolder;
import H1.BitmapTask;
import L7.BitmapTarget;
import app.listeners.ActionHandler;
import lantevik.welmetro.activity.ui.MovieUIActivity;

public final class MovieUIActivityCallback implements BitmapTarget {

    public final MovieUIActivity activity;

    public MovieUIActivityCallback(MovieUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        MovieUIActivity activity = this.activity;
        // Boolean.TRUE.equals treats a null flag as not pending. The flag is cleared before
        // loadData is called.
        if (Boolean.TRUE.equals(activity.reloadPending)) {
            activity.reloadPending = Boolean.FALSE;
            MovieUIActivity.loadData(activity);
        }
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // Exceptions from wrapping the bitmap or starting the task are only printed.
        // THREAD_POOL_EXECUTOR runs the task in parallel instead of on AsyncTask's default serial
        // executor.
        try {
            BitmapHolder bitmapHolder = new BitmapHolder(bitmap);
            ActionHandler actionHandler = new ActionHandler(this, 5);
            // Processes the bitmap in the background and reports to the handler
            new BitmapTask(bitmapHolder, 0, actionHandler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Bitmap[]{(Bitmap) bitmapHolder.bitmap});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
