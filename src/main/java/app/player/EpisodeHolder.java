/*
 * A view holder for episode rows whose view fields are left null by the constructor, so whoever
 * creates it has to fill all four before binding data.
 */
package app.player;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

/** Row of the player's Episode list: number, image, title and the clickable container. */
public class EpisodeHolder extends RecyclerView.ViewHolder {
    public TextView number;
    public ImageHelperView image;
    public TextView title;
    public LinearLayout container;

    public EpisodeHolder(View itemView) {
        super(itemView);
    }
}
