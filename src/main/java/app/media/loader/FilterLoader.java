/*
 * Loads one page of live channels for the picker on a background thread. The category id chooses
 * the source list, the first offset channels are dropped, and the rest is cut into the requested
 * 15-item page with LoaderSupport.page. The page collects in items and goes to the listener with
 * "1", or an empty list with "0" after an exception.
 */
package app.media.loader;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;

import app.interfaces.LoadListener;
import lantevik.welmetro.storage.AdLoader;

/**
 * The channel picker's loader: one page of live channels of a category ("01" favourites,
 * "02" recently watched, "03" all, latest first, else the category's channels), skipping offset
 * channels first.
 */
public final class FilterLoader extends AsyncTask<String, String, String> {

    private final Context context;
    private final AdLoader store;
    private final int page;
    private final String categoryId;
    private final int offset;
    private final LoadListener listener;
    private final ArrayList items = new ArrayList();

    public FilterLoader(Context context, int page, String categoryId, int offset, LoadListener listener) {
        // The application context is kept so the task doesn't hold on to the screen, falling back
        // to the given context when it has none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.store = new AdLoader(context, 22);
        this.page = page;
        // A null id becomes "" and falls to the default branch, which asks the store for category
        // "".
        this.categoryId = categoryId == null ? "" : categoryId;
        this.offset = offset;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        listener.onLoadingChanged();
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... strings) {
        try {
            ArrayList all;
            switch (categoryId) {
                case "01":
                    all = LoaderSupport.savedChannels(context, "fav_live", false);
                    break;
                case "02":
                    all = LoaderSupport.savedChannels(context, "recent_live", false);
                    break;
                case "03":
                    // The store's list is copied into a new ArrayList before reversing, so only
                    // the copy is reordered.
                    all = new ArrayList(store.getLiveStreams());
                    Collections.reverse(all);
                    break;
                default:
                    all = new ArrayList(store.getLiveStreamsByCategory(categoryId));
            }
            // Example: offset 5 and page 2 over 40 channels keep channels 5..39 and return items
            // 15..29 of that rest, which are channels 20..34. A negative offset counts as 0, and
            // an offset past the end gives an empty page.
            items.addAll(LoaderSupport.page(all.subList(Math.min(Math.max(offset, 0), all.size()), all.size()), page));
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    public void onPostExecute(String result) {
        listener.onResult(result, items);
        super.onPostExecute(result);
    }
}
