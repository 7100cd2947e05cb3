/*
 * Holds mutable static fields that one screen writes and another reads, so a screen can hand a
 * list and a start position to a player, or a settings change to a home screen, without passing
 * them through intents. Nothing here is synchronized or stored on disk. Each field keeps its value
 * only while the class stays loaded in the process, and it starts from the default shown. Writers
 * and readers must agree on order: a player indexes a list with a position that the opening screen
 * has to fill first.
 */
package config;

import java.util.ArrayList;

import app.item.ItemModel;
import app.item.NotificationItem;
import model.EpisodeItem;
import model.PosterItem;

// State shared between screens: the lists and positions handed to the players, notifications,
// the slider, flags set by the settings and the ad settings from the start-up config.
public final class AppConstants {

    /**
     * The private constructor means the class is never instantiated; it only groups static state.
     */
    private AppConstants() {
    }

    // --- lists and positions handed to the players ---
    public static final ArrayList<ItemModel> channelList = new ArrayList<>();
    /**
     * This is an index into channelList and is valid only while it is below channelList.size().
     * Nothing here checks that when the list is refilled.
     */
    public static int currentIndex = 0;
    public static final ArrayList<EpisodeItem> episodeList = new ArrayList<>();
    public static int episodePosition = 0;
    /**
     * This is a raw ArrayList, so no element type is fixed here. A reader must cast each element
     * to whatever type the writer stored.
     */
    public static final ArrayList radioList = new ArrayList();
    public static int radioPosition = 0;

    // --- notifications and slider from the start-up config ---
    public static final ArrayList<NotificationItem> notifications = new ArrayList<>();
    /**
     * The index starts at 0, which points at no element while notifications is empty.
     */
    public static int selectedNotification = 0;
    public static final ArrayList<PosterItem> sliderList = new ArrayList<>();
    public static int sliderPosition = 0;

    // --- app update ---
    public static Boolean isUpdateAvailable = false;
    public static int latestVersionCode = 1;

    // --- flags set by the settings and read by the home screens ---
    public static Boolean isUiSettingsChanged = false;
    /**
     * These are boxed Booleans that start false. Any code may set one to null, so
     * Boolean.TRUE.equals(...) reads it without risking an unboxing NullPointerException.
     */
    public static Boolean needRestart = false;
    public static Boolean restartPending = false;
    public static int loginFlag = 0;
    public static int backgroundId = 0;

    // Catalog downloads still to run on the home screen ("1") or done ("0").
    public static String TV_PROGRESS_PENDING = "0";
    public static String MOVIE_PROGRESS_PENDING = "0";
    public static String SERIES_PROGRESS_PENDING = "0";
    public static String tvLoadPending = "0";
    public static String movieLoadPending = "0";
    public static String seriesLoadPending = "0";
    public static String tvUpdateState = "0";
    public static String moviesUpdateState = "0";
    public static String seriesUpdateState = "0";

    // --- player timers (minutes) ---
    public static int sleepMinutes = 0;
    public static int timeoutMinutes = 0;
    public static boolean liveTimerEnabled = false;
    public static boolean movieTimerEnabled = false;
    public static boolean episodesTimerEnabled = false;
    public static boolean singleUrlTimerEnabled = false;
    public static boolean localTimerEnabled = false;

    // --- ads: network, unit ids and where they show; off unless the config turns them on ---
    public static String adType = "";
    public static String W = "";
    public static Boolean X = false;
    public static int Y = 0;
    public static int Z = 1;
    public static String b0 = "";
    public static Boolean h0 = false;
    public static String interstitialAdId = "";
    public static String rewardAdId = "";
    public static String interstitialAdUnitId = "";
    public static String nonPersonalizedAdUnitId = "";
    public static String primaryAdUnitId = "";
    public static String secondaryAdUnitId = "";
    /**
     * The pairs that look alike (interstitialAdId and INTERSTITIAL_AD_ID, rewardAdId and
     * REWARDED_AD_ID) are separate fields, so writing one leaves the other unchanged.
     */
    public static String INTERSTITIAL_AD_ID = "";
    public static String REWARDED_AD_ID = "";
    public static Boolean ADS_APP_OPEN_ENABLED = false;
    public static Boolean ADS_BANNER_ENABLED = false;
    public static Boolean ADS_INTERSTITIAL_ENABLED = false;
    public static Boolean ADS_NATIVE_ENABLED = false;
    public static Boolean ADS_NPA_ENABLED = false;
    public static Boolean ADS_REWARDED_ENABLED = false;
    public static Boolean isInterstitialAd = false;
    public static Boolean isInterstitialAdLive = false;
    public static Boolean isInterstitialAdMovie = false;
    public static Boolean isInterstitialAdSeries = false;
    public static Boolean isInterstitialAdEpisode = false;
    public static Boolean isInterstitialAdPlayer = false;
    public static Boolean isRewardAd = false;
    public static Boolean isRewardAdLive = false;
    public static Boolean isRewardAdMovie = false;
    public static Boolean isRewardAdSeries = false;
    public static Boolean isRewardAdEpisode = false;
    public static Boolean isRewardAdRadio = false;
    public static Boolean isNonPersonalizedAds = false;
    public static Boolean isPrimaryAdLive = false;
    public static Boolean isPrimaryAdMovies = false;
    public static Boolean isPrimaryAdSeries = false;
    public static Boolean isPrimaryAdPlayer = false;
    public static Boolean isPrimaryAdOther = false;
    public static Boolean isSecondaryAdEnabled = false;
    public static Boolean showInterstitialOnLive = false;
    public static Boolean showInterstitialOnMovies = false;
    public static Boolean showInterstitialOnSeries = false;
    public static Boolean showInterstitialOnEpisodes = false;
    public static Boolean showInterstitialOnPlayer = false;
    /**
     * These lowercase flags are primitives, so unlike the boxed Boolean flags above they can never
     * be null. They default to false.
     */
    public static boolean liveAdsEnabled = false;
    public static boolean movieAdsEnabled = false;
    public static boolean episodesAdsEnabled = false;
    public static boolean singleUrlAdsEnabled = false;
    public static boolean localAdsEnabled = false;
}
