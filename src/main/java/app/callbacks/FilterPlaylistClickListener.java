/*
 * Click handler for FilterPlaylistActivity: mode 0 closes it, any other mode opens an ActionSheet
 * whose taps go through FilterPlaylistCallbacks in mode 2, which posts a selection of the tapped
 * position.
 */
package app.callbacks;

import android.view.View;

import app.dialog.ActionSheet;
import lantevik.welmetro.activity.FilterPlaylistActivity;

public final class FilterPlaylistClickListener implements View.OnClickListener {

    public final FilterPlaylistActivity activity;

    public FilterPlaylistClickListener(FilterPlaylistActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;

    @Override
    public final void onClick(View view) {
        FilterPlaylistActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.finish();
                return;
            default:
                new ActionSheet(activity, 1, new FilterPlaylistCallbacks(activity, 2));
        }
    }
}
