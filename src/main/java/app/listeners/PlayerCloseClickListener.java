/*
 * Handles two buttons on the single-URL player screen, chosen by kind. Kind 0 hands the current
 * playback to ActivityTaskHelper, or shows a toast when nothing is playing. Any other kind closes
 * the activity.
 */
package app.listeners;

import lantevik.welmetro.R;

import android.media.audiofx.LoudnessEnhancer;
import android.view.View;

import app.message.MessageHelper;
import helpers.ActivityTaskHelper;

import lantevik.welmetro.activity.player.PlayerSingleURLActivity;

public final class PlayerCloseClickListener implements View.OnClickListener {

    public final int                                                kind;
    public final PlayerSingleURLActivity                            activity;

    public PlayerCloseClickListener(final PlayerSingleURLActivity activity, final int n) {
        this.kind = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                // A null player, a paused player, or a player with no current item all fall
                // through to the same toast.
                if (PlayerSingleURLActivity.player != null) {
                    this.activity.getClass();
                    if (PlayerSingleURLActivity.player.isPlaying() && PlayerSingleURLActivity.player.getCurrentMediaItem() != null) {
                        this.activity.playerView.hideController();
                        // The controller is hidden before the player is handed over.
                        ActivityTaskHelper.start(this.activity, PlayerSingleURLActivity.player, false);
                        return;
                    }
                }
                MessageHelper.showToast(this.activity, this.activity.getString(R.string.err_nothing_playing), 0);
                return;

            // Any kind other than 0 just finishes the activity.
            default:
                final LoudnessEnhancer loudnessEnhancer = PlayerSingleURLActivity.loudnessEnhancer;
                this.activity.finish();
                break;
        }
    }
}
