package app.adapter;

import Q1.b0_2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds text views that this constructor never assigns; they stay null until they are set from
 * outside.
 */
public final class TextCardHolder extends b0_2 {

    public TextView title, subtitle, info;
    public RelativeLayout container;

    public TextCardHolder(View v) {
        super(v);
    }
}
