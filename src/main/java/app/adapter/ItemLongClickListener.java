/*
 * Handles long presses on list rows by posting a TaskRunnable to the adapter's context through
 * ActivityTaskHelper. The code it posts depends on kind: 0 posts 14 for a MediaGridAdapter
 * thumbnail row, 1 posts 15 and any other kind posts 16 for ListAdapter title rows.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.View;

import helpers.ActivityTaskHelper;
import app.list.ListAdapter;
import app.runnable.TaskRunnable;

public final class ItemLongClickListener implements View.OnLongClickListener {
	public final RecyclerView.Adapter adapter;
	public final RecyclerView.ViewHolder holder;
	/**
	 * The holder is cast to ThumbViewHolder for kind 0 and to TitleViewHolder otherwise, so kind
	 * must match the holder's type.
	 */
	public final int kind;

	public ItemLongClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int kind) {
		this.kind = kind;
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public boolean onLongClick(View view) {
		switch (kind) {
			case 1:
				ListAdapter listAdapter = (ListAdapter) adapter;
				ActivityTaskHelper.post((Context) listAdapter.context, new TaskRunnable(listAdapter, 15, (TitleViewHolder) holder));
				// Returning true consumes the long click, so the click listener on the view
				// does not also fire.
				return true;
			default:
				ListAdapter listAdapter2 = (ListAdapter) adapter;
				ActivityTaskHelper.post((Context) listAdapter2.context, new TaskRunnable(listAdapter2,16, (TitleViewHolder) holder));
				return true;
			case 0:
				MediaGridAdapter thumbAdapter = (MediaGridAdapter) adapter;
				ActivityTaskHelper.post(thumbAdapter.context, new TaskRunnable(thumbAdapter,14, (ThumbViewHolder) holder));
				return true;
		}
	}
}
