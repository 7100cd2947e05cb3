/*
 * Receives the live TV loaders' results and writes them into the activity's shared state: the
 * categories, the channel list, the page counter and the flags loadRequested, isActive and
 * isReady. A category result puts three fixed rows in front of the panel's categories and starts
 * loading the first panel category. Channel pages are appended only while loadRequested is false.
 * When isActive is false the page gets a new adapter; otherwise the existing adapter is told about
 * the inserted rows.
 */
package callbacks;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import app.adapter.ChoiceAdapter;
import app.callbacks.ImeActionHandler;
import app.interfaces.LoadListener;
import app.interfaces.SearchResultListener;
import app.model.CategoryItem;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.LiveTvActivity;

// Loads of the live TV screen: mode 0 the categories (with a dialog), any other the channel pages.
public final class LiveLoaderCallback implements SearchResultListener, LoadListener {

    public final LiveTvActivity activity;
    public final int mode;

    public LiveLoaderCallback(LiveTvActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onLoadingChanged() {
        // The spinner shows only while no channels are on screen, so loading a later page leaves
        // the list visible.
        if (mode == 0) {
            activity.loadingDialog.show();
        } else if (activity.streams.isEmpty()) {
            activity.loadingBar.setVisibility(View.VISIBLE);
            activity.emptyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCategoriesLoaded(ArrayList list, boolean success) {
        // The dialog is dismissed before any check, so it never stays up on the failure path.
        activity.loadingDialog.dismiss();
        if (!success || list.isEmpty()) {
            activity.updateEmptyState();
            return;
        }
        activity.categories.clear();
        // Favourites, recently watched and every channel (latest first) come before the panel's
        // categories, so the first of those sits at index 3.
        activity.categories.add(new CategoryItem("01", activity.getString(R.string.favourite)));
        activity.categories.add(new CategoryItem("02", activity.getString(R.string.recently_watched)));
        activity.categories.add(new CategoryItem("03", activity.getString(R.string.recently_added)));
        activity.categories.addAll(list);
        // categoryId takes the first panel category, which is the row selected below; with 5 panel
        // categories the list holds 8 rows, and index 3 is list.get(0).
        activity.categoryId = ((CategoryItem) list.get(0)).id;
        activity.categoryAdapter = new CategoryAdapter(activity, activity.categories, new LiveSelectionCallback(activity, 2));
        activity.categoryList.setAdapter(activity.categoryAdapter);
        activity.categoryAdapter.setSelected(3);
        activity.selectedIndex = 3;
        activity.loadSelectedItem();
        // The search box is wired only if the layout has one, since findViewById returns null
        // otherwise.
        EditText search = activity.findViewById(R.id.et_search);
        if (search != null) {
            search.setOnEditorActionListener(new ImeActionHandler(activity, 3));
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
        // Status "1" is a successful page; any other status only refreshes the empty state and
        // leaves pageIndex unchanged.
        if ("1".equals(status)) {
            if (list.isEmpty()) {
                // An empty page marks the end: loadRequested true makes onResult ignore every
                // later page until LiveLoadRunnable mode 0 resets it.
                activity.loadRequested = true;
                activity.updateEmptyState();
            } else {
                activity.streams.addAll(list);
                // pageIndex rises only on a non-empty page; starting from 1 after a reset, two
                // full pages leave it at 3.
                activity.pageIndex++;
                if (Boolean.FALSE.equals(activity.isActive)) {
                    activity.pendingLoader = new ChoiceAdapter(activity, activity.streams, new LiveSelectionCallback(activity, 0));
                    activity.streamList.setAdapter(activity.pendingLoader);
                    activity.updateEmptyState();
                } else {
                    // The new rows are the tail of streams: with 40 held and 20 arriving, the size
                    // after addAll is 60, so items 40 to 59 are announced.
                    activity.pendingLoader.notifyItemRangeInserted(activity.streams.size() - list.size(), list.size());
                }
            }
        } else {
            activity.updateEmptyState();
        }
        // isReady is cleared on every path past the guard, failures included.
        activity.isReady = false;
    }
}
