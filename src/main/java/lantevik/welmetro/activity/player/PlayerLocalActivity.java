/*
 * Plays one channel URL from the launching intent in a landscape screen. onCreate builds the
 * player, wires the view, subtitle style, media session and controls, picks a media source by the
 * URI's inferred content type, and starts playback. The player sits in a static field so the
 * static helpers and any later instance can reach it: a new onCreate releases a player left by an
 * earlier instance, and onDestroy releases only the one this instance created. onPause and onStop
 * pause; onResume and onRestart resume. Keys map to play/pause, 10-second seeks, and stream volume
 * with a loudness-enhancer boost at the limit.
 */
package lantevik.welmetro.activity.player;

import subtitle.SubtitleStyle;
import controls.PlayerControlView;

import app.media2.ApiRequest;

import config.ConfigBuilder;

import app.licensing.LicenseActivity;

import source.MediaSource;
import source.ProgressiveMediaSource;
import source.RenderersFactory;
import source.ComponentProvider;

import selection.ParametersBuilder;
import selection.TrackSelectionParameters;
import selection.TrackSelector;

import playback.PlayerConfig;

import collection.Presets;

import memory.Allocator;

import policy.RetryPolicy;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.ui.SubtitleView;

import com.google.android.gms.internal.ads.wj;
import com.google.android.gms.internal.measurement.Z1;
import com.google.android.material.datepicker.f_2;

import app.service.AppPreferences;
import app.service.CallbackPool;

import listeners.BatteryReceiver;
import app.listeners.LocalControlClickListener;
import app.listeners.LocalResizeClickListener;
import app.listeners.PlayerEventRouter;

import chunks.DashDataFactory;

import java.lang.reflect.Field;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import media.AudioAttributes;
import media.ClippingConfiguration;
import media.ClippingConfigurationBuilder;
import media.DrmConfiguration;
import media.LiveConfiguration;
import media.LiveConfigurationBuilder;
import media.LocalConfiguration;
import media.MediaItem;
import media.MediaMetadata;
import media.RequestMetadata;

import lantevik.welmetro.R;
import lantevik.welmetro.util.player.CustomPlayerView;

import util.Assertions;
import util.TimeScaler;

import config.AppConstants;

import dialog.DialogPlayerDialog;

import datasource.DataSourceProvider;
import datasource.*;

import utils.AppUtils;

import playback.PlayerImpl;

import playback.PlayerBuilder;
import engine.SourceSettings;

import brightness.BrightnessControl;
import controls.CaptionResources;

import drm.*;

import app.interfaces.UpgradeDialogListener;
import app.callbacks.IndexedCallback;

import session.MediaSessionConnector;

/**
 * Expects the intent extras "channel_title" and "channel_url". Most state is public or static so
 * that listeners built with this activity and the static helpers can use it.
 */
public class PlayerLocalActivity extends LicenseActivity {

    /**
     * Built in onCreate before any data source factory. buildDataSourceFactory passes it as the
     * HTTP transfer listener. The local TrackSelector declared in onCreate shadows this name.
     */
    public PlayerConfig trackSelector;
    public DataSourceFactory dataSourceFactory;
    public MediaSessionConnector mediaSession;
    public ImageView optionsButton;
    public CustomPlayerView playerView;
    /**
     * Shared by every instance of this activity and read by applyPlayState, seekBy and onKeyDown;
     * it is null before the first onCreate and after onDestroy releases it.
     */
    public static PlayerImpl player;
    /**
     * Records the player this instance created, so onDestroy can tell whether the static field
     * still holds it or a newer instance has replaced it.
     */
    private PlayerImpl ownPlayer;
    public ProgressBar progressBar;
    public PlayerEventRouter listener;

    /**
     * Set from AppUtils.isTvBox in onCreate. It hides the battery icon and resize button, skips
     * the battery receiver, and disables pausing when audio becomes noisy.
     */
    public static boolean isTv;
    public String channelTitle = "", channelUrl = "";

    public BatteryReceiver batteryReceiver;

    public final LocalResizeClickListener closeClickListener = new LocalResizeClickListener(this,0);
    public final LocalResizeClickListener playbackListener = new LocalResizeClickListener(this,1);
    public final LocalResizeClickListener statusListener = new LocalResizeClickListener(this,2);

