/*
 * Maps each ListingSection to a row type by its type string. A "logo" section binds through
 * DetailsItemHolder with the first channel's name and image. Every other section gets a vertical
 * LinearLayout built in code, filled with one TextView per StreamItem. Titles are Base64-decoded,
 * and start and end times are reformatted according to the is24Hour flag given at construction.
 */
package epg;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.adapter.DetailsItemHolder;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.item.ItemModel;
import app.item.StreamItem;
import lantevik.welmetro.R;

/**
 * The EPG of the chosen channels, one row per section: a "logo" section shows the channel, a
 * "listings" section its programmes as "start - end  title" lines.
 */
public final class ListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int LOGO = 0;
    private static final int LISTINGS = 1;

    public final boolean is24Hour;
    public final List<ListingSection> sections;

    public ListingAdapter(Context context, boolean is24Hour, List<ListingSection> sections) {
        this.is24Hour = is24Hour;
        this.sections = sections;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than exactly "logo", null included, is treated as listings. Calling
        // equals on the literal avoids a NullPointerException.
        return "logo".equals(sections.get(position).type) ? LOGO : LISTINGS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOGO) {
            return new DetailsItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_title, parent, false));
        }
        // Listing rows need no layout file. The holder is an anonymous ViewHolder around this
        // LinearLayout, and onBindViewHolder casts itemView back to it.
        LinearLayout list = new LinearLayout(parent.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(list) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListingSection section = sections.get(position);
        if (holder instanceof DetailsItemHolder) {
            DetailsItemHolder logo = (DetailsItemHolder) holder;
            // A logo section with no channel returns early, so a recycled row keeps whatever title
            // and image it was bound with before.
            if (section.items.isEmpty()) {
                return;
            }
            ItemModel channel = section.items.get(0);
            logo.title.setText(channel.name);
            try {
                // A null or empty URL is passed as the literal text "null", so load always gets a
                // non-empty string. Any exception from loading is printed, and the row keeps its
                // title.
                ImageRequest request = ImageLoader.getInstance().load(channel.imageUrl == null || channel.imageUrl.isEmpty() ? "null" : channel.imageUrl);
                request.placeholder(R.color.color_bg_fade);
                request.into(logo.image, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        LinearLayout list = (LinearLayout) holder.itemView;
        // Recycled holders still hold the lines of their earlier section. Without this removal,
        // lines would pile up as the list scrolls.
        list.removeAllViews();
        for (StreamItem row : section.rows) {
            TextView line = new TextView(list.getContext());
            String time = formatTime(row.startTime);
            String end = formatTime(row.endTime);
            // Example: a start of 14:05 and an end of 15:00 give "14:05 - 15:00  Title" in 24-hour
            // mode, or the 12-hour form with an AM/PM marker otherwise. An empty start drops the
            // whole time prefix, even when the end is set.
            line.setText((time.isEmpty() ? "" : time + " - " + end + "  ") + decode(row.encodedTitle));
            // The padding values are raw pixels, not dp.
            line.setPadding(16, 8, 16, 8);
            list.addView(line);
        }
    }

    // Titles come Base64-encoded; text that is not Base64 is shown as it is.
    private static String decode(String encoded) {
        if (encoded == null) {
            return "";
        }
        try {
            // The decoded bytes become text in the platform default charset, and the result is
            // trimmed.
            return new String(Base64.decode(encoded, Base64.DEFAULT)).trim();
        } catch (IllegalArgumentException e) {
            return encoded;
        }
    }

    private String formatTime(String dateTime) {
        if (dateTime == null || dateTime.isEmpty()) {
            return "";
        }
        try {
            // The input must match yyyy-MM-dd HH:mm:ss. New formatters are built on every call, so
            // nothing is shared between calls. Text that fails to parse is returned unchanged.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateTime);
            return new SimpleDateFormat(is24Hour ? "HH:mm" : "hh:mm a", Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return dateTime;
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}
