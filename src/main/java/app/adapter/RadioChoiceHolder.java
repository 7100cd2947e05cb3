/*
 * Keeps the one radio button of an option row, found once when the holder is built, for the
 * adapter to bind.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;


import lantevik.welmetro.R;

// One radio button of a choice list (ChoiceAdapter mode 1).
public final class RadioChoiceHolder extends RecyclerView.ViewHolder {

    public final RadioButton radioButton;

    public RadioChoiceHolder(View itemView) {
        super(itemView);
        radioButton = itemView.findViewById(R.id.rb_option);
    }
}
