/*
 * Plays one stream URL, passed in the intent extras channel_title and channel_url, in a
 * full-screen landscape player activity. onCreate builds the data-source factory, track selector
 * and player, attaches a media session connector, styles subtitles from the system caption
 * settings and then calls startPlayback. startPlayback picks a media source from the content type
 * inferred from the URL and prepares the player. The player, loudness enhancer, lock flag and
 * boost level are static, so static helpers such as seekBy and updatePlayState can reach them;
 * these helpers check the player for null because onDestroy releases and clears it. Key handling
 * maps remote, gamepad, media and volume keys onto play, pause, seek and a volume boost above the
 * stream maximum, and lifecycle callbacks pause and resume playback.
 */
package lantevik.welmetro.activity.player;

import subtitle.SubtitleStyle;
import controls.PlayerControlView;

import app.media2.ApiRequest;

import config.ConfigBuilder;

import app.licensing.LicenseActivity;

import source.ComponentProvider;
import source.ErrorHandler;
import source.ProgressiveMediaSource;
import source.MediaSource;

import selection.ParametersBuilder;
import selection.TrackSelectionParameters;
import selection.TrackSelector;

import settings.Settings;

import collect.ItemList;
import collect.ItemLists;
import collect.Options;

import events.EventLog;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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

import app.listeners.ActionHandler;
import listeners.BatteryReceiver;
import app.listeners.PlayerCloseClickListener;
import app.listeners.PlayerEventRouter;
import app.listeners.ResizeModeClickListener2;

import dialog.DialogPlayerDialog;
import app.service.CallbackPool;

import policy.RetryPolicy;

import com.google.android.gms.internal.ads.wj;
import com.google.android.gms.internal.measurement.Z1;
import com.google.android.material.datepicker.f_2;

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
import media.MediaMetadata;
import media.MediaItem;
import media.RequestMetadata;

import lantevik.welmetro.R;
import lantevik.welmetro.util.player.CustomPlayerView;

import util.Assertions;
import util.TimeScaler;

import config.AppConstants;

import app.shared.ActivityInitializer;

import datasource.DataSourceProvider;
import datasource.*;

import utils.AppUtils;

import playback.DataFactory;
import playback.PlayerImpl;
import playback.PlayerBuilder;


import brightness.BrightnessControl;
import controls.CaptionResources;

import drm.DrmSessionFactory;
import drm.DrmSessionManager;

import session.MediaSessionConnector;

import app.interfaces.UpgradeDialogListener;

public class PlayerSingleURLActivity extends LicenseActivity {

    /**
     * When set, blocks play/pause from the confirm keys, seeking and showing the controller on
     * unhandled keys; the media play/pause keys still work.
     */
    public static boolean isLocked;
    /**
     * Read by the TV back-key branch: while this is set and the player is playing, back only hides
     * the controller instead of finishing.
     */
    public static boolean wasInPip;
    public static boolean isTvDevice;
    public MediaSessionConnector mediaSession;
    /**
     * Number of boost steps above the stream's maximum volume, kept between 0 and 10 by onKeyDown;
     * each step adds 200 millibels of loudness gain.
     */
    public static int volumeBoostLevel;
    /**
     * Static so that static methods and listeners can control playback; onDestroy sets it to null,
     * so every shared access checks for null first.
     */
    public static PlayerImpl player;
    public PlayerEventRouter playerListener;
    public AudioManager audioManager;
    /**
     * Created in startPlayback on the player's audio session, releasing any previous instance
     * first; stays null if creation fails, which disables the boost.
     */
    public static LoudnessEnhancer loudnessEnhancer;
    /**
     * Built in onCreate and passed as the transfer listener of the HTTP factories when
     * createDataSourceFactory is asked to use it.
     */
    public Settings bandwidthMeter;
    public DataSourceFactory dataSourceFactory;
    public int currentIndex = 0;
    public CustomPlayerView playerView;
    public ProgressBar loadingProgress;
    public TextView titleView;
    public ImageView pipButton;
    public BatteryReceiver batteryReceiver;

