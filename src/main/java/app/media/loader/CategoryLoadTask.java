/*
 * An AsyncTask that tells the listener loading has started, fills its own list from the store in
 * the background according to the mode, and hands that list with a success flag back on the main
 * thread. Any exception in the background turns into a false flag instead of a crash.
 */
package app.media.loader;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

import app.interfaces.SearchResultListener;
import lantevik.welmetro.storage.AdLoader;

/**
 * Loads a category list from the stored catalog or playlist. Modes: 0 live categories, 1 movie
 * categories, 2 live categories that have catch-up channels, 3 series categories, 4 the groups of
 * the playlist's live entries, 5 the groups of its videos.
 */
public final class CategoryLoadTask extends AsyncTask<String, String, Boolean> {

    private final AdLoader store;
    private final int mode;
    private final SearchResultListener listener;
    private final ArrayList categories = new ArrayList();

    public CategoryLoadTask(Context context, int mode, SearchResultListener listener) {
        // Uses the same store kind, 22, as ContentSearchTask.
        this.store = new AdLoader(context, 22);
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        // Runs on the main thread before doInBackground, so the listener can show progress first.
        listener.onLoadingChanged();
        super.onPreExecute();
    }

    @Override
    public Boolean doInBackground(String... strings) {
        try {
            switch (mode) {
                case 0:
                    categories.addAll(store.getLiveCategories());
                    break;
                case 1:
                    categories.addAll(store.getMovieCategories());
                    break;
                case 2:
                    // Only the catch-up branch skips null entries; the other branches add whatever
                    // the store returns.
                    for (Object category : store.getArchivedLiveCategories()) {
                        if (category != null) {
                            categories.add(category);
                        }
                    }
                    break;
                case 3:
                    categories.addAll(store.getSeriesCategories());
                    break;
                default:
                    // Covers modes 4 and 5 and any other value above 3 or below 0; the mode is
                    // passed to the store as is, and distinctGroups drops repeated group names.
                    categories.addAll(LoaderSupport.distinctGroups(store.getPlaylistGroups(mode)));
                    break;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onPostExecute(Boolean success) {
        // Runs on the main thread; the listener receives the task's own list object, not a copy.
        listener.onCategoriesLoaded(categories, success);
        super.onPostExecute(success);
    }
}
