/*
 * Plays live channels. onCreate builds one player with track, renderer and subtitle settings.
 * startPlayback then turns the entry at AppConstants.currentIndex of AppConstants.channelList into
 * a stream URL, a media source chosen by the inferred content type, and a fresh loudness enhancer
 * on the player's audio session. playNext and playPrevious move that shared index with wrap-around
 * and call startPlayback again. The player, enhancer, volume boost and lock flags are static, so
 * the static updatePlayback, driven by lifecycle callbacks, pauses or resumes whichever player is
 * current, and onDestroy clears it.
 */
package lantevik.welmetro.activity.player;

import app.media2.ApiRequest;

import loader.ServerConfigLoader;

import app.licensing.LicenseActivity;

import source.ComponentProvider;
import source.MediaSource;
import source.ProgressiveMediaSource;
import source.RenderersFactory;

import selection.ParametersBuilder;
import selection.TrackSelectionParameters;
import selection.TrackSelector;

import server.ServerConfig;

import common.PlayerDefaults;

import renderer.RendererConfig;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.ui.SubtitleView;

import com.google.android.gms.internal.ads.wj;
import com.google.android.gms.internal.measurement.Z1;

import app.service.CallbackPool;

import app.service.AppPreferences;
import dialog.DialogPlayerDialog;

import app.listeners.PlayerEventRouter;
import app.listeners.ControlsVisibilityListener;
import app.listeners.LiveResizeClickListener;
import app.listeners.LiveControlClickListener;
import listeners.BatteryReceiver;

import app.media.loader.SeriesSearchTask;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import media.AudioAttributes;
import media.ClippingConfigurationBuilder;
import media.ClippingConfiguration;
import media.DrmConfiguration;
import media.RequestMetadata;
import media.LiveConfiguration;
import media.LiveConfigurationBuilder;
import media.LocalConfiguration;
import media.MediaItem;
import media.MediaMetadata;

import lantevik.welmetro.R;
import lantevik.welmetro.util.player.CustomPlayerView;

import util.Assertions;
import util.TimeScaler;

import config.AppConstants;

import datasource.*;
import datasource.DataSourceProvider;

import app.item.ItemModel;

import utils.AppUtils;

import core.BandwidthMeter;

import playback.PlayerBuilder;
import playback.PlayerImpl;

import cache.ContentCache;

import brightness.BrightnessControl;

import drm.DrmSessionFactory;
import drm.DrmSessionManager;

import session.MediaSessionConnector;

import http.RequestParams;

import subtitle.SubtitleStyle;

import app.interfaces.UpgradeDialogListener;

import chunks.DashDataFactory;

import app.message.MessageHelper;

import builder.AdRequestBuilder;

import policy.RetryPolicy;

public class PlayerLiveActivity extends LicenseActivity {

    /**
     * Process-wide cookie store, installed as the default CookieHandler in onCreate after the
     * media source factory has replaced the default with its own manager.
     */
    public static final CookieManager cookieManager = new CookieManager();
    /**
     * Extra loudness steps above the system volume, from 0 to 10; each step adds 200 to the
     * enhancer's target gain, and it is static, so it outlives one activity instance.
     */
    public static int volumeBoost;
    public static boolean isTv, controlsLocked, pauseOnBack;
    /**
     * Static so updatePlayback can reach it without an instance; onDestroy sets it to null, which
     * turns updatePlayback into a no-op.
     */
    public static PlayerImpl player;
    /**
     * Recreated on every startPlayback for the player's current audio session; the previous one is
     * released first.
     */
    public static LoudnessEnhancer loudnessEnhancer;

