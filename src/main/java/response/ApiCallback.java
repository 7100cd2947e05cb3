/*
 * Handles a tap on a catch-up category. It looks up the category at the tapped position in the
 * activity's list, then starts the channel screen with that category's id and name as extras.
 */
package response;

import android.content.Intent;

import app.interfaces.EpisodeSelectCallback;
import app.model.CategoryItem;
import lantevik.welmetro.activity.catchup.CatchUpActivity;
import lantevik.welmetro.activity.catchup.CatchUpLiveActivity;

/** Catch-up categories: once the ad gate lets a tap through, opens the category's channels. */
public final class ApiCallback implements EpisodeSelectCallback {

    private final CatchUpActivity activity;

    public ApiCallback(CatchUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // The cast requires categoryList to hold CategoryItem objects, and position must be a
        // valid index; otherwise this line throws.
        CategoryItem category = (CategoryItem) activity.categoryList.get(position);
        Intent intent = new Intent(activity, CatchUpLiveActivity.class);
        intent.putExtra("cat_id", category.id);
        intent.putExtra("cat_name", category.name);
        activity.startActivity(intent);
    }
}
