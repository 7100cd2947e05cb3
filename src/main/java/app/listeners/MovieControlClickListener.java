/*
 * Handles the movie player's control clicks by mode: mode 0 runs the e_2.b action on the movie
 * player only when it is ready, and every other mode finishes the activity.
 */
package app.listeners;

import android.media.audiofx.LoudnessEnhancer;
import android.view.View;
import android.widget.Toast;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.player.PlayerMovieActivity;

import V3.e_2;
import Z9.b_2;

public  final  class MovieControlClickListener implements View.OnClickListener {

    public final PlayerMovieActivity activity;

    public final int mode;

    public MovieControlClickListener(PlayerMovieActivity activity, int onControllerClickMode) {
        this.mode = onControllerClickMode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                // The action needs a non-null player that is set to play and has current tracks;
                // otherwise an error toast is shown instead. False is passed to e_2.b, as in the
                // local listener.
                if (PlayerMovieActivity.player != null && PlayerMovieActivity.player.getPlayWhenReady() && PlayerMovieActivity.player.getCurrentTracks() != null) {
                    activity.playerView.hideController();
                    e_2.b(activity, PlayerMovieActivity.player, false);
                } else {
                    b_2.r(activity, activity.getString(R.string.error_msg), Toast.LENGTH_SHORT);
                }
            }
            default -> {
                LoudnessEnhancer enhancer = PlayerMovieActivity.loudnessEnhancer;
                // Any mode other than 0 closes the movie player screen.
                activity.finish();
            }
        }
    }
}
