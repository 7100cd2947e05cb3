package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;

/**
 * Holds a card with both a title and a subtitle; its view ids partly match those of
 * ImageCardHolder.
 */
public final class TitledCardHolder extends RecyclerView.ViewHolder {

    public final LinearLayout layout;
    public final View overlay;
    public final ImageHelperView image;
    public final TextView subtitle;
    public final TextView title;

    public TitledCardHolder(View v) {
        super(v);

        layout = v.findViewById(2131362274);
        overlay = v.findViewById(2131362093);
        image = v.findViewById(2131362209);
        // The title view holds the rating text and the subtitle view holds the item name.
        title = v.findViewById(2131362724);
        subtitle = v.findViewById(2131362725);
    }
}
