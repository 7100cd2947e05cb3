/*
 * Looks up a rating card row's image, text views, rating bar, container and progress bar once by
 * id when the holder is built, so binding code can reach them through final fields.
 */
package app.adapter;

import lantevik.welmetro.R;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RatingCardHolder extends RecyclerView.ViewHolder {

    public final ImageView image;
    public final TextView title;
    public final RatingBar ratingBar;
    public final TextView subtitle;
    public final TextView name;
    public final RelativeLayout container;
    public final ProgressBar progressBar;

    public RatingCardHolder(View v) {
        super(v);
        // findViewById returns null for any id absent from the inflated layout, so each of these
        // fields is null unless the row layout has that id.
        image = v.findViewById(R.id.iv_rating_card);
        title = v.findViewById(R.id.tv_rating_title);
        ratingBar = v.findViewById(R.id.rb_rating_card);
        subtitle = v.findViewById(R.id.tv_rating_subtitle);
        name = v.findViewById(R.id.tv_rating_name);
        container = v.findViewById(R.id.rl_rating_card);
        progressBar = v.findViewById(R.id.pb_rating_card);
    }
}
