/*
 * Fetches one media catalog (live channels, movies or series, picked by the int given to the
 * constructor) on an AsyncTask background thread and stores the raw JSON in shared preferences
 * through the AdLoader's editor. onPreExecute clears the stored count and JSON for that kind and
 * signals the listener. doInBackground then fetches categories first and the item list second.
 * Each fetch tries AppUtils.httpGet with a login body and, only if that throws, a plain GET with
 * credentials and action in the query string. The result code and errorMessage, set during
 * background work and read in onPostExecute, go to the listener as "1" for success, "3" for a
 * reported failure and "0" for an unexpected exception.
 */
package app.media.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.media2.ApiRequest;
import lantevik.welmetro.storage.AdLoader;
import app.service.AppPreferences;
import listeners.ProgressListener;
import network.AppUtils;
import network.NetworkGuard;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;

/**
 * The String progress type is never published in this class. The result type carries the status
 * code that reaches ProgressListener.onResult.
 */
public final class CatalogLoadTask extends AsyncTask<String, String, String> {
    /**
     * Starts as "" in the constructor, so a "1" result reaches the listener with an empty message.
     * It is only written during doInBackground, before the code is returned, and is read
     * afterwards in onPostExecute or onCancelled.
     */
    public String errorMessage;
    public final ProgressListener listener;
    public final ApiRequest api;
    public final AdLoader prefs;
    /**
     * The server URL and credentials are read from AppPreferences once, at construction, so
     * settings changed after the task is built are not seen by this run.
     */
    public final String baseUrl;
    public final String username;
    public final String password;
    /**
     * 0 selects live streams, 1 selects movies, and any other value selects series. Every callback
     * switches on it to choose preference keys, server actions and messages.
     */
    public final int kind;

    /**
     * All three branches do the same work. Because the fields are final, Java requires each branch
     * to assign every one of them before its return.
     */
    public CatalogLoadTask(Context context, ProgressListener listener, int index) {
        this.kind = index;
        this.errorMessage = "";
        switch (index) {
            case 0: {
                this.listener = listener;
                this.api = new ApiRequest(context, 17);
                this.prefs = new AdLoader(context, 22);
                AppPreferences settings = new AppPreferences(context);
                this.baseUrl = settings.getServerUrl();
                this.username = settings.getUsername();
                this.password = settings.getPassword();
                return;
            }
            case 1: {
                this.listener = listener;
                this.api = new ApiRequest(context, 17);
                this.prefs = new AdLoader(context, 22);
                AppPreferences settings = new AppPreferences(context);
                this.baseUrl = settings.getServerUrl();
                this.username = settings.getUsername();
                this.password = settings.getPassword();
                return;
            }
            default: {
                this.listener = listener;
                this.api = new ApiRequest(context, 17);
                this.prefs = new AdLoader(context, 22);
                AppPreferences settings = new AppPreferences(context);
                this.baseUrl = settings.getServerUrl();
                this.username = settings.getUsername();
                this.password = settings.getPassword();
                return;
            }
        }
    }

    /**
     * Runs on the UI thread before doInBackground. It clears stored data first so that anything
     * reading the preferences during the load sees no count and no JSON instead of the previous
     * catalog.
     */
    @Override
    public final void onPreExecute() {
        switch (kind) {
            case 0:
                // Casts the AdLoader's editor field to SharedPreferences.Editor. Every write in
                // this class goes through it.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.editor;
                // Zeroing the count and putting null for both JSON strings means a failed load
                // later leaves these keys empty rather than stale. With SharedPreferences, putting
                // a null string removes the key.
                editor.putInt("live_size_all", 0);
                editor.putString("json_live", null);
                editor.putString("json_live_cat", null);
                // apply updates the in-memory preferences at once and writes to disk
                // asynchronously, so the cleared values are visible before onStart runs.
                editor.apply();
                // The listener is told the load has started only after the old data has been
                // cleared.
                this.listener.onStart();
                super.onPreExecute();
                return;
            case 1:
                SharedPreferences.Editor editor1 = (SharedPreferences.Editor) prefs.editor;
                editor1.putInt("movie_size_all", 0);
                editor1.putString("json_movie", null);
                editor1.putString("json_movie_cat", null);
                editor1.apply();
                this.listener.onStart();
                super.onPreExecute();
                return;
            default:
                SharedPreferences.Editor editor2 = (SharedPreferences.Editor) prefs.editor;
                editor2.putInt("series_size_all", 0);
                editor2.putString("json_series", null);
                editor2.putString("json_series_cat", null);
                editor2.apply();
                this.listener.onStart();
                super.onPreExecute();
        }
    }

