/*
 * Handles the movie screen's toolbar buttons with one class; the mode fixed at construction picks
 * whether a tap closes the screen, opens the sort sheet or opens search.
 */
package callbacks;

import android.content.Intent;
import android.view.View;

import app.dialog.ActionSheet;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.SearchActivity;

// Toolbar clicks of the movie screen: 0 closes it, 1 opens the sort sheet, 2 opens search.
public final class MovieClickHandler implements View.OnClickListener {

    public final MovieActivity activity;
    public final int mode;

    public MovieClickHandler(MovieActivity activity, int mode) {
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
                // The sheet object is not kept; MovieSelectionCallback in mode 3 answers it, and
                // that callback's onRetry reloads the selected category.
                new ActionSheet(activity, 2, new MovieSelectionCallback(activity, 3));
                break;
            default:
                Intent intent = new Intent(activity, SearchActivity.class);
                // Any mode other than 0 or 1 opens search, and the page extra tells SearchActivity
                // to search movies.
                intent.putExtra("page", "Movie");
                activity.startActivity(intent);
                break;
        }
    }
}
