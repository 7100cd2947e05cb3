/*
 * Binds each episode in a list to an image-and-title row. The title is set directly. The thumbnail
 * goes through the shared image loader, resized to 300 by 300, center-cropped and given a
 * fade-colored placeholder. The container's click goes to ClickActionHandler kind 8 along with the
 * holder.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.callbacks.ClickActionHandler;
import app.callbacks.EpisodeSelectListener;
import app.image.ImageLoader;
import app.image.ImageRequest;
import lantevik.welmetro.R;
import model.EpisodeItem;

/**
 * The episodes of the chosen season on the series details screen; a click (handler 8) plays the
 * episode through the listener's activity.
 */
public final class EpisodeAdapter extends RecyclerView.Adapter<DetailsItemHolder> {

    public final List items;
    public final EpisodeSelectListener listener;

    public EpisodeAdapter(List items, EpisodeSelectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public DetailsItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailsItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_title, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailsItemHolder holder, int position) {
        EpisodeItem episode = (EpisodeItem) items.get(position);
        holder.title.setText(episode.title);
        try {
            // A missing or empty URL is replaced with the literal string "null", so the loader
            // always receives a non-empty string.
            ImageRequest request = ImageLoader.getInstance().load(episode.imageUrl == null || episode.imageUrl.isEmpty() ? "null" : episode.imageUrl);
            request.data.resize(300, 300);
            request.centerCrop();
            request.placeholder(R.color.color_bg_fade);
            request.into(holder.image, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.container.setOnClickListener(new ClickActionHandler(this, 8, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
