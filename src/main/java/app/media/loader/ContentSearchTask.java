/*
 * An AsyncTask whose mode is fixed by the constructor used: the two search constructors read the
 * local store, and the details constructor fetches movie info over the network with the given
 * request body. The pre and post hooks dispatch on the same mode, so mode 0 always reports to
 * liveListener, mode 1 to movieListener and mode 2 to callback; fields belonging to another mode
 * stay null. The result is "1" or "0", and in mode 2 the parsed info and stream go along with it.
 */
package app.media.loader;

import android.os.AsyncTask;

import java.util.ArrayList;

import app.callback.CallbackHandler;
import app.interfaces.LoadListener;
import app.interfaces.MovieListener;
import app.item.ItemModel;
import app.item.MediaItem;
import app.model.MovieStream;
import item.MediaDetails;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.SearchActivity;
import lantevik.welmetro.storage.AdLoader;
import network.AppUtils;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Two jobs: the search of the stored catalog or playlist (live channels for a LoadListener,
 * movies for a MovieListener), and the movie info (get_vod_info) for the details screen, handed
 * to its CallbackHandler (kind 17).
 */
public final class ContentSearchTask extends AsyncTask<String, String, String> {

    // 0 live search, 1 movie search, 2 movie info
    private final int mode;
    /**
     * Only the search modes use this: true filters the playlist entries in memory, false asks the
     * store's search.
     */
    private final boolean playlist;
    private final String query;
    private final AdLoader store;
    private final LoadListener liveListener;
    private final MovieListener movieListener;
    private final DetailsMovieActivity details;
    private final CallbackHandler callback;
    /**
     * Body of the movie info request; only mode 2 sets it.
     */
    private final RequestBody params;
    /**
     * Filled only by the search modes; mode 2 leaves it empty.
     */
    private final ArrayList items = new ArrayList();
    /**
     * Set only when mode 2 succeeds, so callback.onEnd gets null info and stream with "0".
     */
    private MediaDetails info;
    private MovieStream stream;

    public ContentSearchTask(SearchActivity activity, boolean playlist, String query, LoadListener listener) {
        this(0, activity, playlist, query, listener, null);
    }

    /**
     * The extra byte only tells this overload apart from the LoadListener one.
     */
    public ContentSearchTask(SearchActivity activity, boolean playlist, String query, MovieListener listener, byte marker) {
        this(1, activity, playlist, query, null, listener);
    }

    private ContentSearchTask(int mode, SearchActivity activity, boolean playlist, String query,
                              LoadListener liveListener, MovieListener movieListener) {
        this.mode = mode;
        this.playlist = playlist;
        // A null query becomes empty and spaces are trimmed, so " ab " searches as "ab" and
        // matches never sees null.
        this.query = query == null ? "" : query.trim();
        // A new store is opened per task with the same kind, 22, that CategoryLoadTask uses.
        this.store = new AdLoader(activity, 22);
        this.liveListener = liveListener;
        this.movieListener = movieListener;
        this.details = null;
        this.callback = null;
        this.params = null;
    }

    /**
     * The details task has no store and no query, which is why the search branches must never run
     * in mode 2.
     */
    public ContentSearchTask(DetailsMovieActivity activity, CallbackHandler callback, RequestBody params) {
        this.mode = 2;
        this.playlist = false;
        this.query = "";
        this.store = null;
        this.liveListener = null;
        this.movieListener = null;
        this.details = activity;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onPreExecute() {
        // Runs on the main thread before doInBackground; the default branch serves mode 2, the
        // only other mode set.
        switch (mode) {
            case 0:
                liveListener.onLoadingChanged();
                break;
            case 1:
                movieListener.onLoadingChanged();
                break;
            default:
                callback.onStart();
        }
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... strings) {
        try {
            switch (mode) {
                case 0:
                    // Playlist entries are scanned in memory through matches; the stored catalog
                    // is left to searchLiveStreams with the trimmed query.
                    if (playlist) {
                        for (Object entry : store.getPlaylistStreams()) {
                            if (matches(((ItemModel) entry).name)) {
                                items.add(entry);
                            }
                        }
                    } else {
                        items.addAll(store.searchLiveStreams(query));
                    }
                    // "1" is returned even when nothing matched, so an empty list still counts as
                    // success.
                    return "1";
                case 1:
                    // Same split as the live search, over playlist videos and stored movies.
                    if (playlist) {
                        for (Object entry : store.getPlaylistVideos()) {
                            if (matches(((MediaItem) entry).name)) {
                                items.add(entry);
                            }
                        }
                    } else {
                        items.addAll(store.searchMovies(query));
                    }
                    return "1";
                default: {
                    // The server URL is read from the details screen's preferences at run time, in
                    // the background.
                    String server = details.appPreferences.getServerUrl();
                    // The reply must parse as a JSON object; an empty or malformed reply throws
                    // and ends in the catch with "0".
                    JSONObject reply = new JSONObject(AppUtils.httpGet(server, params));
                    JSONObject infoJson = reply.optJSONObject("info");
                    JSONObject movieData = reply.optJSONObject("movie_data");
                    // Both objects are required; if either is missing the task reports "0" and
                    // leaves info and stream null.
                    if (infoJson == null || movieData == null) {
                        return "0";
                    }
                    // An absent or empty name falls back to the name the details screen already
                    // shows.
                    String name = infoJson.optString("name", "");
                    info = new MediaDetails(name.isEmpty() ? details.streamName : name, infoJson.optString("youtube_trailer", ""));
                    info.genre = infoJson.optString("genre", "");
                    info.director = infoJson.optString("director", "");
                    // optString uses the fallback only when the key is absent, so an empty "cast"
                    // stays empty and "actors" is not read; with only "actors":"A" present, cast
                    // becomes "A".
                    info.cast = infoJson.optString("cast", infoJson.optString("actors", ""));
                    info.plot = infoJson.optString("plot", infoJson.optString("description", ""));
                    info.releaseDate = infoJson.optString("releasedate", infoJson.optString("year", ""));
                    // The rating falls back to the screen's rating, and to an empty string when
                    // that is null as well.
                    info.rating = infoJson.optString("rating", details.streamRating == null ? "" : details.streamRating);
                    info.tmdbId = infoJson.optString("tmdb_id", "");
                    // Missing stream id or name fall back to the screen's values, and a missing
                    // extension becomes "mp4", so a movie_data with no keys still yields a stream.
                    stream = new MovieStream(movieData.optString("stream_id", details.streamId),
                            movieData.optString("name", details.streamName), movieData.optString("container_extension", "mp4"));
                    return "1";
                }
            }
        } catch (Exception e) {
            // Any failure, in a search or in the request, is reported as "0"; a search may leave
            // partial results in items.
            e.printStackTrace();
            return "0";
        }
    }

    // Same rule as the stored-catalog search: at least two characters, any case.
    private boolean matches(String name) {
        // A one-character query matches nothing; for "ne", a name "News" lowers to "news", which
        // contains "ne", so it matches.
        return query.length() > 1 && name != null && name.toLowerCase().contains(query.toLowerCase());
    }

    @Override
    public void onPostExecute(String result) {
        switch (mode) {
            case 0:
                // Runs on the main thread; the listener receives the task's own list object, not a
                // copy.
                liveListener.onResult(result, items);
                break;
            case 1:
                movieListener.onResult(result, items);
                break;
            default:
                // In mode 2 info and stream are non-null exactly when the result is "1".
                callback.onEnd(result, info, stream);
        }
        super.onPostExecute(result);
    }
}
