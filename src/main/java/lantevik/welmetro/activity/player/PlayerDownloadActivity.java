/*
 * Plays one stream, given by the launching intent, through an AES/CTR decrypting data source in a
 * landscape player screen with custom key handling and volume boost. onCreate does all the setup
 * in a fixed order: it builds the cipher and data source factory, then the track selector and
 * player, then the media session, view, subtitles, media source and loudness enhancer, and finally
 * the listeners. The player and loudness enhancer live in static fields, so the static helpers
 * updatePlayback and seekBy can act on them without an activity reference. Lifecycle callbacks
 * pause or resume through updatePlayback. onDestroy tears the player down and sets the static
 * field to null, and every static helper checks for that null.
 */
package lantevik.welmetro.activity.player;

import subtitle.SubtitleStyle;
import controls.PlayerControlView;

import app.callbacks.IndexedCallback;

import app.shared.ActivityInitializer;

import app.licensing.LicenseActivity;

import listeners.BatteryReceiver;
import app.listeners.PlayerActionListener;
import app.listeners.PlayerClickListener;
import app.listeners.PlayerEventRouter;

import app.message.MessageHelper;

import brightness.BrightnessControl;
import controls.CaptionResources;

import app.welmetro.holder.EncryptedDataSourceFactory;

import utils.AppUtils;

import source.ProgressiveMediaSource;
import J0.p_2;

import selection.*;

import N4.L;
import N4.N_2;
import N4.m0_2;

import R0.n_2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.ui.SubtitleView;

import com.google.android.gms.internal.ads.wj;
import com.google.android.gms.internal.measurement.Z1;
import com.google.android.material.datepicker.f_2;

import app.service.A_2;
import app.service.k_2;

import java.lang.reflect.Field;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import media.LiveConfigurationBuilder;
import media.LiveConfiguration;
import media.LocalConfiguration;
import media.RequestMetadata;
import media.MediaItem;
import media.MediaMetadata;
import media.AudioAttributes;
import media.ClippingConfigurationBuilder;

import lantevik.welmetro.R;
import lantevik.welmetro.util.player.CustomPlayerView;

import util.TimeScaler;

import playback.PlayerImpl;

import drm.DrmSessionManager;

import session.MediaSessionConnector;

/**
 * The layout comes from getLayoutId, so the superclass presumably inflates it in super.onCreate
 * before any findViewById call below runs.
 */
public class PlayerDownloadActivity extends LicenseActivity {

    public CustomPlayerView playerView;
    public ProgressBar progressBar;
    public String channelTitle = "";
    public String channelUrl = "";
    public TextView titleView;
    public ImageView closeButton;
    public AudioManager audioManager;
    public BatteryReceiver batteryReceiver;
    public PlayerEventRouter playerListener;
    public MediaSessionConnector mediaSession;
    /**
     * Extra loudness steps above the device maximum, kept between 0 and 10. It drops to 0 whenever
     * a volume key is pressed while the device volume is below its maximum.
     */
    public static int boostLevel = 0;
    /**
     * Static, so the lock applies to all instances. It blocks seeking and the DPAD toggle keys,
     * but not the headset or explicit play/pause keys.
     */
    public static boolean isControlsLocked = false;
    public static boolean isBackPauseEnabled;
    public static boolean isTv;
    /**
     * Shared across instances and set to null in onDestroy. Every static helper checks it for null
     * before use.
     */
    public static PlayerImpl exoPlayer;
    public static LoudnessEnhancer loudnessEnhancer;

    /**
     * One process-wide cookie store. The static block sets its policy once, and onCreate installs
     * it as the default handler.
     */
    public static final CookieManager cookieManager = new CookieManager();
    public EncryptedDataSourceFactory dataSourceFactory;
    public Cipher cipher = null;
    public SecretKeySpec secretKey;
    /**
     * These bytes build both the AES key spec and the CTR IV. String.getBytes uses the platform
     * default charset.
     */
    public final byte[] keyBytes = "YOUR_AES_KEY_16B".getBytes();
    public final byte[] ivBytes  = "nstencryptiv1234".getBytes();

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_download;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation and window setup run before any view lookup, so the screen is already
        // landscape when the player view is measured.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.initWindow(this);
        AppUtils.initScreen(this);
        AppUtils.initDisplay(this);
        AppUtils.initSystemUi(this);

