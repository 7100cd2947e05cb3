/*
 * Receives loader results for the live TV playlist screen. onCategoriesLoaded binds the
 * categories, selects the first one and opens its channels. onResult then appends each page of
 * channels to a ChoiceAdapter list. onLoadingChanged shows the blocking dialog in mode 0, or in
 * other modes the progress bar while no channels are loaded. Category taps go to
 * LiveTvClickCallback mode 3 and channel taps to mode 0. Once an empty page sets isLoading true,
 * later results are dropped.
 */
package app.callbacks;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import app.adapter.ChoiceAdapter;
import app.interfaces.LoadListener;
import app.interfaces.SearchResultListener;
import app.model.CategoryItem;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.PlaylistLiveTvActivity;

public final class PlaylistLiveTvCallback implements SearchResultListener, LoadListener {

    public final int mode;
    public final PlaylistLiveTvActivity activity;

    public PlaylistLiveTvCallback(PlaylistLiveTvActivity activity, int mode) {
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
                // The progress bar is shown only before the first page arrives, so paging keeps
                // the current list visible.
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
        // The dialog is dismissed first in every case. An empty or non-single delivery binds
        // nothing and only updates the empty state.
        if (!isSingleCall || list.isEmpty()) {
            activity.updateEmptyState();
            return;
        }
        // Clearing before addAll keeps repeated loads from duplicating categories.
        if (!activity.streams.isEmpty()) {
            activity.streams.clear();
        }
        activity.streams.addAll(list);
        // first category : start
        activity.categoryId = ((CategoryItem) list.get(0)).name;
        activity.adapter = new CategoryAdapter(activity, activity.streams, new LiveTvClickCallback(activity, 3));
        activity.categoryList.setAdapter(activity.adapter);
        activity.adapter.setSelected(0);
        // first category : end
        activity.categoryId = ((CategoryItem) activity.streams.get(0)).name;
        // Position 0 matches adapter.setSelected(0) above, so the highlighted category and the
        // stored selection agree.
        activity.selectedPosition = 0;

        activity.openStream();

        EditText searchEdit = activity.findViewById(R.id.search_edit);
        // Keyboard search uses ImeActionHandler mode 5 here, while the movie screen uses mode 6;
        // text changes trigger reloadAction.
        searchEdit.setOnEditorActionListener(new ImeActionHandler(activity, 5));
        searchEdit.addTextChangedListener(activity.reloadAction);
    }

    @Override
    public void onResult(String result, ArrayList list) {
        // Drops results for a closing screen and any page arriving after the end-of-data latch is
        // set.
        if (!activity.isFinishing() && Boolean.FALSE.equals(activity.isLoading)) {
            activity.progressBar.setVisibility(View.GONE);
            if (result.equals("1")) {
                if (list.isEmpty()) {
                    // An empty page marks the end of the data, and the guard above then ignores
                    // later pages.
                    activity.isLoading = true;
                    activity.updateEmptyState();
                } else {
                    activity.loadedItems.addAll(list);
                    // Advances only after a page that had channels, so an empty or failed response
                    // asks for the same page next time.
                    activity.pageNumber++;
                    // The first page builds the adapter; later pages notify the inserted range,
                    // e.g. 20 items loaded then 20 more notifies positions 20 to 39.
                    if (Boolean.FALSE.equals(activity.isFirstLoad)) {
                        activity.pendingRequest = new ChoiceAdapter(activity, activity.loadedItems, new LiveTvClickCallback(activity, 0));
                        activity.recyclerView.setAdapter(activity.pendingRequest);
                        activity.updateEmptyState();
                    } else {
                        activity.pendingRequest.notifyItemRangeInserted(activity.loadedItems.size() - list.size(), list.size());
                    }
                }
            } else {
                activity.updateEmptyState();
            }
            // Cleared for every handled result, success or not.
            activity.isRefreshing = false;
        }
    }

}
