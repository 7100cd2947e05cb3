/*
 * Wraps one private SharedPreferences file and a single Editor that every setter shares.
 * setLoginData writes the whole login reply in one batch and derives server_url from it;
 * setServerData can later overwrite that URL directly. Getters fall back to empty strings or fixed
 * defaults when a key is absent. logout removes only account keys and catalog dates, so the
 * settings keep their values.
 */
package app.service;

import android.content.Context;
import android.content.SharedPreferences;

import helpers.PasswordEncoder;

// The app's settings and the logged-in account, kept in the preferences file "welmetro_sph".
public class AppPreferences {

    // Both names are used by the callers for the same preferences.
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences preferences;
    /**
     * The Editor is created once and reused by every setter. Each apply commits everything pending
     * on it, so puts from different methods can be flushed together.
     */
    public final SharedPreferences.Editor editor;
    /**
     * A new encoder for each instance; only getAdultPassword uses it, to decode the stored PIN.
     */
    public final PasswordEncoder passwordEncoder = new PasswordEncoder();

    public AppPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("welmetro_sph", Context.MODE_PRIVATE);
        preferences = sharedPreferences;
        editor = sharedPreferences.edit();
    }

    // --- account ---

    // Saves the login reply (user_info and server_info of player_api.php).
    public void setLoginData(String username, String password, String message, int auth, String status,
                             String expDate, String isTrial, String activeCons, String createdAt,
                             String maxConnections, boolean xui, String version, int revision, String url,
                             String port, String httpsPort, String serverProtocol, String rtmpPort,
                             int timestampNow, String timeNow, String timezone) {
        editor.putString("username", username);
        editor.putString("password", password);
        editor.putString("message", message);
        editor.putInt("auth", auth);
        editor.putString("status", status);
        editor.putString("exp_date", expDate);
        editor.putString("is_trial", isTrial);
        editor.putString("active_cons", activeCons);
        editor.putString("created_at", createdAt);
        editor.putString("max_connections", maxConnections);
        editor.putBoolean("is_xui", xui);
        editor.putString("version", version);
        editor.putInt("revision", revision);
        editor.putString("url", url);
        editor.putString("port", port);
        editor.putString("https_port", httpsPort);
        editor.putString("server_protocol", serverProtocol);
        editor.putString("rtmp_port", rtmpPort);
        editor.putInt("timestamp_now", timestampNow);
        editor.putString("time_now", timeNow);
        editor.putString("timezone", timezone);
        String protocol = serverProtocol == null || serverProtocol.isEmpty() ? "http" : serverProtocol;
        String serverPort = "https".equals(protocol) ? httpsPort : port;
        // Ends with "/": the players glue "movie/", "live/" ... straight onto it.
        editor.putString("server_url", protocol + "://" + url + (serverPort == null || serverPort.isEmpty() ? "" : ":" + serverPort) + "/");
        // islogged is set only here, in the same batch as the account fields, so isLoggedIn
        // becomes true together with the stored account.
        editor.putBoolean("islogged", true);
        editor.apply();
    }

    // The server the user typed (device login and playlists).
    public void setServerData(String url) {
        // Appends a slash only when it is missing, which matches the form setLoginData builds; a
        // null url throws NullPointerException.
        editor.putString("server_url", url.endsWith("/") ? url : url + "/").apply();
    }

    public void setPlaylistUrl(String url) {
        editor.putString("playlist_url", url).apply();
    }

    public String getServerUrl() {
        return sharedPreferences.getString("server_url", "");
    }

    public String getUsername() {
        return sharedPreferences.getString("username", "");
    }

    public String getPassword() {
        return sharedPreferences.getString("password", "");
    }

    // The account's display name ("any_name"), else the user name.
    public void setUserName(String name) {
        editor.putString("any_name", name).apply();
    }

    public String getDisplayName() {
        String name = sharedPreferences.getString("any_name", "");
        // An empty any_name counts as unset, just like a missing one.
        return name.isEmpty() ? getUsername() : name;
    }

    public boolean hasAccountDetails() {
        // Depends on the username alone; a saved password or server URL by itself does not count.
        return !getUsername().isEmpty();
    }

    // Login type / app mode: one_ui (xtream), stream, playlist, single_stream, videos or none.
    public void setLoginType(String type) {
        editor.putString("login_type", type).apply();
    }

    public String getLoginType() {
        // Defaults to none, the same value that logout writes back.
        return sharedPreferences.getString("login_type", "none");
    }

    public boolean isLoggedIn() {
        return sharedPreferences.getBoolean("islogged", false);
    }

    // Clears the account; the settings stay.
    public void logout() {
        editor.putBoolean("islogged", false);
        editor.putString("login_type", "none");
        // Only these account keys are removed; the other login reply fields written by
        // setLoginData stay in the file.
        editor.remove("username").remove("password").remove("any_name").remove("server_url");
        // After this, getDate returns an empty string for each catalog until setCurrentDate runs
        // again.
        editor.remove("date_tv").remove("date_movies").remove("date_series");
        editor.apply();
    }

    // Live format: 0 unset, 1 ts, 2 m3u8.
    public void setLiveFormat(int format) {
        editor.putInt("live_format", format).apply();
    }

    // --- dates of the last catalog download (date_tv, date_movies, date_series) ---

    public void setCurrentDate(String key) {
        // Stores the current epoch milliseconds as a decimal string, because getDate reads the
        // value back as a String.
        editor.putString(key, String.valueOf(System.currentTimeMillis())).apply();
    }

    public String getDate(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void removeDate(String key) {
        editor.remove(key).apply();
    }

    // --- settings ---

    public Boolean isIntroEnabled() {
        // Returns a boxed Boolean, but getBoolean yields a primitive here, so the value is never
        // null.
        return sharedPreferences.getBoolean("splash_audio", false);
    }

    public Boolean isAdsEnabled() {
        return sharedPreferences.getBoolean("is_ads", false);
    }

    /**
     * Shimmer placeholders, downloads and radio default to on when never set; intro audio, ads and
     * the 24-hour clock default to off.
     */
    public boolean isShimmerHome() {
        return sharedPreferences.getBoolean("shimmer_home", true);
    }

    public boolean isShimmerDetails() {
        return sharedPreferences.getBoolean("shimmer_details", true);
    }

    public boolean isDownloadEnabled() {
        return sharedPreferences.getBoolean("ui_download", true);
    }

    public boolean isRadioEnabled() {
        return sharedPreferences.getBoolean("ui_radio", true);
    }

    public String getUserAgent() {
        return sharedPreferences.getString("agent_name", "");
    }

    public boolean is24Hour() {
        return sharedPreferences.getBoolean("time_format", false);
    }

    public String getAppVersion() {
        return sharedPreferences.getString("app_version", "");
    }

    // The adult PIN is stored encoded and read back in clear for comparison; "0000" until set.
    public String getAdultPassword() {
        String stored = sharedPreferences.getString("adult_password", "");
        // The stored value is decoded on every read; an empty stored value returns the default
        // without calling the encoder.
        return stored.isEmpty() ? "0000" : passwordEncoder.decode(stored);
    }
}
