/*
 * Steps the live player through three resize modes. Each click sets one resize mode (3, 4 or 0,
 * labelled full screen, zoom or fit), refreshes the player, shows the controller with the label,
 * and rebinds the options layout to one of the activity's three resize listeners. The next click
 * therefore runs whichever mode that listener was built with. PlayerLiveActivity.player must
 * already exist, since refresh() is called on it without a null check.
 */
package app.listeners;

import android.view.View;

import lantevik.welmetro.activity.player.PlayerLiveActivity;

import utils.AppUtils;

public  final  class LiveResizeClickListener implements View.OnClickListener {

    public final PlayerLiveActivity activity;

    public final int mode;

    public LiveResizeClickListener(PlayerLiveActivity playerActivity, int resizeMode) {
        this.mode = resizeMode;
        this.activity = playerActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                activity.playerView.setResizeMode(3);
                PlayerLiveActivity.player.refresh();
                activity.playerView.showController();
                AppUtils.showResizeLabel(activity.playerView, "Full Scree");
                // Rebinding is what advances the cycle; resizeListener1 must already be created on
                // the activity, or the button loses its listener.
                activity.linearLayOptions.setOnClickListener(activity.resizeListener1);
            }
            case 1 -> {
                activity.playerView.setResizeMode(4);
                PlayerLiveActivity.player.refresh();
                activity.playerView.showController();
                AppUtils.showResizeLabel(activity.playerView, "Zoom");
                activity.linearLayOptions.setOnClickListener(activity.resizeListener2);
            }
            default -> {
                activity.playerView.setResizeMode(0);
                PlayerLiveActivity.player.refresh();
                activity.playerView.showController();
                AppUtils.showResizeLabel(activity.playerView, "Fit");
                // Any mode other than 0 or 1 ends here with fit, and the options layout goes back
                // to resizeListener0.
                activity.linearLayOptions.setOnClickListener(activity.resizeListener0);
            }
        }
    }
}
