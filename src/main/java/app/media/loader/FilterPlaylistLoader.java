/*
 * Loads one 15-item page of the stored playlist entries whose group equals the requested group,
 * off the main thread. It reports "1" with the page, or "0" with an empty list after an exception.
 */
package app.media.loader;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

import app.interfaces.LoadListener;
import app.item.ItemModel;
import lantevik.welmetro.storage.AdLoader;

/** The playlist channel picker's loader: one page of the playlist's live entries of a group. */
public final class FilterPlaylistLoader extends AsyncTask<String, String, String> {

    private final AdLoader store;
    private final int page;
    private final String group;
    private final LoadListener listener;
    private final ArrayList items = new ArrayList();

    public FilterPlaylistLoader(Context context, int page, String group, LoadListener listener) {
        this.store = new AdLoader(context, 22);
        this.page = page;
        // A null group becomes "", so it matches only entries whose group is exactly "".
        this.group = group == null ? "" : group;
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
            ArrayList all = new ArrayList();
            for (Object entry : store.getPlaylistStreams()) {
                // The match is exact and case-sensitive, and an entry with a null group never
                // matches. An entry that isn't an ItemModel throws, which ends the load with "0".
                if (group.equals(((ItemModel) entry).group)) {
                    all.add(entry);
                }
            }
            items.addAll(LoaderSupport.page(all, page));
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