    /**
     * Loads the categories and the catalog for this task's kind.
     * Returns "1" on success, "3" on a handled failure and "0" on an unexpected error.
     */
    @Override
    public final String doInBackground(String... params) {
        // Live (0) and series (default) are handled inline, while movies go to loadMovies. All
        // three use the same two-stage fetch and the same result codes.
        switch (kind) {
            case 0: {
                // Copies of the fields are used below. The categories stage must store its JSON
                // before the streams stage is attempted.
                String pass1 = this.password;
                String user1 = this.username;
                String url1 = this.baseUrl;
                AdLoader prefs1 = this.prefs;
                String jsonStr2;
                // connection1 and reader1 are shared by both fallback attempts in this branch, and
                // neither is reset between stages.
                HttpURLConnection connection1 = null;
                String streams1;
                BufferedReader reader1 = null;
                try {
                    try {
                        // Any exception thrown by httpGet or by JSON parsing sends control to the
                        // fallback GET. A response that parses but is empty returns "3" at once
                        // and never tries the fallback.
                        jsonStr2 = AppUtils.httpGet(url1, ApiRequest.buildLoginBody("get_live_categories", user1, pass1));
                        if (jsonStr2.isEmpty()) {
                            this.errorMessage = "No live categories found";
                            return "3";
                        } else if ((new JSONArray(jsonStr2)).length() == 0) {
                            this.errorMessage = "No live categories found";
                            return "3";
                        } else {
                            SharedPreferences.Editor editor6 = (SharedPreferences.Editor) prefs1.editor;
                            {
                                // The categories stay stored even if the streams stage fails
                                // later, so a "3" from that stage leaves json_live_cat filled and
                                // json_live empty.
                                editor6.putString("json_live_cat", jsonStr2);
                                editor6.apply();
                            }

                        }
                    } catch (Exception e1) {
                        // Fall back to a direct request
                        try {
                            // Called on the background thread before every direct connection in
                            // this class.
                            NetworkGuard.prepare();
                            // The action parameter selects the same dataset that the login body
                            // named in the primary request.
                            connection1 = (HttpURLConnection) new URL(url1 + "?username=" + user1 + "&password=" + pass1 + "&action=get_live_categories").openConnection();
                            connection1.setRequestMethod("GET");
                            connection1.connect();
                            InputStream stream1 = connection1.getInputStream();
                            if (stream1 == null) {
                                this.errorMessage = "Please try again";
                                return "3";
                            } else {
                                // The stream is decoded with the platform default charset.
                                reader1 = new BufferedReader(new InputStreamReader(stream1));
                                StringBuilder buffer1 = new StringBuilder();
                                String line1;
                                String s;
                                // readLine drops line terminators, so lines are joined with no
                                // separator. Valid JSON stays valid because JSON strings cannot
                                // contain raw line breaks.
                                while ((line1 = reader1.readLine()) != null) {
                                    buffer1.append(line1);
                                }
                                s = buffer1.toString();
                                // An empty body returns "3" from inside the try, and the finally
                                // block below still disconnects and closes the reader.
                                if (buffer1.length() == 0) {
                                    this.errorMessage = "Please try again";
                                    return "3";
                                }
                                streams1 = s;
                            }
                        } catch (IOException e2) {
                            // A connect failure or an HTTP error status, which makes
                            // getInputStream throw, ends up here. Setting streams1 to "" makes new
                            // JSONArray("") throw below, so the result is "Please try again" with
                            // code "3".
                            e2.printStackTrace();
                            streams1 = "";
                        } finally {
                            // This runs on every exit from the fallback, including the early
                            // returns of "3".
                            if (connection1 != null) {
                                connection1.disconnect();
                            }
                            if (reader1 != null) {
                                try {
                                    reader1.close();
                                } catch (IOException e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }
                        try {
                            // streams1 is definitely assigned here: the try assigns it or returns,
                            // and the IOException handler sets it to "".
                            if ((new JSONArray(streams1)).length() == 0) {
                                this.errorMessage = "No live categories found";
                                return "3";
                            } else if (streams1 != null) {
                                SharedPreferences.Editor editor7 = (SharedPreferences.Editor) prefs1.editor;
                                {
                                    editor7.putString("json_live_cat", streams1);
                                    editor7.apply();
                                }

                            }
                        } catch (Exception e2) {
                            // Malformed or non-array fallback JSON, including the "" left by an
                            // IOException, is reported as a retryable failure.
                            this.errorMessage = "Please try again";
                            return "3";
                        }
                    }
                    try {
                        // The streams stage runs only after categories were stored by either path.
                        // The local jsonStr2 is reused for the new response.
                        jsonStr2 = AppUtils.httpGet(url1, ApiRequest.buildLoginBody("get_live_streams", user1, pass1));
                        if (jsonStr2.isEmpty()) {
                            this.errorMessage = "No live found";
                            return "3";
                        } else {
                            JSONArray jsonArray2 = new JSONArray(jsonStr2);
                            if (jsonArray2.length() == 0) {
                                this.errorMessage = "No live found";
                                return "3";
                            } else {
                                // The count is the number of array elements; an array of 1200
                                // entries stores live_size_all = 1200. It replaces the 0 written
                                // in onPreExecute.
                                int length = jsonArray2.length();
                                SharedPreferences.Editor editor5 = (SharedPreferences.Editor) prefs1.editor;
                                {
                                    editor5.putInt("live_size_all", length);
                                    editor5.apply();
                                }

                                // The count and the JSON are written with separate apply calls,
                                // the count first.
                                SharedPreferences.Editor editor8 = (SharedPreferences.Editor) prefs1.editor;
                                {
                                    editor8.putString("json_live", jsonStr2);
                                    editor8.apply();
                                }

                            }
                        }
                    } catch (Exception e2) {
                        // Fall back to a direct request
                        try {
                            NetworkGuard.prepare();
                            // connection1 is reassigned before use, so the categories connection
                            // that was already disconnected is not touched here.
                            connection1 = (HttpURLConnection) new URL(url1 + "?username=" + user1 + "&password=" + pass1 + "&action=get_live_streams").openConnection();
                            connection1.setRequestMethod("GET");
                            connection1.connect();
                            InputStream stream1 = connection1.getInputStream();
                            if (stream1 == null) {
                                this.errorMessage = "Please try again";
                                return "3";
                            } else {
                                reader1 = new BufferedReader(new InputStreamReader(stream1));
                                StringBuilder buffer1 = new StringBuilder();
                                String line1;
                                String s;
                                while ((line1 = reader1.readLine()) != null) {
                                    buffer1.append(line1);
                                }
                                s = buffer1.toString();
                                if (buffer1.length() == 0) {
                                    this.errorMessage = "Please try again";
                                    return "3";
                                }
                                streams1 = s;
                            }
                        } catch (IOException e3) {
                            e3.printStackTrace();
                            streams1 = "";
                        } finally {
                            if (connection1 != null) {
                                connection1.disconnect();
                            }
                            // If this attempt fails before reader1 is reassigned, it still refers
                            // to the reader closed in the categories fallback. Closing a
                            // BufferedReader that is already closed has no effect.
                            if (reader1 != null) {
                                try {
                                    reader1.close();
                                } catch (IOException e3) {
                                    e3.printStackTrace();
                                }
                            }
                        }
                        try {
                            // As in the categories stage, a "" body left by an IOException fails
                            // to parse and leads to "Please try again".
                            JSONArray jsonArray1 = new JSONArray(streams1);
                            if (jsonArray1.length() == 0) {
                                this.errorMessage = "No live found";
                                return "3";
                            }
                            // Same count rule as the primary path: the element count of the
                            // fallback array.
                            int total = jsonArray1.length();
                            SharedPreferences.Editor editor9 = (SharedPreferences.Editor) prefs1.editor;
                            {
                                editor9.putInt("live_size_all", total);
                                editor9.apply();
                            }

                            if (streams1 != null) {
                                SharedPreferences.Editor editor10 = (SharedPreferences.Editor) prefs1.editor;
                                {
                                    editor10.putString("json_live", streams1);
                                    editor10.apply();
                                }

                            }
                        } catch (Exception e3) {
                            this.errorMessage = "Please try again";
                            return "3";
                        }
                    }
                    // Reached only when both categories and streams were stored, by either path.
                    return "1";
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return "0";
                }
            }
            case 1:
                // Movies use the same two stages, messages and codes, written out in a separate
                // method.
                return loadMovies(params);
            default: {
                // The series branch repeats the live branch step for step, using the series
                // actions, messages and preference keys.
                String pass = this.password;
                String user = this.username;
                String url = this.baseUrl;
                AdLoader prefs = this.prefs;
                String jsonStr;
                HttpURLConnection connection = null;
                String streams;
                BufferedReader reader = null;
                try {
                    try {
                        // An exception here, from the request or from parsing, switches to the
                        // direct GET. An empty string or "[]" returns "3" without trying the
                        // fallback.
                        jsonStr = AppUtils.httpGet(url, ApiRequest.buildLoginBody("get_series_categories", user, pass));
                        if (jsonStr.isEmpty()) {
                            this.errorMessage = "No series categories found";
                            return "3";
                        } else if (new JSONArray(jsonStr).length() == 0) {
                            this.errorMessage = "No series categories found";
                            return "3";
                        } else {
                            SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.editor;
                            {
                                // The series categories stay stored even if the series list fails
                                // afterwards.
                                editor.putString("json_series_cat", jsonStr);
                                editor.apply();
                            }

                        }
                    } catch (Exception e) {
                        // Fall back to a direct request
                        try {
                            NetworkGuard.prepare();
                            // This builds the same action as the login body above, passed instead
                            // as a query parameter.
                            connection = (HttpURLConnection) new URL(url + "?username=" + user + "&password=" + pass + "&action=get_series_categories").openConnection();
                            connection.setRequestMethod("GET");
                            connection.connect();
                            InputStream stream = connection.getInputStream();
                            if (stream == null) {
                                this.errorMessage = "Please try again";
                                return "3";
                            } else {
                                reader = new BufferedReader(new InputStreamReader(stream));
                                StringBuilder buffer = new StringBuilder();
                                String line;
                                String inputStr;
                                while ((line = reader.readLine()) != null) {
                                    buffer.append(line);
                                }
                                inputStr = buffer.toString();
                                // An empty fallback body returns "3", and the finally block still
                                // releases the connection.
                                if (buffer.length() == 0) {
                                    this.errorMessage = "Please try again";
                                    return "3";
                                }
                                streams = inputStr;
                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            // The "" assigned here makes the parse below fail, giving "Please try
                            // again" and "3".
                            streams = "";
                        } finally {
                            if (connection != null) {
                                connection.disconnect();
                            }
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                        try {
                            // A JSON array with no entries is reported as no series categories,
                            // the same message the primary path uses.
                            if ((new JSONArray(streams)).length() == 0) {
                                this.errorMessage = "No series categories found";
                                return "3";
                            } else if (streams != null) {
                                SharedPreferences.Editor editor1 = (SharedPreferences.Editor) prefs.editor;
                                {
                                    editor1.putString("json_series_cat", streams);
                                    editor1.apply();
                                }

                            }
                        } catch (Exception e1) {
                            this.errorMessage = "Please try again";
                            return "3";
                        }
                    }
                    try {
                        // Runs only after json_series_cat has been written by one of the two paths
                        // above.
                        jsonStr = AppUtils.httpGet(url, ApiRequest.buildLoginBody("get_series", user, pass));
                        if (jsonStr.isEmpty()) {
                            this.errorMessage = "No series found";
                            return "3";
                        } else {
                            JSONArray jsonArray = new JSONArray(jsonStr);
                            if (jsonArray.length() == 0) {
                                this.errorMessage = "No series found";
                                return "3";
                            } else {
                                // The element count is stored in series_size_all; 85 shows gives
                                // 85. It replaces the 0 written in onPreExecute.
                                int n = jsonArray.length();
                                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.editor;
                                {
                                    editor.putInt("series_size_all", n);
                                    editor.apply();
                                }

                                SharedPreferences.Editor editor2 = (SharedPreferences.Editor) prefs.editor;
                                {
                                    editor2.putString("json_series", jsonStr);
                                    editor2.apply();
                                }

                            }
                        }
                    } catch (Exception e) {
                        // Fall back to a direct request
                        try {
                            NetworkGuard.prepare();
                            // connection and reader are reused from the categories fallback, and
                            // the same closing behaviour applies.
                            connection = (HttpURLConnection) new URL(url + "?username=" + user + "&password=" + pass + "&action=get_series").openConnection();
                            connection.setRequestMethod("GET");
                            connection.connect();
                            InputStream stream = connection.getInputStream();
                            if (stream == null) {
                                this.errorMessage = "Please try again";
                                return "3";
                            } else {
                                reader = new BufferedReader(new InputStreamReader(stream));
                                StringBuilder buffer = new StringBuilder();
                                String line;
                                String inputStr;
                                while ((line = reader.readLine()) != null) {
                                    buffer.append(line);
                                }
                                inputStr = buffer.toString();
                                if (buffer.length() == 0) {
                                    this.errorMessage = "Please try again";
                                    return "3";
                                }
                                streams = inputStr;
                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            streams = "";
                        } finally {
                            if (connection != null) {
                                connection.disconnect();
                            }
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                        try {
                            // The fallback body is parsed only to count entries and is then stored
                            // unchanged.
                            JSONArray jsnStr = new JSONArray(streams);
                            if (jsnStr.length() == 0) {
                                this.errorMessage = "No series found";
                                return "3";
                            } else {
                                int count = jsnStr.length();
                                SharedPreferences.Editor editor3 = (SharedPreferences.Editor) prefs.editor;
                                {
                                    editor3.putInt("series_size_all", count);
                                    editor3.apply();
                                }

                                if (streams != null) {
                                    SharedPreferences.Editor editor4 = (SharedPreferences.Editor) prefs.editor;
                                    {
                                        editor4.putString("json_series", streams);
                                        editor4.apply();
                                    }

                                }
                            }
                        } catch (Exception e1) {
                            this.errorMessage = "Please try again";
                            return "3";
                        }
                    }
                    // Success requires both the categories and the list to be stored.
                    return "1";
                } catch (Exception ex) {
                    // Non-IO runtime exceptions thrown inside a fallback block land here and give
                    // "0".
                    ex.printStackTrace();
                    return "0";
                }
            }
        }
    }

    /**
     * Follows the same categories-then-list order as the other kinds, with movie keys and the vod
     * actions. It returns "1", "3" or "0" with the same meaning.
     */
    private String loadMovies(String[] params) {
        String pass = this.password;
        String user = this.username;
        String url = this.baseUrl;
        AdLoader prefs = this.prefs;
        String catJson;
        // Holds "3", the handled-failure code that the other branches return literally. Every
        // reported failure below returns this variable.
        String currentDatabaseVersion = "3";

        HttpURLConnection urlConnection = null;
        BufferedReader reader2 = null;

        try {
            try {
                // If this call or the JSON parse throws, the fallback GET is used. An empty or
                // "[]" response returns "3" directly.
                String res = AppUtils.httpGet(url, ApiRequest.buildLoginBody("get_vod_categories", user, pass));

                catJson = res;
                if (res.isEmpty()) {
                    this.errorMessage = "No movie categories found";
                    return currentDatabaseVersion;
                } else if (new JSONArray(catJson).length() == 0) {
                    this.errorMessage = "No movie categories found";
                    return currentDatabaseVersion;
                } else {
                    SharedPreferences.Editor editor4 = (SharedPreferences.Editor) prefs.editor;
                    // The categories are kept even when the later streams stage fails.
                    editor4.putString("json_movie_cat", catJson);
                    editor4.apply();
                }
            } catch (Exception e) {
                // Fall back to a direct request
                try {
                    NetworkGuard.prepare();
                    // The credentials and action go into the query string, mirroring the login
                    // body sent above.
                    urlConnection = (HttpURLConnection) new URL(url + "?username=" + user + "&password=" + pass + "&action=get_vod_categories").openConnection();
                    urlConnection.setRequestMethod("GET");
                    urlConnection.connect();
                    InputStream inputStream = urlConnection.getInputStream();
                    if (inputStream == null) {
                        this.errorMessage = "Please try again";
                        return currentDatabaseVersion;
                    } else {
                        reader2 = new BufferedReader(new InputStreamReader(inputStream));
                        StringBuilder buffer = new StringBuilder();
                        while (true) {
                            String line = reader2.readLine();
                            if (line == null) {
                                break;
                            }
                            buffer.append(line);
                        }
                        // An empty fallback body is reported as "Please try again". The finally
                        // block still closes the connection and reader.
                        if (buffer.length() == 0) {
                            this.errorMessage = "Please try again";
                            return currentDatabaseVersion;
                        }
                        catJson = buffer.toString();
                    }
                } catch (IOException e22) {
                    // Setting catJson to "" makes the parse below throw, which returns "3" with
                    // "Please try again".
                    e22.printStackTrace();
                    catJson = "";
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                    if (reader2 != null) {
                        try {
                            reader2.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                }

                try {
                    // catJson is definitely assigned here because every path through the fallback
                    // either sets it or returns.
                    if (new JSONArray(catJson).length() == 0) {
                        this.errorMessage = "No movie categories found";
                        return currentDatabaseVersion;
                    } else if (catJson != null) {
                        SharedPreferences.Editor editor6 = (SharedPreferences.Editor) prefs.editor;
                        editor6.putString("json_movie_cat", catJson);
                        editor6.apply();
                    }
                } catch (Exception e2) {
                    this.errorMessage = "Please try again";
                    return currentDatabaseVersion;
                }
            }
            // The streams stage has its own connection and reader, so nothing is left over from
            // the categories fallback.
            HttpURLConnection connection3 = null;
            BufferedReader br = null;
            String json2;
            try {
                // The second stage starts only after json_movie_cat is stored. A thrown exception
                // switches to the direct GET, while an empty or "[]" result returns "3".
                String res2 = AppUtils.httpGet(url, ApiRequest.buildLoginBody("get_vod_streams", user, pass));

                String json = res2;
                if (res2.isEmpty()) {
                    this.errorMessage = "No movie found";
                    return currentDatabaseVersion;
                } else {
                    JSONArray jsonArray5 = new JSONArray(json);
                    if (jsonArray5.length() == 0) {
                        this.errorMessage = "No movie found";
                        return currentDatabaseVersion;
                    } else {
                        // movie_size_all takes the element count; an array of 3000 movies stores
                        // 3000.
                        int totalMovies = jsonArray5.length();
                        SharedPreferences.Editor editor8 = (SharedPreferences.Editor) prefs.editor;
                        editor8.putInt("movie_size_all", totalMovies);
                        editor8.apply();
                        SharedPreferences.Editor editor9 = (SharedPreferences.Editor) prefs.editor;
                        editor9.putString("json_movie", json);
                        editor9.apply();
                        // Unlike the other branches, success is returned directly from inside the
                        // streams stage.
                        return "1";
                    }
                }
            } catch (Exception e5) {
                // Fall back to a direct request
                try {
                    NetworkGuard.prepare();
                    // The action matches get_vod_streams in the login body of the primary request.
                    connection3 = (HttpURLConnection) new URL(url + "?username=" + user + "&password=" + pass + "&action=get_vod_streams").openConnection();
                    connection3.setRequestMethod("GET");
                    connection3.connect();
                    InputStream fs = connection3.getInputStream();
                    if (fs == null) {
                        this.errorMessage = "Please try again";
                        return currentDatabaseVersion;
                    } else {
                        br = new BufferedReader(new InputStreamReader(fs));
                        StringBuilder buffer2 = new StringBuilder();
                        while (true) {
                            String line = br.readLine();
                            if (line == null) {
                                break;
                            }
                            buffer2.append(line);
                        }
                        // An empty body returns "3" before json2 is assigned, which is why json2
                        // is set on every path that reaches the parse below.
                        if (buffer2.length() == 0) {
                            this.errorMessage = "Please try again";
                            return currentDatabaseVersion;
                        }
                        json2 = buffer2.toString();
                    }
                } catch (IOException e6) {
                    e6.printStackTrace();
                    // An I/O failure leaves "" for the parse below, which then throws and is
                    // reported as "Please try again".
                    json2 = "";
                } finally {
                    if (connection3 != null) {
                        connection3.disconnect();
                    }
                    if (br != null) {
                        try {
                            br.close();
                        } catch (IOException e7) {
                            e7.printStackTrace();
                        }
                    }
                }
                try {
                    JSONArray jsonArray3 = new JSONArray(json2);
                    if (jsonArray3.length() == 0) {
                        this.errorMessage = "No movie found";
                        return currentDatabaseVersion;
                    } else {
                        // The fallback's element count replaces the 0 written by onPreExecute.
                        int i = jsonArray3.length();
                        SharedPreferences.Editor editor5 = (SharedPreferences.Editor) prefs.editor;
                        editor5.putInt("movie_size_all", i);
                        editor5.apply();
                        if (json2 != null) {
                            SharedPreferences.Editor editor7 = (SharedPreferences.Editor) prefs.editor;
                            editor7.putString("json_movie", json2);
                            editor7.apply();
                        }
                        return "1";
                    }
                } catch (Exception e8) {
                    this.errorMessage = "Please try again";
                    return currentDatabaseVersion;
                }
            }
        } catch (Exception ex) {
            // Only exceptions that escape the inner handlers reach here, for example runtime
            // exceptions thrown inside a fallback block.
            ex.printStackTrace();
            return "0";
        }
    }

    /**
     * Runs on the UI thread once doInBackground has returned normally. Every kind forwards the
     * code and errorMessage to the listener unchanged.
     */
    @Override
    public final void onPostExecute(String result) {
        switch (kind) {
            case 0:
                this.listener.onResult(result, this.errorMessage);
                super.onPostExecute(result);
                return;
            case 1:
                this.listener.onResult(result, this.errorMessage);
                super.onPostExecute(result);
                return;
            default:
                this.listener.onResult(result, this.errorMessage);
                super.onPostExecute(result);
        }
    }

    /**
     * A cancelled AsyncTask gets this call instead of onPostExecute, and only kind 0 forwards it
     * to the listener. Movie and series listeners receive onStart but no onResult when the task is
     * cancelled.
     */
    @Override
    public void onCancelled(String result) {
        switch (kind) {
            case 0:
                this.listener.onResult(result, this.errorMessage);
                super.onCancelled(result);
                return;
            default:
                super.onCancelled(result);
        }
    }
}
