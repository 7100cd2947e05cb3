/*
 * Handles clicks on rows from several settings lists, and the mode fixed at construction decides
 * how the stored adapter is cast and what the click does. Mode 0 applies an option chosen in a
 * SettingDialog list. Mode 2 opens the settings screen or system page whose title matches the
 * clicked row. Mode 1 and any other value translate a position in a filtered category list into
 * its position in the full list before notifying that adapter's listener. The stored position is
 * the row index captured when the listener was created.
 */
package app.settings.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.internal.measurement.R1_2;

import java.util.List;

import app.adapter.CategoryAdapter;
import app.adapter.SettingAdapter;
import app.callbacks.ActivityAsyncTask;
import app.dialog.WebViewDialog;
import app.adapter.CategoryClickListener;
import app.adapter.ListListener;
import app.model.CategoryItem;
import app.item.ItemModel;
import app.model.SettingItem;
import recycler.RowAdapter;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.AboutUsActivity;
import lantevik.welmetro.activity.NetworkSpeedActivity;
import lantevik.welmetro.activity.NotificationsActivity;
import lantevik.welmetro.activity.ProfileActivity;
import lantevik.welmetro.activity.setting.SettingActivity;
import lantevik.welmetro.activity.setting.SettingAutomationActivity;
import lantevik.welmetro.activity.setting.SettingFormatActivity;
import lantevik.welmetro.activity.setting.SettingGeneralActivity;
import lantevik.welmetro.activity.setting.SettingMultiScreenActivity;
import lantevik.welmetro.activity.setting.SettingTimeFormatActivity;
import lantevik.welmetro.activity.setting.SettingUIActivity;

