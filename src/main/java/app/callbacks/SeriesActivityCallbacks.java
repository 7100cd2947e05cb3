/*
 * Serves as the click, selection, reload and retry listener for SeriesActivity in one object. Item
 * clicks open the series details with the row's fields as extras. Reload and retry go back into
 * the activity's own loading methods. Selection depends on mode: mode 0 passes the position to
 * adapterHelper.showInterstitial, and any other mode switches category.
 */
package app.callbacks;

import android.content.Intent;

import app.adapter.ListListener;
import app.adapter.OnCardSelectListener;
import app.callback.RefreshListener;
import app.callback.SelectionListener;
import app.interfaces.EpisodeSelectCallback;
import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.activity.SeriesActivity;

public final class SeriesActivityCallbacks implements OnCardSelectListener, EpisodeSelectCallback, ListListener, SelectionListener, RefreshListener {

    public final int mode;
    public final SeriesActivity activity;

    public SeriesActivityCallbacks(SeriesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * position indexes seriesList, and all four extras are read from the same entry.
     */
    @Override
    public void onItemClick(int position) {
        int i = SeriesActivity.DEFAULT_FLAG;

        Intent seriesIntent = new Intent(activity, DetailsSeriesActivity.class);
        seriesIntent.putExtra("series_id", activity.seriesList.get(position).id);
        seriesIntent.putExtra("series_name", activity.seriesList.get(position).name);
        seriesIntent.putExtra("series_rating", activity.seriesList.get(position).rating);
        seriesIntent.putExtra("series_cover", activity.seriesList.get(position).cover);

        activity.startActivity(seriesIntent);
    }

    @Override
    public void onReload() {
        int i = SeriesActivity.DEFAULT_FLAG;
        // Delegates directly to loadSeries, so any paging state is whatever the activity holds at
        // that moment.
        activity.loadSeries();
    }

    @Override
    public void onItemSelected(int position) {
        if (mode == 0) {
            activity.adapterHelper.showInterstitial(position);
        } else {
            // Reselecting the category that is already active is ignored, which avoids reloading
            // the same data.
            if (activity.selectedIndex != position) {
                activity.selectCategory(position);
            }
        }
    }

    @Override
    public void onRetry() {
        // Calls selectCategory directly because going through onItemSelected would skip it: the
        // position equals selectedIndex.
        activity.selectCategory(activity.selectedIndex);
    }
}
