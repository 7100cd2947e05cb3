/*
 * Handles clicks on the episode player's buttons, with the action code fixed at construction
 * choosing the behavior. Code 0 opens a full-screen episode list dialog, 1 hands the playing
 * player to ActivityTaskHelper.start, 2 calls handleOptionClick, and any other value acts as back.
 * Every branch works on the same PlayerEpisodesActivity, and the dialog reads the shared episode
 * list and position from AppConstants.
 */
package app.listeners;

import lantevik.welmetro.R;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import helpers.ActivityTaskHelper;
import app.message.MessageHelper;
import dialog.DialogPlayerDialog;
import app.adapter.MultiAdapter;
import config.AppConstants;
import utils.AppUtils;

import lantevik.welmetro.activity.player.PlayerEpisodesActivity;

public final class PlayerClickHandler implements View.OnClickListener {
    public final PlayerEpisodesActivity activity;
    public final int action;

    public PlayerClickHandler(PlayerEpisodesActivity episodesActivity, int action) {
        this.action = action;
        this.activity = episodesActivity;
    }

    @Override
    public final void onClick(View view) {
        PlayerEpisodesActivity episodesActivity = this.activity;
        switch (this.action) {
            case 0: {
                episodesActivity.playerView.hideController();
                episodesActivity.episodesButton.setVisibility(View.GONE);
                DialogPlayerDialog appPreferences = episodesActivity.appPreferences;
                Activity dialogActivity = (Activity)appPreferences.activity;
                // A new Dialog is built on every click and stored in appPreferences.dialog,
                // replacing any earlier reference; feature 1 is Window.FEATURE_NO_TITLE.
                appPreferences.dialog = new Dialog(dialogActivity);
                ((Dialog)appPreferences.dialog).requestWindowFeature(1);
                ((Dialog)appPreferences.dialog).setContentView(R.layout.dialog_player_list);
                ((Dialog)appPreferences.dialog).findViewById(R.id.iv_list_close).setOnClickListener(new A1.l_2(appPreferences, 26));
                RecyclerView recyclerView = (RecyclerView)((Dialog)appPreferences.dialog).findViewById(R.id.rv_player_list);
                // Orientation 1 is vertical, and the list is not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(dialogActivity, 1, false));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setHasFixedSize(true);
                MultiAdapter episodeAdapter = new MultiAdapter(dialogActivity, AppConstants.episodeList, new ActionHandler(appPreferences, 15));
                recyclerView.setAdapter(episodeAdapter);
                // Scrolls to and marks the current episode; notifyDataSetChanged makes the adapter
                // redraw its rows with the new selectedPosition.
                recyclerView.scrollToPosition(AppConstants.episodePosition);
                episodeAdapter.selectedPosition = AppConstants.episodePosition;
                episodeAdapter.notifyDataSetChanged();
                com.google.android.material.datepicker.f_2.x((Dialog)appPreferences.dialog, 17170445);
                ((Dialog)appPreferences.dialog).getWindow().getAttributes().windowAnimations = R.style.DialogListAnimation;
                ((Dialog)appPreferences.dialog).show();
                // The window is fetched only after show(), and setLayout(-1, -1) makes it
                // MATCH_PARENT in both directions.
                Window window = ((Dialog)appPreferences.dialog).getWindow();
                AppUtils.setupWindow(window);
                window.setLayout(-1, -1);
                break;
            }
            case 2: {
                episodesActivity.handleOptionClick();
                break;
            }
            case 1: {
                // The hand-off happens only when a player exists, is set to play when ready and
                // reports tracks; otherwise, a paused player included, an error toast is shown
                // instead.
                if (PlayerEpisodesActivity.player != null && PlayerEpisodesActivity.player.getPlayWhenReady() && PlayerEpisodesActivity.player.getCurrentTracks() != null) {
                    episodesActivity.playerView.hideController();
                    ActivityTaskHelper.start(episodesActivity, PlayerEpisodesActivity.player, false);
                    break;
                }
                MessageHelper.showToast(episodesActivity, episodesActivity.getString(R.string.err_nothing_playing), 0);
                break;
            }
            // Any action outside 0 to 2 falls here and behaves as the back button.
            default: {
                episodesActivity.onBackPressed();
            }
        }
    }
}
