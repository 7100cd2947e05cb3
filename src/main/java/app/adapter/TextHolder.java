package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

// A plain text row (MultiAdapter mode 1, the seasons of a series).
public final class TextHolder extends RecyclerView.ViewHolder {

    public final View container;
    public final TextView text;

    public TextHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.row_container);
        text = itemView.findViewById(R.id.title_view);
    }
}
