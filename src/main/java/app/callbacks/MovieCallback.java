/*
 * Implements both load callbacks of the movie screen and writes their results straight into the
 * activity's fields. The category result rebuilds the category list, selects the first panel
 * category and starts loading its movies. Each page result appends movies: it builds the card
 * adapter while isActive is false and announces inserted ranges after that. loadRequested gates
 * paging, and isReady is cleared after every page.
 */
package app.callbacks;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.adapter.CardListAdapter;
import app.adapter.CategoryAdapter;
import app.interfaces.MovieListener;
import app.interfaces.SearchResultListener;
import app.model.CategoryItem;
import callbacks.MovieSelectionCallback;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.MovieActivity;

// Loads of the movie screen: mode 0 the categories (with a dialog), any other the movie pages.
public final class MovieCallback implements SearchResultListener, MovieListener {

    public final MovieActivity activity;
    public final int mode;

    public MovieCallback(MovieActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onLoadingChanged() {
        if (mode == 0) {
            // Mode 0 shows the dialog. For pages, the spinner appears only while no movies are
            // listed yet, so pages after the first show no spinner.
            activity.loadingDialog.show();
        } else if (activity.movieList.isEmpty()) {
            activity.loadingBar.setVisibility(View.VISIBLE);
            activity.emptyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCategoriesLoaded(ArrayList list, boolean success) {
        activity.loadingDialog.dismiss();
        // A failed or empty category load leaves the existing lists untouched and only updates the
        // empty state.
        if (!success || list.isEmpty()) {
            activity.updateEmptyState();
            return;
        }
        activity.movies.clear();
        // Favourites, recently watched and popular come before the panel's categories, so the
        // first of those sits at index 3.
        activity.movies.add(new CategoryItem("01", activity.getString(R.string.favourite)));
        activity.movies.add(new CategoryItem("02", activity.getString(R.string.recently_watched)));
        activity.movies.add(new CategoryItem("03", "Popular"));
        activity.movies.addAll(list);
        // categoryId comes from list.get(0), which sits at index 3 after the three fixed entries,
        // so it matches the selection made just below.
        activity.categoryId = ((CategoryItem) list.get(0)).id;
        activity.categoryAdapter = new CategoryAdapter(activity, activity.movies, new MovieSelectionCallback(activity, 2));
        activity.categoryList.setAdapter(activity.categoryAdapter);
        activity.categoryAdapter.setSelected(3);
        activity.selectedIndex = 3;
        activity.loadSelectedItem();
        EditText search = activity.findViewById(R.id.et_search);
        if (search != null) {
            search.setOnEditorActionListener(new ImeActionHandler(activity, 4));
            search.addTextChangedListener(activity.refreshTask);
        }
    }

    @Override
    public void onResult(String status, ArrayList list) {
        // A finished screen, or a category whose last page was reached, takes no more pages.
        if (activity.isFinishing() || !Boolean.FALSE.equals(activity.loadRequested)) {
            return;
        }
        activity.loadingBar.setVisibility(View.GONE);
        if ("1".equals(status)) {
            if (list.isEmpty()) {
                // An empty page marks the end of the category by setting loadRequested, so
                // onResult ignores any later page.
                activity.loadRequested = true;
                activity.updateEmptyState();
            } else {
                activity.movieList.addAll(list);
                activity.pageIndex++;
                if (Boolean.FALSE.equals(activity.isActive)) {
                    // While isActive is false there is no adapter over movieList, so one is built.
                    // Otherwise only the new range is announced: for example, 20 movies arriving
                    // after 40 insert positions 40 to 59.
                    activity.pendingLoader = new CardListAdapter(activity, activity.movieList, new MovieSelectionCallback(activity, 0));
                    activity.movieRecycler.setAdapter(activity.pendingLoader);
                    activity.updateEmptyState();
                } else {
                    activity.pendingLoader.notifyItemRangeInserted(activity.movieList.size() - list.size(), list.size());
                }
            }
        } else {
            activity.updateEmptyState();
        }
        activity.isReady = false;
    }
}
