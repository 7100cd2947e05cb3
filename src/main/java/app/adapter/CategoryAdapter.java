/*
 * Backs a category list whose rows come from items, the current filtered view. allItems keeps the
 * full list; SearchFilter filters it and selectedPosition indexes it. getSearchFilter creates the
 * filter once, on first use, and each result it publishes replaces items. Binding compares each
 * row with allItems at selectedPosition by identity to color the chosen row white. Each row's
 * click goes to SettingItemClickListener with the bound position and the mode chosen by the
 * constructor.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.List;

import app.model.CategoryItem;
import app.settings.ui.SettingItemClickListener;
import lantevik.welmetro.R;
import recycler.RowAdapter;
import recycler.RowHolder;

/**
 * Searchable list of categories. The Context constructor serves the category columns of the live,
 * movie, series and filter screens (click handler 1, a ListListener); the boolean constructor
 * serves the category grids of the EPG and catch-up screens (handler 3, a CategoryClickListener).
 * Both hand the listener the position in the full list, whatever the search shows.
 */
public final class CategoryAdapter extends RowAdapter {

    /**
     * Set to 1 by the Context constructor and 3 by the boolean one, then passed on to every row's
     * click handler.
     */
    public final int mode;
    public final List allItems;
    public List items;
    public final Object listener;
    public SearchFilter filter;
    /**
     * -1 means nothing is selected. The bind check also ignores any index outside allItems, so a
     * stale index never throws.
     */
    public int selectedPosition = -1;

    public CategoryAdapter(Context context, List items, ListListener listener) {
        this.mode = 1;
        this.allItems = items;
        this.items = items;
        this.listener = listener;
    }

    /**
     * grid is never read; choosing this constructor only sets mode 3.
     */
    public CategoryAdapter(boolean grid, List items, CategoryClickListener listener) {
        this.mode = 3;
        this.allItems = items;
        this.items = items;
        this.listener = listener;
    }

    public SearchFilter getSearchFilter() {
        if (filter == null) {
            filter = new SearchFilter(this, 0);
        }
        return filter;
    }

    public void setSelected(int position) {
        selectedPosition = position;
        // Every row is rebound because both the previously highlighted row and the new one must
        // change color.
        notifyDataSetChanged();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        CategoryViewHolder row = (CategoryViewHolder) holder;
        CategoryItem item = (CategoryItem) items.get(position);
        row.title.setText(item.name);
        // The highlight follows the item, so it stays on the chosen category while searching.
        boolean selected = selectedPosition >= 0 && selectedPosition < allItems.size() && allItems.get(selectedPosition) == item;
        row.title.setTextColor(ContextCompat.getColor(row.itemView.getContext(), selected ? R.color.white : R.color.white_trans));
        row.container.setOnClickListener(new SettingItemClickListener(this, position, mode));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
