/*
 * Runs one of five background jobs, chosen by which public constructor is used, and sends each
 * lifecycle step to that mode's listener. Modes 0 and 1 report to the ServerCallback, mode 2 to
 * the SeriesListener, and modes 3 and 4 to the EPG LoadListener. Mode 0 posts a Base64 JSON
 * request to the panel and writes the reply into shared preferences, AppConstants statics and two
 * DNS tables. Mode 1 builds a FetchTask in the constructor and runs its steps inline; mode 2
 * searches the stored series; modes 3 and 4 parse epg_listings into StreamItems.
 */
package app.media.loader;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.interfaces.LoadListener;
import app.interfaces.SeriesListener;
import app.item.NotificationItem;
import app.item.StreamItem;
import app.service.AppPreferences;
import builder.AdRequestBuilder;
import cache.ContentCache;
import callbacks.ServerCallback;
import config.AppConstants;
import form.FormBuilder;
import http.RequestParams;
import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.activity.SearchActivity;
import lantevik.welmetro.activity.epg.EPGOneActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;
import lantevik.welmetro.storage.AdLoader;
import network.AppUtils;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Several loaders in one, chosen by the constructor:
 * 0 the start-up config of the vendor panel (app/api.php, helper app_details) for the launcher;
 * 1 the launcher's login with the saved account (player_api.php), called back as FetchTask does;
 * 2 the series search of the stored catalog;
 * 3 the EPG of a channel (get_simple_data_table) for the EPG screen;
 * 4 the short EPG of the playing channel (get_short_epg) for the live player.
 * The EPG modes hand the listings to the screen's listener (AdRequestBuilder kinds 0 and 7).
 */
public final class SeriesSearchTask extends AsyncTask<String, String, String> {

    /**
     * The fixed endpoint of mode 0's config request; the other network modes use the saved server
     * URL instead.
     */
    public static final String PANEL_URL = "https://panel.client.example/app/api.php";

    /**
     * 0 to 4, fixed per instance. Every switch below reads it, so a new mode needs a branch in
     * onPreExecute, doInBackground and onPostExecute.
     */
    private final int mode;
    private final Context context;
    private final ServerCallback serverCallback;
    private final SeriesListener seriesListener;
    private final String query;
    private final RequestBody params;
    private final LoadListener epgListener;
    /**
     * Shared by modes 2 to 4: it holds the search results or the StreamItem listings passed to the
     * listener in onPostExecute.
     */
    private final ArrayList items = new ArrayList();
    /**
     * Set only in mode 1 and null in every other mode; only mode 1's branches touch it.
     */
    private final FetchTask login;
    private String message = "";

    public SeriesSearchTask(LauncherActivity activity, ServerCallback callback) {
        this(0, activity, callback, null, "", null, null);
    }

    /**
     * The marker byte only tells this overload apart from the config one; its value is never read.
     */
    public SeriesSearchTask(LauncherActivity activity, ServerCallback callback, byte marker) {
        this(1, activity, callback, null, "", null, null);
    }

    public SeriesSearchTask(SearchActivity activity, String query, SeriesListener listener) {
        this(2, activity, null, listener, query, null, null);
    }

    /**
     * Modes 3 and 4 differ only in the calling screen; both send the given request body to the
     * saved server URL.
     */
    public SeriesSearchTask(EPGOneActivity activity, AdRequestBuilder callback, RequestBody params) {
        this(3, activity, null, null, "", params, callback);
    }

    public SeriesSearchTask(PlayerLiveActivity activity, AdRequestBuilder callback, RequestBody params) {
        this(4, activity, null, null, "", params, callback);
    }

    private SeriesSearchTask(int mode, Context context, ServerCallback serverCallback, SeriesListener seriesListener,
                             String query, RequestBody params, LoadListener epgListener) {
        this.mode = mode;
        this.context = context;
        this.serverCallback = serverCallback;
        this.seriesListener = seriesListener;
        this.query = query == null ? "" : query;
        this.params = params;
        this.epgListener = epgListener;
        // The login task is built here on the calling thread from the saved account.
        // serverCallback doubles as FetchTask's LoadListener2, so it receives onLoginSuccess.
        if (mode == 1) {
            AppPreferences prefs = new AppPreferences(context);
            FormBuilder form = new FormBuilder(4);
            form.setType(RequestParams.FORM_TYPE);
            form.add("username", prefs.getUsername());
            form.add("password", prefs.getPassword());
            this.login = new FetchTask(serverCallback, prefs.getServerUrl(), form.build());
        } else {
            this.login = null;
        }
    }