    static {
        // Runs once when the class loads, before any instance installs this manager as the default
        // handler.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public ApiRequest apiRequest;
    public AppPreferences prefs;
    public DialogPlayerDialog dialogHelper;
    public DataSourceFactory mediaSourceFactory;
    public ServerConfig serverConfig;
    public ContentCache contentCache;
    public ImageView playBtn, nextBtn, prevBtn, reloadBtn, favouriteBtn;
    public LinearLayout linearLayOptions;
    public CountDownTimer hideHandler;
    /**
     * Derived in onCreate from AppConstants.timeoutMinutes; for example 5 minutes gives 300000.
     */
    public long timeoutMillis;
    public int retryCount = 1;
    public TextView textViewTitle, textViewEPGTitle, textViewEPGNTime;
    public ProgressBar progressBar;
    public RelativeLayout rl_epg;
    public CustomPlayerView playerView;
    public MediaSessionConnector mediaSession;
    public AudioManager audioManager;
    public PlayerEventRouter eventRouter;
    public BatteryReceiver batteryReceiver;
    /**
     * Only values 0 and 1 let startPlayback request the short EPG; it starts at 0 and nothing in
     * this class changes it.
     */
    public int soursType = 0;

    /**
     * Three resize listeners built with modes 0, 1 and 2; only resizeListener0 is attached here,
     * to the options layout.
     */
    public final LiveResizeClickListener resizeListener0 = new LiveResizeClickListener(this, 0);
    public final LiveResizeClickListener resizeListener1 = new LiveResizeClickListener(this, 1);
    public final LiveResizeClickListener resizeListener2 = new LiveResizeClickListener(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Landscape, theme, fullscreen and keep-screen-on are applied before any view lookup or
        // player setup.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyTheme(this);
        AppUtils.applyFullscreen(this);
        AppUtils.hideStatusBar(this);
        AppUtils.keepScreenOn(this);

        // Cached in a static field; it decides noisy-audio handling, focus, battery icon and
        // settings button visibility below.
        isTv = AppUtils.isTvBox(this);

        timeoutMillis = AppConstants.timeoutMinutes * 60000L;

        // prefs and contentCache must exist before startPlayback runs at the end of onCreate,
        // because it reads login type, credentials and favourites from them.
        apiRequest = new ApiRequest(this, 17);
        prefs = new AppPreferences(this);
        contentCache = new ContentCache(this);
        dialogHelper = new DialogPlayerDialog(this, new ControlsVisibilityListener(this));

        textViewTitle = findViewById(R.id.tv_title);
        progressBar = findViewById(R.id.progress_bar);
        reloadBtn = findViewById(R.id.exo_reload);
        playBtn = findViewById(R.id.exo_play);
        favouriteBtn = findViewById(R.id.exo_favourite);
        rl_epg = findViewById(R.id.rl_epg);
        textViewEPGTitle = findViewById(R.id.tv_epg_title);
        textViewEPGNTime = findViewById(R.id.tv_time);
        nextBtn = findViewById(R.id.exo_next);
        prevBtn = findViewById(R.id.exo_prev);

        // serverConfig has to be built before createMediaSourceFactory(true), which reads this
        // field.
        serverConfig = new ServerConfigLoader(this).build();
        mediaSourceFactory = createMediaSourceFactory(true);
        // createMediaSourceFactory has just installed a fresh CookieManager as the default, so
        // this check passes and the shared static manager takes its place.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        RendererConfig rendererConfig = AppUtils.createRendererConfig();
        BandwidthMeter bandwidthMeter = AppUtils.createBandwidthMeter(this);

        TrackSelector trackSelector = new TrackSelector(this);
        CaptioningManager captioningManager = (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);
        // When system captions are off, text tracks are only selected if their flags are not
        // ignored by value 1; the parameters are rebuilt from the current ones so other settings
        // stay.
        if (!captioningManager.isEnabled()) {
            ParametersBuilder builder = trackSelector.buildUponParameters();
            builder.ignoredTextSelectionFlags = 1;
            trackSelector.setParameters(new TrackSelectionParameters(builder));
        }
        Locale preferredLocale = captioningManager.getLocale();
        if (preferredLocale != null) {
            ParametersBuilder builder = trackSelector.buildUponParameters();
            // getISO3Language gives the three-letter code, so an English caption locale sets "eng"
            // as the preferred text language.
            builder.setPreferredTextLanguage(preferredLocale.getISO3Language());
            trackSelector.setParameters(new TrackSelectionParameters(builder));
        }
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        PlayerBuilder playerBuilder = new PlayerBuilder(this, new ComponentProvider(bandwidthMeter, 3), new ComponentProvider(this, 2));
        // Each supplier assignment is guarded by a not-yet-built check, and built is then set to
        // true so this builder cannot be changed or used for a second player.
        Assertions.checkState(!playerBuilder.built);
        playerBuilder.trackSelectorSupplier = new ComponentProvider(trackSelector, 1);
        RenderersFactory rendererFactory = new RenderersFactory(this, rendererConfig);
        Assertions.checkState(!playerBuilder.built);
        playerBuilder.renderersFactorySupplier = new ComponentProvider(rendererFactory, 2);
        Assertions.checkState(!playerBuilder.built);
        playerBuilder.built = true;
        player = new PlayerImpl(playerBuilder);

        AudioAttributes audioAttributes = new AudioAttributes(3, 0, 1, 1, 0);
        // The second argument asks the player to handle audio focus itself.
        player.setAudioAttributes(audioAttributes, true);
        // Pausing when audio becomes noisy, for example when headphones are unplugged, is only
        // enabled off TV boxes.
        player.setHandleAudioBecomingNoisy(!isTv);

        // mediaSession is an instance field and is still null on a fresh create; releasing any
        // previous session avoids two connectors on one player.
        if (mediaSession != null) {
            mediaSession.release();
        }

        // If the connector throws IllegalStateException, mediaSession stays null, which onDestroy
        // tolerates.
        try {
            mediaSession = new MediaSessionConnector(this, player, PlayerDefaults.DEFAULT, new CallbackPool(28), Bundle.EMPTY, Bundle.EMPTY, new wj(new DataSourceProvider(this)));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);
        playerView.setUseController(true);
        playerView.requestFocus();
        // The controller stays up on touch and shows itself automatically; the visibility listener
        // ties it to this activity's own controls.
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerAutoShow(true);
        playerView.setBrightnessControl(new BrightnessControl(this));
        playerView.setControllerVisibilityListener(new ControlsVisibilityListener(this));
        // All caption styling is inside one catch, so a failure here only loses subtitle styling
        // and does not stop player setup.
        try {
            CaptioningManager captionManager = (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);
            SubtitleView subtitleView = playerView.getSubtitleView();
            boolean hasLargeCaptions = AppUtils.isLargeSubtitle(this);
            // The scale starts from the system caption font scale; the flag is true on TV boxes or
            // when the large subtitle setting is on.
            float captionScale = AppUtils.adjustFontScale(captioningManager.getFontScale(), (isTv || hasLargeCaptions));
            if (subtitleView != null) {
                CaptioningManager.CaptionStyle userStyle = captionManager.getUserStyle();
                SubtitleStyle userStyleCompat = SubtitleStyle.createFromCaptionStyle(userStyle);
                // Each user caption attribute is used only if the user set it; otherwise the
                // defaults are white text, transparent background and window, edge type 1 with a
                // black edge, and the default typeface.
                int foregroundColor = userStyle.hasForegroundColor() ? userStyleCompat.foregroundColor : 0xFFFFFFFF;
                int backgroundColor = userStyle.hasBackgroundColor() ? userStyleCompat.backgroundColor : 0x00000000;
                int windowColor = userStyle.hasWindowColor() ? userStyleCompat.windowColor : 0x00000000;
                int edgeType = userStyle.hasEdgeType() ? userStyleCompat.edgeType : 1;
                int edgeColor = userStyle.hasEdgeColor() ? userStyleCompat.edgeColor : 0xFF000000;
                Typeface userTypeface = userStyleCompat.typeface != null ? userStyleCompat.typeface : Typeface.DEFAULT;
                SubtitleStyle builtStyle = new SubtitleStyle(foregroundColor, backgroundColor, windowColor, edgeType, edgeColor, Typeface.create(userTypeface, Typeface.NORMAL));

                subtitleView.setStyle(builtStyle);
                // Embedded styles are ignored so the user's caption style above always wins over
                // styling inside the stream.
                subtitleView.setApplyEmbeddedStyles(false);
                subtitleView.setBottomPaddingFraction(0.05333333f);
                subtitleView.setFractionalTextSize(AppUtils.getSubtitleTextSize(this, captionScale));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts the current channel before the event router is attached and before the control
        // listeners below are set.
        startPlayback();

        eventRouter = new PlayerEventRouter(this, 2);
        player.addListener(eventRouter);

        // The numbers passed to each LiveControlClickListener select which control action it
        // performs, one per button.
        reloadBtn.setOnClickListener(new LiveControlClickListener(this, 1));

        linearLayOptions = findViewById(R.id.lin_opt);
        linearLayOptions.setOnClickListener(resizeListener0);

        playBtn.setOnClickListener(new LiveControlClickListener(this, 2));
        if (isTv) {
            playBtn.requestFocus();
        }

        favouriteBtn.setOnClickListener(new LiveControlClickListener(this, 3));

        findViewById(R.id.exo_audio_track).setOnClickListener(new LiveControlClickListener(this, 4));

        String type = prefs.getLoginType();
        // Playlist logins have no server-side favourites, so the favourite button is hidden but
        // keeps its space.
        if (type.equals("playlist")) {
            favouriteBtn.setVisibility(View.INVISIBLE);
        }
        findViewById(R.id.exo_channellist).setOnClickListener(new LiveControlClickListener(this, 5));

        nextBtn.setOnClickListener(new LiveControlClickListener(this, 6));
        prevBtn.setOnClickListener(new LiveControlClickListener(this, 7));

        ImageView batteryIV = findViewById(R.id.iv_battery);
        // The battery receiver is only registered off TV boxes; onDestroy unregisters it only when
        // it is non-null, which matches this branch.
        if (!isTv) {
            batteryReceiver = new BatteryReceiver(batteryIV, 2);
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            registerReceiver(batteryReceiver, intentFilter);
        } else {
            batteryIV.setVisibility(View.INVISIBLE);
        }

        findViewById(R.id.exo_setting_btn).setOnClickListener(new LiveControlClickListener(this, 8));
        // The settings button still gets its listener but is removed from the layout on TV boxes.
        if (isTv) {
            findViewById(R.id.exo_setting_btn).setVisibility(View.GONE);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.player_normal_common;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The hide timer is cancelled first so it cannot fire against views of a destroyed
        // activity.
        if (hideHandler != null) {
            hideHandler.cancel();
        }

        try {
            if (batteryReceiver != null) {
                unregisterReceiver(batteryReceiver);
            }
            if (player != null) {
                // The effect session is closed while the player still exists, because
                // sendAudioEffectSession reads its audio session id.
                sendAudioEffectSession(false);

                if (mediaSession != null) {
                    mediaSession.release();
                }
                // The listener is removed before stop and release, so the router gets no callbacks
                // from the teardown; clearing the static player afterwards makes later
                // updatePlayback calls do nothing.
                player.removeListener(eventRouter);
                player.stop();
                player.release();
                player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unknown key codes go straight to the default handling without touching the player or the
        // controller.
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            return super.onKeyDown(keyCode, event);
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                {
                // step_vol is +1 for volume up and -1 for volume down. repeat_step is 1 only for
                // the first press, not for auto-repeat while a key is held.
                int step_vol = keyCode == KeyEvent.KEYCODE_VOLUME_UP ? 1 : -1;
                int repeatCount = event.getRepeatCount();
                int repeat_step = repeatCount == 0 ? 1 : 0;

                // Any pending clear of the volume text is cancelled so the new value stays visible
                // until it is posted again at the end.
                playerView.removeCallbacks(playerView.textClearRunnable);
                int old_vol = AppUtils.getVolume(this, false, audioManager);
                int current_vol = AppUtils.getVolume(this, true, audioManager);
                boolean vol_changed = false;
                if ((old_vol != 0)) {
                    vol_changed = true;
                }

                // If the two volume readings differ, any boost is dropped, so loudness gain only
                // builds while they agree.
                if (old_vol != current_vol) {
                    volumeBoost = 0;
                }

                // After this, repeat_step is 1 only for a first press with an enhancer present, so
                // holding the key or having no enhancer never raises the boost.
                if ((loudnessEnhancer != null) && repeat_step != 0) {
                    repeat_step = 1;
                } else {
                    repeat_step = 0;
                }
                // At maximum system volume the loudness enhancer adds extra gain
                if (old_vol == current_vol && ((volumeBoost != 0) || step_vol == 1)) {
                    // The boost rises by one per separate press up to 10 and falls by one per
                    // press down. Example: readings of 15 and 15, boost 2, volume up gives boost
                    // 3, gain 600 and the text " 18".
                    if (repeat_step != 0 && (step_vol == 1) && (volumeBoost < 10)) {
                        volumeBoost += 1;
                    } else if (step_vol != 1 && volumeBoost > 0) {
                        volumeBoost -= 1;
                    }
                    if (loudnessEnhancer != null) {
                        try {
                            // LoudnessEnhancer target gain is in millibels, so the largest boost
                            // of 10 gives 2000 mB, which is 20 dB.
                            loudnessEnhancer.setTargetGain(volumeBoost * 200);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    playerView.setCustomErrorMessage(" " + (current_vol + volumeBoost));
                }
                else {
                    int flags = AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE;
                    if (loudnessEnhancer != null) {
                        try {
                            // The enhancer is switched off while the system volume itself is being
                            // moved; it is turned back on below only if a boost remains.
                            loudnessEnhancer.setEnabled(false);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Volume changes are made on the music stream without sound or vibration, and
                    // the volume is read again to see whether it actually moved.
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, (step_vol == 1) ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, flags);
                    current_vol = AppUtils.getVolume(this, false, audioManager);

                    // Counts volume-up presses that did not change the reading; any other outcome
                    // resets the count.
                    if ((step_vol == 1) && ((old_vol == current_vol)) ) {
                        playerView.volumeUpsInRow++;
                    } else {
                        playerView.volumeUpsInRow = 0;
                    }

                    // After more than four such presses in a row, and unless the stream is muted,
                    // the volume is raised again with the system volume UI shown.
                    if ((playerView.volumeUpsInRow > 4) && !AppUtils.isVolumeMuted(audioManager)) {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, flags | AudioManager.FLAG_SHOW_UI);
                    }
                    else {
                        // A volume of 0 clears the on-screen number and sets the icon state to
                        // false; any other value is shown with a leading space.
                        vol_changed = (current_vol != 0);
                        playerView.setCustomErrorMessage(vol_changed ? " " + current_vol : "");
                    }
                }
                playerView.setIconVolume(vol_changed);

                if (loudnessEnhancer != null) {
                    try {
                        // The enhancer is enabled only while a boost is left, and the highlight on
                        // the player view follows the same rule.
                        loudnessEnhancer.setEnabled(volumeBoost > 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                playerView.setHighlight(volumeBoost > 0);
                // The volume text clears 800 ms after the last volume key event; onKeyUp posts the
                // same delay.
                playerView.postDelayed(playerView.textClearRunnable, 800L);
                return true;
            }
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                playNext();
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                playPrevious();
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_SPACE:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_BUTTON_A:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
            case KeyEvent.KEYCODE_BUTTON_START:
                // Select-type keys toggle play and pause only while controls are unlocked; when
                // locked, or with no player, they fall through to the default handling.
                if ((player != null) && !controlsLocked) {
                    if (player.isPlaying()) {
                        player.setPlayWhenReady(false);
                    } else {
                        player.setPlayWhenReady(true);
                    }
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_HEADSETHOOK:
            // Headset and play/pause keys toggle playback even when controls are locked.
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (player == null) {
                    break;
                }
                if (player.isPlaying()) {
                    player.setPlayWhenReady(false);
                } else {
                    player.setPlayWhenReady(true);
                }
                return true;
            case KeyEvent.KEYCODE_BUTTON_SELECT:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                if (player == null) {
                    break;
                }
                // Pause and play keys set a fixed state; only BUTTON_SELECT toggles.
                if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                    player.setPlayWhenReady(false);
                }
                else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                    player.setPlayWhenReady(true);
                }
                else if (player.isPlaying()) {
                    player.setPlayWhenReady(false);
                }
                else {
                    player.setPlayWhenReady(true);
                }
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Back is only handled here on TV boxes. With pauseOnBack set and playback
                // running, the first press just hides the controller; otherwise the activity
                // finishes and the key still reaches the default handling.
                if (AppUtils.isTvBox(this)) {
                    if (pauseOnBack && (player != null) && player.isPlaying()) {
                        playerView.hideController();
                        return true;
                    }
                    finish();
                }
                break;
            default:
                // Any other key shows the controller and is consumed, unless controls are locked.
                if (!controlsLocked) {
                    playerView.showController();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP) || (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            // The release of a volume key restarts the 800 ms delay before the volume text is
            // cleared.
            playerView.postDelayed(playerView.textClearRunnable, 800L);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onPause and onStop both pause; onResume and onRestart both resume. Calling the same
        // state twice is harmless because updatePlayback only sets the play-when-ready flag.
        updatePlayback(false);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        updatePlayback(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        updatePlayback(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        updatePlayback(false);
    }

    @Override
    public final void onBackPressed() {
        // An open player dialog is closed by back first; only when none is showing does back leave
        // the activity.
        Dialog dialog = (Dialog) dialogHelper.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * With is_action true, playback is always set to play. Otherwise it pauses only if
     * play-when-ready is currently set. Each change is followed by updatePlaybackState, and any
     * exception is printed and swallowed.
     */
    public static void updatePlayback(boolean is_action) {
        try {
            if (player != null) {
                if (is_action) {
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

    public final void playNext() {
        // Does nothing on an empty channel list; without a network the index stays unchanged and a
        // toast is shown.
        if (!AppConstants.channelList.isEmpty()) {
            if (AppUtils.isNetworkAvailable(PlayerLiveActivity.this)) {
                // Wraps from the last channel to the first; for example, with 10 channels index 9
                // becomes 0.
                if (AppConstants.currentIndex < AppConstants.channelList.size() - 1) {
                    AppConstants.currentIndex++;
                } else {
                    AppConstants.currentIndex = 0;
                }
                startPlayback();
            } else {
                MessageHelper.showToast(PlayerLiveActivity.this, getString(R.string.no_internet_connection), 0);
            }
        }
    }

    public final void playPrevious() {
        if (!AppConstants.channelList.isEmpty()) {
            if (AppUtils.isNetworkAvailable(PlayerLiveActivity.this)) {
                // Wraps from the first channel to the last; for example, with 10 channels index 0
                // becomes 9.
                if (AppConstants.currentIndex > 0) {
                    AppConstants.currentIndex--;
                } else {
                    AppConstants.currentIndex = AppConstants.channelList.size() - 1;
                }
                startPlayback();
            } else {
                MessageHelper.showToast(PlayerLiveActivity.this, getString(R.string.no_internet_connection), 0);
            }
        }
    }

    /**
     * Requires AppConstants.currentIndex to be a valid index into channelList, because the item is
     * read from it without a range check. Without a network it only shows a toast and the current
     * stream keeps playing.
     */
    public final void startPlayback() {
        if (AppUtils.isNetworkAvailable(PlayerLiveActivity.this)) {
            if ((!AppConstants.channelList.isEmpty() && prefs.isLoggedIn()) || (prefs.getLoginType().equals("playlist"))) {
                findViewById(R.id.tv_back).setOnClickListener(new LiveControlClickListener(this, 0));

                // A visible reload button means an earlier failure swapped the navigation buttons
                // out; starting playback restores next and previous.
                if (reloadBtn.getVisibility() == View.VISIBLE) {
                    reloadBtn.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.VISIBLE);
                    prevBtn.setVisibility(View.VISIBLE);
                }

                textViewTitle.setText(((ItemModel) AppConstants.channelList.get(AppConstants.currentIndex)).name);

                // The favourite icon is only updated for one_ui and stream logins, using the
                // channel's stream id in the fav_live list.
                if (prefs.getLoginType().equals("one_ui") || prefs.getLoginType().equals("stream")) {
                    if (Boolean.TRUE.equals(contentCache.isFavorite("fav_live", ((ItemModel) AppConstants.channelList.get(AppConstants.currentIndex)).streamId))) {
                        favouriteBtn.setImageResource(R.drawable.player_unfavourite);
                    } else {
                        favouriteBtn.setImageResource(R.drawable.player_favourite);
                    }
                }

                String finalUrl;
                // Playlist entries carry the full stream URL in streamId, and they have no EPG, so
                // the EPG panel is hidden.
                if (prefs.getLoginType().equals("playlist")) {
                    finalUrl = ((ItemModel) AppConstants.channelList.get(AppConstants.currentIndex)).streamId;
                    rl_epg.setVisibility(View.GONE);
                } else {
                    // A live_format of 1 selects ".ts"; any other value, including the default 0,
                    // selects ".m3u8".
                    String finalExt = ((SharedPreferences) prefs.preferences).getInt("live_format", 0) == 1 ? ".ts" : ".m3u8";
                    if (Boolean.TRUE.equals(((SharedPreferences) prefs.preferences).getBoolean("is_xui", true))) {
                        // Nothing is inserted between the server URL and the next segment. With
                        // user u, password p, stream 42 and ".m3u8", the server URL is followed by
                        // u/p/42.m3u8 when is_xui is set (the default), and by live/u/p/42.m3u8
                        // otherwise.
                        finalUrl = prefs.getServerUrl() + prefs.getUsername() + "/" + prefs.getPassword() + "/" + ((ItemModel) AppConstants.channelList.get(AppConstants.currentIndex)).streamId + finalExt;
                    } else {
                        finalUrl = prefs.getServerUrl() + "live/" + prefs.getUsername() + "/" + prefs.getPassword() + "/" + ((ItemModel) AppConstants.channelList.get(AppConstants.currentIndex)).streamId + finalExt;
                    }

                    if ((soursType == 0 || soursType == 1) && AppUtils.isNetworkAvailable(PlayerLiveActivity.this)) {
                        AdRequestBuilder adBuilder = new AdRequestBuilder(this, 7);
                        // Requests the short EPG for this stream id with the login credentials;
                        // the task runs asynchronously, so playback setup continues without
                        // waiting for it.
                        RequestParams requestParams = apiRequest.buildLoginBodyWithExtra("get_short_epg", "stream_id", ((ItemModel) AppConstants.channelList.get(AppConstants.currentIndex)).streamId, prefs.getUsername(), prefs.getPassword());
                        new SeriesSearchTask(this, adBuilder, requestParams).execute();
                    }
                }
                final Uri uri = Uri.parse(finalUrl);
                // The inferred content type picks the source below: 0 DASH, 1 SmoothStreaming, 2
                // HLS, 3 RTSP, and 4 or any other value progressive.
                int type = TimeScaler.inferContentType(uri);

                ClippingConfigurationBuilder clippingBuilder = new ClippingConfigurationBuilder();
                Z1 drmBuilder = new Z1();
                List streamKeys = Collections.emptyList();
                LiveConfigurationBuilder liveConfigBuilder = new LiveConfigurationBuilder();
                // A DRM configuration is attached only when drmBuilder.e is set; the check
                // requires drmBuilder.a to be unset whenever drmBuilder.e is unset.
                Assertions.checkState(drmBuilder.a == null || drmBuilder.e != null);
                LocalConfiguration localConfiguration = new LocalConfiguration(uri, null,
                        drmBuilder.e != null ? new DrmConfiguration(drmBuilder) : null, null, streamKeys, null,
                        PlayerDefaults.DEFAULT, null, -9223372036854775807L);
                // The media item is built directly with an empty media id, empty metadata and
                // default clipping and live settings.
                MediaItem mediaItem = new MediaItem("", new ClippingConfiguration(clippingBuilder), localConfiguration,
                        new LiveConfiguration(liveConfigBuilder), MediaMetadata.EMPTY, RequestMetadata.EMPTY);

                MediaSource mediaSource;
                 switch (type) {
                    case 2:
                        mediaSource = new HlsMediaSource.Factory(mediaSourceFactory).createMediaSource(mediaItem);
                        break;
                     case 0:
                         // DASH and SmoothStreaming take a second factory created without the
                         // server config, which also installs another default CookieManager.
                         mediaSource = new DashMediaSource.Factory(new DashDataFactory(mediaSourceFactory), createMediaSourceFactory(false)).createMediaSource(mediaItem);
                         break;
                    case 1:
                         mediaSource = new SsMediaSource.Factory(new ApiRequest(mediaSourceFactory), createMediaSourceFactory(false)).createMediaSource(mediaItem);
                         break;
                    case 3:
                        mediaSource = new RtspMediaSource.Factory().createMediaSource(mediaItem);
                        break;
                     case 4:
                         mediaSource = new ProgressiveMediaSource(mediaItem,
                                 mediaSourceFactory,
                                 new UpgradeDialogListener(new RendererConfig(), 7),
                                 new DrmSessionFactory().getDrmSessionManager(mediaItem),
                                 new RetryPolicy(false),
                                 1048576);
                         break;
                     default:
                         {
                         Object lock = new Object();
                         DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
                         DrmSessionManager drmSessionManager;
                         // The item's own DRM configuration is used only on SDK 18 or later; in
                         // every other case the source gets no DRM.
                         if (drmConfiguration != null && TimeScaler.SDK_INT >= 18) {
                             synchronized (lock) {
                                 DrmSessionFactory drmSession = null;
                                 if (!drmConfiguration.equals(null)) {
                                     drmSession = DrmSessionFactory.create(drmConfiguration);
                                 }
                                 drmSessionManager = drmSession;
                             }
                         } else {
                             drmSessionManager = DrmSessionManager.NONE;
                         }
                         mediaSource = new ProgressiveMediaSource(mediaItem,
                                 mediaSourceFactory,
                                 new UpgradeDialogListener(new RendererConfig(), 7),
                                 drmSessionManager,
                                 new RetryPolicy(false),
                                 1048576);
                         }
                         break;
                }

                // The new source replaces whatever was playing; prepare below starts loading it.
                player.setMediaSource(mediaSource);

                try {
                    // Any previous enhancer is released before a new one is created on the current
                    // audio session. A failure is printed and playback still starts, without extra
                    // gain.
                    if (loudnessEnhancer != null) {
                        loudnessEnhancer.release();
                    }
                    int audioSessionId = player.getAudioSessionId();
                    loudnessEnhancer = new LoudnessEnhancer(audioSessionId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Announces the audio session to system audio effect controls before playback
                // begins.
                sendAudioEffectSession(true);

                player.prepare();
                player.setPlayWhenReady(true);

                // The play button shows the pause icon because playback has just been requested.
                playBtn.setImageResource(R.drawable.btn_pause);
                playBtn.setVisibility(View.VISIBLE);

                if (prefs.getLoginType().equals("one_ui") || prefs.getLoginType().equals("stream")) {
                    try {
                        // Records the channel in the recent_live list for one_ui and stream
                        // logins, capped at the live_limit preference, 20 by default.
                        contentCache.put("recent_live", (ItemModel) AppConstants.channelList.get(AppConstants.currentIndex), ((SharedPreferences) prefs.preferences).getInt("live_limit", 20));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            MessageHelper.showToast(PlayerLiveActivity.this, getString(R.string.no_internet_connection), 0);
        }
    }

    public final void sendAudioEffectSession(boolean is_start) {
        // Opens or closes the audio effect control session for the player's audio session. The
        // content type is sent only on open, and a SecurityException from the broadcast is printed
        // and ignored.
        Intent intent = new Intent(is_start ? AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION : AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, player.getAudioSessionId());
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());
        if (is_start) {
            intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MOVIE);
        }
        try {
            sendBroadcast(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * hasSource true passes serverConfig to both the HTTP settings and the factory, false passes
     * null. Each call also installs a new CookieManager as the process-wide default.
     */
    public final DataSourceFactory createMediaSourceFactory(boolean hasSource) {
        ServerConfig config = hasSource ? serverConfig : null;
        CookieManager manager = new CookieManager();
        manager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        CookieHandler.setDefault(manager);
        HttpFactory httpConfig = new HttpFactory();
        // An empty user-agent preference falls back to the one built by TimeScaler.getUserAgent.
        httpConfig.userAgent = prefs.getUserAgent().isEmpty() ? TimeScaler.getUserAgent(this, "ExoPlayerDemo") : prefs.getUserAgent();
        httpConfig.serverConfig = config;
        // Redirects across protocols are allowed and the cache is enabled for every factory made
        // here.
        httpConfig.allowCrossProtocol = true;
        httpConfig.useCache = true;
        return new DataSourceFactory(this, config, httpConfig);
    }

    public final void setProgressVisible(boolean visibility) {
        // Hidden with GONE, so the bar takes no space in the layout.
        progressBar.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

}
