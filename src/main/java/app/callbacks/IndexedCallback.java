/*
 * Receives the controller's visibility through i(). For kinds 27 and 28 it copies the visibility
 * into the matching player activity's static flags and shows or hides the system bars along with
 * the controller. Any other kind ignores the call.
 */
package app.callbacks;

import android.view.View;

import A1.I_2;
import lantevik.welmetro.activity.player.PlayerDownloadActivity;
import lantevik.welmetro.activity.player.PlayerLocalActivity;
import utils.AppUtils;

// Player callbacks chosen by kind: 27 and 28 follow the controller's visibility in the download and
// local players (back hides it while it shows, system bars with it; in the local player keys go to it
// while it is fully shown, the download player's lock button owns that flag); 7 only carries the
// extractors factory handed to the media source.
public final class IndexedCallback implements I_2 {

    public final Object target;
    public final int kind;

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void i(int visibility) {
        boolean visible = visibility == View.VISIBLE;
        if (kind == 27) {
            PlayerDownloadActivity activity = (PlayerDownloadActivity) target;
            PlayerDownloadActivity.isBackPauseEnabled = visible;
            AppUtils.updateSystemUi(activity, activity.playerView, visible);
        } else if (kind == 28) {
            PlayerLocalActivity activity = (PlayerLocalActivity) target;
            PlayerLocalActivity.isPIPEnabled = visible;
            // Read from the view rather than from visibility, because the controller can be
            // visible while it is still appearing; the flag is set only once the controller is
            // fully shown.
            PlayerLocalActivity.isScreenLocked = activity.playerView.isControllerFullyVisible();
            AppUtils.updateSystemUi(activity, activity.playerView, visible);
        }
    }
}
