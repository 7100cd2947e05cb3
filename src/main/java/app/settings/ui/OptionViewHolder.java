/*
 * Holds the label and selection indicator views of one option row; SettingsListAdapter fills them
 * and sets the row's click listener at bind time.
 */
package app.settings.ui;

import android.view.View;
import android.widget.TextView;

import lantevik.welmetro.R;
import platform.TimeScaler;
import recycler.RowHolder;

public final class OptionViewHolder extends RowHolder {
    public final TextView textView;
    public final View indicator;

    public OptionViewHolder(View itemView) {
        super(itemView);
        // rows are made focusable explicitly below API 26
        if (TimeScaler.sdkVersion < 26) {
            itemView.setFocusable(true);
        }
        textView = itemView.findViewById(R.id.text);
        indicator = itemView.findViewById(R.id.icon);
    }
}
