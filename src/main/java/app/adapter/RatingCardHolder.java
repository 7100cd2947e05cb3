package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of one rating card; each field stays null if the inflated layout has no view
 * with that id.
 */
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
        image = v.findViewById(2131362191);
        title = v.findViewById(2131362715);
        ratingBar = v.findViewById(2131362489);
        subtitle = v.findViewById(2131362707);
        name = v.findViewById(2131362735);
        container = v.findViewById(2131362511);
        progressBar = v.findViewById(2131362478);
    }
}
