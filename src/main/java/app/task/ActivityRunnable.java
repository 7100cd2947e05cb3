/*
 * Dispatches on kind, and the expected type of target depends on it: a DetailsMovieActivity for
 * 27, a FilterActivity for 28, and an EndlessScrollListener whose host is a FilterActivity for
 * every other kind. A target that does not match its kind throws ClassCastException when run.
 */
package app.task;

import app.callbacks.EndlessScrollListener;
import app.callbacks.FilterLoadCallbacks;
import app.media.loader.CategoryLoadTask;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.FilterActivity;

// Posted steps, by kind: 27 polls the movie details screen's download progress, 28 loads the
// channel picker's live categories (FilterLoader pages their channels), 29 loads its next page.
public final class ActivityRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public ActivityRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 27:
                ((DetailsMovieActivity) target).updateDownloadProgress();
                break;
            case 28: {
                FilterActivity activity = (FilterActivity) target;
                // Starts from category index 0, with a callback bound to the same activity.
                new CategoryLoadTask(activity, 0, new FilterLoadCallbacks(activity, 0)).execute();
                break;
            }
            // Any kind other than 27 and 28 lands here, not only 29.
            default: {
                FilterActivity activity = (FilterActivity) ((EndlessScrollListener) target).host;
                // Later pages are appended to the adapter the first page built.
                activity.isFiltered = true;
                activity.loadFilters();
                break;
            }
        }
    }
}
