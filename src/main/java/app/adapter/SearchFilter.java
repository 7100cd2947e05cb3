/*
 * Runs the name search for both list adapters. performFiltering reads the adapter's allItems,
 * trims and lowercases the query, and builds a new list of the items whose name contains it.
 * publishResults then swaps that list into the adapter's items and refreshes the adapter. allItems
 * is never replaced, so each new query filters the full list rather than the last result.
 */
package app.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.item.ItemModel;
import app.list.ListAdapter;
import app.model.CategoryItem;

/**
 * Filters a list adapter by name, case-insensitively: mode 2 filters the channels of a ListAdapter,
 * any other mode the categories of a CategoryAdapter. An empty query shows the full list again.
 */
public final class SearchFilter extends Filter {

    public final Object adapter;
    public final int mode;

    public SearchFilter(Object adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List all = mode == 2 ? ((ListAdapter) adapter).allItems : ((CategoryAdapter) adapter).allItems;
        // A null constraint counts as empty. Locale.ROOT keeps lowercasing the same whatever the
        // device's locale.
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        List result;
        if (query.isEmpty()) {
            result = all;
        } else {
            result = new ArrayList();
            // performFiltering runs on a worker thread, so the loop walks a snapshot copy of the
            // full list. Items whose name is null never match.
            for (Object item : new ArrayList(all)) {
                String name = item instanceof CategoryItem ? ((CategoryItem) item).name
                        : item instanceof ItemModel ? ((ItemModel) item).name : String.valueOf(item);
                if (name != null && name.toLowerCase(Locale.ROOT).contains(query)) {
                    result.add(item);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = result;
        results.count = result.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        if (mode == 2) {
            ((ListAdapter) adapter).items = (List) results.values;
            ((ListAdapter) adapter).notifyDataSetChanged();
        } else {
            ((CategoryAdapter) adapter).items = (List) results.values;
            ((CategoryAdapter) adapter).notifyDataSetChanged();
        }
    }
}
