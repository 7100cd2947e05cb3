// Stand-in for RecyclerView.Adapter under its R8 name: a thin subclass that hands the real callbacks to g/f/a/b.
package Q1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class C_2 extends RecyclerView.Adapter<b0_2> {

    public abstract b0_2 g(ViewGroup parent, int viewType);

    public abstract void f(b0_2 holder, int position);

    public abstract int a();

    public long b(int position) {
        return RecyclerView.NO_ID;
    }

    @Override
    public final b0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(b0_2 holder, int position) {
        f(holder, position);
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final long getItemId(int position) {
        return b(position);
    }
}
