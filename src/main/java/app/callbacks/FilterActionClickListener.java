/*
 * Click handler for FilterActivity: mode 0 closes the activity, and any other mode opens an
 * ActionSheet backed by FilterSelectionCallbacks in mode 0.
 */
package app.callbacks;

import android.view.View;

import app.dialog.ActionSheet;
import lantevik.welmetro.activity.FilterActivity;

public final class FilterActionClickListener implements View.OnClickListener {

    public final FilterActivity activity;

    public FilterActionClickListener(FilterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    public final int mode;

    @Override
    public final void onClick(View view) {
        FilterActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.finish();
                return;
            default:
                // In mode 0 the callbacks' onItemSelected returns the tapped item's stream_id as
                // the result; onRetry reloads the selected category.
                new ActionSheet(activity, 1, new FilterSelectionCallbacks(activity, 0));
                return;
        }
    }
}
