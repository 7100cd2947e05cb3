/*
 * Takes the series id, name, rating and cover from the intent, then fetches get_series_info on a
 * background thread. Back on the main thread, it fills the info views, builds the season list and
 * a per-season episode map, and shows the first season's episodes. seasonId is the shared
 * selection: loadEpisodes reads it to refill episodeList from seasonEpisodes, so code that changes
 * season must set seasonId first and then call loadEpisodes. Season and episode taps both go to
 * one EpisodeSelectListener, and the header buttons go to DetailsSeriesClickListener by mode.
 */
package lantevik.welmetro.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.adapter.EpisodeAdapter;
import app.adapter.MultiAdapter;
import app.callbacks.ClickActionHandler;
import app.callbacks.DetailsSeriesClickListener;
import app.callbacks.EpisodeSelectListener;
import app.image.ImageLoader;
import app.licensing.LicenseActivity;
import app.media2.ApiRequest;
import app.service.AppPreferences;
import cache.ContentCache;
import dialog.Progress;
import lantevik.welmetro.R;
import model.EpisodeItem;
import model.SectionItem;
import model.SeriesItem;
import utils.AppUtils;

/**
 * Series details: the info, seasons and episodes of get_series_info, the favourite and the trailer.
 */
public class DetailsSeriesActivity extends LicenseActivity {

    public AppPreferences appPreferences;
    public ContentCache contentCache;
    public Progress loadingDialog;
    public ApiRequest episodeHandler;
    public ImageView favoriteButton, coverImage;
    public TextView titleText, genreText, directorText, castText, plotText, yearText, ratingText;
    public MultiAdapter seasonAdapter;
    public EpisodeAdapter episodeAdapter;
    /**
     * trailerId starts empty. The other fields stay null until onCreate reads the intent, and
     * seasonId stays null until a reply names a season.
     */
    public String seriesId, seriesName, seriesCover, seriesRating, seasonId, trailerId = "";
    public int placeholderImage;
    public final ArrayList<SectionItem> seasonList = new ArrayList<>();
    public final ArrayList<EpisodeItem> episodeList = new ArrayList<>();
    // Episodes of every season, by season id.
    public final HashMap<String, ArrayList<EpisodeItem>> seasonEpisodes = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_details_series;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.initFullScreen(this);
        AppUtils.initWindow(this);
        // The background resource doubles as the placeholder for the cover image.
        placeholderImage = AppUtils.getBackgroundRes(this);
        ((ImageView) findViewById(R.id.iv_bg)).setImageResource(placeholderImage);

        seriesId = getIntent().getStringExtra("series_id");
        seriesName = getIntent().getStringExtra("series_name");
        seriesRating = getIntent().getStringExtra("series_rating");
        seriesCover = getIntent().getStringExtra("series_cover");

        appPreferences = new AppPreferences(this);
        contentCache = new ContentCache(this);
        loadingDialog = new Progress(this);
        EpisodeSelectListener episodeSelectListener = new EpisodeSelectListener(this);
        // Episode taps pass the interstitial gate, which then opens the player.
        episodeHandler = new ApiRequest(this, episodeSelectListener, 17, false);

        titleText = findViewById(R.id.tv_title);
        coverImage = findViewById(R.id.iv_image);
        genreText = findViewById(R.id.tv_content_cat);
        directorText = findViewById(R.id.tv_content_dir);
        castText = findViewById(R.id.tv_content_cast);
        plotText = findViewById(R.id.tv_content_plot);
        yearText = findViewById(R.id.tv_content_year);
        ratingText = findViewById(R.id.tv_content_rate);
        favoriteButton = findViewById(R.id.iv_fav);
        titleText.setText(seriesName);
        showImage(seriesCover);
        // Boolean.TRUE.equals treats a null from isFavorite as not a favourite.
        favoriteButton.setImageResource(Boolean.TRUE.equals(contentCache.isFavorite("fav_series", seriesId)) ? R.drawable.ic_fav_i_f : R.drawable.ic_fav_i_o);

