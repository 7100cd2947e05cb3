// Stand-in for RecyclerView.ViewHolder under a renamed name: a thin subclass of the real one.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RowHolder extends RecyclerView.ViewHolder {

    public RowHolder(View itemView) {
        super(itemView);
    }
}
