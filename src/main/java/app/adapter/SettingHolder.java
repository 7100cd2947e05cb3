/*
 * Finds the title, summary and icon views once per holder. The adapter shows or hides the summary
 * for each item, so every row's layout must contain it.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lantevik.welmetro.R;
import recycler.RowHolder;

// A row of the settings menu: icon, title and summary.
public final class SettingHolder extends RowHolder {

    public final TextView title;
    public final TextView summary;
    public final ImageView icon;

    public SettingHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.setting_menu_title);
        summary = itemView.findViewById(R.id.setting_menu_summary);
        icon = itemView.findViewById(R.id.setting_menu_icon);
    }
}
