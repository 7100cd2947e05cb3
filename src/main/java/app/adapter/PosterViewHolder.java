/*
 * Finds the cell's root, which takes the click, and its poster image once per holder, so binding
 * the grid does no view lookups.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import lantevik.welmetro.R;
import recycler.RowHolder;

// A square poster cell (SettingsListAdapter type 1, the radio stations).
public final class PosterViewHolder extends RowHolder {

    public final View rootLayout;
    public final ImageView poster;

    public PosterViewHolder(View itemView) {
        super(itemView);
        rootLayout = itemView.findViewById(R.id.root_item);
        poster = itemView.findViewById(R.id.item_poster_img);
    }
}
