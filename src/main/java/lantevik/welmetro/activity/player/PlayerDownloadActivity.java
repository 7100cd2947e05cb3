package lantevik.welmetro.activity.player;

import A1.d_2;
import A1.z_2;

import app.callbacks.IndexedCallback;

import app.helper.ActivityInitializer;

import app.licensing.LicenseActivity;

import app.listeners.BatteryLevelReceiver;
import app.listeners.PlayerActionListener;
import app.listeners.PlayerClickListener;
import app.listeners.PlayerEventRouter;

import app.message.MessageHelper;

import app.player.BrightnessControl;
import app.player.ResourceDrawableProvider;

import app.welmetro.holder.EncryptedDataSourceFactory;

import app.util.AppUtils;

import J0.T_2;
import J0.p_2;

import M0.j;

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

import l0.B_2;
import l0.C_2;
import l0.D_2;
import l0.E_2;
import l0.H_2;
import l0.K_2;
import l0.e_2;
import l0.x_2;

import lantevik.welmetro.R;
import lantevik.welmetro.util.player.CustomPlayerView;

import o0.v_2;

import t0.a0_2;

import y0.o_2;

import z1.q_2;

public class PlayerDownloadActivity extends LicenseActivity {

    public CustomPlayerView playerView;
    public ProgressBar progressBar;
    public String channelTitle = "";
    public String channelUrl = "";
    public TextView titleView;
    public ImageView closeButton;
    public AudioManager audioManager;
    public BatteryLevelReceiver batteryReceiver;
    public PlayerEventRouter playerListener;
    public q_2 mediaSession;
    public static int boostLevel = 0;
    public static boolean isControlsLocked = false;
    public static boolean isBackPauseEnabled;
    public static boolean isTv;
    public static a0_2 exoPlayer;
    public static LoudnessEnhancer loudnessEnhancer;

    public static final CookieManager cookieManager = new CookieManager();
    public EncryptedDataSourceFactory dataSourceFactory;
    public Cipher cipher = null;
    public SecretKeySpec secretKey;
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

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.initWindow(this);
        AppUtils.initScreen(this);
        AppUtils.initDisplay(this);
        AppUtils.initSystemUi(this);

        isTv = AppUtils.isTvBox(this);

        channelTitle = getIntent().getStringExtra("channel_title");
        channelUrl = getIntent().getStringExtra("channel_url");

        progressBar = findViewById(R.id.pb);
        titleView = findViewById(R.id.tv_channelName);

