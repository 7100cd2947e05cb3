/*
 * Binds each SettingItem to a settings row, showing its icon, its title, and a summary line only
 * when the summary has text. Every row gets a SettingItemClickListener carrying the adapter, the
 * item and its position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.listeners.ActionHandler;
import app.model.SettingItem;
import app.settings.ui.SettingItemClickListener;
import lantevik.welmetro.R;
import recycler.RowAdapter;
import recycler.RowHolder;

/**
 * The settings menu; a click goes to SettingItemClickListener, which finds the activity through
 * callback.target.
 */
public final class SettingAdapter extends RowAdapter {

    /**
     * Stored but never read here; onCreateViewHolder takes its inflater from the parent instead.
     */
    public final Context context;
    public final List items;
    /**
     * Kept for the click listener, which reaches it through the adapter; binding itself never
     * reads it.
     */
    public final ActionHandler callback;

    public SettingAdapter(Context context, List items, ActionHandler callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        SettingHolder row = (SettingHolder) holder;
        SettingItem item = (SettingItem) items.get(position);
        row.title.setText(item.title);
        row.icon.setImageResource(item.icon);
        // Only rows with a summary (the cache size) show the second line.
        boolean hasSummary = item.summary != null && !item.summary.isEmpty();
        row.summary.setVisibility(hasSummary ? View.VISIBLE : View.GONE);
        // The text is reset even when the line is hidden, because holders are reused and a summary
        // from another item must not linger.
        row.summary.setText(hasSummary ? item.summary : "");
        row.itemView.setOnClickListener(new SettingItemClickListener(this, item, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
