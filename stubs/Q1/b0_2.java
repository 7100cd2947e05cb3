// Stand-in for RecyclerView.ViewHolder under its R8 name: a thin subclass of the real one.
package Q1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class b0_2 extends RecyclerView.ViewHolder {

    public b0_2(View itemView) {
        super(itemView);
    }
}