        C0.c_2 executorProvider = new C0.c_2(this);

        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        if (cipher == null) {
            secretKey = new SecretKeySpec(keyBytes, "AES");
            try {
                cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(ivBytes));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        dataSourceFactory = new EncryptedDataSourceFactory(cipher, secretKey, new IvParameterSpec(ivBytes), executorProvider.C(), 14, false);

        n_2 streamHolder = AppUtils.createExtractorsFactory();

        t0.g dataSourceProvider = AppUtils.createRenderersFactory(this);

        final M0.q_2 trackSelector = new M0.q_2(this);
        CaptioningManager captioningManager = (CaptioningManager) getSystemService(CAPTIONING_SERVICE);

        if (!captioningManager.isEnabled()) {
            M0.i_2 trackParamsBuilder = trackSelector.d();
            trackParamsBuilder.v = 1;
            trackSelector.n(new j(trackParamsBuilder));
        }

        Locale preferredLocale = captioningManager.getLocale();
        if (preferredLocale != null) {
            M0.i_2 trackParamsBuilder = trackSelector.d();
            trackParamsBuilder.l(preferredLocale.getISO3Language());
            trackSelector.n(new j(trackParamsBuilder));
        }

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        t0.j exoPlayerBuilder = new t0.j(this, new J0.n_2(dataSourceProvider, 3), new t0.i_2(this, 2));

        o0.b_2.n(!exoPlayerBuilder.t);

        exoPlayerBuilder.e = new J0.n_2(trackSelector, 1);
        o0.b_2.n(!exoPlayerBuilder.t);
        exoPlayerBuilder.d = new J0.n_2(new p_2(this, streamHolder), 2);
        o0.b_2.n(!exoPlayerBuilder.t);
        exoPlayerBuilder.t = true;

        exoPlayer = new a0_2(exoPlayerBuilder);
        e_2 audioAttributes = new e_2(3, 0, 1, 1, 0);
        exoPlayer.P(audioAttributes, true);
        exoPlayer.q1(!isTv);

        if (mediaSession != null) {
            mediaSession.a();
        }
        try {
            A_2 sessionCallback = new A_2(28);
            Bundle sessionExtras = Bundle.EMPTY;
            L emptyList = N_2.C;
            m0_2 customLayout = m0_2.F;
            wj sessionActivity = new wj(new q0.i_2(this));
            mediaSession = new q_2(this, exoPlayer, customLayout, sessionCallback, sessionExtras, sessionExtras, sessionActivity);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        new ActivityInitializer(this);

        SharedPreferences sph = getSharedPreferences("welmetro_sph", Context.MODE_PRIVATE);
        sph.edit();

        playerView = findViewById(R.id.player);
        playerView.setPlayer(exoPlayer);
        playerView.setShowVrButton(sph.getBoolean("ui_player_vr", true));
        playerView.setShowSubtitleButton(sph.getBoolean("ui_player_subtitle", true));
        playerView.setShowFastForwardButton(true);
        playerView.setShowRewindButton(true);
        playerView.setShowNextButton(false);
        playerView.setShowPreviousButton(false);
        playerView.setShowShuffleButton(true);
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerAutoShow(true);
        playerView.setBrightnessControl(new BrightnessControl(this));
        playerView.setControllerVisibilityListener(new IndexedCallback(this, 27));
        try {
            // Get the controller view inside the player view
            z_2 controlsView = playerView.findViewById(R.id.exo_controller);

            Resources resources = getResources();
            ResourceDrawableProvider drawableProvider = new ResourceDrawableProvider(resources);

            // Replace the controller's field "K" using reflection
            Field skipRewindButtonField = z_2.class.getDeclaredField("K");
            skipRewindButtonField.setAccessible(true);
            skipRewindButtonField.set(controlsView, drawableProvider);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            CaptioningManager captioningManagerNw = (CaptioningManager) getSystemService(CAPTIONING_SERVICE);
            SubtitleView subtitleView = playerView.getSubtitleView();
            boolean isLargeSubtitle = AppUtils.isLargeSubtitle(this);
            float fractionalTextSize = AppUtils.getSubtitleScale(captioningManager.getFontScale(), isTv || isLargeSubtitle);

            if (subtitleView != null) {
                CaptioningManager.CaptionStyle userCaptionStyle = captioningManagerNw.getUserStyle();
                d_2 captionStyle = d_2.a(userCaptionStyle);
                int foregroundColor = userCaptionStyle.hasForegroundColor() ? captionStyle.a : Color.WHITE;
                int backgroundColor = userCaptionStyle.hasBackgroundColor() ? captionStyle.b : Color.TRANSPARENT;
                int windowColor     = userCaptionStyle.hasWindowColor() ? captionStyle.c : Color.TRANSPARENT;
                int edgeType        = userCaptionStyle.hasEdgeType() ? captionStyle.d : 1;
                int edgeColor       = userCaptionStyle.hasEdgeColor() ? captionStyle.e : Color.BLACK;
                Typeface typeface = captionStyle.f;
                typeface = Typeface.create(typeface == null ? Typeface.DEFAULT : typeface, Typeface.NORMAL);

                subtitleView.setStyle(new d_2(foregroundColor,
                        backgroundColor, windowColor, edgeType, edgeColor, typeface));
                subtitleView.setApplyEmbeddedStyles(false);
                subtitleView.setBottomPaddingFraction(0.05333333F);
                subtitleView.setFractionalTextSize(AppUtils.getFractionalTextSize(this, fractionalTextSize));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AppUtils.isPlaybackSupported(this)) {
            titleView.setText(channelTitle);

            Uri uriSrc = Uri.parse(channelUrl);

            // Build the media item and its source for the encrypted stream
            n_2 extractorsFactory = new n_2();
            IndexedCallback extractorFactory = new IndexedCallback(extractorsFactory, 7);
            Object drmLock = new Object();
            b8.c_2 loadErrorPolicy = new b8.c_2(false);
            x_2 clippingBuilder = new x_2();
            Z1 drmBuilder = new Z1();
            List streamKeys = Collections.emptyList();
            m0_2 subtitleConfigs = m0_2.F;
            B_2 liveBuilder = new B_2();
            E_2 mediaMetadata = E_2.E;
            o0.b_2.n(drmBuilder.a == null || drmBuilder.e != null);
            o_2 mediaSourceDrmSessionManager = null;
            D_2 localConfiguration;
            if (uriSrc != null) {
                localConfiguration = new D_2(uriSrc, null, drmBuilder.e != null ? new l0.A_2(drmBuilder) : null, null,
                        streamKeys, null, subtitleConfigs, null, -9223372036854775807L);
            } else {
                localConfiguration = null;
            }
            H_2 mediaItem = new H_2("", new l0.z_2(clippingBuilder), localConfiguration, new C_2(liveBuilder), K_2.j0, mediaMetadata);
            l0.A_2 drmConfiguration = mediaItem.C.D;
            if (drmConfiguration != null && v_2.a >= 18) {
                synchronized (drmLock) {
                    if (!drmConfiguration.equals(null)) {
                        mediaSourceDrmSessionManager = k_2.j(drmConfiguration);
                    }
                }
            } else {
                mediaSourceDrmSessionManager = o_2.A;
            }
            T_2 mediaSrc = new T_2(mediaItem, dataSourceFactory, extractorFactory, mediaSourceDrmSessionManager, loadErrorPolicy, 1048576);

            exoPlayer.r1(mediaSrc);

            try {
                if (loudnessEnhancer != null) {
                    loudnessEnhancer.release();
                }

                int audioSessionId = exoPlayer.n1();
                loudnessEnhancer = new LoudnessEnhancer(audioSessionId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            sendAudioEffectSession(true);
            exoPlayer.G();
            exoPlayer.k(true);
        } else {
            MessageHelper.showToast(this, this.getString(R.string.err_unsupported), Toast.LENGTH_SHORT);
        }

        playerListener = new PlayerEventRouter(this, 0);
        exoPlayer.L(playerListener);

        closeButton = findViewById(R.id.tv_close);
        closeButton.setOnClickListener(closeClickListener);

        ImageView batteryLevel = findViewById(R.id.tv_battery);
        if(!isTv){
            batteryReceiver = new BatteryLevelReceiver(batteryLevel, 0);
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            registerReceiver(batteryReceiver, intentFilter);
        } else {
            batteryLevel.setVisibility(View.INVISIBLE);
        }

        findViewById(R.id.tv_rotate).setOnClickListener(new PlayerClickListener(this, 0));
        findViewById(R.id.tv_lock).setOnClickListener(new PlayerClickListener(this, 1));
        if(isTv) {
            findViewById(R.id.tv_lock).setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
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
        updatePlayback(true);
    }

    public static void updatePlayback(boolean play) {
        try {
            if(exoPlayer != null) {
                if (play) {
                    exoPlayer.k(true);
                    exoPlayer.U();
                } else {
                    if (!exoPlayer.z()){
                        return;
                    }
                    exoPlayer.k(false);
                    exoPlayer.U();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if(batteryReceiver!=null){
                unregisterReceiver(batteryReceiver);
            }
            if (exoPlayer != null) {
                sendAudioEffectSession(false);

                if (mediaSession != null) {
                    mediaSession.a();
                }
                exoPlayer.q(playerListener);
                exoPlayer.B();
                exoPlayer.p1();
                exoPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendAudioEffectSession(boolean start) {
        Intent intent = new Intent(start ?
                AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION :
                AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, exoPlayer.n1());
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());

        if (start) {
            intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MOVIE);
        }

        try {
            sendBroadcast(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public final PlayerActionListener closeClickListener = new PlayerActionListener(this, 0);

    public final PlayerActionListener retryListener = new PlayerActionListener(this, 1);

    public final PlayerActionListener errorListener = new PlayerActionListener(this, 2);

    public static void setProgressVisible(PlayerDownloadActivity activity, boolean visible) {
        activity.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void seekBy(long offsetMs) {
        try {
            if (exoPlayer != null) {
                long newPosition = Math.max(0L, Math.min(exoPlayer.W0() + offsetMs, exoPlayer.B0()));
                exoPlayer.e1(5, newPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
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
            case KeyEvent.KEYCODE_DPAD_CENTER,
                    KeyEvent.KEYCODE_SPACE,
                    KeyEvent.KEYCODE_ENTER,
                    KeyEvent.KEYCODE_BUTTON_A,
                    KeyEvent.KEYCODE_NUMPAD_ENTER,
                    KeyEvent.KEYCODE_BUTTON_START -> {
                A2.a_2 player = exoPlayer;
                if (player != null && !isControlsLocked) {
                    if (player.O()) {
                        exoPlayer.k(false);
                    } else {
                        exoPlayer.k(true);
                    }
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
            case KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                A2.a_2 player = exoPlayer;
                if (player == null) {
                    return super.onKeyDown(keyCode, event);
                }
                if (player.O()) {
                    exoPlayer.k(false);
                } else {
                    exoPlayer.k(true);
                }
                return true;
            }
            case KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                boolean isIncrease = keyCode == KeyEvent.KEYCODE_VOLUME_UP;
                boolean isFirstPress = event.getRepeatCount() == 0;

                playerView.removeCallbacks(playerView.volumeHideRunnable);
                int currentDeviceVolume = AppUtils.getVolume(this, false, audioManager);
                int maxDeviceVolume = AppUtils.getVolume(this, true, audioManager);
                boolean isMinimumVolume = currentDeviceVolume != 0;
                boolean isMaximumVolume = currentDeviceVolume == maxDeviceVolume;

                if (!isMaximumVolume) {
                    boostLevel = 0;
                }

                boolean isLoudnessReady = loudnessEnhancer != null;

                if (!isMaximumVolume || (boostLevel == 0 && !isIncrease)) {
                    if (isLoudnessReady) {
                        try {
                            loudnessEnhancer.setEnabled(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, isIncrease ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                    maxDeviceVolume = AppUtils.getVolume(this, false, audioManager);

                    if (isIncrease && (currentDeviceVolume == maxDeviceVolume)) {
                        playerView.volumeUpCount++;
                    } else {
                        playerView.volumeUpCount = 0;
                    }
                    if (playerView.volumeUpCount > 4 && !AppUtils.isVolumeFixed(audioManager)) {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                    } else {
                        isMinimumVolume = maxDeviceVolume != 0;
                        playerView.setCustomErrorMessage(isMinimumVolume ? f_2.k(maxDeviceVolume, " ") : "");
                    }
                } else if (isMaximumVolume) {
                    if (isFirstPress && isLoudnessReady && isIncrease && boostLevel < 10) {
                        boostLevel++;
                    } else if (boostLevel > 0 && !isIncrease){
                        boostLevel--;
                    }
                    if (isLoudnessReady) {
                        try {
                            loudnessEnhancer.setTargetGain(boostLevel * 200);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    playerView.setCustomErrorMessage(" " + (maxDeviceVolume + boostLevel));
                }
                playerView.setIconVolume(isMinimumVolume);

                if (loudnessEnhancer != null) {
                    try {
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
                if (AppUtils.isTvBox(this)) {
                    if (isBackPauseEnabled) {
                        A2.a_2 player = exoPlayer;
                        if (player != null && player.O()) {
                            playerView.handleBackWhilePlaying();
                            return true;
                        }
                    }
                    finish();
                }
                return super.onKeyDown(keyCode, event);
            }
            case KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_BUTTON_R2 -> {
                A2.a_2 player = exoPlayer;
                if (!isControlsLocked && player != null) {
                    if (player.M()) {
                        exoPlayer.N0();
                    } else {
                        seekBy(10000);
                    }
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
            case KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_BUTTON_L2 -> {
                A2.a_2 player = exoPlayer;
                if (!isControlsLocked && player != null) {
                    if (player.m0()) {
                        exoPlayer.V0();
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
                a0_2 player = exoPlayer;
                if (player == null) {
                    return super.onKeyDown(keyCode, event);
                }

                if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                    player.k(false);
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                    player.k(true);
                } else if (player.O()) {
                    exoPlayer.k(false);
                } else {
                    exoPlayer.k(true);
                }
                return true;
            }
        }
        if (isControlsLocked) {
            return super.onKeyDown(keyCode, event);
        } else {
            playerView.revealController();
            return true;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){
            playerView.postDelayed(playerView.volumeHideRunnable, 800);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

}
