/*
 * Holds text and container views for a row, but its constructor assigns none, so all four fields
 * stay null unless a caller sets them.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TextCardHolder extends RecyclerView.ViewHolder {

    public TextView title, subtitle, info;
    public RelativeLayout container;

    public TextCardHolder(View v) {
        super(v);
    }
}
