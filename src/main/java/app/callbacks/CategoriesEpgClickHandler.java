/*
 * Handles taps in the category list built by ActivityAsyncTask mode 1. A selection highlights the
 * row in the adapter. A category click opens one of two EPG screens chosen by a stored theme
 * setting, passing the category's id and name.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;

import app.adapter.CategoryClickListener;
import app.interfaces.EpisodeSelectCallback;
import lantevik.welmetro.activity.CategoriesActivity;
import lantevik.welmetro.activity.epg.EPGOneActivity;
import lantevik.welmetro.activity.epg.EPGTwoActivity;

public final class CategoriesEpgClickHandler implements EpisodeSelectCallback, CategoryClickListener {

    /**
     * The activity whose categoryList and categoriesAdapter the positions refer to.
     */
    public final CategoriesActivity activity;

    public CategoriesEpgClickHandler(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Only marks the row in the adapter and starts no screen.
        activity.categoriesAdapter.setSelected(position);
    }

    @Override
    public void onCategoryClick(int position) {
        Intent inte;
        // is_theme_epg defaults to 2 when unset. A value of 1 opens EPGOneActivity, and 2 or any
        // other value opens EPGTwoActivity.
        if (((SharedPreferences) activity.spHelper.sharedPreferences).getInt("is_theme_epg", 2) == 1) {
            inte = new Intent(activity, EPGOneActivity.class);
        } else if (((SharedPreferences) activity.spHelper.sharedPreferences).getInt("is_theme_epg", 2) == 2) {
            inte = new Intent(activity, EPGTwoActivity.class);
        } else {
            inte = new Intent(activity, EPGTwoActivity.class);
        }

        // position must be a valid index into categoryList, or get throws
        // IndexOutOfBoundsException before any screen starts.
        inte.putExtra("cat_id", activity.categoryList.get(position).id);
        inte.putExtra("cat_name", activity.categoryList.get(position).name);
        activity.startActivity(inte);
    }
}
