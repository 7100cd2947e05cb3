/*
 * A RecyclerView view holder whose four public view fields start as null, because the constructor
 * binds nothing; the adapter must assign them before any of them is read.
 */
package app.player;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

/** Row of the player's Channel list: number, image, title and the clickable container. */
public class ChannelHolder extends RecyclerView.ViewHolder {
    public TextView number;
    public ImageHelperView image;
    public TextView title;
    public LinearLayout container;

    public ChannelHolder(View itemView) {
        super(itemView);
    }
}
