/*
 * Filters the list of one screen as the user types into its search field. kind picks the host
 * activity, which is cast to that type. Only onTextChanged acts: it passes the current text to the
 * adapter's filter and then calls notifyDataSetChanged. The other two TextWatcher callbacks switch
 * on kind with no cases, so they do nothing.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapter.CategoryAdapter;
import app.adapter.SearchFilter;
import app.list.ListAdapter;
import app.licensing.LicenseActivity;
import lantevik.welmetro.activity.CategoriesActivity;
import lantevik.welmetro.activity.FilterActivity;
import lantevik.welmetro.activity.FilterPlaylistActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.PlaylistLiveTvActivity;
import lantevik.welmetro.activity.PlaylistMovieActivity;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.activity.catchup.CatchUpActivity;
import lantevik.welmetro.activity.catchup.CatchUpLiveActivity;

public final class TextFilterWatcher implements TextWatcher {

    // Selects which screen's list this watcher filters
    public final int kind;
    /**
     * Each branch casts the host to one activity type, so kind must match the real activity or the
     * cast throws ClassCastException.
     */
    public final LicenseActivity host;

    public TextFilterWatcher(LicenseActivity activity, int i) {
        this.kind = i;
        this.host = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
        }
    }

    @Override 
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
        }
    }

    @Override 
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
        case 0:
            CategoriesActivity categoriesActivity = (CategoriesActivity) this.host;
            CategoryAdapter itemListAdapter = categoriesActivity.categoriesAdapter;
            // A null adapter means the list has not been set up yet, so typing is ignored.
            if (itemListAdapter != null) {
                // The filter is created lazily on the first keystroke with argument 0 and stored
                // on the adapter, so later keystrokes reuse the same instance.
                if (itemListAdapter.filter == null) {
                    itemListAdapter.filter = new SearchFilter(itemListAdapter, 0);
                }
                // The whole current text is passed on each change, not just the inserted part, so
                // deleting characters widens the results again.
                itemListAdapter.filter.filter(charSequence.toString());
                categoriesActivity.categoriesAdapter.notifyDataSetChanged();
            }
            break;
        case 1:
            FilterActivity filterActivity = (FilterActivity) this.host;
            CategoryAdapter categoryAdapter = filterActivity.filterAdapter;
            if (categoryAdapter != null) {
                // In kinds 1 to 7 the filter comes from getSearchFilter rather than the lazy
                // set-up used in kinds 0 and 8.
                categoryAdapter.getSearchFilter().filter(charSequence.toString());
                filterActivity.filterAdapter.notifyDataSetChanged();
            }
            break;
        case 2:
            FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) this.host;
            CategoryAdapter categoryAdapter2 = filterPlaylistActivity.filterAdapter;
            if (categoryAdapter2 != null) {
                categoryAdapter2.getSearchFilter().filter(charSequence.toString());
                filterPlaylistActivity.filterAdapter.notifyDataSetChanged();
            }
            break;
        case 3:
            LiveTvActivity liveTvActivity = (LiveTvActivity) this.host;
            CategoryAdapter categoryAdapter3 = liveTvActivity.categoryAdapter;
            if (categoryAdapter3 != null) {
                categoryAdapter3.getSearchFilter().filter(charSequence.toString());
                liveTvActivity.categoryAdapter.notifyDataSetChanged();
            }
            break;
        case 4:
            MovieActivity movieActivity = (MovieActivity) this.host;
            CategoryAdapter categoryAdapter4 = movieActivity.categoryAdapter;
            if (categoryAdapter4 != null) {
                categoryAdapter4.getSearchFilter().filter(charSequence.toString());
                movieActivity.categoryAdapter.notifyDataSetChanged();
            }
            break;
        case 5:
            PlaylistLiveTvActivity playlistLiveTvActivity = (PlaylistLiveTvActivity) this.host;
            CategoryAdapter categoryAdapter5 = playlistLiveTvActivity.adapter;
            if (categoryAdapter5 != null) {
                categoryAdapter5.getSearchFilter().filter(charSequence.toString());
                playlistLiveTvActivity.adapter.notifyDataSetChanged();
            }
            break;
        case 6:
            PlaylistMovieActivity playlistMovieActivity = (PlaylistMovieActivity) this.host;
            CategoryAdapter categoryAdapter6 = playlistMovieActivity.adapter;
            if (categoryAdapter6 != null) {
                categoryAdapter6.getSearchFilter().filter(charSequence.toString());
                playlistMovieActivity.adapter.notifyDataSetChanged();
            }
            break;
        // Kind numbers here differ from ImeActionHandler: this watcher has no search-screen case,
        // so 7 is the series screen and 8 the catch-up screen.
        case 7:
            SeriesActivity seriesActivity = (SeriesActivity) this.host;
            CategoryAdapter categoryAdapter7 = seriesActivity.categoryAdapter;
            if (categoryAdapter7 != null) {
                categoryAdapter7.getSearchFilter().filter(charSequence.toString());
                seriesActivity.categoryAdapter.notifyDataSetChanged();
            }
            break;
        case 8:
            CatchUpActivity catchUpActivity = (CatchUpActivity) this.host;
            // The catch-up screen reuses the same lazy set-up as kind 0, with argument 0.
            CategoryAdapter itemListAdapter2 = catchUpActivity.listAdapter;
            if (itemListAdapter2 != null) {
                if (itemListAdapter2.filter == null) {
                    itemListAdapter2.filter = new SearchFilter(itemListAdapter2, 0);
                }
                itemListAdapter2.filter.filter(charSequence.toString());
                catchUpActivity.listAdapter.notifyDataSetChanged();
            }
            break;
        default:
            // Any kind outside 0 to 8 serves the catch-up live screen. Its adapter is a
            // ListAdapter whose filter field is cast to SearchFilter and created with argument 2
            // when absent.
            CatchUpLiveActivity catchUpLiveActivity = (CatchUpLiveActivity) this.host;
            ListAdapter liveAdapter = catchUpLiveActivity.loader;
            if (liveAdapter != null) {
                if (((SearchFilter) liveAdapter.filter) == null) {
                    liveAdapter.filter = new SearchFilter(liveAdapter, 2);
                }
                ((SearchFilter) liveAdapter.filter).filter(charSequence.toString());
                catchUpLiveActivity.loader.notifyDataSetChanged();
            }
            break;
        }
    }
}
