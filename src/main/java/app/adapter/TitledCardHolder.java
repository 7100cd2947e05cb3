/*
 * Looks up the rating badge, click overlay, poster image and two text views of a row_card row once
 * by id; CardListAdapter writes the rating into title and the item name into subtitle.
 */
package app.adapter;

import lantevik.welmetro.R;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;

public final class TitledCardHolder extends RecyclerView.ViewHolder {

    public final LinearLayout layout;
    public final View overlay;
    public final ImageHelperView image;
    public final TextView subtitle;
    public final TextView title;

    public TitledCardHolder(View v) {
        super(v);

        layout = v.findViewById(R.id.ll_card_rating);
        overlay = v.findViewById(R.id.v_card_overlay);
        image = v.findViewById(R.id.iv_card);
        title = v.findViewById(R.id.tv_card_title);
        subtitle = v.findViewById(R.id.tv_card_subtitle);
    }
}
