/*
 * Starts episode playback from the series details screen. It copies the screen's episode list and
 * the tapped position into shared AppConstants fields, records the series as recently watched,
 * then opens the episode player.
 */
package app.callbacks;

import android.content.Intent;

import config.AppConstants;
import app.interfaces.EpisodeSelectCallback;
import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.activity.player.PlayerEpisodesActivity;
import model.RatedMediaItem;

@SuppressWarnings("FieldCanBeLocal")
public final class EpisodeSelectListener implements EpisodeSelectCallback {

    public final DetailsSeriesActivity activity;

    public EpisodeSelectListener(DetailsSeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // With an empty episode list the click does nothing, so no shared state changes.
        if (!activity.episodeList.isEmpty()) {
            AppConstants.episodePosition = position;
            // Clearing before addAll replaces, rather than extends, a list left by an earlier
            // screen.
            if (!AppConstants.episodeList.isEmpty()) AppConstants.episodeList.clear();
            AppConstants.episodeList.addAll(activity.episodeList);
            // The series goes to the recent list as the movie player keeps its movies, at most movie_limit.
            activity.contentCache.addItem("recent_series", new RatedMediaItem(activity.seriesName, activity.seriesId,
                    activity.seriesCover, activity.seriesRating), activity.appPreferences.preferences.getInt("movie_limit", 20));
            // The intent carries no extras; the position and episode list reach the player only
            // through AppConstants, so those must be set first.
            Intent intent = new Intent(activity, PlayerEpisodesActivity.class);
            activity.startActivity(intent);
        }
    }

}
