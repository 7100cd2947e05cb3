/*
 * Click listener for the series details screen whose action is chosen by a number: 0 closes the
 * screen, 1 toggles the series in the fav_series table, and any other value opens the trailer
 * player. It reads the activity's fields directly at click time, so seriesId and the other series
 * fields must be filled in before a click means anything.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cache.ContentCache;
import model.RatedMediaItem;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.activity.player.YouTubePlayerActivity;

@SuppressWarnings("FieldCanBeLocal")
public final class DetailsSeriesClickListener implements View.OnClickListener {

    public final DetailsSeriesActivity activity;
    public final int action;

    public DetailsSeriesClickListener(DetailsSeriesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0 -> {
                activity.finish();
            }
            case 1 -> {
                int messageResId;
                // For removal, isFavorite is checked again so the delete runs only when a row
                // exists. An exception during the delete is printed, and the icon still switches
                // to the empty heart with the removal toast.
                if (Boolean.TRUE.equals(activity.contentCache.isFavorite("fav_series", activity.seriesId))) {
                    ContentCache cache = activity.contentCache;
                    String seriesId = activity.seriesId;
                    try {
                        if (Boolean.TRUE.equals(cache.isFavorite("fav_series", seriesId))) {
                            cache.db.delete("fav_series", "series_id=?", new String[]{seriesId});
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    activity.favoriteButton.setImageResource(R.drawable.ic_fav_i_o);
                    messageResId = R.string.fav_series_removed;
                } else {
                    // A new favorite is built from the screen's current name, id, cover and
                    // rating, and the button switches to the filled icon.
                    RatedMediaItem series = new RatedMediaItem(
                            activity.seriesName,
                            activity.seriesId,
                            activity.seriesCover,
                            activity.seriesRating
                    );
                    activity.contentCache.addItem("fav_series", series, 0);
                    activity.favoriteButton.setImageResource(R.drawable.ic_fav_i_f);
                    messageResId = R.string.fav_series_added;
                }
                Toast.makeText(activity, activity.getString(messageResId), Toast.LENGTH_SHORT).show();
            }
            default -> {
                // The trailer opens only while the lyt_trailer view is gone and a non-empty
                // trailer id exists; otherwise the click does nothing.
                if (activity.findViewById(R.id.lyt_trailer).getVisibility() == View.GONE) {
                    if (activity.trailerId != null && !activity.trailerId.isEmpty()) {
                        Intent intent = new Intent(activity, YouTubePlayerActivity.class);
                        intent.putExtra("stream_id", activity.trailerId);
                        activity.startActivity(intent);
                    }
                }
            }
        }
    }

}