        // isTv is static and is read later to choose headphone-unplug handling, subtitle size,
        // battery icon visibility and the lock button.
        isTv = AppUtils.isTvBox(this);

        channelTitle = getIntent().getStringExtra("channel_title");
        channelUrl = getIntent().getStringExtra("channel_url");

        progressBar = findViewById(R.id.pb);
        titleView = findViewById(R.id.tv_channelName);

        C0.c_2 executorProvider = new C0.c_2(this);

        // The handler is replaced only when a different one is installed, so repeated activity
        // creations keep the same CookieManager as the default.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        // If getInstance or init throws, the stack trace is printed and the factory below is still
        // built with whatever the cipher field holds.
        if (cipher == null) {
            secretKey = new SecretKeySpec(keyBytes, "AES");
            try {
                cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(ivBytes));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The factory gets the cipher together with the key and a new IV spec made from the same
        // bytes, so both carry the same key and IV.
        dataSourceFactory = new EncryptedDataSourceFactory(cipher, secretKey, new IvParameterSpec(ivBytes), executorProvider.C(), 14, false);

        n_2 streamHolder = AppUtils.createExtractorsFactory();

        playback.DataFactory dataSourceProvider = AppUtils.createRenderersFactory(this);

        final TrackSelector trackSelector = new TrackSelector(this);
        CaptioningManager captioningManager = (CaptioningManager) getSystemService(CAPTIONING_SERVICE);

        // The ignored text selection flags are set only when the user has turned system captions
        // off.
        if (!captioningManager.isEnabled()) {
            ParametersBuilder trackParamsBuilder = trackSelector.buildUponParameters();
            trackParamsBuilder.ignoredTextSelectionFlags = 1;
            trackSelector.setParameters(new TrackSelectionParameters(trackParamsBuilder));
        }

        // getISO3Language gives the three-letter code, for example "eng" for an English locale,
        // and the track selector prefers text tracks in that language.
        Locale preferredLocale = captioningManager.getLocale();
        if (preferredLocale != null) {
            ParametersBuilder trackParamsBuilder = trackSelector.buildUponParameters();
            trackParamsBuilder.setPreferredTextLanguage(preferredLocale.getISO3Language());
            trackSelector.setParameters(new TrackSelectionParameters(trackParamsBuilder));
        }

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        playback.PlayerBuilder exoPlayerBuilder = new playback.PlayerBuilder(this, new source.ComponentProvider(dataSourceProvider, 3), new source.ComponentProvider(this, 2));

        // Each assignment to the builder is guarded by checkState on built. Setting built to true
        // marks the builder as used before PlayerImpl is constructed from it.
        util.Assertions.checkState(!exoPlayerBuilder.built);

        exoPlayerBuilder.trackSelectorSupplier = new source.ComponentProvider(trackSelector, 1);
        util.Assertions.checkState(!exoPlayerBuilder.built);
        exoPlayerBuilder.mediaSourceFactorySupplier = new source.ComponentProvider(new p_2(this, streamHolder), 2);
        util.Assertions.checkState(!exoPlayerBuilder.built);
        exoPlayerBuilder.built = true;

        exoPlayer = new PlayerImpl(exoPlayerBuilder);
        AudioAttributes audioAttributes = new AudioAttributes(3, 0, 1, 1, 0);
        exoPlayer.setAudioAttributes(audioAttributes, true);
        // The noisy-audio handling is enabled only when the device is not a TV box.
        exoPlayer.setHandleAudioBecomingNoisy(!isTv);

        // Any earlier connector is released before a new one is bound to the new player. If the
        // constructor throws IllegalStateException, it is only logged.
        if (mediaSession != null) {
            mediaSession.release();
        }
        try {
            A_2 sessionCallback = new A_2(28);
            Bundle sessionExtras = Bundle.EMPTY;
            L emptyList = N_2.C;
            m0_2 customLayout = m0_2.F;
            wj sessionActivity = new wj(new datasource.DataSourceProvider(this));
            mediaSession = new MediaSessionConnector(this, exoPlayer, customLayout, sessionCallback, sessionExtras, sessionExtras, sessionActivity);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        new ActivityInitializer(this);

        // Two keys are read from the private preferences file, and both default to true when the
        // key is absent.
        SharedPreferences sph = getSharedPreferences("welmetro_sph", Context.MODE_PRIVATE);
        sph.edit();

        playerView = findViewById(R.id.player);
        // The player must exist before this call, which is why it is built earlier in onCreate.
        playerView.setPlayer(exoPlayer);
        playerView.setShowVrButton(sph.getBoolean("ui_player_vr", true));
        playerView.setShowSubtitleButton(sph.getBoolean("ui_player_subtitle", true));
        playerView.setShowFastForwardButton(true);
        playerView.setShowRewindButton(true);
        playerView.setShowNextButton(false);
        playerView.setShowPreviousButton(false);
        playerView.setShowShuffleButton(true);
        // The controller shows automatically and is not hidden by a touch. Hiding it is left to
        // the view or to the back-key path.
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerAutoShow(true);
        playerView.setBrightnessControl(new BrightnessControl(this));
        playerView.setControllerVisibilityListener(new IndexedCallback(this, 27));
        // Reflection writes a CaptionResources object into the private field "K" of the
        // controller. If the field does not exist or cannot be accessed, the error is logged and
        // the controller keeps its own value.
        try {
            // Get the controller view inside the player view
            PlayerControlView controlsView = playerView.findViewById(R.id.exo_controller);

            Resources resources = getResources();
            CaptionResources drawableProvider = new CaptionResources(resources);

            // Replace the controller's field "K" using reflection
            Field skipRewindButtonField = PlayerControlView.class.getDeclaredField("K");
            skipRewindButtonField.setAccessible(true);
            skipRewindButtonField.set(controlsView, drawableProvider);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            CaptioningManager captioningManagerNw = (CaptioningManager) getSystemService(CAPTIONING_SERVICE);
            SubtitleView subtitleView = playerView.getSubtitleView();
            boolean isLargeSubtitle = AppUtils.isLargeSubtitle(this);
            // The enlarged flag passed to adjustFontScale is true on TV boxes or when AppUtils
            // reports large subtitles.
            float fractionalTextSize = AppUtils.adjustFontScale(captioningManager.getFontScale(), isTv || isLargeSubtitle);

            if (subtitleView != null) {
                CaptioningManager.CaptionStyle userCaptionStyle = captioningManagerNw.getUserStyle();
                SubtitleStyle captionStyle = SubtitleStyle.createFromCaptionStyle(userCaptionStyle);
                // Each style attribute uses the user's caption setting only if the user set it.
                // Otherwise it falls back to white text, a transparent background and window, edge
                // type 1 and a black edge.
                int foregroundColor = userCaptionStyle.hasForegroundColor() ? captionStyle.foregroundColor : Color.WHITE;
                int backgroundColor = userCaptionStyle.hasBackgroundColor() ? captionStyle.backgroundColor : Color.TRANSPARENT;
                int windowColor     = userCaptionStyle.hasWindowColor() ? captionStyle.windowColor : Color.TRANSPARENT;
                int edgeType        = userCaptionStyle.hasEdgeType() ? captionStyle.edgeType : 1;
                int edgeColor       = userCaptionStyle.hasEdgeColor() ? captionStyle.edgeColor : Color.BLACK;
                Typeface typeface = captionStyle.typeface;
                // The typeface is always forced to NORMAL style, and Typeface.DEFAULT is used when
                // the user style has none.
                typeface = Typeface.create(typeface == null ? Typeface.DEFAULT : typeface, Typeface.NORMAL);

                subtitleView.setStyle(new SubtitleStyle(foregroundColor,
                        backgroundColor, windowColor, edgeType, edgeColor, typeface));
                // Embedded styles are turned off so the style set above overrides the styling
                // carried in the stream.
                subtitleView.setApplyEmbeddedStyles(false);
                // The bottom padding is a fraction of the view height. At 1080 pixels that is
                // about 57.6 pixels.
                subtitleView.setBottomPaddingFraction(0.05333333F);
                subtitleView.setFractionalTextSize(AppUtils.getSubtitleTextSize(this, fractionalTextSize));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // When playback is not supported, a toast is shown and no media source is set. Listeners
        // and buttons are still wired up below.
        if (AppUtils.isPlaybackSupported(this)) {
            titleView.setText(channelTitle);

            Uri uriSrc = Uri.parse(channelUrl);

            // Build the media item and its source for the encrypted stream
            n_2 extractorsFactory = new n_2();
            IndexedCallback extractorFactory = new IndexedCallback(extractorsFactory, 7);
            Object drmLock = new Object();
            policy.RetryPolicy loadErrorPolicy = new policy.RetryPolicy(false);
            ClippingConfigurationBuilder clippingBuilder = new ClippingConfigurationBuilder();
            Z1 drmBuilder = new Z1();
            List streamKeys = Collections.emptyList();
            m0_2 subtitleConfigs = m0_2.F;
            LiveConfigurationBuilder liveBuilder = new LiveConfigurationBuilder();
            RequestMetadata mediaMetadata = RequestMetadata.EMPTY;
            // When drmBuilder.a is set, drmBuilder.e must also be set. Here both come from a fresh
            // Z1.
            util.Assertions.checkState(drmBuilder.a == null || drmBuilder.e != null);
            DrmSessionManager mediaSourceDrmSessionManager = null;
            LocalConfiguration localConfiguration;
            if (uriSrc != null) {
                // A DrmConfiguration is created only when drmBuilder.e is non-null. Otherwise the
                // local configuration carries null.
                localConfiguration = new LocalConfiguration(uriSrc, null, drmBuilder.e != null ? new media.DrmConfiguration(drmBuilder) : null, null,
                        streamKeys, null, subtitleConfigs, null, -9223372036854775807L);
            } else {
                localConfiguration = null;
            }
            MediaItem mediaItem = new MediaItem("", new media.ClippingConfiguration(clippingBuilder), localConfiguration, new LiveConfiguration(liveBuilder), MediaMetadata.EMPTY, mediaMetadata);
            media.DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
            // A null DRM configuration, or an SDK below 18, goes to the else branch and uses
            // DrmSessionManager.NONE.
            if (drmConfiguration != null && TimeScaler.SDK_INT >= 18) {
                synchronized (drmLock) {
                    if (!drmConfiguration.equals(null)) {
                        mediaSourceDrmSessionManager = drm.DrmSessionFactory.create(drmConfiguration);
                    }
                }
            } else {
                mediaSourceDrmSessionManager = DrmSessionManager.NONE;
            }
            // The media source reads through the decrypting factory. Extraction goes through the
            // IndexedCallback wrapped around a new n_2.
            ProgressiveMediaSource mediaSrc = new ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorFactory, mediaSourceDrmSessionManager, loadErrorPolicy, 1048576);

            exoPlayer.setMediaSource(mediaSrc);

            // Any earlier enhancer is released first so that only one is attached. Creation
            // happens after setMediaSource and before prepare, using the player's current audio
            // session id.
            try {
                if (loudnessEnhancer != null) {
                    loudnessEnhancer.release();
                }

                int audioSessionId = exoPlayer.getAudioSessionId();
                loudnessEnhancer = new LoudnessEnhancer(audioSessionId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Opening the effect control session before prepare lets external audio effects attach
            // to the same session id that the enhancer uses.
            sendAudioEffectSession(true);
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
        } else {
            MessageHelper.showToast(this, this.getString(R.string.err_unsupported), Toast.LENGTH_SHORT);
        }

        // The router is added after setup, so it sees events starting from the first prepare.
        playerListener = new PlayerEventRouter(this, 0);
        exoPlayer.addListener(playerListener);

        closeButton = findViewById(R.id.tv_close);
        closeButton.setOnClickListener(closeClickListener);

        ImageView batteryLevel = findViewById(R.id.tv_battery);
        // The battery receiver is registered only off TV, and onDestroy unregisters it only when
        // it is non-null. On TV the icon is INVISIBLE, so it keeps its layout space.
        if(!isTv){
            batteryReceiver = new BatteryReceiver(batteryLevel, 0);
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            registerReceiver(batteryReceiver, intentFilter);
        } else {
            batteryLevel.setVisibility(View.INVISIBLE);
        }

        findViewById(R.id.tv_rotate).setOnClickListener(new PlayerClickListener(this, 0));
        findViewById(R.id.tv_lock).setOnClickListener(new PlayerClickListener(this, 1));
        // On TV the lock button is GONE and takes no space.
        if(isTv) {
            findViewById(R.id.tv_lock).setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onPause has normally paused already, so this call usually hits the early return in
        // updatePlayback.
        updatePlayback(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        updatePlayback(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePlayback(true);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart is followed by onResume, so playWhenReady is set twice. Setting it to true
        // again is harmless.
        updatePlayback(true);
    }

    /**
     * Static so it can be called without an activity. It does nothing when the player is null, and
     * exceptions are only logged.
     */
    public static void updatePlayback(boolean play) {
        try {
            if(exoPlayer != null) {
                if (play) {
                    exoPlayer.setPlayWhenReady(true);
                    exoPlayer.updatePlaybackState();
                } else {
                    // Pausing returns early when playWhenReady is already false, so a second pause
                    // request does not call updatePlaybackState again.
                    if (!exoPlayer.getPlayWhenReady()){
                        return;
                    }
                    exoPlayer.setPlayWhenReady(false);
                    exoPlayer.updatePlaybackState();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order matters. The effect session is closed while the player still has its
        // session id, the media session is released before the player, and the listener is removed
        // before stop and release. Setting the static field to null last makes later static calls
        // do nothing.
        super.onDestroy();
        try {
            if(batteryReceiver!=null){
                unregisterReceiver(batteryReceiver);
            }
            if (exoPlayer != null) {
                sendAudioEffectSession(false);

                if (mediaSession != null) {
                    mediaSession.release();
                }
                exoPlayer.removeListener(playerListener);
                exoPlayer.stop();
                exoPlayer.release();
                exoPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The receiver of the broadcast is identified by the player's audio session id and this
     * package name. Because the id is read from the static player, the player must be non-null
     * when this is called.
     */
    public void sendAudioEffectSession(boolean start) {
        Intent intent = new Intent(start ?
                AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION :
                AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, exoPlayer.getAudioSessionId());
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());

        // The movie content type is only attached when the session is opened.
        if (start) {
            intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MOVIE);
        }

        try {
            sendBroadcast(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Field initializers run during construction, before onCreate, so this listener already exists
     * when the close button is given it.
     */
    public final PlayerActionListener closeClickListener = new PlayerActionListener(this, 0);

    public final PlayerActionListener retryListener = new PlayerActionListener(this, 1);

    public final PlayerActionListener errorListener = new PlayerActionListener(this, 2);

    /**
     * GONE, rather than INVISIBLE, removes the bar from the layout while it is hidden.
     */
    public static void setProgressVisible(PlayerDownloadActivity activity, boolean visible) {
        activity.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void seekBy(long offsetMs) {
        try {
            if (exoPlayer != null) {
                // The target is clamped to the range from 0 to the duration. At 5000 ms, a step of
                // -10000 gives -5000, which becomes 0. At 95000 ms in a 100000 ms item, a step of
                // +10000 gives 105000, which becomes 100000.
                long newPosition = Math.max(0L, Math.min(exoPlayer.getCurrentPosition() + offsetMs, exoPlayer.getDuration()));
                exoPlayer.seekTo(newPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // KEYCODE_UNKNOWN goes straight to super, so it does not reach the show-controller
            // fallback at the end.
            case KeyEvent.KEYCODE_UNKNOWN -> {
                return super.onKeyDown(keyCode, event);
            }
            case KeyEvent.KEYCODE_MEDIA_REWIND -> {
                if (!isControlsLocked && exoPlayer != null) {
                    seekBy(-10000);
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                if (!isControlsLocked && exoPlayer != null) {
                    seekBy(10000);
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
            // These confirm-style keys toggle play and pause only while the controls are unlocked.
            // When locked, the key is passed to super.
            case KeyEvent.KEYCODE_DPAD_CENTER,
                    KeyEvent.KEYCODE_SPACE,
                    KeyEvent.KEYCODE_ENTER,
                    KeyEvent.KEYCODE_BUTTON_A,
                    KeyEvent.KEYCODE_NUMPAD_ENTER,
                    KeyEvent.KEYCODE_BUTTON_START -> {
                PlayerImpl player = exoPlayer;
                if (player != null && !isControlsLocked) {
                    if (player.isPlaying()) {
                        exoPlayer.setPlayWhenReady(false);
                    } else {
                        exoPlayer.setPlayWhenReady(true);
                    }
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
            // Headset and play/pause keys toggle playback even while the controls are locked.
            case KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                PlayerImpl player = exoPlayer;
                if (player == null) {
                    return super.onKeyDown(keyCode, event);
                }
                if (player.isPlaying()) {
                    exoPlayer.setPlayWhenReady(false);
                } else {
                    exoPlayer.setPlayWhenReady(true);
                }
                return true;
            }
            case KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                boolean isIncrease = keyCode == KeyEvent.KEYCODE_VOLUME_UP;
                boolean isFirstPress = event.getRepeatCount() == 0;

                // Any pending hide is cancelled so the volume label stays visible while keys
                // repeat. It is posted again at the end of this case and in onKeyUp.
                playerView.removeCallbacks(playerView.volumeHideRunnable);
                int currentDeviceVolume = AppUtils.getVolume(this, false, audioManager);
                int maxDeviceVolume = AppUtils.getVolume(this, true, audioManager);
                // isMinimumVolume is true when the current volume is nonzero, and it is later
                // passed to setIconVolume.
                boolean isMinimumVolume = currentDeviceVolume != 0;
                boolean isMaximumVolume = currentDeviceVolume == maxDeviceVolume;

                if (!isMaximumVolume) {
                    boostLevel = 0;
                }

                boolean isLoudnessReady = loudnessEnhancer != null;

                // Below maximum, or at maximum with no boost while lowering, the system stream
                // volume is stepped and the enhancer is disabled. At maximum with boost or while
                // raising, the boost branch runs instead.
                if (!isMaximumVolume || (boostLevel == 0 && !isIncrease)) {
                    if (isLoudnessReady) {
                        try {
                            loudnessEnhancer.setEnabled(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, isIncrease ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                    // maxDeviceVolume now holds the volume after the step and is used for the
                    // comparison and the label below.
                    maxDeviceVolume = AppUtils.getVolume(this, false, audioManager);

                    // A raise that left the volume unchanged counts toward volumeUpCount. Any
                    // other step resets it to 0.
                    if (isIncrease && (currentDeviceVolume == maxDeviceVolume)) {
                        playerView.volumeUpCount++;
                    } else {
                        playerView.volumeUpCount = 0;
                    }
                    // After more than four raises in a row with no change, and only if the volume
                    // is not fixed, one more raise is sent with FLAG_SHOW_UI so the system volume
                    // panel appears.
                    if (playerView.volumeUpCount > 4 && !AppUtils.isVolumeFixed(audioManager)) {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                    } else {
                        isMinimumVolume = maxDeviceVolume != 0;
                        // The label is built by f_2.k from the new volume, or is empty when the
                        // volume is 0.
                        playerView.setCustomErrorMessage(isMinimumVolume ? f_2.k(maxDeviceVolume, " ") : "");
                    }
                } else if (isMaximumVolume) {
                    // Boost rises only on the first press of a held key, and only up to 10. Held
                    // repeats while lowering still decrement it each time.
                    if (isFirstPress && isLoudnessReady && isIncrease && boostLevel < 10) {
                        boostLevel++;
                    } else if (boostLevel > 0 && !isIncrease){
                        boostLevel--;
                    }
                    if (isLoudnessReady) {
                        try {
                            // The target gain is in millibels, so a boost of 3 gives 600 mB.
                            loudnessEnhancer.setTargetGain(boostLevel * 200);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The label adds the boost to the volume. At a volume of 15 with a boost of 3
                    // it reads " 18".
                    playerView.setCustomErrorMessage(" " + (maxDeviceVolume + boostLevel));
                }
                playerView.setIconVolume(isMinimumVolume);

                if (loudnessEnhancer != null) {
                    try {
                        // The enhancer stays enabled only while the boost is positive, so lowering
                        // the boost back to 0 bypasses it.
                        loudnessEnhancer.setEnabled(boostLevel > 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                playerView.setHighlight(boostLevel > 0);
                playerView.postDelayed(playerView.volumeHideRunnable, 800);
                return true;
            }
            case KeyEvent.KEYCODE_BACK -> {
                // Only on TV boxes, with back-pause enabled and the player playing, is back
                // consumed to hide the controller. Otherwise finish is called, and super also
                // receives the key.
                if (AppUtils.isTvBox(this)) {
                    if (isBackPauseEnabled) {
                        PlayerImpl player = exoPlayer;
                        if (player != null && player.isPlaying()) {
                            playerView.hideController();
                            return true;
                        }
                    }
                    finish();
                }
                return super.onKeyDown(keyCode, event);
            }
            case KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_BUTTON_R2 -> {
                PlayerImpl player = exoPlayer;
                if (!isControlsLocked && player != null) {
                    // The player moves to the next item when one exists. Otherwise it seeks
                    // forward 10 seconds, which is clamped to the duration.
                    if (player.hasNextMediaItem()) {
                        exoPlayer.seekToNextMediaItem();
                    } else {
                        seekBy(10000);
                    }
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
            case KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_BUTTON_L2 -> {
                PlayerImpl player = exoPlayer;
                if (!isControlsLocked && player != null) {
                    if (player.hasPreviousMediaItem()) {
                        exoPlayer.seekToPreviousMediaItem();
                    } else {
                        seekBy(-10000);
                    }
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
            case KeyEvent.KEYCODE_BUTTON_SELECT,
                    KeyEvent.KEYCODE_MEDIA_PLAY,
                    KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                PlayerImpl player = exoPlayer;
                if (player == null) {
                    return super.onKeyDown(keyCode, event);
                }

                // PLAY and PAUSE set the state explicitly. BUTTON_SELECT toggles it, and none of
                // these three keys checks the lock.
                if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                    player.setPlayWhenReady(false);
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                    player.setPlayWhenReady(true);
                } else if (player.isPlaying()) {
                    exoPlayer.setPlayWhenReady(false);
                } else {
                    exoPlayer.setPlayWhenReady(true);
                }
                return true;
            }
        }
        // Keys no case handled reveal the controller and are consumed, unless the controls are
        // locked.
        if (isControlsLocked) {
            return super.onKeyDown(keyCode, event);
        } else {
            playerView.showController();
            return true;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){
            // Releasing a volume key schedules the label to hide 800 ms later. The next key down
            // cancels that hide.
            playerView.postDelayed(playerView.volumeHideRunnable, 800);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

}