    /**
     * Sleep time in milliseconds, for example 30 configured minutes give 1,800,000.
     */
    public long autoOffMillis;
    /**
     * Cancelled in onDestroy when present, so a pending countdown cannot fire after the activity
     * is gone.
     */
    public CountDownTimer sleepTimer;

    /**
     * Process-wide cookie store that onCreate installs as the default CookieHandler.
     */
    public static final CookieManager cookieManager = new CookieManager();
    /**
     * Replaced in onCreate by the intent extras; startPlayback shows the title and parses the URL.
     */
    public String channelTitle = "", channelUrl = "";

    static {
        // Accepts only cookies whose domain matches the server that sent them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ytdlp_activity_player_single_url;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Playback always runs in landscape, whatever the device orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.applyWindowSettings(this);
        AppUtils.applyFullscreen(this);
        AppUtils.keepScreenOn(this);
        AppUtils.applyCutoutMode(this);

        isTvDevice = AppUtils.isTvBox(this);

        // AppConstants.sleepMinutes is converted to milliseconds; 60_000L keeps the product in
        // long arithmetic.
        autoOffMillis = AppConstants.sleepMinutes * 60_000L;

        channelTitle = getIntent().getStringExtra("channel_title");
        channelUrl = getIntent().getStringExtra("channel_url");

        hideControlsTask = new ApiRequest(this, 17);

        loadingProgress = findViewById(R.id.nswpb_loading);
        titleView = findViewById(R.id.tv_channel_name);

        bandwidthMeter = new ConfigBuilder(this).build();
        // createDataSourceFactory installs its own new CookieManager as the default, so the check
        // below puts the shared static manager back in that place.
        dataSourceFactory = createDataSourceFactory(true);
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        EventLog eventLog = AppUtils.createEventLog();
        DataFactory renderersFactory = AppUtils.createRenderersFactory(this);

        TrackSelector trackSelector = new TrackSelector(this);

        CaptioningManager captioningManager = (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);
        // When system captions are off, ignoredTextSelectionFlags is set to 1 on a copy of the
        // parameters, and the copy replaces the selector's parameters.
        if (!captioningManager.isEnabled()) {
            ParametersBuilder paramsBuilder = trackSelector.buildUponParameters();
            paramsBuilder.ignoredTextSelectionFlags = 1;
            trackSelector.setParameters(new TrackSelectionParameters(paramsBuilder));
        }
        // The system caption locale becomes the preferred text language as an ISO 639-2 code, for
        // example English gives "eng".
        Locale preferredLocale = captioningManager.getLocale();
        if (preferredLocale != null) {
            ParametersBuilder paramsBuilder = trackSelector.buildUponParameters();
            paramsBuilder.setPreferredTextLanguage(preferredLocale.getISO3Language());
            trackSelector.setParameters(new TrackSelectionParameters(paramsBuilder));
        }

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        PlayerBuilder builder = new PlayerBuilder(this,
                new ComponentProvider(renderersFactory, 3),
                new ComponentProvider(this, 2));
        // Each assignment is preceded by a check that the builder is not yet built; built is then
        // set to true just before the player is constructed from it, so no field can change
        // afterwards.
        Assertions.checkState(!builder.built);
        builder.trackSelectorSupplier = new ComponentProvider(trackSelector, 1);
        ErrorHandler cleaner = new ErrorHandler(this, eventLog);
        Assertions.checkState(!builder.built);
        builder.mediaSourceFactorySupplier = new ComponentProvider(cleaner, 2);
        Assertions.checkState(!builder.built);
        builder.built = true;

        player = new PlayerImpl(builder);

        AudioAttributes audioAttributes = new AudioAttributes(3, 0, 1, 1, 0);
        player.setAudioAttributes(audioAttributes, true);
        // Enabled only on non-TV devices.
        player.setHandleAudioBecomingNoisy(!isTvDevice);

        // Any earlier connector is released before a new one is bound to the new player.
        if (mediaSession != null) {
            mediaSession.release();
        }
        player.getClass();
        try {
            CallbackPool callbackPool = new CallbackPool(28);
            player.getClass();
            ItemList emptyList = ItemLists.EMPTY;
            // If construction throws IllegalStateException, the error is only logged and the
            // activity carries on.
            mediaSession = new MediaSessionConnector(
                    this, player,
                    Options.EMPTY,
                    callbackPool,
                    Bundle.EMPTY,
                    Bundle.EMPTY,
                    new wj(new DataSourceProvider(this))
            );
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        new ActivityInitializer(this);
        SharedPreferences sph = getSharedPreferences("welmetro_sph", MODE_PRIVATE);
        SharedPreferences.Editor editor = sph.edit();

        playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);
        // The VR and subtitle buttons follow the ui_player_vr and ui_player_subtitle preferences
        // and default to shown; next and previous are hidden.
        playerView.setShowVrButton(sph.getBoolean("ui_player_vr", true));
        playerView.setShowSubtitleButton(sph.getBoolean("ui_player_subtitle", true));
        playerView.setShowFastForwardButton(true);
        playerView.setShowRewindButton(true);
        playerView.setShowNextButton(false);
        playerView.setShowPreviousButton(false);
        playerView.setShowShuffleButton(true);
        // The controller does not hide on touch and shows automatically.
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerAutoShow(true);

        BrightnessControl brightnessManager = new BrightnessControl(this);
        playerView.setBrightnessControl(brightnessManager);

        playerView.setControllerVisibilityListener(new ActionHandler(this, 0));

        // Uses reflection to store CaptionResources in the controller's private field named K; if
        // the field is missing or not accessible, the error is logged and the controller keeps its
        // own value.
        try {
            PlayerControlView controller = playerView.findViewById(R.id.exo_controller);
            CaptionResources captionResources = new CaptionResources(getResources());
            Field kField = PlayerControlView.class.getDeclaredField("K");
            kField.setAccessible(true);
            kField.set(controller, captionResources);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            CaptioningManager captioningManager2 = (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);
            SubtitleView subtitleView = playerView.getSubtitleView();

            boolean isSmallTv = AppUtils.isSmallTv(this);
            // The font scale is read from the first CaptioningManager and adjusted with a flag
            // that is true on TV boxes and small TVs; the style below comes from a second lookup
            // of the same service.
            float configuredScale = AppUtils.adjustFontScale(captioningManager.getFontScale(), isTvDevice || isSmallTv);

            if (subtitleView != null) {
                CaptioningManager.CaptionStyle captionStyle = captioningManager2.getUserStyle();
                SubtitleStyle currentStyle = SubtitleStyle.createFromCaptionStyle(captionStyle);

                // Each color and the edge type come from the user's caption style only when the
                // user has set them; otherwise the text is white on transparent background and
                // window, with edge type 1 and a black edge. The typeface is forced to normal
                // weight, and Typeface.DEFAULT is used when the style has none.
                SubtitleStyle style = new SubtitleStyle(
                        captionStyle.hasForegroundColor() ? currentStyle.foregroundColor : Color.WHITE,

                        captionStyle.hasBackgroundColor() ? currentStyle.backgroundColor : Color.TRANSPARENT,

                        captionStyle.hasWindowColor() ? currentStyle.windowColor : Color.TRANSPARENT,

                        captionStyle.hasEdgeType() ? currentStyle.edgeType : 1,

                        captionStyle.hasEdgeColor() ? currentStyle.edgeColor : Color.BLACK,

                        Typeface.create(currentStyle.typeface != null ? currentStyle.typeface : Typeface.DEFAULT, Typeface.NORMAL)
                );
                subtitleView.setStyle(style);
                // Embedded cue styling is turned off so the style built above is used for every
                // subtitle.
                subtitleView.setApplyEmbeddedStyles(false);

                subtitleView.setBottomPaddingFraction(0.05333333f);

                subtitleView.setFractionalTextSize(AppUtils.getSubtitleTextSize(this, configuredScale));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts playback before the event listener below is attached.
        startPlayback();

        playerListener = new PlayerEventRouter(this, 5);
        player.addListener(playerListener);

        pipButton = findViewById(R.id.btn_pip);
        pipButton.setOnClickListener(imageClickListener);

        ImageView batteryIcon = findViewById(R.id.player_battery);
        // The battery icon is driven by ACTION_BATTERY_CHANGED broadcasts only on non-TV devices;
        // on TV the icon stays in the layout but is invisible.
        if (!isTvDevice) {
            batteryReceiver = new BatteryReceiver(batteryIcon, 5);
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            registerReceiver(batteryReceiver, filter);
        } else {
            batteryIcon.setVisibility(View.INVISIBLE);
        }

        View closeButton = findViewById(R.id.player_close);
        closeButton.setOnClickListener(new PlayerCloseClickListener(this, 0));
        View backButton = findViewById(R.id.player_back);
        // Close and back share one listener class, told apart by mode 0 and 1; on TV the back
        // button is removed because the remote's back key is handled in onKeyDown.
        backButton.setOnClickListener(new PlayerCloseClickListener(this, 1));
        if (isTvDevice) {
            backButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        // Cleanup runs after the superclass call. A sleep timer is cancelled, the battery receiver
        // is unregistered, and the player is torn down.
        super.onDestroy();
        if (sleepTimer != null) {
            sleepTimer.cancel();
        }
        try {
            if (batteryReceiver != null) {
                unregisterReceiver(batteryReceiver);
            }
            if (player != null) {
                // Must run while the player still exists, because the close broadcast reads its
                // audio session id.
                sendAudioEffectSession(false);
                if (mediaSession != null) {
                    mediaSession.release();
                }
                player.removeListener(playerListener);
                player.stop();
                player.release();
                // Clears the static reference so static helpers and a later instance see no
                // player.
                player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key; a break falls through to the default handling in the
        // superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_UNKNOWN:
                break;
            case KeyEvent.KEYCODE_BACK:
                // Back is taken over only on TV boxes. There it hides the controller if the
                // activity was in picture-in-picture and is playing, and finishes otherwise; on
                // other devices it goes to the superclass.
                if (AppUtils.isTvBox(this)) {
                    if (wasInPip && player != null && player.isPlaying()) {
                        playerView.hideController();
                        return true;
                    }
                    finish();
                }
                break;
            case KeyEvent.KEYCODE_SPACE:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_BUTTON_A:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
            case KeyEvent.KEYCODE_BUTTON_START:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Confirm-style keys toggle play and pause, but only when the player exists and
                // the screen is not locked.
                if (player != null && !isLocked) {
                    if (player.isPlaying()) {
                        player.setPlayWhenReady(false);
                    } else {
                        player.setPlayWhenReady(true);
                    }
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_HEADSETHOOK:
            // Headset and play/pause media keys toggle playback even while locked.
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (player == null) break;
                if (player.isPlaying()) {
                    player.setPlayWhenReady(false);
                } else {
                    player.setPlayWhenReady(true);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
                boolean volumeUp = keyCode == KeyEvent.KEYCODE_VOLUME_UP;
                // Only the first event of a press counts as a step for the boost; auto-repeat
                // events while the key is held cannot raise it.
                boolean dragUp = event.getRepeatCount() == 0;
                playerView.removeCallbacks(playerView.hideTextRunnable); // Prevent hiding controls
                int currentVolume = AppUtils.getVolume(this, false, audioManager);
                int maxVolume = AppUtils.getVolume(this, true, audioManager);
                boolean isNowVolumeOn = currentVolume != 0;
                // The boost applies only at the stream maximum, so any volume below the maximum
                // resets it to 0.
                if (currentVolume != maxVolume) {
                    volumeBoostLevel = 0;
                }
                // Boost can only be raised while an enhancer exists
                if (loudnessEnhancer == null) {
                    dragUp = false;
                }
                // Boost path: the stream is at its maximum and either a boost is active or the key
                // is up. Example with a maximum of 15 and a boost of 2: a fresh up press makes the
                // level 3, sets a target gain of 600 millibels and shows " 18". A down press at
                // boost 0 falls to the else branch instead.
                if (currentVolume == maxVolume && (volumeBoostLevel != 0 || volumeUp)) {
                    if (dragUp && volumeUp && volumeBoostLevel < 10) {
                        volumeBoostLevel++;
                    } else if (!volumeUp && volumeBoostLevel > 0) {
                        volumeBoostLevel--;
                    }
                    try {
                        if (loudnessEnhancer != null) {
                            loudnessEnhancer.setTargetGain(volumeBoostLevel * 200);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    playerView.setCustomErrorMessage(" " + (maxVolume + volumeBoostLevel));
                } else {
                    // Normal path: the enhancer is turned off and the music stream moves by one
                    // system step without sound or vibration.
                    try {
                        if (loudnessEnhancer != null) {
                            loudnessEnhancer.setEnabled(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, volumeUp ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                    int newVolume = AppUtils.getVolume(this, false, audioManager);
                    if (volumeUp && currentVolume == newVolume) {
                        playerView.volumeUpCount += 1; // Attempt to increase volume counter
                    } else {
                        playerView.volumeUpCount = 0; // Reset counter
                    }
                    // On the fifth straight up press that leaves the volume unchanged, if the
                    // volume is not fixed, one more raise is sent with the system volume UI shown;
                    // otherwise the label shows the new level, or is empty at 0.
                    if (playerView.volumeUpCount > 4 && !AppUtils.isVolumeFixed(audioManager)) {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE | AudioManager.FLAG_SHOW_UI);
                    }else{
                        isNowVolumeOn = newVolume != 0;
                        playerView.setCustomErrorMessage(isNowVolumeOn ? f_2.k(newVolume, " ") : "");
                    }
                }
                // In the boost path the speaker icon stays on, because the current volume equals
                // the maximum.
                playerView.setIconVolume(isNowVolumeOn);
                try {
                    if (loudnessEnhancer != null) {
                        // The enhancer and the highlight are on exactly when the boost level is
                        // above 0.
                        loudnessEnhancer.setEnabled(volumeBoostLevel > 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                playerView.setHighlight(volumeBoostLevel > 0);
                playerView.postDelayed(playerView.hideTextRunnable, 800); // Hide the volume label after a delay
                return true;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                if (!isLocked && player != null) {
                    // Rewind and fast-forward move by 10 seconds, through the clamping in seekBy.
                    seekBy(-10000);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                if (!isLocked && player != null) {
                    seekBy(10000);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_BUTTON_L2:
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (!isLocked) {
                    if (player != null) {
                        // Left and L2 go to the previous media item when there is one and rewind
                        // 10 seconds otherwise; right and R2 do the same forward.
                        if (player.hasPreviousMediaItem()) {
                            player.seekToPreviousMediaItem();
                        } else {
                            seekBy(-10000);
                        }
                        return true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_BUTTON_R2:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (!isLocked) {
                    if (player != null) {
                        if (player.hasNextMediaItem()) {
                            player.seekToNextMediaItem();
                        } else {
                            seekBy(10000);
                        }
                        return true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_BUTTON_SELECT:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (player == null) break;
                // PAUSE and PLAY set the state directly; BUTTON_SELECT toggles it.
                if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                    player.setPlayWhenReady(false);
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                    player.setPlayWhenReady(true);
                } else if (player.isPlaying()) {
                    player.setPlayWhenReady(false);
                } else {
                    player.setPlayWhenReady(true);
                }
                return true;
            default:
                // Any other key shows the controller and is consumed unless the screen is locked.
                if (!isLocked) {
                    playerView.showController();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    public static void setProgressVisible(PlayerSingleURLActivity activity, boolean visible) {
        activity.loadingProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds an HTTP-backed factory; when useBandwidthMeter is false, neither the HTTP config nor
     * the factory gets the bandwidthMeter transfer listener.
     */
    public final DataSourceFactory createDataSourceFactory(boolean useBandwidthMeter) {
        Settings meter = useBandwidthMeter ? bandwidthMeter : null;
        Object defaultInstance = DialogPlayerDialog.DEFAULT;
        // Each call installs a new CookieManager as the process default, replacing whatever
        // handler was set before.
        CookieManager manager = new CookieManager();
        manager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        CookieHandler.setDefault(manager);
        HttpFactory httpConfig = new HttpFactory();
        httpConfig.userAgent = TimeScaler.getUserAgent(this, "ExoPlayerDemo");
        httpConfig.transferListener = meter;
        // Redirects may switch between HTTP and HTTPS, and a POST stays a POST across 302
        // redirects.
        httpConfig.allowCrossProtocolRedirects = true;
        httpConfig.keepPostFor302Redirects = true;
        return new DataSourceFactory(this, meter, httpConfig);
    }

    /**
     * true always requests playback; false pauses only when play-when-ready is currently set. In
     * both cases the playback state is then refreshed, and errors are logged.
     */
    public static void updatePlayState(boolean state) {
        try {
            if (player != null){
                if (state) {
                    player.setPlayWhenReady(true);
                    player.updatePlaybackState();
                } else if (player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                    player.updatePlaybackState();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Broadcasts the opening or closing of an audio-effect control session for the player's audio
     * session, so system equalizer apps can attach to or detach from it; only the opening names
     * the movie content type.
     */
    public final void sendAudioEffectSession(boolean start) {
        Intent intent = new Intent(
                start ? AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION
                        : AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);

        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, player.getAudioSessionId());
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());

        if (start) {
            intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE,
                    AudioEffect.CONTENT_TYPE_MOVIE);
        }

        try {
            sendBroadcast(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public final void startPlayback() {

        // Without a network, a toast is shown and nothing is loaded, so the player stays
        // unprepared.
        if (!AppUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.no_stream_link_found), Toast.LENGTH_SHORT).show();
            return;
        }

        titleView.setText(channelTitle);

        final Uri uri = Uri.parse(channelUrl);

        int type = TimeScaler.inferContentType(uri);

        ClippingConfigurationBuilder clipBuilder = new ClippingConfigurationBuilder();
        Z1 drmBuilder = new Z1();
        List list = Collections.emptyList();
        Options subtitles = Options.EMPTY;
        LiveConfigurationBuilder liveBuilder = new LiveConfigurationBuilder();
        RequestMetadata requestInfo = RequestMetadata.EMPTY;
        // Fails unless the builder's e field is set whenever its a field is; a DrmConfiguration is
        // attached below only when e is non-null.
        Assertions.checkState((Uri) drmBuilder.a == null || (UUID) drmBuilder.e != null);
        LocalConfiguration localSettings = new LocalConfiguration(uri, null,
                (UUID) drmBuilder.e != null ? new DrmConfiguration(drmBuilder) : null, null, list, null, subtitles, null,
                -9223372036854775807L);
        // The media item has an empty id and default clipping, live settings and metadata; only
        // the URI in its local configuration varies.
        MediaItem mediaSource = new MediaItem("", new ClippingConfiguration(clipBuilder), localSettings,
                new LiveConfiguration(liveBuilder), MediaMetadata.EMPTY, requestInfo);

        MediaSource connectionFactory;

        // 0 DASH, 1 SmoothStreaming, 2 HLS, 3 RTSP, 4 progressive
        switch (type) {
            case 0:
                // DASH and SmoothStreaming load segments through the shared factory and use a
                // second factory without the transfer listener for the manifest.
                connectionFactory = new DashMediaSource.Factory(new DashDataFactory(dataSourceFactory), createDataSourceFactory(false)).createMediaSource(mediaSource);
                break;
            case 1:
                connectionFactory = new SsMediaSource.Factory(new ApiRequest(dataSourceFactory), createDataSourceFactory(false)).createMediaSource(mediaSource);
                break;
            case 2:
                connectionFactory = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaSource);
                break;
            case 3:
                // RTSP needs no data-source factory; its factory opens its own connections.
                connectionFactory = new RtspMediaSource.Factory().createMediaSource(mediaSource);
                break;
            // Progressive media takes its DRM session manager from a DrmSessionFactory that is
            // created here, with a retry policy built with false.
            case 4: {
                UpgradeDialogListener extractors = new UpgradeDialogListener(new EventLog(), 7);
                DrmSessionFactory drmProvider = new DrmSessionFactory();
                RetryPolicy errorPolicy = new RetryPolicy(false);
                DrmSessionManager drmSessionManager = drmProvider.getDrmSessionManager(mediaSource);
                connectionFactory = new ProgressiveMediaSource(mediaSource, dataSourceFactory, extractors, drmSessionManager, errorPolicy, 1048576);
                break;
            }
            // For any other type value, the DRM manager comes from the item's DRM configuration
            // when there is one and the SDK is at least 18; otherwise DRM_UNSUPPORTED is used.
            default: {
                UpgradeDialogListener extractors = new UpgradeDialogListener(new EventLog(), 7);
                Object lock = new Object();
                RetryPolicy errorPolicy = new RetryPolicy(false);
                mediaSource.localConfiguration.getClass();
                DrmConfiguration drmSettings = mediaSource.localConfiguration.drmConfiguration;
                DrmSessionManager drmSessionManager;
                if (drmSettings != null && TimeScaler.SDK_INT >= 18) {
                    synchronized (lock) {
                        DrmSessionFactory configured;
                        if (!drmSettings.equals(null)) {
                            configured = DrmSessionFactory.create(drmSettings);
                        } else {
                            configured = null;
                        }
                        configured.getClass();
                        drmSessionManager = configured;
                    }
                } else {
                    drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
                }
                connectionFactory = new ProgressiveMediaSource(mediaSource, dataSourceFactory, extractors, drmSessionManager, errorPolicy, 1048576);
                break;
            }
        }

        player.setMediaSource(connectionFactory);


        try {
            // The previous enhancer is released before a new one is created for the current audio
            // session; an exception is logged and leaves loudnessEnhancer as it was at that point.
            if (loudnessEnhancer != null) {
                loudnessEnhancer.release();
            }
            int audioSessionId = player.getAudioSessionId();
            loudnessEnhancer = new LoudnessEnhancer(audioSessionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The effect session is opened after the enhancer is attached and before prepare starts
        // loading.
        sendAudioEffectSession(true);

        player.prepare();
        player.setPlayWhenReady(true);

    }

    /**
     * Field initializers run before onCreate, so these listeners exist when onCreate attaches
     * them; only the first, in mode 0, is wired up here, to the picture-in-picture button.
     */
    public final ResizeModeClickListener2 imageClickListener = new ResizeModeClickListener2(this, 0);
    public final ResizeModeClickListener2 leftClickListener = new ResizeModeClickListener2(this, 1);
    public final ResizeModeClickListener2 rightClickListener = new ResizeModeClickListener2(this, 2);

    /**
     * Assigned in onCreate with an ApiRequest built from this activity and 17.
     */
    public ApiRequest hideControlsTask;

    /**
     * Static so that listeners without an activity reference can seek; exceptions are logged
     * instead of thrown.
     */
    public static void seekBy(long offsetMs) {
        try {
            if (player != null) {
                long currentPos = player.getCurrentPosition();
                long maxDuration = player.getDuration();
                // The target is clamped to between 0 and the duration, when the duration is known.
                // From 5 s, seeking back 10 s gives 0.
                long newPos = Math.max(0, maxDuration < 0 ? currentPos + offsetMs : Math.min(currentPos + offsetMs, maxDuration));
                player.seekTo(newPos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key-up events for both volume keys are consumed so the default handling never sees them.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            playerView.postDelayed(playerView.hideTextRunnable, 800); // Hide the volume label after a delay
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing and stopping both pause playback, and resuming and restarting both resume it, so
        // playback also starts again after the activity returns from the background.
        updatePlayState(false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        updatePlayState(false);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        updatePlayState(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        updatePlayState(true);
    }

}
