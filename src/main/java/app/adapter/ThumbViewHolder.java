/*
 * Holds the four views of a thumbnail grid row, found by id once when the holder is created, so
 * binding can set them without repeated lookups; ItemLongClickListener kind 0 casts its holder to
 * this type.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;

import android.view.View;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;

import lantevik.welmetro.R;

public final class ThumbViewHolder extends RecyclerView.ViewHolder {

	public final TextView title;
	public final TextView subtitle;
	public final View root;
	public final ImageHelperView poster;

	public ThumbViewHolder(@NonNull View itemView) {
		super(itemView);
		this.root = itemView.findViewById(R.id.root_item);
		this.poster = itemView.findViewById(R.id.item_poster_img);
		this.title = itemView.findViewById(R.id.item_poster_title);
		this.subtitle = itemView.findViewById(R.id.item_poster_sub_title);
	}
}
