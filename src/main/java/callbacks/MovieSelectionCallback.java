/*
 * Routes the movie screen's list events to MovieActivity. The mode given at construction decides
 * what onItemSelected does. A card click that passes the ad gate opens the details screen,
 * onReload fetches the next page, and onRetry reloads the selected category.
 */
package callbacks;

import android.content.Intent;
import android.os.Handler;

import app.adapter.ListListener;
import app.adapter.OnCardClickListener;
import app.callback.RefreshListener;
import app.callback.SelectionListener;
import app.interfaces.EpisodeSelectCallback;
import app.item.MediaItem;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.MovieActivity;

// List events of the movie screen. onItemSelected: mode 0 is a movie card (through the ad gate),
// 4 the right PIN for the locked category (its movies load), any other a category row.
public final class MovieSelectionCallback implements OnCardClickListener, ListListener, EpisodeSelectCallback, SelectionListener, RefreshListener {

    public final MovieActivity activity;
    public final int mode;

    public MovieSelectionCallback(MovieActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemSelected(int position) {
        switch (mode) {
            case 0:
                // The adapter shows an interstitial first, and onItemClick runs only once it lets
                // the tap through.
                activity.adapter.showInterstitial(position);
                break;
            case 4:
                // Posted with zero delay, the load runs on the current thread's looper after this
                // callback returns.
                new Handler().postDelayed(new MovieLoadRunnable(activity, 2), 0);
                break;
            default:
                // Reselecting the current row is ignored, so the movies on screen are not fetched
                // again.
                if (activity.selectedIndex != position) {
                    activity.selectCategory(position);
                }
                break;
        }
    }

    // The ad gate let the tap through: the movie's details open.
    @Override
    public void onItemClick(int position) {
        // position indexes movieList directly, so it must line up with the adapter built from that
        // list.
        MediaItem item = (MediaItem) activity.movieList.get(position);
        Intent intent = new Intent(activity, DetailsMovieActivity.class);
        // The details screen starts with these four extras; item.id goes under stream_id.
        intent.putExtra("stream_id", item.id);
        intent.putExtra("stream_name", item.name);
        intent.putExtra("stream_icon", item.imageUrl);
        intent.putExtra("stream_rating", item.rating);
        activity.startActivity(intent);
    }

    @Override
    public void onReload() {
        // Loads the next page of the current category.
        activity.loadMovies();
    }

    // The sort order changed: the current category loads again.
    @Override
    public void onRetry() {
        activity.selectCategory(activity.selectedIndex);
    }
}
