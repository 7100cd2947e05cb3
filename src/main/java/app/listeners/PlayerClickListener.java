/*
 * Two buttons of the download player share one class, told apart by mode: mode 0 flips the
 * requested orientation, and any other mode toggles a static lock flag that turns the player's
 * controller off or on and dims the button while locked.
 */
package app.listeners;

import android.content.pm.ActivityInfo;
import android.view.View;

import lantevik.welmetro.activity.player.PlayerDownloadActivity;

// Buttons of the download player: 0 turns the screen between landscape and portrait, 1 locks the
// controls (keys and touches no longer reach the player) or unlocks them.
public final class PlayerClickListener implements View.OnClickListener {

    public final PlayerDownloadActivity activity;
    public final int mode;

    public PlayerClickListener(PlayerDownloadActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            // Anything but portrait counts as landscape, including an unspecified or sensor
            // orientation, so the first press from an unset orientation requests portrait.
            boolean landscape = activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // The lock flag is static, so it is shared by every instance of the activity in the
            // process and survives the activity being recreated.
            PlayerDownloadActivity.isControlsLocked = !PlayerDownloadActivity.isControlsLocked;
            // With the controller off, the player view shows no controls, so the lock button must
            // stay reachable outside them.
            activity.playerView.setUseController(!PlayerDownloadActivity.isControlsLocked);
            // Half alpha shows the locked state; full alpha is restored on unlock.
            v.setAlpha(PlayerDownloadActivity.isControlsLocked ? 0.5f : 1f);
        }
    }
}
