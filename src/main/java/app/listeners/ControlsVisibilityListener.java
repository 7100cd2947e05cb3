/*
 * Reacts to the live player's controller showing or hiding; the visibility argument is compared
 * with View.VISIBLE. It sets PlayerLiveActivity.pauseOnBack to whether the controls are now shown,
 * copies the view's fully-visible state into controlsLocked, updates the system UI to match, and
 * on TV moves focus to the play button once the controls appear.
 */
package app.listeners;

import A1.I_2;

import android.media.audiofx.LoudnessEnhancer;
import android.view.View;

import lantevik.welmetro.activity.player.PlayerLiveActivity;

import utils.AppUtils;

public  final  class ControlsVisibilityListener implements I_2 {

    public final PlayerLiveActivity activity;

    public ControlsVisibilityListener(PlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void i(int visibility) {
        LoudnessEnhancer enhancer = PlayerLiveActivity.loudnessEnhancer;
        PlayerLiveActivity.pauseOnBack = visibility == View.VISIBLE;
        PlayerLiveActivity.controlsLocked = activity.playerView.isControllerFullyVisible();
        AppUtils.updateSystemUi(activity, activity.playerView, visibility == View.VISIBLE);
        if (PlayerLiveActivity.isTv && visibility == View.VISIBLE) {
            activity.playBtn.requestFocus();
        }
    }
}
