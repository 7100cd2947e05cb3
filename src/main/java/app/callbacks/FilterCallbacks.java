/*
 * Receives loading and result notifications for a FilterPlaylistActivity and applies them to its
 * views and lists. onCategoriesLoaded fills the category list, selects the first entry and, unless
 * that entry is locked behind a PIN, starts the first item load through loadFilters; onResult then
 * adds each page of items to the grid. The two share the activity's flags: isLoading blocks later
 * pages once an empty page arrives, and isFiltered decides between creating the grid adapter and
 * appending to it. The kind field only changes what onLoadingChanged does.
 */
package app.callbacks;

import app.dialog.PinDialog;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import app.adapter.ChoiceAdapter;
import app.interfaces.LoadListener;
import app.interfaces.SearchResultListener;
import app.model.CategoryItem;
import utils.AppUtils;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.FilterPlaylistActivity;

public final class FilterCallbacks implements SearchResultListener, LoadListener {

    /**
     * Value 0 makes onLoadingChanged show the progress dialog; any other value shows the inline
     * progress bar instead.
     */
    public final int kind;
    public final FilterPlaylistActivity activity;

    public FilterCallbacks(FilterPlaylistActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onLoadingChanged() {
        switch (kind) {
            case 0:
                this.activity.progressDialog.show();
                return;
            default:
                {
                    FilterPlaylistActivity activity = this.activity;
                    // The inline progress bar appears only while no items are shown, that is
                    // before the first page, so later pages load without it.
                    if (activity.items.isEmpty()) {
                        activity.progressBar.setVisibility(View.VISIBLE);
                        activity.emptyContainer.setVisibility(View.GONE);
                    }
                    break;
                }
        }
    }

    @Override
    public void onCategoriesLoaded(ArrayList arrayList, boolean status) {
        FilterPlaylistActivity activity = this.activity;
        // The dialog is dismissed before the finishing check, so it is closed even when the
        // activity is going away.
        activity.progressDialog.dismiss();
        if (!activity.isFinishing()) {
            if (status) {
                if (arrayList.isEmpty()) {
                    activity.updateEmptyView();
                    return;
                }
                activity.filterItems.addAll(arrayList);

                activity.categoryId = ((CategoryItem) arrayList.get(0)).id;

                activity.filterAdapter = new CategoryAdapter(activity, activity.filterItems,
                        new FilterActionListener(activity,3));
                activity.categoryRecycler.setAdapter(activity.filterAdapter);
                activity.filterAdapter.setSelected(0);
                // Read again from filterItems, whose first entry is what the adapter shows at
                // position 0; it equals the value set above only when filterItems was empty before
                // the addAll.
                activity.categoryId = ((CategoryItem) activity.filterItems.get(0)).id;
                activity.selectedPosition = 0;

                // A locked first category asks for a PIN, with FilterActionListener kind 4
                // handling the answer, and no items load until then; otherwise loading starts at
                // once.
                if (AppUtils.isLocked(((CategoryItem) activity.filterItems.get(0)).name)) {
                    new PinDialog(
                            activity,
                            activity.selectedPosition,
                            new FilterActionListener(activity,4)
                    );
                } else {
                    activity.loadFilters();
                }
                // The search box is wired only after categories arrive successfully, so searching
                // stays off after an empty or failed category load.
                EditText editTextSearch = (EditText) activity.findViewById(R.id.tv_playlist_filter_search);
                editTextSearch.setOnEditorActionListener(new ImeActionHandler(activity,2));
                editTextSearch.addTextChangedListener(activity.callback);
            } else {
                activity.updateEmptyView();
            }
        }
    }

    @Override
    public void onResult(String status, ArrayList arrayList) {
        FilterPlaylistActivity activity = this.activity;
        if (!activity.isFinishing()) {
            // Boolean.FALSE.equals treats a null isLoading like true, so results are ignored until
            // the flag is explicitly false.
            if (Boolean.FALSE.equals(activity.isLoading)) {
                activity.progressBar.setVisibility(View.GONE);
                // Only status "1" adds items; any other status just refreshes the empty view, and
                // a null status would throw NullPointerException.
                if (status.equals("1")) {
                    if (arrayList.isEmpty()) {
                        // An empty page marks the end: isLoading becomes true, so every later
                        // result is dropped by the check above.
                        activity.isLoading = true;
                        activity.updateEmptyView();
                    } else {
                        activity.items.addAll(arrayList);
                        activity.mode++;
                        // On the first page a new adapter is created; on later pages the appended
                        // range is passed to the existing one.
                        if (Boolean.FALSE.equals(activity.isFiltered)) {
                            activity.pendingRequest = new ChoiceAdapter(
                                    activity,
                                    activity.items,
                                    new FilterActionListener(activity,0)
                            );
                            activity.gridView.setAdapter(activity.pendingRequest);
                            activity.updateEmptyView();
                        } else {
                            // Example: with 20 items shown and 10 arriving, items grows to 30 and
                            // the adapter is told that 10 rows were inserted at position 20.
                            activity.pendingRequest.notifyItemRangeInserted(
                                    activity.items.size() - arrayList.size(), arrayList.size());
                        }
                    }
                } else {
                    activity.updateEmptyView();
                }
                // Cleared after every result that passes the isLoading check, whether it succeeded
                // or not.
                activity.isChanged = false;
            }
        }
    }
}
