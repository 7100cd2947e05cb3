/*
 * Responds to controller visibility changes and episode picks for a PlayerEpisodesActivity, using
 * the episode list and current position held in AppConstants. i copies the controller's visibility
 * onto the activity's own controls and static flags. onEpisodeSelected stores the new position,
 * then restarts playback from that episode's saved seek.
 */
package app.listeners;

import lantevik.welmetro.R;

import A1.I_2;

import java.util.ArrayList;

import config.AppConstants;
import utils.AppUtils;
import cache.ContentCache;
import model.EpisodeItem;

import lantevik.welmetro.activity.player.PlayerEpisodesActivity;

public final class EpisodeSeekListener implements I_2 {
    public final PlayerEpisodesActivity activity;

    public EpisodeSeekListener(PlayerEpisodesActivity episodesActivity) {
        this.activity = episodesActivity;
    }

    @Override
    public void i(int visibility) {
        PlayerEpisodesActivity episodesActivity = this.activity;
        // A visibility of 0 (View.VISIBLE) counts as shown; any other value, such as GONE or
        // INVISIBLE, clears the flag.
        boolean controllerVisible = visibility == 0;
        PlayerEpisodesActivity.isControllerVisible = controllerVisible;
        PlayerEpisodesActivity.isControllerActive = episodesActivity.playerView.isControllerFullyVisible();
        episodesActivity.findViewById(R.id.ep_controls_bar).setVisibility(visibility);
        if (AppConstants.episodePosition < AppConstants.episodeList.size()) {
            episodesActivity.episodesButton.setVisibility(visibility);
        }
        AppUtils.updateSystemUi(episodesActivity, episodesActivity.playerView, controllerVisible);
        if (PlayerEpisodesActivity.isTvDevice && visibility == 0) {
            episodesActivity.findViewById(R.id.ep_focus_control).requestFocus();
        }
    }

    public void onEpisodeSelected(int position) {
        PlayerEpisodesActivity episodesActivity = this.activity;
        AppConstants.episodePosition = position;
        ContentCache contentCache = episodesActivity.contentCache;
        ArrayList arrayList = AppConstants.episodeList;
        position = AppConstants.episodePosition;
        // The stored position must be a valid index into episodeList, or get throws
        // IndexOutOfBoundsException before playback starts.
        episodesActivity.startPlayback(contentCache.getSeek("epi_seek", ((EpisodeItem)arrayList.get(position)).id, ((EpisodeItem)arrayList.get(AppConstants.episodePosition)).title));
    }
}
