/*
 * Row holder of a container and a title view, both looked up once at creation; the upper case is
 * not applied in this class, so it comes from the layout or the binder.
 */
package app.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

// A text row shown in upper case (MultiAdapter mode 2, the days of the catch-up guide).
public final class UpperTextHolder extends RecyclerView.ViewHolder {

    public final View container;
    public final TextView title;

    public UpperTextHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.row_container);
        title = itemView.findViewById(R.id.title_view);
    }
}
