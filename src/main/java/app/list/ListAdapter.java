/*
 * Binds one title row per entry, the row's text and click handling depending on the mode fixed by
 * the constructor used. Each constructor stores its list as both allItems and items, so they start
 * out as the same list; items is the one shown and counted, while allItems keeps the full list so
 * that mode 4 clicks report full-list positions.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.ItemClickListener;
import app.adapter.ItemLongClickListener;
import app.adapter.ListListener;
import app.adapter.SearchFilter;
import app.adapter.TitleViewHolder;
import app.interfaces.UpgradeDialogListener;
import app.item.ItemModel;
import app.item.SingleStreamItem;
import app.item.UserItem;
import app.listeners.ActionHandler;
import lantevik.welmetro.R;

/**
 * A list of named rows: saved users (mode 3), saved single streams (mode 2) or, searchable, the
 * channels of a catch-up category (mode 4). Clicks and long clicks of modes 2 and 3 go through
 * ItemClickListener and ItemLongClickListener.
 */
public final class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int mode;
    public final Context context;
    /**
     * Full list; mode 4 looks clicked channels up in it so positions stay valid while a search
     * narrows items.
     */
    public final List allItems;
    /**
     * The list actually displayed and counted; it may be replaced by a filtered subset.
     */
    public List items;
    public final Object listener;
    /**
     * Not set by any constructor, so it stays null until assigned.
     */
    public SearchFilter filter;

    public ListAdapter(Context context, List users, UpgradeDialogListener listener) {
        this.mode = 3;
        this.context = context;
        this.allItems = users;
        this.items = users;
        this.listener = listener;
    }

    /**
     * Overloads are chosen by the listener's type: UpgradeDialogListener gives mode 3,
     * ActionHandler mode 2 and ListListener mode 4.
     */
    public ListAdapter(Context context, List streams, ActionHandler listener) {
        this.mode = 2;
        this.context = context;
        this.allItems = streams;
        this.items = streams;
        this.listener = listener;
    }

    public ListAdapter(List channels, ListListener listener) {
        this.mode = 4;
        // Mode 4 has no context, so code running in that mode must take one from the views.
        this.context = null;
        this.allItems = channels;
        this.items = channels;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All modes share one layout and the TitleViewHolder, which is why onBindViewHolder can
        // always cast to it.
        return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TitleViewHolder row = (TitleViewHolder) holder;
        // The item is cast by mode, so a list of the wrong type for the constructor used throws
        // ClassCastException here on bind.
        Object item = items.get(position);
        switch (mode) {
            case 3:
                row.titleView.setText(((UserItem) item).name);
                // Clicks get the adapter, the row and the bound position; the long-click kind is 2
                // for users and 1 for streams, which is not the same number as the mode.
                row.container.setOnClickListener(new ItemClickListener(this, row, position, 3));
                row.container.setOnLongClickListener(new ItemLongClickListener(this, row, 2));
                break;
            case 2:
                row.titleView.setText(((SingleStreamItem) item).title);
                row.container.setOnClickListener(new ItemClickListener(this, row, position, 2));
                row.container.setOnLongClickListener(new ItemLongClickListener(this, row, 1));
                break;
            default:
                // indexOf compares with equals, which ItemModel does not override, so matching is
                // by identity; a filtered list [C] where C is index 5 of allItems reports 5, even
                // if another channel shares C's name.
                row.titleView.setText(((ItemModel) item).name);
                // The listener gets the channel's position in the full list, not in the search result.
                row.container.setOnClickListener(v -> ((ListListener) listener).onItemSelected(allItems.indexOf(item)));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the displayed list, so a filter that empties items shows no rows while
        // allItems is unchanged.
        return items.size();
    }
}
