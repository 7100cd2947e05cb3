/*
 * Sends every request through one lazily built HTTP client shared by all callers. httpGet turns a
 * server address into its API script and delegates to postRequest, which posts a form and returns
 * the body text. fetchText sends a plain request and turns status 400 and above into an
 * IOException. Transport failures reach the caller as IOException, so wrapping code chooses its
 * own fallback.
 */
package network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import calls.HttpCall;
import http.ClientBuilder;
import http.HttpClient;
import http.Response;
import okhttp3.RequestBody;
import request.RequestBuilder;

/**
 * The loaders' HTTP helpers: each posts a form through the shared HTTP client and returns the
 * reply's text. The client applies the welmetro.hosts setting for hosts ending in ".example".
 */
public final class AppUtils {

    /**
     * Created on first use by client() and reused afterwards, so the timeouts set there apply to
     * every request.
     */
    private static HttpClient client;

    private AppUtils() {
    }

    /**
     * Posts the form to the panel API (player_api.php) of the given server address; an address that
     * already names a .php script is used as it is.
     */
    public static String httpGet(String serverUrl, RequestBody params) throws IOException {
        return postRequest(apiUrl(serverUrl), params);
    }

    /** Posts the form to the URL as given and returns the reply body ("" when there is none). */
    public static String postRequest(String url, RequestBody params) throws IOException {
        RequestBuilder builder = new RequestBuilder();
        builder.url(url);
        builder.method("POST", params);
        // Runs synchronously on the calling thread. The status code is not checked here, so the
        // body of an error reply comes back as text.
        Response response = new HttpCall(client(), builder.build()).execute();
        return response.body == null ? "" : response.body.string();
    }

    /** Gets the URL and returns its text; an HTTP error status is an IOException. */
    public static String fetchText(String url) throws IOException {
        RequestBuilder builder = new RequestBuilder();
        builder.url(url);
        Response response = new HttpCall(client(), builder.build()).execute();
        if (response.code >= 400) {
            throw new IOException("HTTP " + response.code);
        }
        return response.body == null ? "" : response.body.string();
    }

    /** "http://host:port", "http://host:port/" and "http://host:port/player_api.php" all give the API script. */
    private static String apiUrl(String serverUrl) {
        String url = serverUrl == null ? "" : serverUrl.trim();
        if (url.endsWith(".php")) {
            return url;
        }
        return (url.endsWith("/") ? url : url + "/") + "player_api.php";
    }

    /**
     * Synchronized so that two threads racing on first use cannot each build a client.
     */
    private static synchronized HttpClient client() {
        if (client == null) {
            ClientBuilder builder = new ClientBuilder();
            builder.connectTimeout(15L, TimeUnit.SECONDS);
            builder.readTimeout(30L, TimeUnit.SECONDS);
            builder.writeTimeout(30L, TimeUnit.SECONDS);
            client = new HttpClient(builder);
        }
        return client;
    }
}
