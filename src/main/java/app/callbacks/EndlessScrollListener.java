/*
 * Asks one of several list screens for its next page when its grid scrolls near the end.
 * onScrolled watches the item count to tell when the last requested page has arrived, then
 * increments page and calls loadNextPage. loadNextPage casts the host to the activity chosen by
 * screenType and, when that activity's flags allow, sets its busy flag and posts a runnable with
 * an action code. The host must be the class that matches screenType, or the cast throws.
 */
package app.callbacks;

import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.licensing.LicenseActivity;
import app.task.ActivityRunnable;
import app.widget.ScrollListener;
import lantevik.welmetro.activity.FilterActivity;
import lantevik.welmetro.activity.FilterPlaylistActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.PlaylistLiveTvActivity;
import lantevik.welmetro.activity.PlaylistMovieActivity;
import lantevik.welmetro.activity.SeriesActivity;

public final class EndlessScrollListener extends ScrollListener {

    public final LicenseActivity host;
    public final GridLayoutManager layoutManager;
    public int page = 0;
    public int previousTotal = 0;
    /**
     * Starts true so the first callback only records the current item count.
     */
    public boolean loading = true;
    public final int visibleThreshold;
    public final int screenType;

    public EndlessScrollListener(LicenseActivity host, GridLayoutManager layoutManager, int screenType) {
        super();
        this.screenType = screenType;
        this.host = host;
        this.layoutManager = layoutManager;
        // One row's worth of items: a 3-column grid requests more when 3 or fewer items remain
        // below the visible ones.
        this.visibleThreshold = layoutManager.getSpanCount();
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // A count of zero also clears loading, so a list emptied for a new category can page
        // again.
        if (loading && (totalItemCount > previousTotal || totalItemCount == 0)) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // A page is requested once no load is pending and fewer than visibleThreshold items are
        // left below the visible ones.
        if (!loading && (totalItemCount - layoutManager.getChildCount()) <= (firstVisibleItem + visibleThreshold)) {
            // Example: 30 items, 12 on screen, first visible 15, threshold 3 gives 18 <= 18, so a
            // page is requested.
            page++;
            loadNextPage();
            // Set even when loadNextPage posts nothing because the host flags blocked it; it
            // clears only when the count grows or drops to zero.
            loading = true;
        }
    }

    /**
     * Each branch sets the activity's busy flag before posting, so scroll events arriving before
     * the runnable runs post nothing more. A zero delay queues the action on the current thread's
     * looper after this callback returns.
     */
    public final void loadNextPage() {
        switch (screenType) {
            case 0:
                FilterActivity filterActivity = (FilterActivity) host;
                // Boolean.TRUE.equals on a boxed comparison is just a check that the offset is 0;
                // the FALSE.equals checks also fail for null flags.
                if (Boolean.TRUE.equals(filterActivity.offset == 0) &&
                        Boolean.FALSE.equals(filterActivity.isLoading) &&
                        Boolean.FALSE.equals(filterActivity.isChanged)) {
                    filterActivity.isChanged = true;
                    // Only screen type 0 posts an ActivityRunnable; the other types post
                    // ActivityActionRunnable with their own codes.
                    new Handler().postDelayed(new ActivityRunnable(this, 29), 0);
                }
                break;
            case 1:
                FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) host;
                if (Boolean.FALSE.equals(filterPlaylistActivity.isLoading) &&
                        Boolean.FALSE.equals(filterPlaylistActivity.isChanged)) {
                    filterPlaylistActivity.isChanged = true;
                    new Handler().postDelayed(new ActivityActionRunnable( this,0), 0);
                }
                break;
            case 2:
                LiveTvActivity liveTvActivity = (LiveTvActivity) host;
                if (Boolean.TRUE.equals(liveTvActivity.categoryType == 0) &&
                        Boolean.FALSE.equals(liveTvActivity.loadRequested) &&
                        Boolean.FALSE.equals(liveTvActivity.isReady)) {
                    liveTvActivity.isReady = true;
                    new Handler().postDelayed(new ActivityActionRunnable(this,2), 0);
                }
                break;
            case 3:
                MovieActivity movieActivity = (MovieActivity) host;
                if (Boolean.TRUE.equals(movieActivity.categoryType == 0) &&
                        Boolean.FALSE.equals(movieActivity.loadRequested) &&
                        Boolean.FALSE.equals(movieActivity.isReady)) {
                    movieActivity.isReady = true;
                    new Handler().postDelayed(new ActivityActionRunnable(this,3), 0);
                }
                break;
            case 4:
                PlaylistLiveTvActivity playlistLiveTvActivity = (PlaylistLiveTvActivity) host;
                // Playlist screens have no category check and page whenever they are idle.
                if (Boolean.FALSE.equals(playlistLiveTvActivity.isLoading) &&
                        Boolean.FALSE.equals(playlistLiveTvActivity.isRefreshing)) {
                    playlistLiveTvActivity.isRefreshing = true;
                    new Handler().postDelayed(new ActivityActionRunnable(this,5), 0);
                }
                break;
            case 5:
                PlaylistMovieActivity playlistMovieActivity = (PlaylistMovieActivity) host;
                if (Boolean.FALSE.equals(playlistMovieActivity.isLoading) &&
                        Boolean.FALSE.equals(playlistMovieActivity.isRefreshing)) {
                    playlistMovieActivity.isRefreshing = true;
                    new Handler().postDelayed(new ActivityActionRunnable(this,6), 0);
                }
                break;
            // Any screenType outside 0 to 5 is treated as the series screen.
            default:
                SeriesActivity seriesActivity = (SeriesActivity) host;
                if (Boolean.TRUE.equals(seriesActivity.categoryType == 0) &&
                        Boolean.FALSE.equals(seriesActivity.isLoading) &&
                        Boolean.FALSE.equals(seriesActivity.isRefreshing)) {
                    seriesActivity.isRefreshing = true;
                    new Handler().postDelayed(new ActivityActionRunnable(this,8), 0);
                }
                break;
        }
    }
}
