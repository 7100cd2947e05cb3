/*
 * Each instance is built for one toolbar button, and its mode fixes the action. The sort sheet is
 * given a LiveTvSelectCallback in mode 2.
 */
package events;

import android.content.Intent;
import android.view.View;

import app.dialog.ActionSheet;
import lantevik.welmetro.activity.PlaylistLiveTvActivity;
import lantevik.welmetro.activity.SearchActivity;

// Toolbar clicks of the playlist live screen: 0 closes it, 1 opens the sort sheet, 2 opens search.
public final class ActivityClickListener implements View.OnClickListener {

    public final PlaylistLiveTvActivity activity;
    public final int mode;

    public ActivityClickListener(PlaylistLiveTvActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                new ActionSheet(activity, 1, new LiveTvSelectCallback(activity, 2));
                break;
            // Any mode other than 0 or 1 lands here, so an unexpected mode opens search instead of
            // doing nothing.
            default:
                Intent intent = new Intent(activity, SearchActivity.class);
                intent.putExtra("page", "LivePlaylist");
                activity.startActivity(intent);
                break;
        }
    }
}
