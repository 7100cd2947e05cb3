/*
 * Runnable for one step of the movie playlist flow, run on the thread of the Handler it is posted
 * to. Mode 0 resets paging and reopens the current stream, mode 1 loads categories with the
 * dialog-showing callback, mode 2 reloads streams, and other modes select the saved category
 * position again.
 */
package app.callbacks;

import app.media.loader.CategoryLoadTask;
import lantevik.welmetro.activity.PlaylistMovieActivity;

public final class MoviePlaylistTask implements Runnable {

    public final int mode;
    public final PlaylistMovieActivity activity;

    public MoviePlaylistTask(PlaylistMovieActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // All paging flags are reset before openStream, so the new load starts at page 1
                // with the end-of-data latch cleared and isFirstLoad false.
                activity.isLoading = false;
                activity.isFirstLoad = false;
                activity.isRefreshing = false;
                activity.pageNumber = 1;
                activity.openStream();
                break;
            case 1:
                new CategoryLoadTask(activity, 5, new MoviePlaylistLoadCallback(activity, 0)).execute();
                break;
            case 2:
                activity.loadStreams();
                break;
            default:
                activity.selectItem(activity.selectedPosition);
                break;
        }
    }

}
