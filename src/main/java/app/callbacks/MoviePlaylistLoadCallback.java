/*
 * Receives loader results for the movie playlist screen in two stages. First, onCategoriesLoaded
 * fills the category list, selects the first category and opens its streams. Then onResult appends
 * each page of items to the card grid. onLoadingChanged shows the blocking dialog in mode 0, the
 * mode MoviePlaylistTask uses for the category load; other modes show the inline progress bar only
 * while nothing is loaded. activity.isLoading acts as an end-of-data latch: once an empty page
 * sets it true, later results are ignored until MoviePlaylistTask mode 0 clears it.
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
import lantevik.welmetro.R;
import lantevik.welmetro.activity.PlaylistMovieActivity;

public final class MoviePlaylistLoadCallback implements SearchResultListener, MovieListener {

    public final int mode;
    public final PlaylistMovieActivity activity;

    public MoviePlaylistLoadCallback(PlaylistMovieActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onLoadingChanged() {
        switch (mode) {
            case 0:
                activity.loadingDialog.show();
                break;
            default:
                // The progress bar appears only before the first page, so later pages load without
                // hiding the current list.
                if (activity.loadedItems.isEmpty()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.emptyContainer.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onCategoriesLoaded(ArrayList list, boolean isSingleCall) {
        activity.loadingDialog.dismiss();
        // The dialog is dismissed in every case. When isSingleCall is false or no categories came
        // back, nothing is bound and only the empty state is updated.
        if (!isSingleCall || list.isEmpty()) {
            activity.updateEmptyState();
            return;
        }
        // Clearing before addAll keeps a repeated load from duplicating categories.
        if (!activity.streams.isEmpty()) {
            activity.streams.clear();
        }
        activity.streams.addAll(list);
        // first category : start
        activity.categoryId = ((CategoryItem) list.get(0)).name;
        // Category taps go to MoviePlaylistCallback mode 3, whose onItemSelected posts an
        // IndexedTask for the tapped position.
        activity.adapter = new CategoryAdapter(activity, activity.streams, new MoviePlaylistCallback(activity, 3));
        activity.categoryList.setAdapter(activity.adapter);
        activity.adapter.setSelected(0);
        // first category : end
        activity.categoryId = ((CategoryItem) activity.streams.get(0)).name;
        // Index 0 matches adapter.setSelected(0), and MoviePlaylistTask's retry branch selects
        // this saved position again.
        activity.selectedPosition = 0;

        activity.openStream();

        EditText searchEdit = activity.findViewById(R.id.search_edit);
        // The search field is wired only after categories exist: ImeActionHandler mode 6 handles
        // the keyboard action and reloadAction watches text changes.
        searchEdit.setOnEditorActionListener(new ImeActionHandler(activity, 6));
        searchEdit.addTextChangedListener(activity.reloadAction);
    }

    @Override
    public void onResult(String result, ArrayList list) {
        // Skips results for a closing screen, and drops pages once the isLoading latch is set.
        if (!activity.isFinishing() && Boolean.FALSE.equals(activity.isLoading)) {
            activity.progressBar.setVisibility(View.GONE);
            // "1" is the only success code; any other string shows the empty state.
            if (result.equals("1")) {
                if (list.isEmpty()) {
                    activity.isLoading = true;
                    activity.updateEmptyState();
                } else {
                    // pageNumber advances only on a non-empty page, so the next request asks for
                    // the page after the last one that returned items.
                    activity.pageNumber++;
                    activity.loadedItems.addAll(list);
                    // The first page builds the adapter; later pages notify the whole added
                    // range.
                    if (Boolean.FALSE.equals(activity.isFirstLoad)) {
                        activity.pendingRequest = new CardListAdapter(
                                activity, activity.loadedItems,
                                new MoviePlaylistCallback(
                                        activity,
                                        0
                                )
                        );
                        activity.recyclerView.setAdapter(activity.pendingRequest);
                        activity.updateEmptyState();
                    } else {
                        // With 20 items already shown and a page of 15, the size is 35, so 15
                        // items are notified from position 20.
                        activity.pendingRequest.notifyItemRangeInserted(
                                activity.loadedItems.size() - list.size(), list.size());
                    }
                }
            } else {
                activity.updateEmptyState();
            }
            // Resets on every handled result, success or not, but keeps its value when the guard
            // above skips the result.
            activity.isRefreshing = false;
        }
    }

}
