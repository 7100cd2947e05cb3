/*
 * Runs one player_api login request off the main thread and reports the parsed account and server
 * fields to a LoadListener2. onPreExecute signals the start. doInBackground fetches the reply
 * through AppUtils.httpGet, and parse fills the instance fields from it. onPostExecute then passes
 * the result and every field in one onLoginSuccess call. The fields are the state the background
 * step shares with the callback; on refusal or failure they keep their defaults (empty strings,
 * zero and false), except message and auth, which parse sets before the auth check.
 */
package app.media.loader;

import android.os.AsyncTask;

import listeners.LoadListener2;
import network.AppUtils;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Logs in to the panel (player_api.php with username and password) and calls back the login
 * reply as 23 values: the result ("1" when the panel accepted the account, "0" otherwise), then
 * user_info's username, password, message, auth, status, exp_date, is_trial, active_cons,
 * created_at, max_connections, allowed_output_formats (joined by ","), then server_info's xui,
 * version, revision, url, port, https_port, server_protocol, rtmp_port, timestamp_now, time_now and
 * timezone. Used for sign-in, saved users and the home screens' account refresh.
 */
public final class FetchTask extends AsyncTask<String, String, String> {

    private final LoadListener2 listener;
    private final String serverUrl;
    private final RequestBody params;

    /**
     * Filled by parse on the worker thread and read by onPostExecute on the main thread; AsyncTask
     * runs onPostExecute only after doInBackground returns, so the callback sees the finished
     * values.
     */
    private String username = "", password = "", message = "", status = "", expDate = "", isTrial = "";
    private String activeCons = "", createdAt = "", maxConnections = "", outputFormats = "";
    private String version = "", url = "", port = "", httpsPort = "", protocol = "", rtmpPort = "";
    private String timeNow = "", timezone = "";
    /**
     * auth stays 0 when the reply has no auth. revision and timestampNow are read with optInt, so
     * a value that can't be read as a number becomes 0.
     */
    private int auth, revision, timestampNow;
    private boolean xui;

    public FetchTask(LoadListener2 listener, String serverUrl, RequestBody params) {
        this.listener = listener;
        this.serverUrl = serverUrl;
        this.params = params;
    }

    @Override
    public void onPreExecute() {
        listener.onStart();
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... strings) {
        try {
            // Any network or JSON failure, including a reply without user_info (getJSONObject
            // throws), lands in the catch and reports "0".
            return parse(AppUtils.httpGet(serverUrl, params));
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /** Reads the login reply; a reply without auth 1 is a refusal and gives "0". */
    private String parse(String json) throws Exception {
        JSONObject root = new JSONObject(json);
        JSONObject user = root.getJSONObject("user_info");
        auth = user.optInt("auth", 0);
        message = text(user, "message");
        // Example: auth 0 returns "0" with message filled, while username and every later field
        // stay empty.
        if (auth != 1) {
            return "0";
        }
        username = text(user, "username");
        password = text(user, "password");
        status = text(user, "status");
        expDate = text(user, "exp_date");
        isTrial = text(user, "is_trial");
        activeCons = text(user, "active_cons");
        createdAt = text(user, "created_at");
        maxConnections = text(user, "max_connections");
        // Example: ["m3u8","ts"] becomes "m3u8,ts"; a missing array leaves outputFormats as "".
        JSONArray formats = user.optJSONArray("allowed_output_formats");
        StringBuilder joined = new StringBuilder();
        for (int i = 0; formats != null && i < formats.length(); i++) {
            if (i > 0) {
                joined.append(',');
            }
            joined.append(formats.optString(i));
        }
        outputFormats = joined.toString();
        // server_info is optional: without it the server fields keep their defaults and the login
        // still counts as accepted with "1".
        JSONObject server = root.optJSONObject("server_info");
        if (server != null) {
            xui = server.optBoolean("xui", false);
            version = text(server, "version");
            revision = server.optInt("revision", 0);
            url = text(server, "url");
            port = text(server, "port");
            httpsPort = text(server, "https_port");
            protocol = text(server, "server_protocol");
            rtmpPort = text(server, "rtmp_port");
            timestampNow = server.optInt("timestamp_now", 0);
            timeNow = text(server, "time_now");
            timezone = text(server, "timezone");
        }
        return "1";
    }

    // Absent and null values read as "".
    private static String text(JSONObject object, String key) {
        // isNull is true for a missing key as well as for JSON null, so neither turns into the
        // text "null" that optString gives for a JSON null.
        return object.isNull(key) ? "" : object.optString(key, "");
    }

    @Override
    public void onPostExecute(String result) {
        // The argument order is the listener's contract; reordering it here would shift values
        // into the wrong parameters. SeriesSearchTask's mode 1 reaches its callback through this
        // method too.
        listener.onLoginSuccess(result, username, password, message, auth, status, expDate, isTrial,
                activeCons, createdAt, maxConnections, outputFormats, xui, version, revision, url, port,
                httpsPort, protocol, rtmpPort, timestampNow, timeNow, timezone);
        super.onPostExecute(result);
    }
}
