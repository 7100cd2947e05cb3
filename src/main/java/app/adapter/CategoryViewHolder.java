/*
 * Looks up the row container, which takes the click listener, and the title, which takes the name
 * and highlight color, once per holder.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import lantevik.welmetro.R;
import recycler.RowHolder;

// A category row of CategoryAdapter.
public final class CategoryViewHolder extends RowHolder {

    public final View container;
    public final TextView title;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.row_container);
        title = itemView.findViewById(R.id.title_view);
    }
}
