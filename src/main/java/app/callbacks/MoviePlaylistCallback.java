/*
 * One callback object for the movie playlist screen that implements several listener interfaces,
 * so a single class covers category selection, card clicks, reloads and retries. Mode only matters
 * in onItemSelected. Mode 0 passes the tapped position to itemLoader.showInterstitial, and other
 * modes post an IndexedTask in mode 4 for that position.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Handler;

import app.adapter.ListListener;
import app.adapter.OnCardClickListener;
import app.callback.RefreshListener;
import app.callback.SelectionListener;
import app.interfaces.EpisodeSelectCallback;
import app.item.MediaItem;
import app.task.IndexedTask;
import lantevik.welmetro.activity.PlaylistMovieActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;

public final class MoviePlaylistCallback implements OnCardClickListener, EpisodeSelectCallback, SelectionListener, ListListener, RefreshListener {

    public final int mode;
    public final PlaylistMovieActivity activity;

    public MoviePlaylistCallback(PlaylistMovieActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        switch (mode) {
            case 0:
                activity.itemLoader.showInterstitial(position);
                break;
            default:
                // A delay of 0 still defers the task to a later pass of the current thread's
                // looper, after this callback has returned.
                new Handler().postDelayed(
                        new IndexedTask(
                                position, 4, activity
                        ), 0
                );
                break;
        }
    }

    @Override
    public void onReload() {
        // Ignores mode, so every instance reloads the streams the same way.
        activity.loadStreams();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, PlayerSingleURLActivity.class);
        // Plays the tapped item; for playlist videos id holds the entry's URL.
        intent.putExtra("channel_title", ((MediaItem) activity.loadedItems.get(position)).name);
        intent.putExtra("channel_url", ((MediaItem) activity.loadedItems.get(position)).id);
        activity.startActivity(intent);
    }

    @Override
    public void onRetry() {
        // Retry posts MoviePlaylistTask in mode 3, which falls to its default branch and selects
        // activity.selectedPosition again.
        new Handler().postDelayed(
                new MoviePlaylistTask(
                        activity,
                        3
                ), 0
        );
    }

}
