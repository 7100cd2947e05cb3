package app.listeners;

import lantevik.welmetro.R;

import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.Toast;
import android.view.View;

import app.callbacks.ActivityActionRunnable;

import java.util.List;

import media.MediaItem;
import media.MediaMetadata;
import l0.M_2;
import l0.Q_2;
import l0.S_2;
import l0.U_2;
import l0.V_2;
import l0.W_2;
import l0.X_2;
import l0.h0_2;
import l0.n0_2;
import l0.p0_2;
import l0.s0_2;

import app.message.MessageHelper;
import config.AppConstants;
import model.EpisodeItem;

import lantevik.welmetro.activity.player.PlayerDownloadActivity;
import lantevik.welmetro.activity.player.PlayerEpisodesActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;
import lantevik.welmetro.activity.player.PlayerLocalActivity;
import lantevik.welmetro.activity.player.PlayerMovieActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;

public final class PlayerEventRouter implements W_2 {
    /**
     * Held as a plain Activity and cast according to kind inside each callback.
     */
    public final android.app.Activity host;
    public final int kind;

    public PlayerEventRouter(android.app.Activity hostActivity, int kind) {
        // kind is fixed for the router's life, so one instance only ever serves one activity
        // class.
        this.kind = kind;
        this.host = hostActivity;
    }

    @Override
    public final void A(h0_2 data, int reason) {
    }

    @Override
    public final void B(float value) {
    }

    @Override
    public final void C(MediaMetadata data) {
    }

