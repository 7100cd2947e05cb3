/*
 * Looks up the rating badge, click overlay, image and caption views of one image card row once by
 * id, for ChoiceAdapter to bind; the field named title is bound to tv_card_subtitle.
 */
package app.adapter;

import lantevik.welmetro.R;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;

public final class ImageCardHolder extends RecyclerView.ViewHolder {

    public final LinearLayout layout;
    public final View overlay;
    public final ImageHelperView image;
    public final TextView title;

    public ImageCardHolder(View v) {
        super(v);

        layout = v.findViewById(R.id.ll_card_rating);
        overlay = v.findViewById(R.id.v_card_overlay);
        image = v.findViewById(R.id.iv_card);
        title = v.findViewById(R.id.tv_card_subtitle);
    }
}
