/*
 * Looks up its four views once, in the constructor, so binding code reads the final fields instead
 * of calling findViewById on every bind. A field is null if the inflated layout has no view with
 * that id.
 */
package app.poster;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

// A poster with its title and a selection indicator (MultiAdapter mode 3, the channels of a category).
public final class PosterHolder extends RecyclerView.ViewHolder {

    public final View container;
    public final ImageView poster;
    public final TextView title;
    public final View indicator;

    public PosterHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.root_item);
        poster = itemView.findViewById(R.id.item_poster_img);
        title = itemView.findViewById(R.id.item_poster_title);
        indicator = itemView.findViewById(R.id.icon);
    }
}