    @Override
    public final void E(int state) {
        // Any kind not matched by a case, including negative values or values above 4, lands in
        // default and is handled as the single-URL player.
        switch (this.kind) {
            default: {
                PlayerSingleURLActivity playerSingleURLActivity = (PlayerSingleURLActivity)this.host;
                if (state == 3) {
                    PlayerSingleURLActivity.setProgressVisible(playerSingleURLActivity, false);
                    playerSingleURLActivity.currentIndex = 1;
                    // The timer is created only off TV, only if none is stored yet, and only when
                    // the single-URL flag is on; while the field stays set, later state-3 events
                    // start no second timer.
                    if (!PlayerSingleURLActivity.isTvDevice && playerSingleURLActivity.sleepTimer == null && AppConstants.singleUrlTimerEnabled) {
                        // Timer codes differ from kind codes: single URL passes 4, movie 3, local
                        // 2, live 1, episodes 0.
                        playerSingleURLActivity.sleepTimer = new PlayerCountdownTimer(playerSingleURLActivity, playerSingleURLActivity.autoOffMillis, 4).start();
                    }
                } else {
                    // Any state other than 2 or 3 does nothing for this player.
                    if (state != 2) break;
                    PlayerSingleURLActivity.setProgressVisible(playerSingleURLActivity, true);
                }
                break;
            }
            case 4: {
                PlayerMovieActivity playerMovieActivity = (PlayerMovieActivity)this.host;
                if (state == 3) {
                    playerMovieActivity.progressBar.setVisibility(View.GONE);
                    playerMovieActivity.retryCount = 1;
                    // Movie applies the same three conditions, using movieTimerEnabled and its own
                    // timeoutMillis.
                    if (!PlayerMovieActivity.isTvDevice && playerMovieActivity.sleepTimer == null && AppConstants.movieTimerEnabled) {
                        playerMovieActivity.sleepTimer = new PlayerCountdownTimer(playerMovieActivity, playerMovieActivity.timeoutMillis, 3).start();
                    }
                } else if (state == 2) {
                    playerMovieActivity.progressBar.setVisibility(View.VISIBLE);
                } else if (state == 4) {
                    try {
                        playerMovieActivity.contentCache.clearSeek("movie_seek", playerMovieActivity.streamId, playerMovieActivity.streamName);
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                break;
            }
            case 3: {
                PlayerLocalActivity playerLocalActivity = (PlayerLocalActivity)this.host;
                if (state == 3) {
                    PlayerLocalActivity.setProgressVisible(playerLocalActivity, false);
                    // Local playback has no retry counter, so nothing is reset here; its timer is
                    // kept in hideTimer and gated by localTimerEnabled.
                    if (!PlayerLocalActivity.isTv && playerLocalActivity.hideTimer == null && AppConstants.localTimerEnabled) {
                        playerLocalActivity.hideTimer = new PlayerCountdownTimer(playerLocalActivity, playerLocalActivity.timeoutMillis, 2).start();
                    }
                } else {
                    if (state != 2) break;
                    PlayerLocalActivity.setProgressVisible(playerLocalActivity, true);
                }
                break;
            }
            case 2: {
                PlayerLiveActivity playerLiveActivity = (PlayerLiveActivity)this.host;
                if (state == 3) {
                    // Live also swaps the play button to the pause icon when state 3 arrives.
                    playerLiveActivity.playBtn.setImageResource(R.drawable.ic_pause);
                    playerLiveActivity.setProgressVisible(false);
                    playerLiveActivity.retryCount = 1;
                    if (!PlayerLiveActivity.isTv && playerLiveActivity.hideHandler == null && AppConstants.liveTimerEnabled) {
                        playerLiveActivity.hideHandler = new PlayerCountdownTimer(playerLiveActivity, playerLiveActivity.timeoutMillis, 1).start();
                    }
                } else {
                    if (state != 2) break;
                    playerLiveActivity.setProgressVisible(true);
                }
                break;
            }
            case 1: {
                PlayerEpisodesActivity playerEpisodesActivity = (PlayerEpisodesActivity)this.host;
                // Episodes resets retryCount and starts its timer as movie does, passing timer
                // code 0.
                if (state == 3) {
                    PlayerEpisodesActivity.setProgressVisible(playerEpisodesActivity, false);
                    playerEpisodesActivity.retryCount = 1;
                    if (!PlayerEpisodesActivity.isTvDevice && playerEpisodesActivity.sleepTimer == null && AppConstants.episodesTimerEnabled) {
                        playerEpisodesActivity.sleepTimer = new PlayerCountdownTimer(playerEpisodesActivity, playerEpisodesActivity.timeoutMillis, 0).start();
                    }
                } else if (state == 2) {
                    PlayerEpisodesActivity.setProgressVisible(playerEpisodesActivity, true);
                } else if (state == 4) {
                    // The episode at the current position is looked up inside the try, so a bad
                    // index is caught along with any clearSeek failure and printed.
                    try {
                        EpisodeItem episodeItem = (EpisodeItem)AppConstants.episodeList.get(AppConstants.episodePosition);
                        playerEpisodesActivity.contentCache.clearSeek("epi_seek", episodeItem.id, episodeItem.title);
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // Autoplay is read from shared preferences under is_autoplay_epg, defaulting
                    // to false, and is checked even if clearing the seek failed; when it is on,
                    // ActivityActionRunnable with code 11 is posted after 30 ms.
                    if (((SharedPreferences)playerEpisodesActivity.spHelper.sharedPreferences).getBoolean("is_autoplay_epg", false)) {
                        new Handler().postDelayed(new ActivityActionRunnable(playerEpisodesActivity, 11), 30L);
                    }
                }
                break;
            }
            case 0: {
                PlayerDownloadActivity playerDownloadActivity = (PlayerDownloadActivity)this.host;
                if (state == 3) {
                    // The download player only toggles its progress indicator on these states.
                    PlayerDownloadActivity.setProgressVisible(playerDownloadActivity, false);
                } else {
                    if (state != 2) break;
                    PlayerDownloadActivity.setProgressVisible(playerDownloadActivity, true);
                }
                break;
            }
        }
    }

    @Override
    public final void F(n0.c_2 data) {
    }

    @Override
    public final void G(s0_2 data) {
    }

    @Override
    public final void H(boolean flag) {
    }

    @Override
    public final void I(Q_2 error) {
        // For the single-URL, movie, live and episodes players a counter allows retries: starting
        // from 1, errors raise it to 2, 3, 4 and 5, each showing Playback error - n/5 and posting
        // ActivityActionRunnable 600 ms later. The next error, with the counter at 5, stops the
        // player, resets the counter to 1 and shows a failure toast, giving four retries unless
        // state 3 resets the counter in between.
        switch (this.kind) {
            default: {
                PlayerSingleURLActivity playerSingleURLActivity = (PlayerSingleURLActivity)this.host;
                // Errors after the activity starts finishing are ignored, so no toast or runnable
                // is posted for a closing screen.
                if (playerSingleURLActivity.isFinishing()) break;
                int attempts = playerSingleURLActivity.currentIndex;
                if (attempts < 5) {
                    playerSingleURLActivity.currentIndex = attempts + 1;
                    Toast.makeText(playerSingleURLActivity, "Playback error - " + playerSingleURLActivity.currentIndex + "/5 ", 0).show();
                    // The runnable gets this router, not the activity, with a code that differs
                    // per kind: 15 here, 14 movie, 13 live, 12 episodes.
                    new Handler().postDelayed(new ActivityActionRunnable(this, 15), 600L);
                    break;
                }
                playerSingleURLActivity.currentIndex = 1;
                PlayerSingleURLActivity.player.stop();
                PlayerSingleURLActivity.setProgressVisible(playerSingleURLActivity, false);
                // The failure text appends the String returned by error.b().
                Toast.makeText(playerSingleURLActivity, "Failed : ".concat(error.b()), 0).show();
                break;
            }
            case 4: {
                PlayerMovieActivity playerMovieActivity = (PlayerMovieActivity)this.host;
                if (playerMovieActivity.isFinishing()) break;
                int attempts = playerMovieActivity.retryCount;
                if (attempts < 5) {
                    playerMovieActivity.retryCount = attempts + 1;
                    Toast.makeText(playerMovieActivity, "Playback error - " + playerMovieActivity.retryCount + "/5 ", 0).show();
                    new Handler().postDelayed(new ActivityActionRunnable(this, 14), 600L);
                    break;
                }
                playerMovieActivity.retryCount = 1;
                PlayerMovieActivity.player.stop();
                playerMovieActivity.progressBar.setVisibility(View.GONE);
                Toast.makeText(playerMovieActivity, "Failed : ".concat(error.b()), 0).show();
                break;
            }
            case 3: {
                PlayerLocalActivity playerLocalActivity = (PlayerLocalActivity)this.host;
                if (playerLocalActivity.isFinishing()) break;
                // Local playback has no retries: the first error stops the player and reports
                // failure.
                PlayerLocalActivity.player.stop();
                PlayerLocalActivity.setProgressVisible(playerLocalActivity, false);
                MessageHelper.showToast(playerLocalActivity, "Failed : ".concat(error.b()), 0);
                break;
            }
            case 2: {
                PlayerLiveActivity playerLiveActivity = (PlayerLiveActivity)this.host;
                if (playerLiveActivity.isFinishing()) break;
                // Live counts in retryCount, where the single-URL branch keeps the same kind of
                // counter in currentIndex.
                int attempts = playerLiveActivity.retryCount;
                if (attempts < 5) {
                    playerLiveActivity.retryCount = attempts + 1;
                    Toast.makeText(playerLiveActivity, "Playback error - " + playerLiveActivity.retryCount + "/5 ", 0).show();
                    new Handler().postDelayed(new ActivityActionRunnable(this, 13), 600L);
                    break;
                }
                playerLiveActivity.retryCount = 1;
                PlayerLiveActivity.player.stop();
                // After giving up, live shows only the reload button: next, previous and play are
                // hidden, and play is reset to its play icon.
                playerLiveActivity.reloadBtn.setVisibility(View.VISIBLE);
                playerLiveActivity.nextBtn.setVisibility(View.GONE);
                playerLiveActivity.prevBtn.setVisibility(View.GONE);
                playerLiveActivity.playBtn.setImageResource(R.drawable.ic_play);
                playerLiveActivity.playBtn.setVisibility(View.GONE);
                playerLiveActivity.setProgressVisible(false);
                Toast.makeText(playerLiveActivity, "Failed : ".concat(error.b()), 0).show();
                break;
            }
            case 1: {
                PlayerEpisodesActivity playerEpisodesActivity = (PlayerEpisodesActivity)this.host;
                if (playerEpisodesActivity.isFinishing()) break;
                int attempts = playerEpisodesActivity.retryCount;
                if (attempts < 5) {
                    playerEpisodesActivity.retryCount = attempts + 1;
                    Toast.makeText(playerEpisodesActivity, "Playback error - " + playerEpisodesActivity.retryCount + "/5 ", 0).show();
                    new Handler().postDelayed(new ActivityActionRunnable(this, 12), 600L);
                    break;
                }
                playerEpisodesActivity.retryCount = 1;
                PlayerEpisodesActivity.player.stop();
                PlayerEpisodesActivity.setProgressVisible(playerEpisodesActivity, false);
                Toast.makeText(playerEpisodesActivity, "Failed : ".concat(error.b()), 0).show();
                break;
            }
            case 0: {
                PlayerDownloadActivity playerDownloadActivity = (PlayerDownloadActivity)this.host;
                if (playerDownloadActivity.isFinishing()) break;
                // Download stops its exoPlayer on the first error, as local does.
                PlayerDownloadActivity.exoPlayer.stop();
                PlayerDownloadActivity.setProgressVisible(playerDownloadActivity, false);
                MessageHelper.showToast(playerDownloadActivity, "Failed : ".concat(error.b()), 0);
                break;
            }
        }
    }

    @Override
    public final void J(int first, int second) {
    }

    @Override
    public final void K(MediaMetadata data) {
    }

    @Override
    public final void L(S_2 data) {
    }

    @Override
    public final void N(media.AudioAttributes data) {
    }

    @Override
    public final void P(p0_2 data) {
    }

    @Override
    public final void R(int reason, X_2 oldData, X_2 newData) {
    }

    @Override
    public final void S(n0_2 data) {
    }

    @Override
    public final void T(int value) {
    }

    @Override
    public final void U(boolean keepOn) {
        // Every kind copies the flag onto its player view's keep-screen-on setting, with unmatched
        // kinds again treated as single URL.
        switch (this.kind) {
            default: {
                PlayerSingleURLActivity playerSingleURLActivity = (PlayerSingleURLActivity)this.host;
                playerSingleURLActivity.playerView.setKeepScreenOn(keepOn);
                break;
            }
            case 3: {
                PlayerLocalActivity playerLocalActivity = (PlayerLocalActivity)this.host;
                playerLocalActivity.playerView.setKeepScreenOn(keepOn);
                break;
            }
            case 4: {
                PlayerMovieActivity playerMovieActivity = (PlayerMovieActivity)this.host;
                playerMovieActivity.playerView.setKeepScreenOn(keepOn);
                break;
            }
            case 2: {
                PlayerLiveActivity playerLiveActivity = (PlayerLiveActivity)this.host;
                playerLiveActivity.playerView.setKeepScreenOn(keepOn);
                break;
            }
            case 1: {
                PlayerEpisodesActivity playerEpisodesActivity = (PlayerEpisodesActivity)this.host;
                playerEpisodesActivity.playerView.setKeepScreenOn(keepOn);
                break;
            }
            // Case 0 has no break, but it is the last case, so nothing falls through.
            case 0: {
                PlayerDownloadActivity playerDownloadActivity = (PlayerDownloadActivity)this.host;
                playerDownloadActivity.playerView.setKeepScreenOn(keepOn);
            }
        }
    }

    @Override
    public final void a(int value) {
    }

    /**
     * b also receives a Q_2, but its body is empty; the retry and failure logic runs only from I.
     */
    @Override
    public final void b(Q_2 error) {
    }

    @Override
    public final void f(boolean flag) {
    }

    @Override
    public final void h(int value) {
    }

    @Override
    public final void k(U_2 data) {
    }

    @Override
    public final void r(V_2 data) {
    }

    @Override
    public final void s(boolean flag) {
    }

    @Override
    public final void t() {
    }

    @Override
    public final void u(boolean flag) {
    }

    @Override
    public final void v(List list) {
    }

    @Override
    public final void w(M_2 data) {
    }

    /**
     * Empty, like the overrides after it, so no index or item change reaches the activities
     * through this router.
     */
    @Override
    public final void x(int index, MediaItem data) {
    }

    @Override
    public final void y(int value, boolean flag) {
    }

    @Override
    public final void z(int value, boolean flag) {
    }
}
