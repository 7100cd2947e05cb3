/*
 * Holds the container, image and title views, found once in the inflated row. Adapters hide the
 * image for text-only rows, so the layout must still contain the image view even where it goes
 * unused.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

// A row with an optional image and a title, used by the simple lists (cast, options, notifications, videos, episodes).
public final class DetailsItemHolder extends RecyclerView.ViewHolder {

    public final View container;
    public final ImageView image;
    public final TextView title;

    public DetailsItemHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.row_container);
        image = itemView.findViewById(R.id.iv_image);
        title = itemView.findViewById(R.id.title_view);
    }
}
