/*
 * Runnable that acts on a category position in FilterPlaylistActivity. Mode 0 clears the items,
 * resets paging flags and reloads, first showing a PinDialog when AppUtils.isLocked is true for
 * the category's name. Other modes call selectFilter with the position.
 */
package app.callbacks;

import app.model.CategoryItem;
import app.service.AppPreferences;
import app.dialog.PinDialog;
import utils.AppUtils;
import lantevik.welmetro.activity.FilterPlaylistActivity;

public final class FilterPlaylistItemRunnable implements Runnable {

    public final FilterPlaylistActivity activity;

    public FilterPlaylistItemRunnable(FilterPlaylistActivity activity, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }

    public final int position;
    public final int mode;

    @Override
    public final void run() {
        int adapterPosition = this.position;
        FilterPlaylistActivity activity = this.activity;
        switch (mode) {
            case 0:
                if (!activity.items.isEmpty()) {
                    // Paging starts again from mode 1 with every busy and filtered flag cleared,
                    // so the next load builds a fresh grid.
                    activity.items.clear();
                }
                activity.isLoading = false;
                activity.isFiltered = false;
                activity.isChanged = false;
                activity.mode = 1;
                if (AppUtils.isLocked(((CategoryItem) activity.filterItems.get(adapterPosition)).name)) {
                    // The dialog is given selectedPosition rather than the tapped position; its
                    // mode 1 callbacks call loadFilters from onReload.
                    new PinDialog(activity, activity.selectedPosition, new FilterPlaylistCallbacks(activity, 1));
                } else {
                    activity.loadFilters();
                }
                return;
            default:
                // Update category position and load filtered items
                activity.selectFilter(adapterPosition);
        }
    }
}