public final class SettingItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It must agree with the concrete type of adapter, or the cast
     * in that branch throws ClassCastException.
     */
    public final int settingsClickActionHandler;
    public final RowAdapter adapter;
    public final int parentPosition;

    public SettingItemClickListener(RowAdapter instance, int parentPosition, int settingsClickActionHandler) {
        this.settingsClickActionHandler = settingsClickActionHandler;
        this.adapter = instance;
        this.parentPosition = parentPosition;
    }

    /**
     * Always uses mode 2. The item argument is not stored, so the title is read again from the
     * activity's list at click time.
     */
    public SettingItemClickListener(SettingAdapter presenter, SettingItem item, int parentPosition) {
        this.settingsClickActionHandler = 2;
        this.adapter = presenter;
        this.parentPosition = parentPosition;
    }

    @Override
    public void onClick(View v) {
        switch (settingsClickActionHandler) {
            // OPTION CLICK HANDLER
            case 0 -> {
                SettingsListAdapter sp = (SettingsListAdapter) adapter;
                int pos         = parentPosition;
                // selectedIndex is the option currently marked as chosen; clicking that same row
                // changes nothing but still closes the window.
                int last        = sp.selectedIndex;
                SettingDialog w = (SettingDialog) sp.owner;
                if (pos != last){
                    // Example: with selectedIndex 1 and a click on row 3, the value at index 3 of
                    // the adapter's float array is applied.
                    SettingDialog.applyValue(w, ((float[])sp.values)[parentPosition]);
                }
                w.settingsWindow.dismiss();
            }
            // CATEGORY OPTIONS CLICK
            case 1 -> {
                CategoryAdapter r = (CategoryAdapter) adapter;
                String categoryID = ((CategoryItem) r.items.get(parentPosition)).id;
                // Stays -1 when no entry in allItems has the clicked id, and -1 is then passed to
                // the listener unchanged.
                int selectedPosition = -1;
                // items may be a subset of allItems, so the id is searched in allItems to get the
                // full-list index, and the first match wins if ids repeat. Example: with items [B,
                // D] from allItems [A, B, C, D], a click on row 1 finds D at index 3.
                for (int i = 0; i < r.allItems.size(); i++) {
                    if (categoryID.equals(((CategoryItem) r.allItems.get(i)).id)){
                        selectedPosition = i;
                        break;
                    }
                }
                ((ListListener) r.listener).onItemSelected(selectedPosition);
            }
            case 2 -> {
                SettingAdapter f = (SettingAdapter) adapter;
                SettingActivity activity = (SettingActivity) f.callback.target;
                // The row is looked up in the activity's own items list, not the adapter's, so
                // both lists must use the same indices.
                String name = ((SettingItem) activity.items.get(parentPosition)).title;
                Intent intent;

                // A null title, or one that matches none of the strings below, does nothing.
                // Titles are compared with localized resource strings, so the rows must be
                // labelled from those same resources.
                if (name != null){
                    if (name.equals(activity.getResources().getString(R.string.setting_tv))){
                        // The setting_tv row opens the system Wi-Fi settings.
                        intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        activity.startActivity(intent);
                    } else if (name.equals(activity.getResources().getString(R.string.setting_format))){
                        intent =  new Intent(activity, SettingFormatActivity.class);
                        activity.startActivity(intent);
                    } else if (name.equals(activity.getResources().getString(R.string.setting_notification))){
                        intent =  new Intent(activity, NotificationsActivity.class);
                        activity.startActivity(intent);
                    } else if (name.equals(activity.getResources().getString(R.string.setting_app_name))){
                        try {
                            intent = new Intent();
                            // From API 26 the app's notification settings page is opened with the
                            // package name in an extra. Older versions fall back to the app
                            // details page, addressed by a package: URI.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                            } else {
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                            }
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (name.equals(activity.getResources().getString(R.string.setting_clear_cache))){
                        // The clearing task starts only when the shown cache size text is not
                        // exactly "0 MB".
                        if(!activity.cacheSizeText.equals("0 MB")){
                            new ActivityAsyncTask(activity, 7).execute();
                        }
                    } else if (name.equals(activity.getResources().getString(R.string.setting_adult_pin))){
                        // Only constructs an R1_2 with the activity and 23; no intent is started
                        // for this row.
                        new R1_2(activity, 23);
                    } else if (name.equals(activity.getResources().getString(R.string.setting_profile))){
                        intent =  new Intent(activity, ProfileActivity.class);
                        activity.startActivity(intent);
                    } else if (name.equals(activity.getResources().getString(R.string.setting_network_speed))){
                        intent =  new Intent(activity, NetworkSpeedActivity.class);
                        activity.startActivity(intent);
                    } else if (name.equals(activity.getResources().getString(R.string.setting_multi_screen))){
                        intent =  new Intent(activity, SettingMultiScreenActivity.class);
                        activity.startActivity(intent);
                    } else if (name.equals(activity.getResources().getString(R.string.setting_automation))){
                        intent =  new Intent(activity, SettingAutomationActivity.class);
                        activity.startActivity(intent);
                    } else if (name.equals(activity.getResources().getString(R.string.setting_time_format))){
                        intent =  new Intent(activity, SettingTimeFormatActivity.class);
                        activity.startActivity(intent);
                    } else if (name.equals(activity.getResources().getString(R.string.setting_mozilla))){
                        // Shows a WebViewDialog titled with the same string used to match the row,
                        // instead of starting an activity.
                        new WebViewDialog(activity).show(activity.getString(R.string.setting_mozilla));
                    } else if (name.equals(activity.getResources().getString(R.string.setting_general))){
                        intent =  new Intent(activity, SettingGeneralActivity.class);
                        activity.startActivity(intent);
                    } else if (name.equals(activity.getResources().getString(R.string.setting_ui))){
                        intent =  new Intent(activity, SettingUIActivity.class);
                        activity.startActivity(intent);
                    } else if (name.equals(activity.getResources().getString(R.string.setting_about_us))){
                        intent =  new Intent(activity, AboutUsActivity.class);
                        activity.startActivity(intent);
                    }
                }
            }
            default -> {
                // Same id-to-full-list lookup as mode 1, but the result goes to a
                // CategoryClickListener's onCategoryClick instead of a ListListener.
                CategoryAdapter listAdapter = (CategoryAdapter) adapter;
                String itemId = ((CategoryItem) ((List) listAdapter.items).get(parentPosition)).id;
                int selectedPosition = -1;
                for (int i = 0; i < ((List) listAdapter.allItems).size(); i++) {
                    if (itemId.equals(((CategoryItem) ((List) listAdapter.allItems).get(i)).id)){
                        selectedPosition = i;
                        break;
                    }
                }
                ((CategoryClickListener) listAdapter.listener).onCategoryClick(selectedPosition);
            }
        }
    }

}
