/*
 * Steps the local player through three resize modes. Each click sets resize mode 3, 4 or 0,
 * refreshes the static PlayerLocalActivity.player, shows the controller with a full screen, zoom
 * or fit label, and hands optionsButton to another activity listener. The next press therefore
 * applies whatever mode that listener holds. The player must be non-null when clicked.
 */
package app.listeners;

import android.view.View;

import lantevik.welmetro.activity.player.PlayerLocalActivity;

import utils.AppUtils;

public  final  class LocalResizeClickListener implements View.OnClickListener {

    public final PlayerLocalActivity activity;

    public final int mode;

    public LocalResizeClickListener(PlayerLocalActivity activity, int resizeMode) {
        this.mode = resizeMode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                activity.playerView.setResizeMode(3);
                PlayerLocalActivity.player.refresh();
                activity.playerView.showController();
                AppUtils.showResizeLabel(activity.playerView, "Full Scree");
                // The three follow-up listeners are playbackListener, statusListener and
                // closeClickListener; the activity must build each with the resize mode that
                // should come next.
                activity.optionsButton.setOnClickListener(activity.playbackListener);
            }
            case 1 -> {
                activity.playerView.setResizeMode(4);
                PlayerLocalActivity.player.refresh();
                activity.playerView.showController();
                AppUtils.showResizeLabel(activity.playerView, "Zoom");
                activity.optionsButton.setOnClickListener(activity.statusListener);
            }
            default -> {
                activity.playerView.setResizeMode(0);
                PlayerLocalActivity.player.refresh();
                activity.playerView.showController();
                AppUtils.showResizeLabel(activity.playerView, "Fit");
                // Every mode other than 0 or 1 falls through to fit.
                activity.optionsButton.setOnClickListener(activity.closeClickListener);
            }
        }
    }
}
