/*
 * Wraps each loading step of the movie screen in a Runnable so it can be posted and run later. The
 * mode picks the step, and every step works only through MovieActivity's paging fields and
 * loaders.
 */
package callbacks;

import app.callbacks.MovieCallback;
import app.media.loader.CategoryLoadTask;
import lantevik.welmetro.activity.MovieActivity;

// Deferred steps of the movie screen: 0 restarts paging for the selected category, 1 loads the
// categories, 2 loads the next page of movies.
public final class MovieLoadRunnable implements Runnable {

    public final MovieActivity activity;
    public final int mode;

    public MovieLoadRunnable(MovieActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Clearing the flags and setting pageIndex back to 1 makes the next result count
                // as the first page of a new category.
                activity.loadRequested = false;
                activity.isActive = false;
                activity.isReady = false;
                activity.pageIndex = 1;
                activity.loadSelectedItem();
                break;
            case 1:
                // MovieCallback in mode 0 receives the categories; the first argument to
                // CategoryLoadTask is 1 here, where the live screen passes 0.
                new CategoryLoadTask(activity, 1, new MovieCallback(activity, 0)).execute();
                break;
            default:
                activity.loadMovies();
                break;
        }
    }
}
