/*
 * Runs one of three SeriesActivity steps, chosen by mode, when posted or called. Mode 0 starts a
 * CategoryLoadTask in mode 3 whose results go to a SeriesLoadListener. Mode 1 resets the paging
 * flags and page counter before opening the series details. Any other mode calls loadSeries.
 */
package app.callbacks;

import app.media.loader.CategoryLoadTask;
import lantevik.welmetro.activity.SeriesActivity;

public final class SeriesInitRunnable implements Runnable {

    public final int mode;
    public final SeriesActivity activity;

    public SeriesInitRunnable(SeriesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                int i = SeriesActivity.DEFAULT_FLAG;
                // The task is built and executed on each run, so posting this Runnable twice
                // starts two loads.
                new CategoryLoadTask(activity, 3, new SeriesLoadListener(activity, 0)).execute();
                break;
            case 1:
                // All three flags are cleared and paging restarts at page 1 before
                // openSeriesDetails runs, so that call starts from a fresh state.
                activity.isLoading = false;
                activity.isFirstLoad = false;
                activity.isRefreshing = false;
                activity.pageNumber = 1;
                activity.openSeriesDetails();
                break;
            default:
                int i2 = SeriesActivity.DEFAULT_FLAG;
                activity.loadSeries();
                break;
        }
    }
}
