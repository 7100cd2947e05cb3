/*
 * Plays series episodes in landscape. The episode list and the current index live in the static
 * AppConstants fields, so startPlayback, updatePlayer and saveSeek all work from the same shared
 * position. onCreate builds the player with PlayerMovieActivity's helpers, wires the controller
 * buttons and the event router, and then starts at the current episode's stored resume point. The
 * position is saved on pause and before a skip. The player is paused and resumed with the
 * lifecycle and released on destroy.
 */
package lantevik.welmetro.activity.player;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.licensing.LicenseActivity;
import app.listeners.EpisodeSeekListener;
import app.listeners.PlayerClickHandler;
import app.listeners.PlayerEventRouter;
import app.listeners.ResizeModeClickListener;
import app.media2.ApiRequest;
import app.service.AppPreferences;
import cache.ContentCache;
import dialog.DialogPlayerDialog;
import config.AppConstants;
import lantevik.welmetro.R;
import lantevik.welmetro.util.player.CustomPlayerView;
import model.EpisodeItem;
import playback.PlayerImpl;
import utils.AppUtils;

/**
 * Plays AppConstants.episodeList at episodePosition (series/user/pass/id.extension), resumes from
 * epi_seek and, with is_autoplay_epg, goes on to the next episode at the end.
 */
public class PlayerEpisodesActivity extends LicenseActivity {

    /**
     * Static, so it is shared by every instance of this screen; onDestroy releases it and sets it
     * to null, and every use checks for null.
     */
    public static PlayerImpl player;
    public static boolean isTvDevice, isControllerVisible, isControllerActive;

    public ApiRequest apiRequest;
    public AppPreferences spHelper;
    public DialogPlayerDialog appPreferences;
    public ContentCache contentCache;
    public CustomPlayerView playerView;
    public ProgressBar progressBar;
    public TextView titleView;
    public View episodesButton, resizeButton;
    public ImageView lockButton;
    public PlayerEventRouter eventRouter;
    public CountDownTimer sleepTimer;
    public long timeoutMillis;
    public int retryCount = 1;
    /**
     * True while the lock button is engaged; handleOptionClick toggles it, and onKeyDown ignores
     * media keys while it is set.
     */
    public boolean controlsLocked;

    /**
     * One listener per resize mode (0, 1 and 2); the resize button starts with fitListener.
     */
    public final ResizeModeClickListener fitListener = new ResizeModeClickListener(this, 0);
    public final ResizeModeClickListener fullScreenListener = new ResizeModeClickListener(this, 1);
    public final ResizeModeClickListener zoomListener = new ResizeModeClickListener(this, 2);

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_episodes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyFullscreen(this);
        AppUtils.keepScreenOn(this);
        isTvDevice = AppUtils.isTvBox(this);
        // Minutes to milliseconds: for example, 30 minutes gives 1,800,000 ms. The long literal
        // keeps the product from overflowing int.
        timeoutMillis = AppConstants.timeoutMinutes * 60000L;

        apiRequest = new ApiRequest(this, 17);
        spHelper = new AppPreferences(this);
        // The episode list dialog (PlayerClickHandler 0); a picked row plays through EpisodeSeekListener.
        appPreferences = new DialogPlayerDialog(this, new EpisodeSeekListener(this));
        contentCache = new ContentCache(this);

