/*
 * Drives the movie, series and search screens end to end under Robolectric against the stub
 * server, by clicking views and reading the text they show. Each test starts from signIn, which
 * yields the home screen, then uses tile to reach a catalog screen, tap or play to open rows and
 * details, and search to run a query. Assertions compare the collected texts, the extras of
 * started activities, toasts and the static player. Stored state such as resume points, favourites
 * and preference limits is written before the screens that read it are opened, so the order of
 * steps inside a test matters.
 */
package lantevik.welmetro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.service.AppPreferences;
import cache.ContentCache;
import config.AppConstants;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.SearchActivity;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.activity.SignInActivity;
import lantevik.welmetro.activity.player.PlayerEpisodesActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;
import lantevik.welmetro.activity.player.PlayerMovieActivity;
import lantevik.welmetro.activity.player.YouTubePlayerActivity;
import playback.PlayerImpl;

/** J11 movies, J12 series, J13 search: signed in as demo, catalog downloaded by the home tiles. */
@RunWith(RobolectricTestRunner.class)
public class MovieSeriesTest extends AppTestBase {

    /** Signs in as demo through SignInActivity and returns the home screen it opens. */
    static Activity signIn() {
        // The fields are filled as the layout names them: "demo" goes into et_password, "demo123"
        // into et_host, and et_port gets the stub server's base URL.
        SignInActivity s = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) s.findViewById(R.id.et_password)).setText("demo");
        ((EditText) s.findViewById(R.id.et_host)).setText("demo123");
        ((EditText) s.findViewById(R.id.et_port)).setText(server.baseUrl());
        s.findViewById(R.id.btn_sign_in).performClick();
        // Sign-in completes on a later turn, so up to five settle rounds run, stopping once an
        // activity has been started; if none has started after the fifth, next is still called.
        for (int i = 0; i < 5 && shadowOf(s).peekNextStartedActivity() == null; i++) {
            settle();
        }
        return next(s);
    }

    /** Home tile: the first tap downloads the catalog, the next opens the screen. */
    static Activity tile(Activity home, int id) {
        home.findViewById(id).performClick();
        // After each settle the tile is clicked again; the loop ends at the first started activity
        // or after five rounds, so at most six clicks are made.
        for (int i = 0; i < 5 && shadowOf(home).peekNextStartedActivity() == null; i++) {
            settle();
            home.findViewById(id).performClick();
        }
        Activity screen = next(home);
        // The new screen is settled before it is returned, so its lists are already filled when
        // callers read them.
        settle();
        return screen;
    }

    /**
     * The assertions match the string's "[a, b, c]" form, so a phrase like "Drama, 7.9, City
     * Lights" checks both the texts and their on-screen order.
     */
    static String shown(Activity a) {
        return texts(a.getWindow().getDecorView()).toString();
    }

    /** Taps item pos of the list (its clickable view), then settles. */
    static void tap(Activity a, int listId, int pos) {
        RecyclerView rv = a.findViewById(listId);
        // Measuring with 0, an unspecified spec, and laying out at 1920x1080 gives the list
        // bounds; without this findViewHolderForAdapterPosition has no bound holders and returns
        // null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1920, 1080);
        // The click goes to the first view in the row that has a listener, because the row's root
        // view may not be the one that reacts.
        clickable(rv.findViewHolderForAdapterPosition(pos).itemView).performClick();
        settle();
    }

    /**
     * Depth-first search: returns the view itself if it has a click listener, otherwise the first
     * match among its children in order, or null when nothing in the subtree has one.
     */
    static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    /**
     * Opens the search screen with the given button, types the query into et_search and presses
     * iv_search; the result list is then laid out at 1920x1080 so its rows exist for shown and
     * tap.
     */
    static SearchActivity search(Activity from, int button, String query) {
        from.findViewById(button).performClick();
        SearchActivity search = (SearchActivity) next(from);
        ((EditText) search.findViewById(R.id.et_search)).setText(query);
        search.findViewById(R.id.iv_search).performClick();
        settle();
        RecyclerView rv = search.findViewById(R.id.res_search);
        rv.measure(0, 0);
        rv.layout(0, 0, 1920, 1080);
        return search;
    }

    static String uri(PlayerImpl player) {
        // The URI of the current item tells which server path the player requested, for example
        // "/movie/demo/demo123/201.mp4".
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void movieDetailsFavouritePlayAndResume() {
        MovieActivity movies = (MovieActivity) tile(signIn(), R.id.ll_movies);
        assertTrue(shown(movies), shown(movies).contains("[Movies, Favourites, Recently watched, Popular, Action, Comedy, 7.2, The Long Run"));
        // A resume point as the player stores it on pause.
        PlayerImpl stopped = PlayerMovieActivity.createPlayer(movies);
        // A position of 90000 ms is saved for movie "201" under "movie_seek" before the details
        // screen is opened, so that screen reads it and offers to continue.
        stopped.seekTo(90000);
        PlayerMovieActivity.saveSeek(new ContentCache(movies), "movie_seek", "201", "The Long Run", stopped);

        // Position 0 of gv_live is The Long Run, id 201, the movie the resume point was saved for.
        tap(movies, R.id.gv_live, 0);
        DetailsMovieActivity details = (DetailsMovieActivity) next(movies);
        settle();
        assertTrue(shown(details), shown(details).contains("A. Director") && shown(details).contains("Ann Actor, Bob Actor"));
        assertTrue(shown(details).contains("Continue watching"));
        // With a saved position the horizontal progress bar is visible; this movie has no trailer,
        // so the trailer button stays hidden.
        assertEquals(View.VISIBLE, details.findViewById(R.id.progressBarHorizontal).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.iv_play_trailer).getVisibility());

        // The first click adds the favourite and toasts add_to_fav; the last click of the test
        // removes it again, so the button toggles.
        details.findViewById(R.id.iv_fav).performClick();
        assertEquals(details.getString(R.string.add_to_fav), ShadowToast.getTextOfLatestToast());
        assertTrue(details.contentCache.isFavorite("fav_movie", "201"));

        details.findViewById(R.id.btn_continue).performClick();
        Activity player = next(details);
        assertTrue(player instanceof PlayerMovieActivity);
        assertEquals(server.baseUrl() + "/movie/demo/demo123/201.mp4", uri(PlayerMovieActivity.player));
        // The player starts at the saved point or later, not at 0.
        assertTrue(PlayerMovieActivity.player.getCurrentPosition() >= 90000);

        // The favourites category now lists the movie.
        tap(movies, R.id.rv_category_live, 0);
        // Category 0 is Favourites, so only the starred movie is listed and Fast Lane is not.
        assertTrue(shown(movies), shown(movies).contains("The Long Run") && !shown(movies).contains("Fast Lane"));
        details.findViewById(R.id.iv_fav).performClick();
        assertFalse(details.contentCache.isFavorite("fav_movie", "201"));
    }

    /** Opens the details of movie pos of the shown category and plays it. */
    static void play(MovieActivity movies, int pos) {
        // After btn_continue starts the player, the movie counts as watched for the recents list.
        tap(movies, R.id.gv_live, pos);
        DetailsMovieActivity details = (DetailsMovieActivity) next(movies);
        settle();
        details.findViewById(R.id.btn_continue).performClick();
        assertTrue(next(details) instanceof PlayerMovieActivity);
    }

    @Test
    public void recentlyWatchedMoviesNewestFirstUpToTheLimit() {
        Activity home = signIn();
        ((SharedPreferences.Editor) new AppPreferences(home).editor).putInt("movie_limit", 2).apply();
        MovieActivity movies = (MovieActivity) tile(home, R.id.ll_movies);
        // Watched in order: The Long Run (position 0), Fast Lane (position 1), then Laugh Out from
        // category 4, Comedy. With a limit of 2, category 1, the recents list, holds Laugh Out
        // then Fast Lane, newest first, and The Long Run is dropped.
        play(movies, 0);
        play(movies, 1);
        tap(movies, R.id.rv_category_live, 4);
        play(movies, 0);
        tap(movies, R.id.rv_category_live, 1);
        String shown = shown(movies);
        // Requiring an index above 0 also proves Laugh Out is present, since a missing title gives
        // -1.
        assertTrue(shown, shown.indexOf("Laugh Out") < shown.indexOf("Fast Lane") && shown.indexOf("Laugh Out") > 0);
        assertFalse(shown, shown.contains("The Long Run"));
    }

    @Test
    public void seriesFavouritesAndRecentsListTheSeries() {
        SeriesActivity series = (SeriesActivity) tile(signIn(), R.id.ll_series);
        // Position 1 of grid_all is Harbour, the second series in the grid.
        tap(series, R.id.grid_all, 1);
        DetailsSeriesActivity details = (DetailsSeriesActivity) next(series);
        settle();
        details.findViewById(R.id.iv_fav).performClick();
        tap(details, R.id.rv_episodes, 0);
        assertTrue(next(details) instanceof PlayerEpisodesActivity);
        // Category 0, Favourites, and category 1, recents, each list only Harbour, because it was
        // both starred and played.
        for (int category : new int[]{0, 1}) {
            tap(series, R.id.grid_cat, category);
            assertTrue(shown(series), shown(series).contains("Harbour") && !shown(series).contains("City Lights"));
        }
        // After the category change grid_all shows that category, so position 0 is Harbour and its
        // id "302" is passed on.
        tap(series, R.id.grid_all, 0);
        assertEquals("302", shadowOf(series).getNextStartedActivity().getStringExtra("series_id"));
    }

    @Test
    public void movieTrailerReportAndDownload() {
        MovieActivity movies = (MovieActivity) tile(signIn(), R.id.ll_movies);
        // Category 4 holds Laugh Out, the movie that has a trailer; its YouTube id is handed to
        // the trailer player as stream_id.
        tap(movies, R.id.rv_category_live, 4);
        tap(movies, R.id.gv_live, 0);
        DetailsMovieActivity details = (DetailsMovieActivity) next(movies);
        settle();
        assertTrue(shown(details), shown(details).contains("Laugh Out"));

        details.findViewById(R.id.iv_play_trailer).performClick();
        Intent trailer = shadowOf(details).getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), trailer.getComponent().getClassName());
        assertEquals("aBcDeFgHiJk", trailer.getStringExtra("stream_id"));

        details.findViewById(R.id.iv_report).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());

        Application app = RuntimeEnvironment.getApplication();
        // Without the media and notification permissions a click only toasts permission_msg. Once
        // they are granted, the next click starts the download service and marks the stream
        // downloaded, and a third click only toasts that it already is.
        details.findViewById(R.id.iv_download).performClick();
        assertEquals(details.getString(R.string.permission_msg), ShadowToast.getTextOfLatestToast());
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.POST_NOTIFICATIONS");
        details.findViewById(R.id.iv_download).performClick();
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertTrue(details.movieStream.isDownloaded);
        details.findViewById(R.id.iv_download).performClick();
        assertEquals(details.getString(R.string.movie_already_downloaded), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seriesEpisodePlaysAndAutoplaysNext() {
        Activity home = signIn();
        SharedPreferences.Editor editor = (SharedPreferences.Editor) new AppPreferences(home).editor;
        // Autoplay is switched on in the preferences before the series screen reads them.
        editor.putBoolean("is_autoplay_epg", true).apply();
        SeriesActivity series = (SeriesActivity) tile(home, R.id.ll_series);
        // The grid lists City Lights (6.8) before Harbour; position 0 opens City Lights, whose
        // Season 1 has three episodes.
        assertTrue(shown(series), shown(series).contains("Drama, 7.9, City Lights, 6.8, Harbour"));
        tap(series, R.id.grid_all, 0);
        DetailsSeriesActivity details = (DetailsSeriesActivity) next(series);
        settle();
        assertTrue(shown(details), shown(details).contains("E. Director") && shown(details).contains("Season 1"));
        assertEquals(3, details.episodeList.size());

        tap(details, R.id.rv_episodes, 0);
        PlayerEpisodesActivity player = (PlayerEpisodesActivity) next(details);
        // The ids are taken from the loaded episode list, so the checks follow whatever ids the
        // details screen received.
        String first = details.episodeList.get(0).id;
        String last = details.episodeList.get(2).id;
        assertTrue(uri(PlayerEpisodesActivity.player), uri(PlayerEpisodesActivity.player).endsWith("/series/demo/demo123/" + first + ".mp4"));
        // During this settle the short stub files play to their end and the player moves on
        // through each next episode.
        settle();
        // The short files play to their end and each next episode follows, up to the season's last.
        assertTrue(uri(PlayerEpisodesActivity.player), uri(PlayerEpisodesActivity.player).endsWith("/series/demo/demo123/" + last + ".mp4"));
        assertTrue(shown(player), shown(player).contains(details.episodeList.get(2).title));
    }

    @Test
    public void searchMoviesAndSeries() {
        Activity home = signIn();
        MovieActivity movies = (MovieActivity) tile(home, R.id.ll_movies);
        // On the movies screen the search opens with btn_main_next; "lane" matches Fast Lane, id
        // "202", and not The Long Run.
        SearchActivity search = search(movies, R.id.btn_main_next, "lane");
        assertTrue(shown(search), shown(search).contains("Fast Lane") && !shown(search).contains("The Long Run"));
        tap(search, R.id.res_search, 0);
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailsMovieActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("202", details.getStringExtra("stream_id"));

        SeriesActivity series = (SeriesActivity) tile(home, R.id.ll_series);
        // On the series screen the search button is menu_search instead.
        search = search(series, R.id.menu_search, "harb");
        assertTrue(shown(search), shown(search).contains("Harbour") && !shown(search).contains("City Lights"));
        tap(search, R.id.res_search, 0);
        details = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailsSeriesActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("302", details.getStringExtra("series_id"));

        // A one-letter query and a query without match both say there is nothing.
        for (String query : new String[]{"a", "zzz"}) {
            search = search(series, R.id.menu_search, query);
            assertEquals(search.getString(R.string.err_no_data_found), ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, search.findViewById(R.id.res_search).getVisibility());
        }
    }

    @Test
    public void searchLiveAndPlaylists() {
        Activity live = tile(signIn(), R.id.ll_live_tv);
        SearchActivity search = search(live, R.id.btn_main_next, "news");
        assertTrue(shown(search), shown(search).contains("News One") && shown(search).contains("World News"));
        // Tapping result 1, World News, opens the live player and sets AppConstants.currentIndex
        // to the tapped position.
        tap(search, R.id.res_search, 1);
        assertEquals(PlayerLiveActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, AppConstants.currentIndex);
        // A radio stream in the live catalog is no live result.
        assertFalse(shown(search(live, R.id.btn_main_next, "jazz")).contains("Radio Jazz"));
    }

    @Test
    public void searchPlaylists() {
        // A playlist account, added as the app adds it, searches the stored playlist.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        settle();
        Activity select = next(launcher);
        // Item 2 of menu_grid on the selection screen opens the form that adds a playlist; the M3U
        // URL option is chosen and pointed at the stub server's playlist.m3u.
        tap(select, R.id.menu_grid, 2);
        Activity add = next(select);
        add.findViewById(R.id.rb_m3u_url).performClick();
        ((EditText) add.findViewById(R.id.edt_name)).setText("Mine");
        ((EditText) add.findViewById(R.id.edt_url)).setText(server.baseUrl() + "/playlist.m3u");
        add.findViewById(R.id.tv_save_playlist).performClick();
        settle();
        Activity home = next(add);
        // A playlist account's home uses its own cards, and each content screen opens the search
        // with layout_next.
        home.findViewById(R.id.card_live_tv).performClick();
        settle();
        SearchActivity search = search(next(home), R.id.layout_next, "sport");
        assertTrue(shown(search), shown(search).contains("Sport Live") && !shown(search).contains("News One"));
        home.findViewById(R.id.card_movies_vod).performClick();
        settle();
        search = search(next(home), R.id.layout_next, "laugh");
        assertTrue(shown(search), shown(search).contains("Laugh Out") && !shown(search).contains("The Long Run"));
        // A playlist movie is played straight from its URL, so the result starts
        // PlayerSingleURLActivity with the title as channel_title instead of opening a details
        // screen.
        tap(search, R.id.res_search, 0);
        Intent play = shadowOf(search).getNextStartedActivity();
        assertEquals(PlayerSingleURLActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Laugh Out", play.getStringExtra("channel_title"));
    }

    /** Presses the view of the dialog shown last whose text is the given one. */
    static void press(String text) {
        // Sort options and the dialog's OK button are chosen by their exact text in the window of
        // the latest dialog.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(root, text).performClick();
        settle();
    }

    static View find(View v, String text) {
        // Depth-first search for the first TextView, buttons included, whose text equals the given
        // one; returns null when none matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void sortOrderAndPagingEnd() {
        Activity home = signIn();
        MovieActivity movies = (MovieActivity) tile(home, R.id.ll_movies);
        // On the movies screen btn_main_prev opens the sort dialog; choosing Reverse and
        // confirming puts Fast Lane before The Long Run.
        movies.findViewById(R.id.btn_main_prev).performClick();
        press("Reverse");
        press(movies.getString(android.R.string.ok));
        assertTrue(shown(movies), shown(movies).contains("Fast Lane, 7.2, The Long Run"));

        SeriesActivity series = (SeriesActivity) tile(home, R.id.ll_series);
        // On the series screen menu_reload opens the sort dialog.
        series.findViewById(R.id.menu_reload).performClick();
        press("Reverse");
        press(series.getString(android.R.string.ok));
        assertTrue(shown(series), shown(series).contains("Harbour, 7.9, City Lights"));
        // The page after the last one is empty: paging ends and the series stay shown.
        series.loadSeries();
        settle();
        // Loading another page after the last one yields nothing: isLoading stays TRUE, the two
        // series already loaded are kept and the grid stays visible.
        assertEquals(Boolean.TRUE, series.isLoading);
        assertEquals(2, series.seriesList.size());
        assertEquals(View.VISIBLE, series.seriesGrid.getVisibility());
    }
}
