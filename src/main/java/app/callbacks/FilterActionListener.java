/*
 * Serves as both the row callback and the list callback of the filter screen. The mode, fixed at
 * construction, decides what a position means.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.adapter.ListListener;
import app.adapter.OnItemSelectListener;
import app.item.ItemModel;
import lantevik.welmetro.activity.FilterPlaylistActivity;

// Taps on the playlist filter screen: mode 0 returns the chosen stream to the caller, 3 a group
// row (another group is selected), 4 the right PIN for the locked group (its entries load).
public final class FilterActionListener implements OnItemSelectListener, ListListener {

    public final FilterPlaylistActivity activity;
    public final int mode;

    public FilterActionListener(FilterPlaylistActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemSelected(int position) {
        switch (mode) {
            case 0:
                // The result intent carries only the stream id of the row at position in the
                // activity's items. Finishing straight after returns it to the caller.
                Intent intent = new Intent();
                intent.putExtra("stream_id", ((ItemModel) activity.items.get(position)).streamId);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            case 4:
                // The position is ignored here; loadFilters works from the activity's own state.
                activity.loadFilters();
                break;
            default:
                // Tapping the group that is already selected does nothing, so its list is not
                // reloaded.
                if (activity.selectedPosition != position) {
                    activity.selectFilter(position);
                }
                break;
        }
    }
}
