/*
 * Plays one movie in landscape and also provides the static player helpers that the episode screen
 * reuses: createPlayer, play and saveSeek. onCreate reads the movie extras, adds the movie to the
 * recent list, builds the player, wires the controls and starts at the saved movie_seek position.
 * onPause stores the position and pauses. onResume resumes. onDestroy cancels any sleep timer and
 * releases the player.
 */
package lantevik.welmetro.activity.player;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.licensing.LicenseActivity;
import app.listeners.MovieControlClickListener;
import app.listeners.MovieResizeClickListener;
import app.listeners.PlayerEventRouter;
import app.media2.ApiRequest;
import app.service.AppPreferences;
import cache.ContentCache;
import config.AppConstants;
import datasource.DataSourceFactory;
import datasource.HttpFactory;
import lantevik.welmetro.R;
import lantevik.welmetro.util.player.CustomPlayerView;
import media.MediaItem;
import playback.PlayerBuilder;
import playback.PlayerImpl;
import source.ProgressiveMediaSource;
import utils.AppUtils;

/**
 * Plays a movie (movie/user/pass/id.container) and resumes it from its movie_seek position.
 */
public class PlayerMovieActivity extends LicenseActivity {

    /**
     * Static, shared by every instance; onDestroy releases it and sets it to null.
     */
    public static PlayerImpl player;
    /**
     * One enhancer for the whole process: every call to play releases the previous one and binds a
     * new one to the player's audio session.
     */
    public static LoudnessEnhancer loudnessEnhancer;
    public static boolean isTvDevice;

    public ApiRequest apiRequest;
    public AppPreferences appPreferences;
    public ContentCache contentCache;
    public CustomPlayerView playerView;
    public ProgressBar progressBar;
    public View resizeButton;
    public PlayerEventRouter eventRouter;
    public CountDownTimer sleepTimer;
    public long timeoutMillis;
    public int retryCount = 1;
    public String streamId, streamName, container;

    // Fit -> full screen -> zoom -> fit: each listener applies its mode and installs the next one.
    public final MovieResizeClickListener fitListener = new MovieResizeClickListener(this, 0);
    public final MovieResizeClickListener fullScreenListener = new MovieResizeClickListener(this, 1);
    public final MovieResizeClickListener zoomListener = new MovieResizeClickListener(this, 2);

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_movie;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyFullscreen(this);
        AppUtils.keepScreenOn(this);
        isTvDevice = AppUtils.isTvBox(this);
        timeoutMillis = AppConstants.timeoutMinutes * 60000L;

        // Each of these is null when its extra is missing. saveSeek then stores nothing, because
        // it returns on a null id or title.
        streamId = getIntent().getStringExtra("stream_id");
        streamName = getIntent().getStringExtra("movie_name");
        container = getIntent().getStringExtra("container");

        apiRequest = new ApiRequest(this, 17);
        appPreferences = new AppPreferences(this);
        contentCache = new ContentCache(this);
        // Recently watched, as the live player keeps its channels: newest first, at most movie_limit.
        contentCache.addToList("recent_movie", new app.item.MediaItem(streamName, streamId, getIntent().getStringExtra("stream_icon"),
                getIntent().getStringExtra("stream_rating"), ""), appPreferences.preferences.getInt("movie_limit", 20));

        progressBar = findViewById(R.id.progress_bar);
        ((TextView) findViewById(R.id.tv_title)).setText(streamName);
        player = createPlayer(this);
        playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerAutoShow(true);

        // Mode 4 of the router serves this screen and is removed in onDestroy.
        eventRouter = new PlayerEventRouter(this, 4);
        player.addListener(eventRouter);

