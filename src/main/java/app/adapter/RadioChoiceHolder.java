package app.adapter;

import android.view.View;
import android.widget.RadioButton;

import Q1.b0_2;

import lantevik.welmetro.R;

// One radio button of a choice list (ChoiceAdapter mode 1).
public final class RadioChoiceHolder extends b0_2 {

    public final RadioButton radioButton;

    public RadioChoiceHolder(View itemView) {
        super(itemView);
        radioButton = itemView.findViewById(R.id.rb_option);
    }
}
