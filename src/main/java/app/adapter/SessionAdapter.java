/*
 * Shows one of two row kinds, chosen by the constructor and kept in viewType. Saved sign-in
 * sessions show a localised label plus the username, and clicks open the session through
 * ItemClickListener kind 0. StreamItem entries show a Base64-decoded title, a badge chosen by
 * status and a formatted start-end time, and clicks go to ClickActionHandler with code 17.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.item.SessionItem;
import app.item.StreamItem;
import app.callbacks.ClickActionHandler;
import app.holder.CardHolder;
import utils.AppUtils;
import app.view.ViewInflater;
import app.interfaces.UpgradeDialogListener;
import lantevik.welmetro.R;

public final class SessionAdapter extends RecyclerView.Adapter {
    public final int viewType;
    public final List items;
	/**
	 * Holds the Context for layout 0 and the listener for layout 1.
	 */
	public final Object context;
    /**
     * Holds the listener for layout 0, where ItemClickListener reads it, and for layout 1 the
     * Boolean that is passed to AppUtils.formatTime.
     */
    public final Object timeFormat;

	public SessionAdapter(Context context, List items, UpgradeDialogListener listener) {
		this.viewType = 0;
		this.items = items;
		this.timeFormat = listener;
		this.context = context;
	}

    public SessionAdapter(Boolean is24Hours, List items, UpgradeDialogListener listener) {
        this.viewType = 1;
        this.items = items;
        this.context = listener;
        this.timeFormat = is24Hours;
    }

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		switch (this.viewType) {
			case 0:
				return new TitleViewHolder(ViewInflater.inflate(parent, R.layout.item_textview_item, parent, false));
			default:
				return new CardHolder(ViewInflater.inflate(parent, R.layout.item_epg, parent, false));
		}
	}
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
	    switch (viewType) {
		    case 1:
			    CardHolder cardHolder = (CardHolder) holder;
			    // Status 1 shows only the live badge and any other status shows only the other
			    // badge, so exactly one of the two is visible.
			    cardHolder.liveBadge.setVisibility((((StreamItem) items.get(position)).status) == 1 ? View.VISIBLE : View.GONE);
			    cardHolder.vodBadge.setVisibility((((StreamItem) items.get(position)).status) != 1 ? View.VISIBLE : View.GONE);
			    // Flag 0 is Base64.DEFAULT; malformed input makes decode throw
			    // IllegalArgumentException, and new String decodes the bytes with the platform's
			    // default charset.
			    byte[] decodedBytes = Base64.decode(((StreamItem) items.get(position)).encodedTitle, 0);
			    String title = new String(decodedBytes);
			    cardHolder.title.setText(title);
			    // Both times use the same Boolean format flag, joined as "start - end".
			    cardHolder.subtitle.setText(AppUtils.formatTime(((StreamItem) items.get(position)).startTime, (Boolean) this.timeFormat) + " - " + AppUtils.formatTime(((StreamItem) items.get(position)).endTime, (Boolean) this.timeFormat));
			    cardHolder.container.setOnClickListener(new ClickActionHandler(this, 17, cardHolder));
			    break;
		    default:
			    TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
			    titleViewHolder.titleView.setText( ((Context) this.context).getString(R.string.session) + " " + ((SessionItem)items.get(position)).username);
			    // Uses the ItemClickListener constructor that takes the holder before the
			    // position.
			    titleViewHolder.container.setOnClickListener(new ItemClickListener(this, titleViewHolder, position, 0));
			    break;
	    }
    }
    @Override
    public int getItemCount() {
	    // Both branches return items.size(), so the switch does not change the count.
	    int size = 0;
	    switch (viewType) {
		    case 1:
			    size = items.size();
			    break;
		    default:
			    size = items.size();
			    break;
	    }
        return size;
    }
}
