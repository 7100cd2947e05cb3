/*
 * Picks a source by category type and reads its channels from the stored catalog off the UI
 * thread. It then orders and pages them, reporting "1" with the page or "0" with an empty list.
 * onPreExecute and onPostExecute run on the UI thread around the background work, so the listener
 * sees loading begin before any result.
 */
package tasks;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;

import app.interfaces.LoadListener;
import app.media.loader.LoaderSupport;
import lantevik.welmetro.storage.AdLoader;

/**
 * Loads one page of live channels from the stored catalog. Category type 1 is the favourites,
 * 2 the recently watched (both whole, on page 1), 3 every channel with the latest first, and 0 the
 * channels of categoryId; the live order setting reverses the list.
 */
public final class StreamLoader extends AsyncTask<String, String, String> {

    private final Context context;
    private final AdLoader store;
    private final int page;
    private final String categoryId;
    private final int categoryType;
    private final LoadListener listener;
    private final ArrayList items = new ArrayList();

    public StreamLoader(Context context, int page, String categoryId, int categoryType, LoadListener listener) {
        // Keeps the application context when there is one, so a long-running task does not hold on
        // to the screen that started it.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.store = new AdLoader(context, 22);
        this.page = page;
        this.categoryId = categoryId;
        this.categoryType = categoryType;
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
            // A null setting counts as false, giving the natural order.
            boolean reversed = Boolean.TRUE.equals(store.getLiveOrder());
            switch (categoryType) {
                case 1:
                case 2:
                    // Saved channels are not paged: page 1 returns them all and any later page
                    // returns an empty list.
                    if (page <= 1) {
                        items.addAll(LoaderSupport.savedChannels(context, categoryType == 1 ? "fav_live" : "recent_live", reversed));
                    }
                    break;
                case 3: {
                    ArrayList all = new ArrayList(store.getLiveStreams());
                    // The panel lists channels as they were added: the latest are last.
                    if (!reversed) {
                        Collections.reverse(all);
                    }
                    items.addAll(LoaderSupport.page(all, page));
                    break;
                }
                default: {
                    // The stored list is copied before reversing, so reversing never reorders the
                    // catalog itself.
                    ArrayList all = new ArrayList(store.getLiveStreamsByCategory(categoryId));
                    if (reversed) {
                        Collections.reverse(all);
                    }
                    items.addAll(LoaderSupport.page(all, page));
                }
            }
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
