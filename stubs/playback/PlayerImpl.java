// Stand-in for the media player library's ExoPlayer: keeps the player state and, on prepare, opens the media
// uri in the background, then reports ready (or the error, or the end) to its listeners on the main looper.
package playback;


import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import datasource.DataSourceFactory;
import l0.Q_2;
import l0.W_2;
import media.AudioAttributes;
import media.MediaItem;
import media.Tracks;
import source.MediaSource;

public class PlayerImpl {
    public static final int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;
    private static int nextAudioSessionId = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<W_2> listeners = new CopyOnWriteArrayList<>();
    public final PlayerBuilder builder;
    public final int audioSessionId = nextAudioSessionId++;
    public AudioAttributes audioAttributes;
    public boolean handleAudioBecomingNoisy;
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private Q_2 playerError;
    private boolean released;
    private boolean reachedEnd;
    private volatile int loadGeneration;
    private long positionMs;
    private long playingSinceMs = -1;
    private float speed = 1f;
    private float volume = 1f;

    public PlayerImpl(PlayerBuilder builder) {
        this.builder = builder;
    }

    public PlayerImpl(PlayerBuilder builder, Object clock) {
        this(builder);
    }

    public void addListener(W_2 listener) {
        listeners.add(listener);
    }

    public void removeListener(W_2 listener) {
        listeners.remove(listener);
    }

