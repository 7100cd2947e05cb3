/*
 * Holds the title, summary and icon views of one row in a SettingDialog list and keeps a reference
 * to that dialog. Every click on the row goes to a ClickHandler built with this holder and mode 2.
 */
package app.settings.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lantevik.welmetro.R;
import platform.TimeScaler;
import recycler.RowHolder;

public final class DetailViewHolder extends RowHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final SettingDialog owner;

    public DetailViewHolder(SettingDialog owner, View itemView) {
        super(itemView);
        this.owner = owner;
        // rows are made focusable explicitly below API 26
        if (TimeScaler.sdkVersion < 26) {
            itemView.setFocusable(true);
        }
        titleView = itemView.findViewById(R.id.setting_menu_title);
        subtitleView = itemView.findViewById(R.id.setting_menu_summary);
        iconView = itemView.findViewById(R.id.setting_menu_icon);
        itemView.setOnClickListener(new ClickHandler(this, 2));
    }
}