        findViewById(R.id.iv_home).setOnClickListener(new DetailsSeriesClickListener(this, 0));
        favoriteButton.setOnClickListener(new DetailsSeriesClickListener(this, 1));
        findViewById(R.id.iv_play_trailer).setOnClickListener(new DetailsSeriesClickListener(this, 2));
        // The report button gets a SeriesItem built from the name alone.
        findViewById(R.id.iv_report).setOnClickListener(new ClickActionHandler(this, 0, new SeriesItem(seriesName)));

        RecyclerView seasonsView = findViewById(R.id.rv_seasons);
        seasonsView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapters hold the very list objects kept in this activity, so clearing and refilling
        // those lists and then calling notifyDataSetChanged updates the views.
        seasonAdapter = new MultiAdapter(this, seasonList, episodeSelectListener);
        seasonsView.setAdapter(seasonAdapter);
        RecyclerView episodesView = findViewById(R.id.rv_episodes);
        episodesView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        episodeAdapter = new EpisodeAdapter(episodeList, episodeSelectListener);
        episodesView.setAdapter(episodeAdapter);
        // On a TV box the favourite button takes the first focus, so remote navigation starts
        // there.
        if (AppUtils.isTvBox(this)) {
            favoriteButton.requestFocus();
        }
        // This runs last, after every view and adapter that the reply fills exists.
        loadSeriesInfo();
    }

    private void showImage(String url) {
        try {
            // A null or empty URL is passed as the literal text "null". Load errors are printed,
            // and the cover keeps its placeholder.
            ImageLoader.getInstance().load(url == null || url.isEmpty() ? "null" : url).placeholder(placeholderImage).into(coverImage, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // get_series_info off the main thread; the reply is shown on it.
    public final void loadSeriesInfo() {
        // Without a network, only a toast shows and the loading dialog never opens.
        if (!AppUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.err_net_not_connected), Toast.LENGTH_SHORT).show();
            return;
        }
        loadingDialog.show();
        // The server and credentials are read on the main thread before the worker starts, so the
        // thread uses only these captured locals.
        String server = appPreferences.getServerUrl();
        http.RequestParams params = ApiRequest.buildLoginBodyWithExtra("get_series_info", "series_id", seriesId,
                appPreferences.getUsername(), appPreferences.getPassword());
        new Thread(() -> {
            JSONObject reply = null;
            try {
                // Any failure, whether a network error or a reply that is not a JSON object,
                // leaves reply null, which showSeriesInfo reports as a server error.
                reply = new JSONObject(network.AppUtils.httpGet(server, params));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // reply is copied to a final local because a lambda can only capture effectively final
            // variables, and reply is reassigned inside the try.
            JSONObject result = reply;
            runOnUiThread(() -> showSeriesInfo(result));
        }).start();
    }

    public final void showSeriesInfo(JSONObject reply) {
        // The dialog is dismissed before the finishing check, so it never stays open. Once the
        // activity is finishing, no view is touched.
        loadingDialog.dismiss();
        if (isFinishing()) {
            return;
        }
        if (reply == null) {
            Toast.makeText(this, getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject info = reply.optJSONObject("info");
        if (info != null) {
            String name = info.optString("name", "");
            // An empty name falls back to the name from the intent.
            titleText.setText(name.isEmpty() ? seriesName : name);
            genreText.setText(info.optString("genre", ""));
            directorText.setText(info.optString("director", ""));
            castText.setText(info.optString("cast", ""));
            plotText.setText(info.optString("plot", ""));
            yearText.setText(info.optString("releaseDate", ""));
            // The intent's rating is used only when the reply has no rating key at all; a key
            // present with an empty value shows empty.
            ratingText.setText(info.optString("rating", seriesRating == null ? "" : seriesRating));
            trailerId = info.optString("youtube_trailer", "");
            // A full link is reduced to its video id, and a bare id is kept as it is.
            if (trailerId.contains("https://")) {
                trailerId = AppUtils.getYoutubeId(trailerId);
            }
            // The reply's cover is used only when the intent supplied none.
            if (seriesCover == null || seriesCover.isEmpty()) {
                seriesCover = info.optString("cover", "");
                showImage(seriesCover);
            }
        }
        // This also runs when info is missing. trailerId then keeps its earlier value, which is
        // empty on the first reply, so the trailer button hides.
        findViewById(R.id.iv_play_trailer).setVisibility(trailerId == null || trailerId.isEmpty() ? View.GONE : View.VISIBLE);

        // Both collections are cleared so that a second reply replaces, rather than extends, the
        // seasons.
        seasonList.clear();
        seasonEpisodes.clear();
        JSONObject episodes = reply.optJSONObject("episodes");
        if (episodes != null) {
            // Each key of episodes is a season id whose value is an array of episodes. A key whose
            // value is not an array maps to an empty list.
            Iterator<String> keys = episodes.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                ArrayList<EpisodeItem> list = new ArrayList<>();
                JSONArray array = episodes.optJSONArray(key);
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject episode = array.optJSONObject(i);
                    JSONObject episodeInfo = episode.optJSONObject("info");
                    // container_extension defaults to mp4, and the image defaults to empty when
                    // the episode has no info object.
                    list.add(new EpisodeItem(episode.optString("id"), episode.optString("title"),
                            episode.optString("container_extension", "mp4"),
                            episodeInfo == null ? "" : episodeInfo.optString("movie_image", "")));
                }
                seasonEpisodes.put(key, list);
            }
        }
        // Seasons as the reply lists them, with episodes; a season only in "episodes" still shows.
        JSONArray seasons = reply.optJSONArray("seasons");
        for (int i = 0; seasons != null && i < seasons.length(); i++) {
            JSONObject season = seasons.optJSONObject(i);
            String id = season.optString("season_number");
            // Seasons with no key under episodes are dropped. A season with no name becomes
            // "Season " plus its number; for example, season_number 2 gives "Season 2".
            if (seasonEpisodes.containsKey(id)) {
                seasonList.add(new SectionItem(season.optString("name", "Season " + id), id));
            }
        }
        // Episode keys that the seasons array never listed are appended after the listed ones, in
        // HashMap order, which is not sorted. Example: seasons lists 1 and 2 while episodes holds
        // 1, 2 and 3, so the list becomes 1, 2, then "Season 3".
        for (String id : seasonEpisodes.keySet()) {
            boolean listed = false;
            for (SectionItem season : seasonList) {
                listed |= season.id.equals(id);
            }
            if (!listed) {
                seasonList.add(new SectionItem("Season " + id, id));
            }
        }
        // The highlight goes back to the first row, matching the seasonId chosen below.
        seasonAdapter.selectedPosition = 0;
        seasonAdapter.notifyDataSetChanged();
        if (!seasonList.isEmpty()) {
            // With no seasons, seasonId keeps its earlier value. The map was just cleared, so
            // loadEpisodes then finds no episodes for it.
            seasonId = seasonList.get(0).id;
        }
        loadEpisodes();
    }

    // Shows the episodes of seasonId.
    public final void loadEpisodes() {
        episodeList.clear();
        // A null seasonId, or an id with no entry, leaves the list empty and shows the no-episodes
        // text.
        ArrayList<EpisodeItem> list = seasonId == null ? null : seasonEpisodes.get(seasonId);
        if (list != null) {
            episodeList.addAll(list);
        }
        episodeAdapter.notifyDataSetChanged();
        findViewById(R.id.tv_no_episodes).setVisibility(episodeList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes only this screen, while the Home key asks about leaving the app. Both are
        // consumed here.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.showExitDialog(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The loading dialog is closed before destruction so its window does not outlive the
        // activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