    /**
     * handleAudioFocus is ignored and listeners hear nothing, unlike ExoPlayer, which manages
     * audio focus when it is true and reports changed attributes.
     */
    public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
        this.audioAttributes = audioAttributes;
    }

    public void setHandleAudioBecomingNoisy(boolean handleAudioBecomingNoisy) {
        this.handleAudioBecomingNoisy = handleAudioBecomingNoisy;
    }

    public int getAudioSessionId() {
        return audioSessionId;
    }

    public void setMediaSource(MediaSource mediaSource) {
        boolean wasPlaying = isPlaying();
        this.mediaSource = mediaSource;
        loadGeneration++;
        positionMs = 0;
        playingSinceMs = -1;
        reachedEnd = false;
        setState(STATE_IDLE, wasPlaying);
    }

    public MediaItem getCurrentMediaItem() {
        return mediaSource == null ? null : mediaSource.mediaItem;
    }

    /** Opens the source's uri on a background thread; the outcome reaches the listeners on the main looper. */
    public void prepare() {
        if (released || mediaSource == null) return;
        if (playerError != null) {
            playerError = null;
            for (W_2 l : listeners) l.b(null);
        }
        final int generation = ++loadGeneration;
        final MediaSource source = mediaSource;
        setState(STATE_BUFFERING, isPlaying());
        Thread loader = new Thread(() -> load(source, generation), "PlayerLoader");
        loader.setDaemon(true);
        loader.start();
    }

    private void load(MediaSource source, int generation) {
        Uri uri = source.mediaItem.localConfiguration == null ? null : source.mediaItem.localConfiguration.uri;
        try {
            if (uri == null) throw new FileNotFoundException("No media uri");
            if ("rtsp".equals(uri.getScheme())) {
                // For rtsp only a socket connection is tried, unlike ExoPlayer's RTSP support,
                // which sets up a session and streams.
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort() > 0 ? uri.getPort() : 554), 8000);
                }
                post(generation, () -> setState(STATE_READY, false));
                return;
            }
            if (!(source.dataSourceFactory instanceof DataSourceFactory)) throw new IOException("No data source for " + uri);
            try (InputStream in = ((DataSourceFactory) source.dataSourceFactory).open(uri)) {
                byte[] buffer = new byte[16384];
                int n = in.read(buffer);
                post(generation, () -> setState(STATE_READY, false));
                if (!source.finite || n < 0) {
                    if (n < 0) post(generation, this::onSourceEnded);
                    return;
                }
                while (in.read(buffer) >= 0 && generation == loadGeneration) {
                    // Reads on to the end of the file.
                }
                post(generation, this::onSourceEnded);
            }
        } catch (IOException e) {
            int code = e instanceof FileNotFoundException ? 2005
                    : String.valueOf(e.getMessage()).startsWith("Response code") ? 2004 : 2001;
            Q_2 error = new Q_2("Source error", e, code);
            post(generation, () -> onError(error));
        }
    }

    private void post(int generation, Runnable action) {
        mainHandler.post(() -> {
            if (!released && generation == loadGeneration) action.run();
        });
    }

    private void onSourceEnded() {
        reachedEnd = true;
        if (playbackState == STATE_READY && playWhenReady) setState(STATE_ENDED, true);
    }

    private void onError(Q_2 error) {
        boolean wasPlaying = isPlaying();
        playerError = error;
        setState(STATE_IDLE, wasPlaying);
        for (W_2 l : listeners) l.b(error);
        for (W_2 l : listeners) l.I(error);
    }

    private void setState(int state, boolean wasPlaying) {
        if (state == playbackState) {
            notifyPlaying(wasPlaying);
            return;
        }
        syncPosition();
        playbackState = state;
        if (isPlaying()) playingSinceMs = SystemClock.elapsedRealtime();
        for (W_2 l : listeners) l.E(state);
        notifyPlaying(wasPlaying);
        if (state == STATE_READY && reachedEnd && playWhenReady) setState(STATE_ENDED, isPlaying());
    }

    private void notifyPlaying(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            for (W_2 l : listeners) l.U(playing);
        }
    }

    private void syncPosition() {
        if (playingSinceMs >= 0) {
            positionMs += (long) ((SystemClock.elapsedRealtime() - playingSinceMs) * speed);
            playingSinceMs = -1;
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        boolean wasPlaying = isPlaying();
        syncPosition();
        this.playWhenReady = playWhenReady;
        if (isPlaying()) playingSinceMs = SystemClock.elapsedRealtime();
        for (W_2 l : listeners) l.y(playWhenReady ? 1 : 0, playWhenReady);
        notifyPlaying(wasPlaying);
        if (playWhenReady && reachedEnd && playbackState == STATE_READY) setState(STATE_ENDED, isPlaying());
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void play() {
        setPlayWhenReady(true);
    }

    /** Applies the play/pause request; the state is already current here. */
    public void updatePlaybackState() {
        notifyPlaying(isPlaying());
    }

    /** Re-lays out the video after a resize; the stand-in draws no frames. */
    public void refresh() {
    }

    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY && !released;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public Q_2 getPlayerError() {
        return playerError;
    }

    public void stop() {
        boolean wasPlaying = isPlaying();
        loadGeneration++;
        syncPosition();
        setState(STATE_IDLE, wasPlaying);
    }

    public void release() {
        stop();
        released = true;
        listeners.clear();
    }

    public void seekTo(long positionMs) {
        syncPosition();
        this.positionMs = Math.max(0, positionMs);
        if (isPlaying()) playingSinceMs = SystemClock.elapsedRealtime();
    }

    /**
     * The item index is ignored, since only one item is held; ExoPlayer seeks into the item at
     * that index.
     */
    public void seekTo(int mediaItemIndex, long positionMs) {
        seekTo(positionMs);
    }

    // One item is played at a time: there is no next or previous item.
    public boolean hasNextMediaItem() {
        return false;
    }

    public boolean hasPreviousMediaItem() {
        return false;
    }

    public void seekToNextMediaItem() {
    }

    public void seekToPreviousMediaItem() {
        seekTo(0);
    }

    public void seekToNext() {
        seekToNextMediaItem();
    }

    public void seekToPrevious() {
        seekTo(0);
    }

    /** The tracks of the current item: the stand-in decodes nothing, so there are none. */
    public Tracks getCurrentTracks() {
        return Tracks.EMPTY;
    }

    public long getCurrentPosition() {
        return positionMs + (playingSinceMs >= 0 ? (long) ((SystemClock.elapsedRealtime() - playingSinceMs) * speed) : 0);
    }

    /**
     * Always this fixed value, even once ready, unlike ExoPlayer, which gives the item's duration
     * when it is known.
     */
    public long getDuration() {
        return -9223372036854775807L;
    }

    /**
     * Any speed is taken and no listener is told, unlike ExoPlayer, which rejects speeds not above
     * zero and reports new playback parameters.
     */
    public void setPlaybackSpeed(float speed) {
        syncPosition();
        this.speed = speed;
        if (isPlaying()) playingSinceMs = SystemClock.elapsedRealtime();
    }

    public float getPlaybackSpeed() {
        return speed;
    }

    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
        for (W_2 l : listeners) l.B(this.volume);
    }

    public float getVolume() {
        return volume;
    }
}
