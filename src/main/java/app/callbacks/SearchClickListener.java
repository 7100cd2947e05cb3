/*
 * Click handler for the search screen: mode 0 closes it and any other mode runs
 * activity.performSearch().
 */
package app.callbacks;

import android.view.View;

import lantevik.welmetro.activity.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {

    public final int mode;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            default:
                activity.performSearch();
                break;
        }
    }

}
