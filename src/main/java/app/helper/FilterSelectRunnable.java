/*
 * A Runnable that, when run, resets the filter activity's loading and change flags, sets its mode
 * to 1 and calls loadFilters; position and kind are kept as given.
 */
package app.helper;

import lantevik.welmetro.activity.FilterActivity;

// Posted after the filter screen picked a category (kind 2): paging starts again at page 1 and
// the category's first page loads.
public final class FilterSelectRunnable implements Runnable {

    public final int position;
    public final int kind;
    public final FilterActivity activity;

    public FilterSelectRunnable(int position, int kind, FilterActivity activity) {
        this.position = position;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The three flags and mode are all reset before loadFilters is called, so the reload
        // starts from a clean state rather than the previous category's.
        activity.isLoading = false;
        activity.isFiltered = false;
        activity.isChanged = false;
        activity.mode = 1;
        activity.loadFilters();
    }
}
