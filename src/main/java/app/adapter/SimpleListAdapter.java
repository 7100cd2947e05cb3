/*
 * Serves four row kinds from one adapter. The mode decides which field holds the list, how each
 * item is cast and shown, and which click handler is attached. items() hides the swapped field
 * order of the local-video constructor, so getItemCount and binding always read the right list.
 * Cast rows load a remote profile picture, option rows use a drawable resource, and notification
 * and video rows hide the image.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.callbacks.ClickActionHandler;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.item.NotificationItem;
import app.listeners.ActionHandler;
import lantevik.welmetro.R;
import model.CastMember;
import model.LocalVideoItem;
import models.SelectItem;

/**
 * A list of image-and-title rows. The int constructor picks the mode: 0 the cast of a movie
 * (click 5), 1 notifications (ItemClickListener 1), 2 the login-type options (click 14); the
 * two-argument constructor lists local videos (click 16). For modes 0 to 2 source is the list and
 * callback the listener; for local videos source is the handler and callback the list.
 */
public final class SimpleListAdapter extends RecyclerView.Adapter<DetailsItemHolder> {

    /**
     * Prefix joined to cast profile paths that start with a slash; any other path is used as it
     * is.
     */
    private static final String TMDB_IMAGES = "https://image.tmdb.org/t/p/w185";

    public final int mode;
    public final Object source;
    public final Object callback;

    public SimpleListAdapter(List items, Object callback, int mode) {
        this.mode = mode;
        this.source = items;
        this.callback = callback;
    }

    public SimpleListAdapter(List videos, ActionHandler handler) {
        this.mode = 3;
        this.source = handler;
        this.callback = videos;
    }

    /**
     * Mode 3 keeps the list in callback and every other mode keeps it in source, matching the two
     * constructors.
     */
    private List items() {
        return (List) (mode == 3 ? callback : source);
    }

    @Override
    public DetailsItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailsItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_title, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailsItemHolder holder, int position) {
        Object item = items().get(position);
        switch (mode) {
            case 0: {
                CastMember member = (CastMember) item;
                holder.title.setText(member.name);
                // Example: a path of /abc.jpg becomes the prefix plus /abc.jpg, and a full URL is
                // left alone. Null, empty or the text "null" all become the literal "null", so the
                // loader always gets a string.
                String path = member.profilePath == null || member.profilePath.isEmpty() || member.profilePath.equals("null")
                        ? "null" : member.profilePath.startsWith("/") ? TMDB_IMAGES + member.profilePath : member.profilePath;
                holder.image.setVisibility(View.VISIBLE);
                loadImage(path, holder);
                holder.container.setOnClickListener(new ClickActionHandler(this, 5, holder));
                break;
            }
            case 1:
                holder.title.setText(((NotificationItem) item).title);
                holder.image.setVisibility(View.GONE);
                // Notification rows use ItemClickListener with the row position, while the other
                // modes pass the holder to ClickActionHandler.
                holder.container.setOnClickListener(new ItemClickListener(this, holder, position, 1));
                break;
            case 2: {
                SelectItem option = (SelectItem) item;
                holder.title.setText(option.title);
                holder.image.setVisibility(View.VISIBLE);
                holder.image.setImageResource(option.icon);
                holder.container.setOnClickListener(new ClickActionHandler(this, 14, holder));
                break;
            }
            default:
                holder.title.setText(((LocalVideoItem) item).title);
                holder.image.setVisibility(View.GONE);
                // Local-video rows pass the item itself to the click handler instead of a kind
                // number.
                holder.container.setOnClickListener(new ClickActionHandler(this, (LocalVideoItem) item, holder));
                break;
        }
    }

    /**
     * Unlike EpisodeAdapter, cast images are not resized before center-cropping. Any loader error
     * is only logged, so the row still shows its name and keeps its click.
     */
    private static void loadImage(String url, DetailsItemHolder holder) {
        try {
            ImageRequest request = ImageLoader.getInstance().load(url);
            request.centerCrop();
            request.placeholder(R.color.color_bg_fade);
            request.into(holder.image, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items().size();
    }
}
