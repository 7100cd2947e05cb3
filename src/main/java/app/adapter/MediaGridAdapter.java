/*
 * Binds MediaItem2 records into poster cards on the row_card layout. Each bind shows the item
 * name, hides the title text, sizes the poster and root view from a six-column width, starts an
 * image load, and attaches a long-click listener and a click handler with code 7. Card size comes
 * from the constructor and never changes afterward.
 */
package app.adapter;

import lantevik.welmetro.R;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cache.ContentCache;
import app.callback.CallbackHandler;
import app.callbacks.ClickActionHandler;
import app.model.MediaItem2;
import utils.AppUtils;
import app.view.ViewInflater;
import app.image.ImageRequest;
import app.image.ImageLoader;

import java.util.List;

public final class MediaGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List items;
    public final CallbackHandler callback;
    public final ContentCache imageCache;
    public final int imageWidth;
    public final int imageHeight;
    public final Boolean isTablet;

    public MediaGridAdapter(Context context, List media, CallbackHandler callback) {
        this.context = context;
        this.items = media;
        this.callback = callback;
        // Each adapter instance builds its own ContentCache from the context.
        this.imageCache = new ContentCache(context);
        // Always six columns, with no tablet adjustment, unlike the other card adapters here.
        this.imageWidth = AppUtils.getColumnWidth(context, 6);
        // Example: a width of 180 gives 180 * 1.15 = 207.
        this.imageHeight = (int) (imageWidth * 1.15);
        this.isTablet = AppUtils.isTablet(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.row_card, parent, false);
        return new ThumbViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbViewHolder thumbHolder = (ThumbViewHolder) holder;
        thumbHolder.subtitle.setText(((MediaItem2) items.get(position)).name);
        // The title view is hidden on every card; only the subtitle carries text.
        thumbHolder.title.setVisibility(View.GONE);

        thumbHolder.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbHolder.poster.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, imageHeight));
        // The root gets the same size as the poster, so its click area matches the image.
        thumbHolder.root.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, imageHeight));

        try {
            ImageRequest imageRequest = ImageLoader.get().load(
                    ((MediaItem2) items.get(position)).imageUrl.isEmpty() ? "null" : ((MediaItem2) items.get(position)).imageUrl
            );
            // Tablets decode at card size; other devices always decode at 250 by 350.
            int targetWidth = Boolean.TRUE.equals(isTablet) ? imageWidth : 250;
            int targetHeight = Boolean.TRUE.equals(isTablet) ? imageHeight : 350;
            imageRequest.data.resize(targetWidth, targetHeight);
            imageRequest.prepare();
            imageRequest.placeholder(R.color.color_bg_fade);
            imageRequest.into(thumbHolder.poster, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Long clicks go to ItemLongClickListener with code 0; plain clicks go to
        // ClickActionHandler with code 7.
        thumbHolder.root.setOnLongClickListener(new ItemLongClickListener(this, thumbHolder, 0));
        thumbHolder.root.setOnClickListener(new ClickActionHandler(this, 7, thumbHolder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow slots rather than items.
        return position;
    }
}
