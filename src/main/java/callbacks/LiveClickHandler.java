/*
 * One listener class serves every toolbar button of the live TV screen; the mode given at
 * construction picks the action, so each button gets its own instance.
 */
package callbacks;

import android.content.Intent;
import android.view.View;

import app.dialog.ActionSheet;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.SearchActivity;

// Toolbar clicks of the live TV screen: 0 closes it, 1 opens the sort sheet, 2 opens search.
public final class LiveClickHandler implements View.OnClickListener {

    public final LiveTvActivity activity;
    public final int mode;

    public LiveClickHandler(LiveTvActivity activity, int mode) {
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
                // The sheet is built and not kept; the callback in mode 3 answers it, and that
                // callback's onRetry reselects the current category.
                new ActionSheet(activity, 1, new LiveSelectionCallback(activity, 3));
                break;
            default:
                Intent intent = new Intent(activity, SearchActivity.class);
                // Any mode other than 0 and 1 lands here, and the page extra tells SearchActivity
                // to search live channels.
                intent.putExtra("page", "Live");
                activity.startActivity(intent);
                break;
        }
    }
}
