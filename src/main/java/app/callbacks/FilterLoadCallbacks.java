/*
 * Receives load results for FilterActivity and writes them into its lists, adapters and views.
 * onLoadingChanged shows a progress dialog in mode 0, or a progress bar over an empty grid
 * otherwise. onCategoriesLoaded puts three fixed categories before the loaded ones, installs the
 * category adapter, starts the first item load and hooks up search. onResult appends each page of
 * items to the grid. It touches views and adapters, which Android allows only on the main thread.
 */
package app.callbacks;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import app.adapter.ChoiceAdapter;
import app.model.CategoryItem;
import app.interfaces.LoadListener;
import app.interfaces.SearchResultListener;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.FilterActivity;

public final class FilterLoadCallbacks implements SearchResultListener, LoadListener{

    public final FilterActivity activity;

    public FilterLoadCallbacks(FilterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;

    @Override
    public final void onLoadingChanged() {
        switch (mode) {
            case 0:
                activity.progressDialog.show();
                return;
            default:
                // Prepare UI for incoming data
                FilterActivity activity = this.activity;
                if (activity.items.isEmpty()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.emptyContainer.setVisibility(View.GONE);
                }
        }
    }

    @Override
    public void onCategoriesLoaded(ArrayList data, boolean success) {
        FilterActivity activity = this.activity;
        // Dismissed before the finishing check so the dialog is never left showing.
        activity.progressDialog.dismiss();
        if (activity.isFinishing()) return;
        if (success) {
            if (data.isEmpty()) {
                activity.updateEmptyView();
            } else {
                // Default system categories
                activity.filterItems.add(new CategoryItem("01", activity.getString(R.string.favourite)));
                activity.filterItems.add(new CategoryItem("02", activity.getString(R.string.recently_added)));
                activity.filterItems.add(new CategoryItem("03", activity.getString(R.string.recently_watched)));
                // Add loaded categories
                activity.filterItems.addAll(data);
                // data.get(0) sits at index 3 after the fixed entries, matching the selection made
                // below.
                activity.categoryId = ((CategoryItem) data.get(0)).id;
    
                // Mode 1 callbacks call selectFilter when a different category is tapped.
                activity.filterAdapter = new CategoryAdapter(activity, activity.filterItems, new FilterSelectionCallbacks(activity, 1));
                activity.categoryRecycler.setAdapter(activity.filterAdapter);
           
                int index = 3;
                activity.filterAdapter.setSelected(index);
                activity.selectedPosition = index;
    
                activity.loadFilters();
                // Setup Search
                EditText editText = activity.findViewById(R.id.et_search);
                editText.setOnEditorActionListener(new ImeActionHandler(activity, 1));
                editText.addTextChangedListener(activity.callback);
            }
        } else {
            activity.updateEmptyView();
        }
    }

    @Override
    public void onResult(String status, ArrayList lists) {
        FilterActivity activity = this.activity;
        // Results are dropped unless isLoading is exactly FALSE; it becomes true after an empty
        // page, so later pages are ignored.
        if (activity.isFinishing() || !Boolean.FALSE.equals(activity.isLoading)) return;

        activity.progressBar.setVisibility(View.GONE);
        if (status.equals("1")) {
            if (lists.isEmpty()) {
                activity.isLoading = true;
                activity.updateEmptyView();
            } else {
                activity.items.addAll(lists);
                // Counts pages that added items.
                activity.mode++;
                // While isFiltered is FALSE a new ChoiceAdapter replaces the grid's adapter;
                // otherwise only the appended range is announced, e.g. 10 new items in a list of
                // 20 notify positions 10 to 19.
                if (Boolean.FALSE.equals(activity.isFiltered)) {
                    activity.pendingRequest = new ChoiceAdapter(activity, activity.items, new FilterSelectionCallbacks(activity, 2));
                    activity.gridView.setAdapter(activity.pendingRequest);
                    activity.updateEmptyView();
                } else {
                    activity.pendingRequest.notifyItemRangeInserted(activity.items.size() - lists.size(), lists.size());
                }
            }
        } else {
            activity.updateEmptyView();
        }
        // Clearing isChanged lets EndlessScrollListener request the next page.
        activity.isChanged = false;
    }
}
