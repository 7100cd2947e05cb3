/*
 * Counts down on one-second ticks for a player screen. A per-screen mode value (0 to 4) picks the
 * activity type whose remaining-time field each tick updates, and at the end shows that screen's
 * banner if the screen is still open. Timers built with a PlayerPause use mode 5, which reaches
 * the default branch and calls onTimeout. The caller must start the timer.
 */
package app.listeners;

import android.os.CountDownTimer;

import android.app.Activity;

import lantevik.welmetro.activity.player.PlayerEpisodesActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;
import lantevik.welmetro.activity.player.PlayerLocalActivity;
import lantevik.welmetro.activity.player.PlayerMovieActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;

import app.callback.PlayerCallback;
import config.AppConstants;
import app.player.PlayerPause;

public final class PlayerCountdownTimer extends CountDownTimer {

    /**
     * Holds either one of the five player activities or a PlayerPause; the pause value decides
     * which cast is applied, and a mismatch throws ClassCastException.
     */
    public final Object target;
    /**
     * 0 episodes, 1 live, 2 local, 3 movie, 4 single URL; 5 and any other value go to PlayerPause.
     */
    public final int pause;

    public static final int MODE_LIVE = 0;
    public static final int MODE_MOVIE = 0;
    public static final int MODE_EPISODES = 0;
    public static final int MODE_SINGLE_URL = 0;
    public static final int MODE_LOCAL;

    static {
        MODE_LOCAL = 0;
    }

    /**
     * Pause is fixed at 5, so onTick updates nothing and onFinish calls onTimeout on the
     * PlayerPause.
     */
    public PlayerCountdownTimer(long millisInFuture, PlayerPause mPlayerPause) {
        super(millisInFuture, 1000);
        this.pause = 5;
        this.target = mPlayerPause;
    }

    /**
     * The caller must pass a pause value that matches the activity's class.
     */
    public PlayerCountdownTimer(Activity activity, long millisInFuture, int pause) {
        super(millisInFuture, 1000);
        this.pause = pause;
        this.target = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Mirrors the remaining time into the activity roughly once a second; for example, 30000
        // ms counts down through about 29000, 28000 and so on. Mode 5 has no branch and does
        // nothing here.
        switch (pause) {
            case 1:
                ((PlayerLiveActivity) target).timeoutMillis = millisUntilFinished;
                break;
            case 3:
                ((PlayerMovieActivity) target).timeoutMillis = millisUntilFinished;
                break;
            case 0:
                ((PlayerEpisodesActivity) target).timeoutMillis = millisUntilFinished;
                break;
            case 4:
                ((PlayerSingleURLActivity) target).autoOffMillis = millisUntilFinished;
                break;
            case 2:
                ((PlayerLocalActivity) target).timeoutMillis = millisUntilFinished;
                break;
        }
    }

    @Override
    public void onFinish() {
        switch (pause) {
            case 1:
                PlayerLiveActivity activity = (PlayerLiveActivity) target;
                // Skipped while the activity is finishing, so no banner is requested for a closing
                // screen.
                if (!activity.isFinishing()) {
                    // The second argument reports whether the live player exists and is playing at
                    // this moment.
                    activity.apiRequest.showBanner(AppConstants.liveAdsEnabled, PlayerLiveActivity.player != null && PlayerLiveActivity.player.isPlaying(), new PlayerCallback(8));
                }
                break;
            case 3:
                PlayerMovieActivity activityMovie = (PlayerMovieActivity) target;
                if (!activityMovie.isFinishing()) {
                    activityMovie.apiRequest.showBanner(AppConstants.movieAdsEnabled, PlayerMovieActivity.player != null && PlayerMovieActivity.player.isPlaying(), new PlayerCallback(10));
                }
                break;
            case 0:
                PlayerEpisodesActivity activityEpisodes = (PlayerEpisodesActivity) target;
                // The episodes screen passes its own ads flag and playing state, with callback
                // code 7.
                if (!activityEpisodes.isFinishing()) {
                    activityEpisodes.apiRequest.showBanner(AppConstants.episodesAdsEnabled, PlayerEpisodesActivity.player != null && PlayerEpisodesActivity.player.isPlaying(), new PlayerCallback(7));
                }
                break;
            case 4:
                PlayerSingleURLActivity activitySingle = (PlayerSingleURLActivity) target;
                if (!activitySingle.isFinishing()) {
                    // The single URL screen requests its banner through hideControlsTask rather
                    // than apiRequest.
                    activitySingle.hideControlsTask.showBanner(AppConstants.singleUrlAdsEnabled, PlayerSingleURLActivity.player != null && PlayerSingleURLActivity.player.isPlaying(), new PlayerCallback(11));
                }
                break;
            case 2:
                PlayerLocalActivity activityLocal = (PlayerLocalActivity) target;
                if (!activityLocal.isFinishing()) {
                    // The local screen requests its banner through helper.
                    activityLocal.helper.showBanner(AppConstants.localAdsEnabled, PlayerLocalActivity.player != null && PlayerLocalActivity.player.isPlaying(), new PlayerCallback(9));
                }
                break;
            default:
                ((PlayerPause) target).onTimeout();
                break;
        }
    }

    private void reserved(long millisUntilFinished) {
    }
}
