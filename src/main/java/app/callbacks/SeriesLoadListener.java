/*
 * Serves the series screen as both a search-result listener and a series listener. In
 * onLoadingChanged, kind 0 shows the dialog, and any other kind shows the progress bar only while
 * the series list is empty. onCategoriesLoaded fills the category list and then calls
 * openSeriesDetails on the activity. onResult appends each page of series to the grid. Both
 * callbacks write the activity's fields directly, including seriesList, pageNumber, isLoading,
 * isFirstLoad and isRefreshing.
 */
package app.callbacks;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.adapter.CardListAdapter;
import app.adapter.CategoryAdapter;
import app.interfaces.SearchResultListener;
import app.interfaces.SeriesListener;
import app.model.CategoryItem;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.SeriesActivity;

public final class SeriesLoadListener implements SearchResultListener, SeriesListener {

    // Selects which loading phase this listener serves
    public final int kind;

    public final SeriesActivity activity;

    public SeriesLoadListener(SeriesActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onLoadingChanged() {
        switch (this.kind) {
            case 0:
                this.activity.dialog.show();
                return;
            default:
                if (this.activity.seriesList.isEmpty()) {
                    this.activity.progressBar.setVisibility(View.VISIBLE);
                    this.activity.emptyContainer.setVisibility(View.GONE);
                }
                return;
        }
    }

    @Override
    public void onResult(String s, ArrayList arrayList) {
        SeriesActivity seriesActivity = this.activity;
        // A result that arrives after the activity has started finishing is dropped before any
        // view is touched.
        if (seriesActivity.isFinishing()) {
            return;
        }
        seriesActivity.progressBar.setVisibility(View.GONE);
        Boolean false1 = Boolean.FALSE;
        // Pages are processed only while isLoading is FALSE; null also skips them. An empty page
        // sets isLoading to TRUE, which blocks every later page.
        if (false1.equals(seriesActivity.isLoading)) {
            // Status 1 marks a page that carries data. Any other status only refreshes the empty
            // state.
            if (s.equals("1")) {
                if (arrayList.isEmpty()) {
                    seriesActivity.isLoading = Boolean.TRUE;
                    seriesActivity.updateEmptyState();
                } else {
                    seriesActivity.seriesList.addAll(arrayList);
                    seriesActivity.pageNumber++;
                    // isFirstLoad FALSE builds a new adapter; otherwise the range of items added by
                    // this page is notified.
                    if (false1.equals(seriesActivity.isFirstLoad)) {
                        seriesActivity.seriesLoader = new CardListAdapter(seriesActivity, seriesActivity.seriesList, new SeriesActivityCallbacks(seriesActivity, 0));
                        seriesActivity.seriesGrid.setAdapter(seriesActivity.seriesLoader);
                        seriesActivity.seriesGrid.scheduleLayoutAnimation();
                        seriesActivity.updateEmptyState();
                    } else {
                        // For example, with 40 items shown and a page of 20 added, the size is 60,
                        // so items 40 to 59 are reported as inserted.
                        seriesActivity.seriesLoader.notifyItemRangeInserted(seriesActivity.seriesList.size() - arrayList.size(), arrayList.size());
                    }
                }
            } else {
                seriesActivity.updateEmptyState();
            }
            // isRefreshing goes back to FALSE after every processed result, whatever its status.
            seriesActivity.isRefreshing = false1;
        }
    }

    @Override
    public void onCategoriesLoaded(ArrayList arrayList, boolean z) {
        SeriesActivity seriesActivity = this.activity;
        seriesActivity.dialog.dismiss();
        // A failed load or an empty list only updates the empty state. The dialog is dismissed
        // first in every case.
        if (!z || arrayList.isEmpty()) {
            seriesActivity.updateEmptyState();
            return;
        }
        if (!seriesActivity.categories.isEmpty()) {
            seriesActivity.categories.clear();
        }
        // Three fixed entries with ids 01, 02 and 03 come before the loaded categories. The first
        // loaded category therefore sits at index 3, which is why index 3 is selected and its id
        // becomes categoryId.
        seriesActivity.categories.add(new CategoryItem("01", seriesActivity.getString(R.string.favourite)));
        seriesActivity.categories.add(new CategoryItem("02", seriesActivity.getString(R.string.recently_added)));
        seriesActivity.categories.add(new CategoryItem("03", seriesActivity.getString(R.string.latest_update)));
        seriesActivity.categories.addAll(arrayList);
        seriesActivity.categoryId = ((CategoryItem) arrayList.get(0)).id;
        seriesActivity.categoryAdapter = new CategoryAdapter(seriesActivity, seriesActivity.categories, new SeriesActivityCallbacks(seriesActivity, 2));
        seriesActivity.categoryList.setAdapter(seriesActivity.categoryAdapter);
        seriesActivity.categoryAdapter.setSelected(3);
        seriesActivity.selectedIndex = 3;
        seriesActivity.openSeriesDetails();
        EditText editText = (EditText) seriesActivity.findViewById(R.id.txtSearch);
        // Kind 8 is the series branch of ImeActionHandler.
        editText.setOnEditorActionListener(new ImeActionHandler(seriesActivity, 8));
        editText.addTextChangedListener(seriesActivity.refreshCallback);
    }
}