    /**
     * Accepts cookies only from the server that set them. onCreate installs it as the process-wide
     * CookieHandler if another handler is the default.
     */
    public static final CookieManager cookieManager = new CookieManager();

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public AudioManager audioManager;
    /**
     * Static so a new instance can release the enhancer left by the previous one before attaching
     * a fresh one to the new player's audio session.
     */
    public static LoudnessEnhancer loudnessEnhancer;
    /**
     * Boost steps above the top stream volume, kept between 0 and 10 by onKeyDown; each step adds
     * 200 to the enhancer's target gain.
     */
    public static int volumeStep = 0;

    public TextView titleView;
    /**
     * Computed in onCreate from AppConstants.timeoutMinutes.
     */
    public long timeoutMillis;
    public CountDownTimer hideTimer;

    /**
     * Both flags are only read here: PIP gates the TV back-key branch, and the lock blocks
     * play/pause, seeking and controller display from the D-pad and related keys.
     */
    public static boolean isPIPEnabled = false;
    public static boolean isScreenLocked = false;

    public ApiRequest helper;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_player_local;
    }

    /**
     * The order matters: the data source factory and PlayerConfig must exist before the media
     * source is built, and the player must exist before the view, session, enhancer and listener
     * are attached. Playback starts only when a network is available or the URL is not http(s),
     * and only when both title and URL are non-empty; otherwise a toast is shown, but listeners
     * and controls are still wired.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.applyWindowSetup(this);
        AppUtils.applyScreenSetup(this);
        AppUtils.applySystemUiSetup(this);
        AppUtils.applyDisplaySetup(this);

        isTv = AppUtils.isTvBox(this);

        // Casting to long before multiplying keeps large minute values from overflowing int; for
        // example, 5 minutes gives 5 * 60 * 1000 = 300000 ms.
        timeoutMillis = (long) AppConstants.timeoutMinutes * 60 * 1000;

        Intent intent = getIntent();
        channelTitle = intent.getStringExtra("channel_title");
        channelUrl = intent.getStringExtra("channel_url");
        helper = new ApiRequest(this, 17);

        progressBar = findViewById(R.id.progress_bar_dl);
        titleView = findViewById(R.id.tv_exo_title);

        trackSelector = new ConfigBuilder(this).build();

        // This call installs a fresh CookieManager as the default, so the check below puts the
        // shared static manager back.
        dataSourceFactory = buildDataSourceFactory(true);
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        Allocator loadControl = AppUtils.buildAllocator();

        SourceSettings bandwidthMeter = AppUtils.buildSourceSettings(this);

        // This selector, not the PlayerConfig field, is the one handed to the player builder; its
        // parameters are rebuilt and set once for each caption condition that applies.
        TrackSelector trackSelector = new TrackSelector(this);
        CaptioningManager captioningManager = (CaptioningManager) this.getSystemService(Context.CAPTIONING_SERVICE);
        if (!captioningManager.isEnabled()) {
            ParametersBuilder parametersBuilder = trackSelector.buildUponParameters();
            parametersBuilder.ignoredTextSelectionFlags = 1;
            trackSelector.setParameters(new TrackSelectionParameters(parametersBuilder));
        }
        // getISO3Language turns a two-letter locale into its three-letter code, e.g. "en" becomes
        // "eng", and that code is what the selector is given.
        Locale preferredLocale = captioningManager.getLocale();
        if (preferredLocale != null) {
            ParametersBuilder parametersBuilder = trackSelector.buildUponParameters();
            parametersBuilder.setPreferredTextLanguage(preferredLocale.getISO3Language());
            trackSelector.setParameters(new TrackSelectionParameters(parametersBuilder));
        }

        audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);

        PlayerBuilder playerBuilder = new PlayerBuilder(this,
                new ComponentProvider(bandwidthMeter,3),
                new ComponentProvider(this,2)
        );
        // Each supplier is assigned only while built is false, and the builder is then marked
        // built, so configuring it a second time fails the assertion.
        Assertions.checkState(!playerBuilder.built);
        playerBuilder.trackSelectorSupplier = new ComponentProvider(trackSelector, 1);
        RenderersFactory renderersFactory = new RenderersFactory(this,loadControl);
        Assertions.checkState(!playerBuilder.built);
        playerBuilder.renderersFactorySupplier = new ComponentProvider(renderersFactory, 2);
        Assertions.checkState(!playerBuilder.built);
        playerBuilder.built = true;
        // A player left by an earlier instance is told to close its audio-effect session and is
        // released before the static field is overwritten; errors are only logged.
        if (player != null) {
            try {
                sendAudioSessionBroadcast(false);
                player.release();
            } catch (Exception e) { e.printStackTrace(); }
        }
        player = new PlayerImpl(playerBuilder);
        ownPlayer = player;

        AudioAttributes attributes = new AudioAttributes(3, 0, 1, 1, 0);
        player.setAudioAttributes(attributes, true);
        // On a TV box, audio-becoming-noisy events do not pause playback.
        player.setHandleAudioBecomingNoisy(!isTv);

        if (mediaSession != null) {
            mediaSession.release();
        }

        // If the connector throws IllegalStateException, mediaSession stays as it was and
        // onDestroy's null check skips it.
        try {
            Bundle extras = Bundle.EMPTY;
            mediaSession = new MediaSessionConnector(this, player, Presets.EMPTY, new CallbackPool(28),
                    extras, extras, new wj(new DataSourceProvider(this)));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        DialogPlayerDialog settingsDialog = new DialogPlayerDialog(this);

        SharedPreferences preferences = getSharedPreferences("welmetro_sph", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);

        playerView.setShowVrButton(false);
        playerView.setShowSubtitleButton(preferences.getBoolean("ui_player_subtitle",true));
        playerView.setShowFastForwardButton(true);
        playerView.setShowRewindButton(true);
        playerView.setShowNextButton(false);
        playerView.setShowPreviousButton(false);
        playerView.setShowShuffleButton(false);
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerAutoShow(true);
        playerView.setBrightnessControl(new BrightnessControl(this));
        playerView.setControllerVisibilityListener(
                new IndexedCallback(this,28)
        );
        // If the field is missing or not accessible, the error is logged and the controller keeps
        // its existing value.
        try {
            // Swap the controller's private "K" field for a resource-based formatter
            PlayerControlView controlView = playerView.findViewById(R.id.exo_controller);
            Resources resources = getResources();
            CaptionResources timeBar = new CaptionResources(resources);
            Field field = PlayerControlView.class.getDeclaredField("K");
            field.setAccessible(true);
            field.set(controlView, timeBar);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            CaptioningManager captioningManagerN = (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);
            final SubtitleView subtitleView = playerView.getSubtitleView();
            final boolean applyEmbeddedStyles = AppUtils.isEmbeddedStylesEnabled(this);
            // The font scale comes from the first CaptioningManager and is adjusted with a flag
            // that is true on TV or when embedded styles are enabled.
            final float fontScaleN = AppUtils.adjustFontScale(captioningManager.getFontScale(), isTv || applyEmbeddedStyles);

            if (subtitleView != null) {
                final CaptioningManager.CaptionStyle captionStyle = captioningManagerN.getUserStyle();
                // Use the user's caption settings, falling back to defaults for unset values
                SubtitleStyle userStyle = SubtitleStyle.createFromCaptionStyle(captionStyle);
                // Each property takes the user's caption setting only when the system reports it
                // as set; otherwise the fixed default on the same line is used.
                int foregroundColor = captionStyle.hasForegroundColor() ? userStyle.foregroundColor : -1;
                int backgroundColor = captionStyle.hasBackgroundColor() ? userStyle.backgroundColor : 0;
                int windowColor = captionStyle.hasWindowColor() ? userStyle.windowColor : 0;
                int edgeType = captionStyle.hasEdgeType() ? userStyle.edgeType : 1;
                int edgeColor = captionStyle.hasEdgeColor() ? userStyle.edgeColor : -16777216;
                Typeface userTypeface = userStyle.typeface;
                // A null user typeface falls back to Typeface.DEFAULT, and either one is forced to
                // the NORMAL style.
                Typeface typeface = Typeface.create(userTypeface == null ? Typeface.DEFAULT : userTypeface, Typeface.NORMAL);
                subtitleView.setStyle(new SubtitleStyle(foregroundColor, backgroundColor, windowColor,
                        edgeType, edgeColor, typeface));

                // Embedded cue styles are turned off, so the user-based style set above is what is
                // drawn.
                subtitleView.setApplyEmbeddedStyles(false);
                subtitleView.setBottomPaddingFraction(0.05333333f);
                subtitleView.setFractionalTextSize(AppUtils.getSubtitleTextSize(this, fontScaleN));
            }
        } catch (Exception e) { e.printStackTrace(); }

        // Non-http URLs are tried even without a network, so local or other-scheme sources still
        // play offline.
        if (AppUtils.isNetworkAvailable(this) || !channelUrl.startsWith("http")) {
            if (!channelTitle.isEmpty() && !channelUrl.isEmpty()) {
                titleView.setText(channelTitle);
                Uri uri = Uri.parse(channelUrl);
                // The switch below reads the returned value: 0 builds DASH, 1 SmoothStreaming, 2
                // HLS, 3 RTSP, and 4 or any other value a progressive source.
                int type = TimeScaler.inferContentType(uri);

                ClippingConfigurationBuilder clippingBuilder = new ClippingConfigurationBuilder();
                Z1 drmBuilder = new Z1();
                List streamKeys = Collections.emptyList();
                LiveConfigurationBuilder liveBuilder = new LiveConfigurationBuilder();
                // A DRM configuration is attached to the item only when the builder carries a
                // UUID; a fresh builder is used here.
                Assertions.checkState((Uri) drmBuilder.a == null || (UUID) drmBuilder.e != null);
                LocalConfiguration localConfiguration = new LocalConfiguration(uri, null,
                        (UUID) drmBuilder.e != null ? new DrmConfiguration(drmBuilder) : null, null,
                        streamKeys, null, Presets.EMPTY, null, -9223372036854775807L);
                MediaItem mediaItem = new MediaItem("", new ClippingConfiguration(clippingBuilder),
                        localConfiguration, new LiveConfiguration(liveBuilder), MediaMetadata.EMPTY,
                        RequestMetadata.EMPTY);

                MediaSource mediaSource_n;
                switch (type) {
                    case 1:
                        // For SmoothStreaming and DASH, the first argument wraps the metered
                        // factory for media chunks, and the second is a factory built without a
                        // transfer listener for the manifest.
                        mediaSource_n = new SsMediaSource.Factory(
                                new ApiRequest(dataSourceFactory),
                                buildDataSourceFactory(false)
                        ).createMediaSource(mediaItem);
                        break;
                    case 0:
                        mediaSource_n = new DashMediaSource.Factory(
                                new DashDataFactory(dataSourceFactory),
                                buildDataSourceFactory(false)
                        ).createMediaSource(mediaItem);
                        break;
                    case 2:
                        // HLS loads both playlists and segments through the single metered
                        // factory.
                        mediaSource_n = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
                        break;
                    case 3:
                        mediaSource_n = new RtspMediaSource.Factory().createMediaSource(mediaItem);
                        break;
                    case 4:
                        // Case 4 asks DrmSessionFactory for a manager built from the media item,
                        // while the default case below chooses one from the item's DRM
                        // configuration.
                        mediaSource_n = new ProgressiveMediaSource(
                                mediaItem,
                                dataSourceFactory,
                                new UpgradeDialogListener(new Allocator(), 7),
                                new DrmSessionFactory().getDrmSessionManager(mediaItem),
                                new RetryPolicy(false),
                                1048576
                        );
                        break;
                    default: {
                        DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
                        DrmSessionManager drmSessionManager;
                        // A DRM session manager is built only when the item has a DRM
                        // configuration and the SDK level is at least 18; otherwise
                        // DrmSessionManager.UNSUPPORTED is used.
                        if (drmConfiguration != null && TimeScaler.SDK_INT >= 18) {
                            drmSessionManager = DrmSessionFactory.create(drmConfiguration);
                        } else {
                            drmSessionManager = DrmSessionManager.UNSUPPORTED;
                        }
                        mediaSource_n = new ProgressiveMediaSource(
                                mediaItem,
                                dataSourceFactory,
                                new UpgradeDialogListener(new Allocator(), 7),
                                drmSessionManager,
                                new RetryPolicy(false),
                                1048576
                        );
                        break;
                    }
                }

                // The source is set before the enhancer is created and the broadcast is sent, so
                // both use the audio session ID of the player that will play it.
                player.setMediaSource(mediaSource_n);
                try {
                    // The enhancer from a previous instance is released first; any failure is
                    // logged, and playback continues without a new enhancer.
                    if (loudnessEnhancer != null) { loudnessEnhancer.release(); }
                    loudnessEnhancer = new LoudnessEnhancer(player.getAudioSessionId());
                } catch (Exception e) { e.printStackTrace(); }

                // Opens the audio-effect control session for this player's session ID before
                // prepare starts playback.
                sendAudioSessionBroadcast(true);

                player.prepare();
                player.setPlayWhenReady(true);
            } else {
                Toast.makeText(this, getString(R.string.no_identifier), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

        // Registered whether or not a source was set, so its events reach the router even when a
        // toast was shown instead.
        listener = new PlayerEventRouter(this,3);
        player.addListener(listener);

        optionsButton = findViewById(R.id.exo_options);
        optionsButton.setOnClickListener(closeClickListener);

        ImageView batteryIcon = findViewById(R.id.exo_battery);
        // Battery updates are followed only off TV; the icon is made INVISIBLE rather than GONE,
        // so its layout space is kept.
        if (!isTv) {
            batteryReceiver = new BatteryReceiver(batteryIcon,3);
            IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            registerReceiver(batteryReceiver, batteryFilter);
        } else {
            batteryIcon.setVisibility(View.INVISIBLE);
        }

        findViewById(R.id.img_playback).setOnClickListener(new LocalControlClickListener(this,0));
        findViewById(R.id.img_resize).setOnClickListener(new LocalControlClickListener(this,1));

        if (isTv) {
            findViewById(R.id.img_resize).setVisibility(View.GONE);
        }
    }

    /**
     * Static so callers holding only an activity reference can toggle the spinner; GONE also frees
     * the bar's layout space.
     */
    public static void setProgressVisible(PlayerLocalActivity activity, boolean visible) {
        activity.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Passing true attaches the PlayerConfig as the transfer listener for the HTTP layer and the
     * wrapping factory; false leaves both null, as the manifest factories above use it.
     */
    public final DataSourceFactory buildDataSourceFactory(boolean useBandwidthMeter) {
        PlayerConfig trackSelectorInput = null;
        if (useBandwidthMeter) { trackSelectorInput = trackSelector; }

        // Every call installs a new CookieManager as the process-wide default, replacing whatever
        // handler was set before.
        CookieManager manager = new CookieManager();
        manager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        CookieHandler.setDefault(manager);

        HttpFactory httpFactory = new HttpFactory();
        httpFactory.userAgent = TimeScaler.getUserAgent(this, "ExoPlayerDemo");
        httpFactory.transferListener = trackSelectorInput;
        // Redirects may switch between http and https, and POST requests are kept across 302
        // redirects.
        httpFactory.allowCrossProtocolRedirects = true;
        httpFactory.keepPostFor302Redirects = true;
        return new DataSourceFactory(this, trackSelectorInput, httpFactory);
    }

    /**
     * true always sets play-when-ready; false clears it only if it is currently set. Nothing
     * happens when there is no player, and exceptions are logged.
     */
    public static void applyPlayState(boolean playState) {
        try {
            if (player != null) {
                if (playState) {
                    player.setPlayWhenReady(true);
                    player.getPlaybackState();
                } else if (player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                    player.getPlaybackState();
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * The target is clamped to the range 0 to the duration; for example, position 5000 with offset
     * -10000 gives -5000, which becomes 0, and 58000 + 10000 with a 60000 duration becomes 60000.
     */
    public static void seekBy(long offset) {
        try {
            if (player != null) {
                long newPosition = player.getCurrentPosition() + offset;
                newPosition = Math.max(0, Math.min(newPosition, player.getDuration()));
                player.seekTo(newPosition);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Reads the audio session ID from the static player, so it must be called while a player
     * exists. The close form omits the content type.
     */
    public final void sendAudioSessionBroadcast(boolean open) {
        String action = open ? AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION
                : AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION;
        Intent intent = new Intent(action);
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, player.getAudioSessionId());
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());
        if (open) {
            // type = music, movie, game, voice
            intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MOVIE);
        }
        // A SecurityException from the broadcast is logged, so opening or closing the session
        // never stops playback setup or teardown.
        try {
            sendBroadcast(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * The switch order does not matter: default covers every unlisted key, and each case either
     * consumes the key by returning true or breaks to the superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unknown key codes go straight to the superclass.
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) return super.onKeyDown(keyCode, event);

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_BUTTON_A:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_SPACE:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
            case KeyEvent.KEYCODE_BUTTON_START:
                // While the screen is locked or there is no player, these confirm keys fall
                // through to the superclass instead of toggling playback.
                if (player != null && !isScreenLocked) {
                    if (player.isPlaying()) {
                        player.setPlayWhenReady(false);
                    } else {
                        player.setPlayWhenReady(true);
                    }
                    return true;
                }
                break;
            // These media keys ignore the screen lock. PLAY and PAUSE set the state directly, and
            // SELECT toggles it from isPlaying.
            case KeyEvent.KEYCODE_BUTTON_SELECT:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE: {
                if (player == null) break;
                if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                    player.setPlayWhenReady(false);
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                    player.setPlayWhenReady(true);
                } else {
                    if (player.isPlaying()) {
                        player.setPlayWhenReady(false);
                    } else {
                        player.setPlayWhenReady(true);
                    }
                }
                return true;
            }
            // These keys toggle playback regardless of the screen lock.
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE: {
                if (player == null) break;
                if (player.isPlaying()) {
                    player.setPlayWhenReady(false);
                } else {
                    player.setPlayWhenReady(true);
                }
                return true;
            }
            // Volume keys are always consumed. The on-screen volume text is updated, and its hide
            // callback is rescheduled 800 ms out.
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                boolean isVolUp = keyCode == KeyEvent.KEYCODE_VOLUME_UP;
                // Only the first press of a held key, with repeat count 0, can add a boost step;
                // repeats can still remove steps.
                boolean first = event.getRepeatCount() == 0;
                // Cancels the pending hide, so holding or tapping the key keeps the volume label
                // visible.
                playerView.removeCallbacks(playerView.volumeHideRunnable);
                int beforeVolume = AppUtils.getVolume(this, false, audioManager);
                int afterVolume = AppUtils.getVolume(this, true, audioManager);
                boolean hasVolume = beforeVolume != 0;

                // When the two readings differ, the stream can still change, so the boost is reset
                // to zero.
                if (beforeVolume != afterVolume) {
                    volumeStep = 0;
                }

                // The boost path runs only when both readings match and either a boost is already
                // active or the key is volume up.
                boolean powerfulVol = loudnessEnhancer != null;

                // At the volume limit, extra steps go to the loudness enhancer
                if (beforeVolume == afterVolume
                        && (volumeStep != 0 || isVolUp)
                ) {
                    // For example, with afterVolume 15 and three first presses of volume up at the
                    // limit, volumeStep becomes 3, the gain 600, and the label " 18".
                    if (powerfulVol && first && isVolUp && volumeStep < 10) {
                        volumeStep++;
                    } else if (!isVolUp && volumeStep > 0) {
                        volumeStep--;
                    }

                    // Step 10 gives the largest gain, 10 * 200 = 2000.
                    if (powerfulVol) {
                        try {
                            loudnessEnhancer.setTargetGain(volumeStep * 200); // Max: 2000
                        } catch (Exception e) { e.printStackTrace(); }
                    }

                    playerView.setCustomErrorMessage(" " + (afterVolume + volumeStep));
                } else {
                    // The normal path disables any boost before moving the stream volume one step
                    // with no sound or vibration.
                    if (powerfulVol) {
                        try {
                            loudnessEnhancer.setEnabled(false);
                        } catch (Exception e) { e.printStackTrace(); }
                    }
                    audioManager.adjustStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            isVolUp ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER,
                            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
                    );

                    // The stream is read again so that a volume-up press which did not change the
                    // level can be detected.
                    afterVolume = AppUtils.getVolume(this, false, audioManager);

                    // Counts consecutive volume-up presses that left the level unchanged; any
                    // other outcome resets the count.
                    if (isVolUp && beforeVolume == afterVolume) {
                        playerView.volumeUpCount++;
                    } else {
                        playerView.volumeUpCount = 0;
                    }

                    // On the fifth such press in a row, if volume is not fixed, the stream is
                    // raised once more with the system volume UI shown, and the label is left as
                    // it was.
                    if (playerView.volumeUpCount > 4 && !AppUtils.isVolumeFixed(audioManager)) {
                        audioManager.adjustStreamVolume(
                                AudioManager.STREAM_MUSIC,
                                AudioManager.ADJUST_RAISE,
                                AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
                        );
                    } else {
                        // An empty label is shown at zero volume, and hasVolume switches the icon
                        // to its no-volume form.
                        hasVolume = afterVolume != 0;
                        playerView.setCustomErrorMessage(hasVolume ? f_2.k(afterVolume, " ") : "");
                    }
                }
                playerView.setIconVolume(hasVolume);

                // The enhancer stays enabled only while volumeStep is above zero; the highlight
                // below follows the same rule.
                if (loudnessEnhancer != null) {
                    try {
                        loudnessEnhancer.setEnabled(volumeStep > 0);
                    } catch (Exception e) { e.printStackTrace(); }
                }

                playerView.setHighlight(volumeStep > 0);
                playerView.postDelayed(playerView.volumeHideRunnable, 800L);
                return true;
            }
            // Left moves to the previous item when one exists and otherwise seeks back 10 seconds;
            // right does the same toward the next item below.
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_BUTTON_L2: {
                if (!isScreenLocked) {
                    if (player != null) {
                        if (player.hasPreviousMediaItem()) {
                            player.seekToPrevious();
                        } else {
                            seekBy(-10000);
                        }
                        return true;
                    }
                }
                break;
            }
            // Rewind and fast-forward always seek by 10 seconds, ignoring any playlist neighbours.
            case KeyEvent.KEYCODE_MEDIA_REWIND: {
                if (player != null && !isScreenLocked) {
                    seekBy(-10000);
                    return true;
                }
                break;
            }
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD: {
                if (player != null && !isScreenLocked) {
                    seekBy(10000);
                    return true;
                }
                break;
            }
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_BUTTON_R2: {
                if (!isScreenLocked) {
                    if (player != null) {
                        if (player.hasNextMediaItem()) {
                            player.seekToNext();
                        } else {
                            seekBy(10000L);
                        }
                        return true;
                    }
                }
                break;
            }
            // Any other key shows the controller and is consumed, unless the screen is locked.
            default:
                if (!isScreenLocked) {
                    playerView.showController();
                    return true;
                }
                break;
            // On a TV box, back enters picture-in-picture when it is enabled and playing, and
            // otherwise finishes; either way, it then falls through to the superclass. Off TV,
            // back goes straight to the superclass.
            case KeyEvent.KEYCODE_BACK:
                if (AppUtils.isTvBox(this)) {
                    if (isPIPEnabled && player != null && player.isPlaying()) {
                        playerView.startPictureInPicture();
                        return true;
                    }
                    finish();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Releasing a volume key reposts the 800 ms hide callback, so the label disappears shortly
     * after release.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            playerView.postDelayed(playerView.volumeHideRunnable, 800L);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Pausing here and in onStop, and resuming in onResume and onRestart, means returning from the
     * background restarts playback.
     */
    @Override
    public final void onPause() {
        super.onPause();
        applyPlayState(false);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        applyPlayState(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        applyPlayState(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        applyPlayState(false);
    }

    /**
     * The player, session and listener are torn down only when the static player is still the one
     * this instance created. If a newer instance has replaced it, only this instance's media
     * session is released. All failures are logged.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (hideTimer != null) {
            hideTimer.cancel();
        }
        try {
            if (batteryReceiver != null) { unregisterReceiver(batteryReceiver); }
            // The close broadcast must go out before release, since it reads the player's audio
            // session ID; clearing the static field lets the helpers see that no player exists.
            if (player != null && player == ownPlayer) {
                sendAudioSessionBroadcast(false);
                if (mediaSession != null) {
                    mediaSession.release();
                }
                player.removeListener(listener);
                player.stop();
                player.release();
                player = null;
            } else if (mediaSession != null) {
                mediaSession.release();
            }
        } catch (Exception e) { e.printStackTrace(); }
    }
}