    @Override
    public void onPreExecute() {
        // Modes 3 and 4 both reach the default branch, so they share the EPG listener's start
        // signal.
        switch (mode) {
            case 0:
            case 1:
                serverCallback.onStart();
                break;
            case 2:
                seriesListener.onLoadingChanged();
                break;
            default:
                epgListener.onLoadingChanged();
        }
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... strings) {
        try {
            switch (mode) {
                case 0:
                    return loadConfig();
                case 1:
                    // Runs FetchTask's background step on this task's own worker thread instead of
                    // executing FetchTask. Its onPreExecute therefore never runs; the start was
                    // already signalled above through serverCallback.
                    return login.doInBackground();
                case 2:
                    items.addAll(new AdLoader(context, 22).searchSeries(query));
                    return "1";
                default:
                    String server = new AppPreferences(context).getServerUrl();
                    // A reply without epg_listings, or one that isn't JSON, throws and gives "0".
                    JSONArray listings = new JSONObject(AppUtils.httpGet(server, params)).getJSONArray("epg_listings");
                    for (int i = 0; i < listings.length(); i++) {
                        JSONObject entry = listings.getJSONObject(i);
                        // end falls back to stop and then to "". Example:
                        // {"title":"News","start":"10:00","stop":"11:00"} yields end 11:00.
                        StreamItem item = new StreamItem(entry.optString("title", ""), entry.optString("start", ""),
                                entry.optString("end", entry.optString("stop", "")));
                        // has_archive becomes the item's status, 0 when absent.
                        item.status = entry.optInt("has_archive", 0);
                        items.add(item);
                    }
                    return "1";
            }
        } catch (Exception e) {
            e.printStackTrace();
            // One user text serves every mode. Mode 1's callback doesn't carry it, because
            // FetchTask reports its own message field.
            message = "Please try again";
            return "0";
        }
    }

