/*
 * Handles the SeriesActivity toolbar buttons, with each instance bound to one button by mode. Mode
 * 0 closes the activity. Mode 1 opens an ActionSheet whose callbacks are a SeriesActivityCallbacks
 * in mode 3. Any other mode opens SearchActivity with the page extra set to "Series".
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.dialog.ActionSheet;
import lantevik.welmetro.activity.SearchActivity;
import lantevik.welmetro.activity.SeriesActivity;

public final class SeriesToolbarClickListener implements View.OnClickListener {

    public final int mode;
    public final SeriesActivity activity;

    public SeriesToolbarClickListener(SeriesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                int i = SeriesActivity.DEFAULT_FLAG;
                activity.finish();
                break;
            case 1:
                int i2 = SeriesActivity.DEFAULT_FLAG;
                // The callbacks use mode 3, which is non-zero, so a selection in the sheet takes
                // the category-switch branch of onItemSelected. No reference to the sheet is kept
                // here.
                new ActionSheet(activity, 3, new SeriesActivityCallbacks(activity, 3));
                break;
            default:
                int i3 = SeriesActivity.DEFAULT_FLAG;
                Intent inte = new Intent(activity, SearchActivity.class);
                // The "page" extra tells SearchActivity which section the search was opened from.
                inte.putExtra("page", "Series");
                activity.startActivity(inte);
                break;
        }
    }
}
