/*
 * Caches a row's container and title view by id for single-title rows; SessionAdapter creates it,
 * and ItemClickListener and ItemLongClickListener cast their holders to it.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lantevik.welmetro.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout container;
    public final TextView titleView;

    public TitleViewHolder(@NonNull View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.row_container);
        titleView = itemView.findViewById(R.id.title_view);
    }
}
