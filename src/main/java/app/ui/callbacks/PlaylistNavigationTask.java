/*
 * Performs one navigation step for the playlist screen, chosen by mode. Mode 0 runs the session
 * check, 1 opens the live TV list, 2 opens the movie list, and any other value opens the multiple
 * screen view.
 */
package app.ui.callbacks;

import android.content.Intent;

import helpers.ActivityTaskHelper;
import lantevik.welmetro.activity.MultipleScreenActivity;
import lantevik.welmetro.activity.PlaylistLiveTvActivity;
import lantevik.welmetro.activity.PlaylistMovieActivity;
import lantevik.welmetro.activity.ui.PlaylistActivity;

public final class PlaylistNavigationTask implements Runnable {

    public final PlaylistActivity activity;
    // 0 = session check, 1 = live TV, 2 = movies, anything else = multiple screen
    public final int mode;

    public PlaylistNavigationTask(PlaylistActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlaylistActivity activity = this.activity;
        switch (mode) {
            case 0:
                int i = PlaylistActivity.DEFAULT_INDEX;
                // Only the session check is skipped when the screen is finishing; the other modes
                // start their activity regardless.
                if (!activity.isFinishing()) {
                    ActivityTaskHelper.checkSession(activity);
                }
                return;
            case 1:
                i = PlaylistActivity.DEFAULT_INDEX;
                // No flags are set and the playlist screen is not finished, so it stays on the
                // back stack beneath the opened screen.
                activity.startActivity(new Intent(activity, PlaylistLiveTvActivity.class));
                return;
            case 2:
                i = PlaylistActivity.DEFAULT_INDEX;
                activity.startActivity(new Intent(activity, PlaylistMovieActivity.class));
                return;
            default:
                i = PlaylistActivity.DEFAULT_INDEX;
                activity.startActivity(new Intent(activity, MultipleScreenActivity.class));
        }
    }
}
