/*
 * Each instance fixes one resize mode; a click applies it to the player view, shows its label,
 * swaps the listener on the activity's closeButton and refreshes the shared player if one exists.
 * The mode of an instance never changes, so the cycle moves by swapping in another listener.
 */
package app.listeners;

import android.view.View;

import lantevik.welmetro.activity.player.PlayerDownloadActivity;
import utils.AppUtils;

// The resize button of the download player, cycling fill (0), zoom (1) and fit (any other); each
// click sets its mode, shows its label and hands the button the next listener of the cycle.
public final class PlayerActionListener implements View.OnClickListener {

    public final PlayerDownloadActivity activity;
    public final int mode;

    public PlayerActionListener(PlayerDownloadActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> {
                // The value given to setResizeMode in each branch is the one whose label is shown
                // just after it.
                activity.playerView.setResizeMode(3);
                AppUtils.showResizeLabel(activity.playerView, "Full Screen");
                // The listener swapped is closeButton's, not that of the clicked view v.
                activity.closeButton.setOnClickListener(activity.retryListener);
            }
            case 1 -> {
                activity.playerView.setResizeMode(4);
                AppUtils.showResizeLabel(activity.playerView, "Zoom");
                activity.closeButton.setOnClickListener(activity.errorListener);
            }
            // Any mode other than 0 and 1 lands here, so an unexpected value behaves as fit.
            default -> {
                activity.playerView.setResizeMode(0);
                AppUtils.showResizeLabel(activity.playerView, "Fit");
                activity.closeButton.setOnClickListener(activity.closeClickListener);
            }
        }
        // exoPlayer is static and may be null when no player exists; the resize still applies, and
        // only the refresh is skipped.
        if (PlayerDownloadActivity.exoPlayer != null) {
            PlayerDownloadActivity.exoPlayer.refresh();
        }
    }
}
