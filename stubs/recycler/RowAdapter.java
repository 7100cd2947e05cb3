// Stand-in for RecyclerView.Adapter under a renamed name, typed to RowHolder.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RowAdapter extends RecyclerView.Adapter<RowHolder> {
}
