/*
 * Sets the player view's resize mode according to kind: 0 fills, 1 zooms, and any other kind fits.
 * Each branch then refreshes the shared static player, shows the controller and shows the mode
 * name. Finally it points the activity's pipButton at another listener the activity holds, so the
 * next press on that button runs whichever listener was set here.
 */
package app.listeners;

import android.view.View;

import androidx.media3.ui.AspectRatioFrameLayout;

import utils.AppUtils;

import lantevik.welmetro.activity.player.PlayerSingleURLActivity;

public final class ResizeModeClickListener2 implements View.OnClickListener {

    public final int                                                kind;
    public final PlayerSingleURLActivity                            activity;

    public ResizeModeClickListener2(final PlayerSingleURLActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                // RESIZE_MODE_FILL stretches the video to the view bounds and can distort its
                // aspect ratio.
                this.activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                // The static player must already exist when this runs.
                PlayerSingleURLActivity.player.refresh();
                this.activity.playerView.showController();
                AppUtils.showResizeMode(this.activity.playerView, "Full Scree");
                // After fill, the next press on pipButton goes to leftClickListener.
                this.activity.pipButton.setOnClickListener(this.activity.leftClickListener);
                break;

            case 1:
                // RESIZE_MODE_ZOOM keeps the aspect ratio and crops whatever does not fit in the
                // view.
                this.activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                PlayerSingleURLActivity.player.refresh();
                this.activity.playerView.showController();
                AppUtils.showResizeMode(this.activity.playerView, "Zoom");
                // After zoom, the next press on pipButton goes to rightClickListener.
                this.activity.pipButton.setOnClickListener(this.activity.rightClickListener);
                break;

            default:
                // RESIZE_MODE_FIT keeps the aspect ratio and shows the whole frame, leaving empty
                // bands where needed.
                this.activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                PlayerSingleURLActivity.player.refresh();
                this.activity.playerView.showController();
                AppUtils.showResizeMode(this.activity.playerView, "Fit");
                this.activity.pipButton.setOnClickListener(this.activity.imageClickListener);
                break;
        }
    }
}
