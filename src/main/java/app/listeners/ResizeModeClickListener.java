/*
 * Steps the episodes player through three resize modes. Each click sets resize mode 3, 4 or 0,
 * refreshes the static PlayerEpisodesActivity.player, shows the controller with a full screen,
 * zoom or fit label, and rebinds resizeButton to fullScreenListener, zoomListener or fitListener.
 * The next press then applies the mode held by that listener. The static player must be non-null
 * when clicked.
 */
package app.listeners;

import android.view.View;

import lantevik.welmetro.activity.player.PlayerEpisodesActivity;

import utils.AppUtils;

public  final  class ResizeModeClickListener implements View.OnClickListener {

    public final PlayerEpisodesActivity activity;

    public final int mode;

    public ResizeModeClickListener(PlayerEpisodesActivity activity, int resizeMode) {
        this.mode = resizeMode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                activity.playerView.setResizeMode(3);
                PlayerEpisodesActivity.player.refresh();
                activity.playerView.showController();
                AppUtils.showResizeLabel(activity.playerView, "Full Scree");
                // This rebinding advances the cycle; the activity must have created
                // fullScreenListener before the first click.
                activity.resizeButton.setOnClickListener(activity.fullScreenListener);
            }
            case 1 -> {
                activity.playerView.setResizeMode(4);
                PlayerEpisodesActivity.player.refresh();
                activity.playerView.showController();
                AppUtils.showResizeLabel(activity.playerView, "Zoom");
                activity.resizeButton.setOnClickListener(activity.zoomListener);
            }
            default -> {
                activity.playerView.setResizeMode(0);
                PlayerEpisodesActivity.player.refresh();
                activity.playerView.showController();
                AppUtils.showResizeLabel(activity.playerView, "Fit");
                // Modes other than 0 and 1 apply fit and return the button to fitListener.
                activity.resizeButton.setOnClickListener(activity.fitListener);
            }
        }
    }
}
