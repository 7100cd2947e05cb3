package app.media.loader;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.callback.CallbackHandler;
import app.interfaces.LoadListener;
import app.interfaces.MovieListener;
import app.item.ItemModel;
import app.item.MediaItem;
import app.licensing.ApiTask;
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
 * movies for a MovieListener), and the movie info (get_vod_info) shown on the details screen.
 * CallbackHandler has no movie-info branch, so the info is put on the screen here.
 */
public final class ContentSearchTask extends AsyncTask<String, String, String> {

    // 0 live search, 1 movie search, 2 movie info
    private final int mode;
    private final boolean playlist;
    private final String query;
    private final AdLoader store;
    private final LoadListener liveListener;
    private final MovieListener movieListener;
    private final DetailsMovieActivity details;
    private final RequestBody params;
    private final ArrayList items = new ArrayList();
    private JSONObject info;
    private JSONObject movieData;

    public ContentSearchTask(SearchActivity activity, boolean playlist, String query, LoadListener listener) {
        this(0, activity, playlist, query, listener, null);
    }

    public ContentSearchTask(SearchActivity activity, boolean playlist, String query, MovieListener listener, byte marker) {
        this(1, activity, playlist, query, null, listener);
    }

    private ContentSearchTask(int mode, SearchActivity activity, boolean playlist, String query,
                              LoadListener liveListener, MovieListener movieListener) {
        this.mode = mode;
        this.playlist = playlist;
        this.query = query == null ? "" : query.trim();
        this.store = new AdLoader(activity, 22);
        this.liveListener = liveListener;
        this.movieListener = movieListener;
        this.details = null;
        this.params = null;
    }

    public ContentSearchTask(DetailsMovieActivity activity, CallbackHandler callback, RequestBody params) {
        this.mode = 2;
        this.playlist = false;
        this.query = "";
        this.store = null;
        this.liveListener = null;
        this.movieListener = null;
        this.details = activity;
        this.params = params;
    }

    @Override
    public void onPreExecute() {
        switch (mode) {
            case 0:
                liveListener.onLoadingChanged();
                break;
            case 1:
                movieListener.onLoadingChanged();
                break;
            default:
                details.loadingDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... strings) {
        try {
            switch (mode) {
                case 0:
                    if (playlist) {
                        for (Object entry : store.getPlaylistStreams()) {
                            if (matches(((ItemModel) entry).name)) {
                                items.add(entry);
                            }
                        }
                    } else {
                        items.addAll(store.searchLiveStreams(query));
                    }
                    return "1";
                case 1:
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
                    String server = details.appPreferences.getServerUrl();
                    JSONObject reply = new JSONObject(AppUtils.httpGet(server, params));
                    info = reply.optJSONObject("info");
                    movieData = reply.optJSONObject("movie_data");
                    return info != null && movieData != null ? "1" : "0";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    // Same rule as the stored-catalog search: at least two characters, any case.
    private boolean matches(String name) {
        return query.length() > 1 && name != null && name.toLowerCase().contains(query.toLowerCase());
    }

    @Override
    public void onPostExecute(String result) {
        switch (mode) {
            case 0:
                liveListener.onResult(result, items);
                break;
            case 1:
                movieListener.onResult(result, items);
                break;
            default:
                showMovieInfo(result);
        }
        super.onPostExecute(result);
    }

    private void showMovieInfo(String result) {
        DetailsMovieActivity activity = details;
        activity.loadingDialog.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        if (!result.equals("1")) {
            Toast.makeText(activity, "Movie info could not be loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        String name = info.optString("name", activity.streamName);
        activity.movieInfo = new MediaDetails(name.isEmpty() ? activity.streamName : name, info.optString("youtube_trailer", ""));
        activity.movieStream = new MovieStream(movieData.optString("stream_id", activity.streamId),
                movieData.optString("name", activity.streamName), movieData.optString("container_extension", "mp4"));
        activity.titleText.setText(activity.movieInfo.name);
        activity.genreText.setText(info.optString("genre", ""));
        activity.directorText.setText(info.optString("director", ""));
        activity.castText.setText(info.optString("cast", info.optString("actors", "")));
        activity.plotText.setText(info.optString("plot", info.optString("description", "")));
        activity.yearText.setText(info.optString("releasedate", info.optString("year", "")));
        activity.ratingText.setText(info.optString("rating", activity.streamRating == null ? "" : activity.streamRating));
        activity.buttonsContainer.setVisibility(View.VISIBLE);
        // The cast comes from TMDB, only where a key is set.
        String tmdbId = info.optString("tmdb_id", "");
        String key = ((SharedPreferences) activity.appPreferences.sharedPreferences).getString("tmdb_key", "");
        if (!tmdbId.isEmpty() && !key.isEmpty()) {
            new ApiTask(activity, tmdbId, new ArrayList<>()).execute();
        }
    }
}
