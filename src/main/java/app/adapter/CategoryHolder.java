/*
 * Caches the row's container, title and check icon once, when the holder is created, so binding
 * does no lookups. The ids must exist in the inflated layout, or the fields are null.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

// A selectable text row with a check mark (MultiAdapter mode 0, e.g. the sign-in DNS list).
public final class CategoryHolder extends RecyclerView.ViewHolder {

    public final View container;
    public final TextView title;
    public final ImageView checkIcon;

    public CategoryHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.row_container);
        title = itemView.findViewById(R.id.title_view);
        checkIcon = itemView.findViewById(R.id.icon);
    }
}
