/*
 * RecyclerView row holder that looks up its five views once at creation, so binding a programme
 * row needs no further findViewById calls.
 */
package app.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

// An EPG programme row: title, time span and a badge telling whether it can be replayed.
public final class CardHolder extends RecyclerView.ViewHolder {

    public final View container;
    public final TextView title;
    public final TextView subtitle;
    public final View liveBadge;
    public final View vodBadge;

    public CardHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.row_container);
        title = itemView.findViewById(R.id.tv_title);
        subtitle = itemView.findViewById(R.id.tv_sub_title);
        // liveBadge is bound to R.id.iv_archive and vodBadge to R.id.iv_no_archive; the field
        // names differ from the ids, so go by the ids when toggling them.
        liveBadge = itemView.findViewById(R.id.iv_archive);
        vodBadge = itemView.findViewById(R.id.iv_no_archive);
    }
}
