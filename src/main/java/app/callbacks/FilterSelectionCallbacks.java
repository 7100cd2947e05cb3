/*
 * Callbacks for FilterActivity. onRetry reselects the current category whatever the mode.
 * onItemSelected in mode 1 switches category; in other modes it returns the tapped item's
 * stream_id as an OK result and closes. The category adapter uses mode 1, the item grid mode 2 and
 * the action sheet mode 0.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.adapter.ListListener;
import app.adapter.OnItemSelectListener;
import app.callback.SelectionListener;
import app.item.ItemModel;
import lantevik.welmetro.activity.FilterActivity;

public final class FilterSelectionCallbacks implements SelectionListener, ListListener, OnItemSelectListener {

    public final FilterActivity activity;

    public FilterSelectionCallbacks(FilterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;

    @Override
    public void onRetry() {
        // Retry current selected category filters
        FilterActivity activity = this.activity;
        activity.selectFilter(activity.selectedPosition);
    }

    @Override
    public void onItemSelected(int adapterPosition) {
        FilterActivity activity = this.activity;
        switch (mode) {
            case 1:
                // Handle filter item selection
                if (activity.selectedPosition != adapterPosition) {
                    activity.selectFilter(adapterPosition);
                }
                return;
            default:
                // Return selected ID to requesting activity
                Intent intent = new Intent();
                // The position indexes activity.items, the item grid's list, so this branch suits
                // the grid and action-sheet modes, not the category list.
                intent.putExtra("stream_id", ((ItemModel) activity.items.get(adapterPosition)).streamId);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
        }
    }
}
