/*
 * An AsyncTask bound to exactly one listener: the chosen constructor fixes whether live channels
 * or videos are read. Every callback branches on which listener is non-null. onPreExecute signals
 * loading on the UI thread. doInBackground keeps the stored entries whose group matches exactly
 * and takes one page of them. onPostExecute hands back "1" or "0" with that page. The items list
 * is filled on the worker thread and read only after that work ends.
 */
package tasks;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

import app.interfaces.LoadListener;
import app.interfaces.MovieListener;
import app.item.ItemModel;
import app.item.MediaItem;
import app.media.loader.LoaderSupport;
import lantevik.welmetro.storage.AdLoader;

/**
 * Loads one page of the stored playlist's entries of a group: live entries for the live screen
 * (LoadListener), videos for the movie screen (MovieListener).
 */
public final class StreamLoadTask extends AsyncTask<String, String, String> {

    private final AdLoader store;
    private final int page;
    private final String group;
    private final LoadListener liveListener;
    private final MovieListener movieListener;
    /**
     * Filled in doInBackground and handed to the listener in onPostExecute; it stays empty when
     * the load fails.
     */
    private final ArrayList items = new ArrayList();

    public StreamLoadTask(Context context, int page, String group, LoadListener listener) {
        this.store = new AdLoader(context, 22);
        this.page = page;
        // A null group becomes "" so equals never throws; it then matches only entries whose group
        // is also "".
        this.group = group == null ? "" : group;
        this.liveListener = listener;
        this.movieListener = null;
    }

    public StreamLoadTask(Context context, int page, String group, MovieListener listener) {
        this.store = new AdLoader(context, 22);
        this.page = page;
        this.group = group == null ? "" : group;
        this.liveListener = null;
        this.movieListener = listener;
    }

    @Override
    public void onPreExecute() {
        if (liveListener != null) {
            liveListener.onLoadingChanged();
        } else {
            movieListener.onLoadingChanged();
        }
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... strings) {
        try {
            ArrayList all = new ArrayList();
            if (liveListener != null) {
                for (Object entry : store.getPlaylistStreams()) {
                    // An exact, case-sensitive match: a group of "News" skips entries labelled
                    // "news".
                    if (group.equals(((ItemModel) entry).group)) {
                        all.add(entry);
                    }
                }
            } else {
                for (Object entry : store.getPlaylistVideos()) {
                    if (group.equals(((MediaItem) entry).group)) {
                        all.add(entry);
                    }
                }
            }
            items.addAll(LoaderSupport.page(all, page));
            // The page is added only after filtering finishes, so if any exception occurs
            // (including a ClassCastException from a stray entry), items stay empty and the result
            // is "0".
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    public void onPostExecute(String result) {
        if (liveListener != null) {
            liveListener.onResult(result, items);
        } else {
            movieListener.onResult(result, items);
        }
        super.onPostExecute(result);
    }
}