    /** Asks the vendor panel for the app's settings and keeps them for the screens that read them. */
    private String loadConfig() throws Exception {
        JSONObject request = new JSONObject();
        request.put("helper_name", "app_details");
        request.put("application_id", context.getPackageName());
        FormBuilder form = new FormBuilder(4);
        form.setType(RequestParams.FORM_TYPE);
        // The JSON request travels Base64-encoded in the data form field. Base64.DEFAULT wraps
        // long output with line breaks, and those stay in the sent string.
        form.add("data", new String(Base64.encode(request.toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT)));
        // Only the first element of the reply array is read. A missing or empty array throws and
        // gives "0".
        JSONArray reply = new JSONObject(AppUtils.postRequest(PANEL_URL, form.build())).getJSONArray("LANTEVIK_APP");
        JSONObject config = reply.getJSONObject(0);
        // A config without success counts as accepted; only a success present with a value other
        // than "1" refuses. A refusal returns "3" with the panel's MSG.
        if (config.has("success") && !config.optString("success").equals("1")) {
            message = config.optString("MSG", "Please try again");
            return "3";
        }
        SharedPreferences prefs = context.getSharedPreferences("welmetro_sph", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : new String[]{"app_name", "app_version", "app_author", "app_contact", "app_email",
                "app_website", "app_description", "tmdb_key"}) {
            // Missing keys are written as "" here and false below, overwriting older values, so
            // every start mirrors the latest reply.
            editor.putString(key, config.optString(key, ""));
        }
        for (String key : new String[]{"is_maintenance", "is_rtl", "select_xui", "select_stream", "select_playlist",
                "select_device_id", "select_single", "is_local_storage", "is_xui_dns", "is_stream_dns", "is_ads"}) {
            editor.putBoolean(key, config.optBoolean(key, false));
        }
        // The look is the panel's default until the user picks one.
        for (String key : new String[]{"is_theme", "is_theme_epg"}) {
            // A stored choice is never overwritten; the panel value is written only when nothing
            // is stored yet and the reply has the key.
            if (!prefs.contains(key) && config.has(key)) {
                editor.putInt(key, config.optInt(key, 0));
            }
        }
        // Ads: on, network (kept for MyApplication's next start), unit ids, the interstitial's every-Nth tap
        // and the players whose timer shows the rewarded ad; each setting under every name its readers use.
        boolean ads = config.optBoolean("is_ads", false);
        AppConstants.X = AppConstants.ADS_BANNER_ENABLED = ads;
        // The network name is empty whenever is_ads is off and is also saved as ad_type.
        AppConstants.adType = AppConstants.W = ads ? config.optString("ad_network", "") : "";
        editor.putString("ad_type", AppConstants.adType);
        AppConstants.b0 = config.optString("ad_banner_id", "");
        AppConstants.interstitialAdId = AppConstants.INTERSTITIAL_AD_ID = AppConstants.nonPersonalizedAdUnitId
                = AppConstants.secondaryAdUnitId = config.optString("ad_interstitial_id", "");
        AppConstants.rewardAdId = AppConstants.REWARDED_AD_ID = AppConstants.interstitialAdUnitId
                = AppConstants.primaryAdUnitId = config.optString("ad_reward_id", "");
        AppConstants.h0 = AppConstants.isInterstitialAd = AppConstants.ADS_INTERSTITIAL_ENABLED = AppConstants.ADS_NPA_ENABLED
                = AppConstants.isNonPersonalizedAds = AppConstants.isSecondaryAdEnabled = AppConstants.isRewardAd
                = ads && config.optBoolean("is_ads_interstitial", false);
        AppConstants.Z = config.optInt("ad_interstitial_clicks", 1);
        // Each per-player ad flag is ANDed with is_ads, so turning is_ads off switches them all
        // off whatever the finer settings say.
        AppConstants.liveAdsEnabled = ads && config.optBoolean("is_ads_live", false);
        AppConstants.movieAdsEnabled = ads && config.optBoolean("is_ads_movie", false);
        AppConstants.episodesAdsEnabled = ads && config.optBoolean("is_ads_episodes", false);
        AppConstants.singleUrlAdsEnabled = ads && config.optBoolean("is_ads_single", false);
        AppConstants.localAdsEnabled = ads && config.optBoolean("is_ads_local", false);
        // The home skins preload the rewarded ad when a player shows it.
        AppConstants.isRewardAdLive = AppConstants.isRewardAdMovie = AppConstants.isRewardAdSeries = AppConstants.isRewardAdEpisode
                = AppConstants.isRewardAdRadio = AppConstants.isInterstitialAdLive = AppConstants.isInterstitialAdMovie
                = AppConstants.isInterstitialAdSeries = AppConstants.isInterstitialAdEpisode = AppConstants.isInterstitialAdPlayer
                = AppConstants.showInterstitialOnLive = AppConstants.showInterstitialOnMovies = AppConstants.showInterstitialOnSeries
                = AppConstants.showInterstitialOnEpisodes = AppConstants.showInterstitialOnPlayer = AppConstants.isPrimaryAdLive
                = AppConstants.isPrimaryAdMovies = AppConstants.isPrimaryAdSeries = AppConstants.isPrimaryAdPlayer
                = AppConstants.isPrimaryAdOther = AppConstants.ADS_REWARDED_ENABLED = AppConstants.liveAdsEnabled
                || AppConstants.movieAdsEnabled || AppConstants.episodesAdsEnabled || AppConstants.singleUrlAdsEnabled || AppConstants.localAdsEnabled;
        // All preference edits are committed together in this single apply; the AppConstants
        // statics set above already hold their new values in memory.
        editor.apply();

        AppConstants.isUpdateAvailable = config.optBoolean("app_update_status", false);
        // Defaults to 1 when the panel sends no new version.
        AppConstants.latestVersionCode = config.optInt("app_new_version", 1);
        // The players' sleep timer: its minutes and the players it runs in.
        AppConstants.timeoutMinutes = config.optInt("timeout_minutes", 0);
        AppConstants.sleepMinutes = config.optInt("sleep_minutes", 0);
        AppConstants.liveTimerEnabled = config.optBoolean("is_timer_live", false);
        AppConstants.movieTimerEnabled = config.optBoolean("is_timer_movie", false);
        AppConstants.episodesTimerEnabled = config.optBoolean("is_timer_episodes", false);
        AppConstants.singleUrlTimerEnabled = config.optBoolean("is_timer_single", false);
        AppConstants.localTimerEnabled = config.optBoolean("is_timer_local", false);
        // Cleared first so repeated config loads don't duplicate notifications.
        AppConstants.notifications.clear();
        JSONArray notifications = config.optJSONArray("notifications");
        for (int i = 0; notifications != null && i < notifications.length(); i++) {
            JSONObject note = notifications.getJSONObject(i);
            AppConstants.notifications.add(new NotificationItem(note.optString("title"), note.optString("message"), note.optString("date")));
        }
        // Both DNS tables are emptied and refilled, so a reply without xui_dns or stream_dns
        // leaves that table empty.
        SQLiteDatabase db = new ContentCache(context).db;
        saveDns(db, "tbl_dns_xui", config.optJSONArray("xui_dns"));
        saveDns(db, "tbl_dns_stream", config.optJSONArray("stream_dns"));
        return "1";
    }

    private static void saveDns(SQLiteDatabase db, String table, JSONArray list) throws Exception {
        // Deleting before inserting makes the table match the reply exactly. Example: two entries
        // give exactly two rows, each with title and base.
        db.delete(table, null, null);
        for (int i = 0; list != null && i < list.length(); i++) {
            ContentValues values = new ContentValues();
            values.put("title", list.getJSONObject(i).optString("dns_title"));
            values.put("base", list.getJSONObject(i).optString("dns_base"));
            db.insert(table, null, values);
        }
    }

    @Override
    public void onPostExecute(String result) {
        switch (mode) {
            case 0:
                serverCallback.onEnd(result, message);
                break;
            case 1:
                // Delegates to FetchTask, so serverCallback gets onLoginSuccess with the parsed
                // fields just as it would from a FetchTask run on its own.
                login.onPostExecute(result);
                break;
            case 2:
                seriesListener.onResult(result, items);
                break;
            default:
                epgListener.onResult(result, items);
        }
        super.onPostExecute(result);
    }
}
