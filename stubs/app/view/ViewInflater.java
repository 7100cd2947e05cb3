// Stand-in for a renamed inflate helper: inflates a layout with the parent's LayoutInflater.
package app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {

    private ViewInflater() {
    }

    public static View inflate(ViewGroup context, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(context.getContext()).inflate(layout, root, attach);
    }
}
