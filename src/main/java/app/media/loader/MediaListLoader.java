/*
 * Loads one list of movie or series items off the main thread and hands it to a listener. Each
 * constructor fixes the mode and builds an AdLoader and ContentCache from the context.
 * onPreExecute tells the listener loading has begun. doInBackground then fills the shared items
 * list from the cache or the AdLoader, according to type. onPostExecute passes the status string
 * and the items back. Types 1 and 2 read named cache lists, type 3 takes a sorted top fifty, and
 * any other type returns one fifteen-item page of a category.
 */
package app.media.loader;

import comparators.SortComparator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.callbacks.MovieCallback;
import app.callbacks.SeriesLoadListener;

import java.util.ArrayList;
import java.util.Collections;

import app.interfaces.MovieListener;
import app.interfaces.SeriesListener;
import app.item.MediaItem;
import cache.ContentCache;
import lantevik.welmetro.storage.AdLoader;

public final class MediaListLoader extends AsyncTask {
    // 0 loads movies, 1 loads series
    public final int mode;
    /**
     * Held as Object; onPreExecute and onPostExecute cast it according to mode.
     */
    public final Object listener;

    /**
     * The two constructors differ only in mode and listener type, and Java picks one by the static
     * type of the listener argument.
     */
    public MediaListLoader(Context context, int page, String category,
                           int type, MovieCallback listener) {
        this.mode = 0;
        this.listener = listener;
        this.type = type;
        this.category = category;
        this.page = page;
        this.adLoader = new AdLoader(context, 22);
        this.contentCache = new ContentCache(context);
    }

    public MediaListLoader(Context context, int page, String category,
                           int type, SeriesLoadListener listener) {
        this.mode = 1;
        this.listener = listener;
        this.type = type;
        this.category = category;
        this.page = page;
        this.adLoader = new AdLoader(context, 22);
        this.contentCache = new ContentCache(context);
    }

    public final int type;
    public final String category;
    public final int page;
    public final AdLoader adLoader;
    public final ContentCache contentCache;
    /**
     * Filled only in doInBackground and read in onPostExecute, which AsyncTask runs after the
     * background step ends. A run that throws partway can leave it partly filled.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Returns "1" when the list is built and "0" when any exception is caught, and the listener
     * receives that string unchanged.
     */
    @Override
    public final Object doInBackground(Object[] objects) {
        switch (mode) {
            case 0:
                try {
                    switch (type) {
                        case 1:
                            // Favourites and recents come straight from the cache, with the
                            // movie_order preference (false by default) passed as the order flag.
                            items.addAll(contentCache.getMovieList("fav_movie", ((SharedPreferences) adLoader.preferences).getBoolean("movie_order", false)));
                            break;
                        case 2:
                            items.addAll(contentCache.getMovieList("recent_movie", ((SharedPreferences) adLoader.preferences).getBoolean("movie_order", false)));
                            break;
                        case 3:
                            ArrayList popularList = new ArrayList(adLoader.getMovies());
                            if (!popularList.isEmpty()) {
                                // Sorting and then reversing puts the elements from the end of the
                                // comparator's order first, so the cut below keeps those.
                                Collections.sort(popularList, new SortComparator(8));
                                Collections.reverse(popularList);

                                // keep at most the top 50
                                for (int i = 0; i < Math.min(50, popularList.size()); ++i) {
                                    items.add((MediaItem) popularList.get(i));
                                }

                                // The order flag is applied after the cut, so it only flips the
                                // kept items: with 80 movies, the same 50 are kept either way.
                                if (Boolean.TRUE.equals(((SharedPreferences) adLoader.preferences).getBoolean("movie_order", false))) {
                                    Collections.reverse(items);
                                }
                            }
                            break;
                        default:
                            ArrayList allMovies = new ArrayList(adLoader.getMoviesByCategory(category));
                            // Here the flip happens before paging, so it changes which movies land
                            // on each page: with 20 movies and the flag set, page 1 holds the last
                            // 15 of the original order.
                            if (Boolean.TRUE.equals(((SharedPreferences) adLoader.preferences).getBoolean("movie_order", false))) {
                                Collections.reverse(allMovies);
                            }

                            if (!allMovies.isEmpty()) {
                                // 15 items per page
                                int start = (page - 1) * 15;
                                int end = Math.min(start + 15, allMovies.size());

                                // Pages start at 1. Page 2 of 20 movies gives start 15 and end 20,
                                // five items. Page 3 gives start 30, which is past end 20, so
                                // nothing is added. Page 0 gives start -15, get throws, and the
                                // task returns "0".
                                for (int i = start; i < end; ++i) {
                                    items.add((MediaItem) allMovies.get(i));
                                }
                            }
                    }

                    return "1";
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return "0";
                }

            default:
                try {
                    switch (type) {
                        case 1:
                            // Series take their order from getSeriesOrder instead of reading the
                            // preference here.
                            items.addAll(contentCache.getSeriesList("fav_series", adLoader.getSeriesOrder()));
                            break;
                        case 2:
                            items.addAll(contentCache.getSeriesList("recent_series", adLoader.getSeriesOrder()));
                            break;
                        case 3:
                            ArrayList popularList = new ArrayList(adLoader.getSeries());
                            if (!popularList.isEmpty()) {
                                Collections.sort(popularList, new SortComparator(9));
                                Collections.reverse(popularList);
                                // addAll copies the elements of the subList view into items, at
                                // most 50 of them.
                                items.addAll(popularList.subList(0, Math.min(50, popularList.size())));

                                if (adLoader.getSeriesOrder() && !items.isEmpty()) {
                                    Collections.reverse(items);
                                }
                            }
                            break;
                        default:
                            ArrayList allSeries = new ArrayList(adLoader.getSeriesByCategory(category));
                            // Reversed before paging, as with movies, so the flag decides which
                            // series fall on each page.
                            if (adLoader.getSeriesOrder()) {
                                Collections.reverse(allSeries);
                            }

                            if (!allSeries.isEmpty()) {
                                // 15 items per page
                                int start = (page - 1) * 15;
                                int end = Math.min(start + 15, allSeries.size());
                                // Like the movie loop, a page past the end is empty (and ends the paging).
                                if (start < end) items.addAll(allSeries.subList(start, end));
                            }
                    }

                    return "1";
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return "0";
                }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // Runs on the main thread after doInBackground returns, and hands over the same items list
        // that the background step filled.
        switch (mode) {
            case 0:
                ((MovieListener) listener).onResult((String) result, items);
                super.onPostExecute(result);
                break;
            default:
                ((SeriesListener) listener).onResult((String) result, items);
                super.onPostExecute(result);
        }
    }

    @Override
    public final void onPreExecute() {
        // Runs on the main thread before doInBackground starts, so the listener can show its
        // loading state first.
        switch (mode) {
            case 0:
                ((MovieListener) listener).onLoadingChanged();
                super.onPreExecute();
                break;
            default:
                ((SeriesListener) listener).onLoadingChanged();
                super.onPreExecute();
        }
    }
}