        // MovieControlClickListener modes: 0 picks the audio track, and 1 goes back.
        findViewById(R.id.exo_audio_track).setOnClickListener(new MovieControlClickListener(this, 0));
        findViewById(R.id.exo_back).setOnClickListener(new MovieControlClickListener(this, 1));
        resizeButton = findViewById(R.id.exo_resize);
        resizeButton.setOnClickListener(fitListener);
        if (isTvDevice) {
            // On TV boxes the resize button takes the first focus, so the remote has a starting
            // point in the controls.
            resizeButton.requestFocus();
        }
        // Resumes at the stored movie_seek value for this id and title.
        startPlayback(contentCache.getSeek("movie_seek", streamId, streamName));
    }

    public final void startPlayback(long seekMs) {
        String url = appPreferences.getServerUrl() + "movie/" + appPreferences.getUsername() + "/"
                + appPreferences.getPassword() + "/" + streamId + AppUtils.formatContainer(container);
        play(player, this, url, seekMs);
    }

    // A player with the stand-in's default parts, as the sibling players build it.
    public static PlayerImpl createPlayer(Context context) {
        PlayerBuilder builder = new PlayerBuilder(context);
        builder.built = true;
        return new PlayerImpl(builder);
    }

    // Opens the url as a progressive file, seeks to the resume point and starts playing.
    public static void play(PlayerImpl player, Context context, String url, long seekMs) {
        // The URL is wrapped as a media item and served through an HTTP data source.
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
        HttpFactory httpFactory = new HttpFactory();
        // Lets the source follow redirects that switch between HTTP and HTTPS.
        httpFactory.allowCrossProtocolRedirects = true;
        player.setMediaSource(new ProgressiveMediaSource(mediaItem, new DataSourceFactory(context, null, httpFactory), null, null, null, 1048576));
        try {
            // The previous enhancer is released before a new one is bound to this player's current
            // audio session.
            if (loudnessEnhancer != null) {
                loudnessEnhancer.release();
            }
            loudnessEnhancer = new LoudnessEnhancer(player.getAudioSessionId());
        } catch (Exception | UnsatisfiedLinkError e) {
            loudnessEnhancer = null;
        }
        player.prepare();
        // A seek of 0 or less starts from the beginning, so a fresh item with no stored point
        // plays from the start.
        if (seekMs > 0) {
            player.seekTo(seekMs);
        }
        player.setPlayWhenReady(true);
    }

    // Stores the resume point (ms) read back by ContentCache.getSeek; an ended item keeps none.
    public static void saveSeek(ContentCache cache, String table, String id, String title, PlayerImpl player) {
        // Nothing is written for a null player, id or title. When playback has ended, the stored
        // row is left untouched.
        if (player == null || id == null || title == null || player.getPlaybackState() == PlayerImpl.STATE_ENDED) {
            return;
        }
        try {
            // The delete followed by the insert keeps at most one row per stream_id and title
            // pair.
            cache.db.delete(table, "stream_id=? AND title=?", new String[]{id, title});
            ContentValues values = new ContentValues();
            values.put("stream_id", id);
            values.put("title", title);
            values.put("seek", player.getCurrentPosition());
            cache.db.insert(table, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (player != null) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_HEADSETHOOK:
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    player.setPlayWhenReady(true);
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    player.setPlayWhenReady(false);
                    return true;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    long duration = player.getDuration();
                    // Clamped to the duration when one is known. For example, with a duration of
                    // 120000 and a position of 115000, the seek goes to 120000. A duration of 0 or
                    // less means it is unknown, so the plain +10 s is used.
                    player.seekTo(duration > 0 ? Math.min(player.getCurrentPosition() + 10000, duration) : player.getCurrentPosition() + 10000);
                    return true;
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    // Moves 10 seconds back, never below 0.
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
        // Saved before pausing so the position reflects where the viewer left.
        saveSeek(contentCache, "movie_seek", streamId, streamName, player);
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
            // The router is removed before stop and release, then the static is set to null so
            // later calls see no player.
            player.removeListener(eventRouter);
            player.stop();
            player.release();
            player = null;
        }
    }
}
