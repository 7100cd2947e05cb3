// Stand-in for RecyclerView.OnScrollListener under a renamed name: the real listener.
package app.widget;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListener extends RecyclerView.OnScrollListener {
}
