/*
 * Callbacks for FilterPlaylistActivity whose behaviour depends on mode. onReload reloads filters
 * whatever the mode. onItemSelected in mode 0 returns the tapped item's stream_id as an OK result
 * and closes; in other modes it posts a FilterPlaylistItemRunnable that selects that position.
 * onRetry posts a FilterPlaylistRunnable that reselects the current position.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import app.adapter.ListListener;
import app.adapter.OnItemSelectListener;
import app.callback.RefreshListener;
import app.callback.SelectionListener;
import app.item.ItemModel;
import lantevik.welmetro.activity.FilterPlaylistActivity;

public final class FilterPlaylistCallbacks implements OnItemSelectListener, RefreshListener, SelectionListener, ListListener {

    public final FilterPlaylistActivity activity;

    public FilterPlaylistCallbacks(FilterPlaylistActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;

    @Override
    public void onReload() {
        FilterPlaylistActivity activity = this.activity;
        // Both branches call loadFilters, so mode has no effect here.
        switch (mode) {
            case 1:
                activity.loadFilters();
                return;
            default:
                activity.loadFilters();
        }
    }

    @Override
    public void onItemSelected(int adapterPosition) {
        FilterPlaylistActivity activity = this.activity;
        switch (mode) {
            case 0:
                Intent intent = new Intent();
                intent.putExtra("stream_id", ((ItemModel) activity.items.get(adapterPosition)).streamId);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            default:
                // Posting with zero delay runs the selection after this callback returns, on the
                // current thread's looper.
                new Handler().postDelayed(new FilterPlaylistItemRunnable(activity, adapterPosition, 1), 0);
        }
    }

    @Override
    public void onRetry() {
        FilterPlaylistActivity activity = this.activity;
        // Mode 1 of the runnable calls selectFilter with the current selectedPosition.
        new Handler().postDelayed(new FilterPlaylistRunnable(activity, 1), 0);
    }
}