        progressBar = findViewById(R.id.progress_bar);
        titleView = findViewById(R.id.tv_title);
        // Built with the same factory the movie player uses, so both screens get identically
        // configured players.
        player = PlayerMovieActivity.createPlayer(this);
        playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);
        // The controller is not hidden by a tap but is shown automatically, so a touch never
        // dismisses it mid-use.
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerAutoShow(true);
        playerView.setControllerVisibilityListener(new EpisodeSeekListener(this));

        // Mode 1 of the router handles this screen's player events; it is removed again in
        // onDestroy before the player is released.
        eventRouter = new PlayerEventRouter(this, 1);
        player.addListener(eventRouter);

        episodesButton = findViewById(R.id.exo_episodes);
        // PlayerClickHandler modes: 0 opens the episode list, 1 picks the audio track, 2 toggles
        // the lock, and 3 goes back.
        episodesButton.setOnClickListener(new PlayerClickHandler(this, 0));
        findViewById(R.id.exo_audio_track).setOnClickListener(new PlayerClickHandler(this, 1));
        lockButton = findViewById(R.id.exo_lock);
        lockButton.setOnClickListener(new PlayerClickHandler(this, 2));
        findViewById(R.id.exo_back).setOnClickListener(new PlayerClickHandler(this, 3));
        // The resize button takes the focus on TV when the controller shows (EpisodeSeekListener).
        resizeButton = findViewById(R.id.ep_focus_control);
        resizeButton.setOnClickListener(fitListener);
        if (isTvDevice) {
            // TV boxes get no lock button, so controlsLocked only changes on touch devices.
            lockButton.setVisibility(View.GONE);
        }
        // Starts the episode at AppConstants.episodePosition from its saved epi_seek point.
        startPlayback(seekOf(AppConstants.episodePosition));
    }

    /**
     * Returns the saved position of the episode at that index from the epi_seek table, keyed by
     * its id and title. The index must be inside episodeList, because get throws otherwise.
     */
    private long seekOf(int position) {
        EpisodeItem episode = AppConstants.episodeList.get(position);
        return contentCache.getSeek("epi_seek", episode.id, episode.title);
    }

    public final void startPlayback(long seekMs) {
        // An index past the end of the list plays nothing and leaves the title and the player as
        // they were.
        if (AppConstants.episodePosition >= AppConstants.episodeList.size()) {
            return;
        }
        EpisodeItem episode = AppConstants.episodeList.get(AppConstants.episodePosition);
        titleView.setText(episode.title);
        // The server URL is joined to the path directly, so it must already end with a separator.
        // The path ends with the episode id followed by AppUtils.formatContainer's form of the
        // container.
        String url = spHelper.getServerUrl() + "series/" + spHelper.getUsername() + "/"
                + spHelper.getPassword() + "/" + episode.id + AppUtils.formatContainer(episode.container);
        PlayerMovieActivity.play(player, this, url, seekMs);
    }

    // Autoplay: the episode after the one that ended, while there is one.
    public final void updatePlayer() {
        // Advances only while a later episode exists. For example, with 5 episodes, index 3 moves
        // to 4, while index 4 stays and nothing new plays.
        if (!isFinishing() && player != null && AppConstants.episodePosition < AppConstants.episodeList.size() - 1) {
            AppConstants.episodePosition++;
            // The next episode starts from its own saved point, not from zero.
            startPlayback(seekOf(AppConstants.episodePosition));
        }
    }

    // The lock button: while locked the controller stays hidden and keys other than back are ignored.
    public final void handleOptionClick() {
        controlsLocked = !controlsLocked;
        // Disabling the controller keeps it from reappearing on touch; hideController also removes
        // the one already on screen.
        playerView.setUseController(!controlsLocked);
        if (controlsLocked) {
            playerView.hideController();
        }
        // The button's selected state mirrors the lock, so its drawable can show locked and
        // unlocked.
        lockButton.setSelected(controlsLocked);
    }

    public static void setProgressVisible(PlayerEpisodesActivity activity, boolean visible) {
        activity.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void saveSeek() {
        // Saves nothing when the index is out of range, since there is no episode to key the row
        // on.
        if (AppConstants.episodePosition < AppConstants.episodeList.size()) {
            EpisodeItem episode = AppConstants.episodeList.get(AppConstants.episodePosition);
            PlayerMovieActivity.saveSeek(contentCache, "epi_seek", episode.id, episode.title, player);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While locked, every key falls through to the default handling, including back.
        if (player != null && !controlsLocked) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_HEADSETHOOK:
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                    return true;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    // The current episode's position is saved before updatePlayer increments the
                    // index; saving afterwards would store it under the next episode.
                    saveSeek();
                    updatePlayer();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    // Moves 10 seconds forward with no clamp to the duration.
                    player.seekTo(player.getCurrentPosition() + 10000);
                    return true;
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    // Moves 10 seconds back, clamped at 0 so the seek never goes negative.
                    player.seekTo(Math.max(player.getCurrentPosition() - 10000, 0));
                    return true;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position is saved before playback is paused, so leaving the screen keeps the resume
        // point.
        saveSeek();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sleepTimer != null) {
            sleepTimer.cancel();
        }
        if (player != null) {
            // The router is removed before stop, so it gets no events from the teardown. The
            // static is then set to null so no later call reaches a released player.
            player.removeListener(eventRouter);
            player.stop();
            player.release();
            player = null;
        }
    }
}
