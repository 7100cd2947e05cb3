/*
 * Drives six row layouts from one adapter class; the layout is fixed by which constructor is
 * called and kept in viewType, rather than taken from RecyclerView's view-type argument. Binding
 * fills each row with its item's text or image and highlights the row at selectedPosition in white
 * while dimming the rest. Episode and channel rows number themselves from 1. Clicks go to
 * ClickActionHandler with a code per layout, or, for episodes and channels, to ItemClickListener.
 * That listener reads items, extra and selectedPosition back from this adapter and calls
 * notifyDataSetChanged to redraw the highlight.
 */
package app.adapter;

import app.callbacks.ClickActionHandler;
import app.callbacks.EpisodeSelectListener;
import app.helper.ColorHelper;
import app.holder.UpperTextHolder;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.interfaces.UpgradeDialogListener;
import model.EpisodeItem;
import app.item.ItemModel;
import app.model.DnsItem;
import model.SectionItem;
import app.listeners.ActionHandler;
import app.player.ChannelHolder;
import app.player.EpisodeHolder;
import app.poster.PosterHolder;
import utils.AppUtils;
import app.view.ViewInflater;
import androidx.annotation.NonNull;
import androidx.nemosofts.view.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lantevik.welmetro.R;

public final class MultiAdapter extends RecyclerView.Adapter {

	/**
	 * 0 category check, 1 text, 2 upper-case text, 3 poster, 4 episode, 5 channel; set once per
	 * instance, so every row in one adapter uses the same layout.
	 */
	public final int viewType;

	public final List items;
	/**
	 * Holds the Context for layouts 1 to 5, but the listener for layout 0, where the casts to
	 * Context during binding are not reached.
	 */
	public final Object context;
	/**
	 * Holds the listener for layouts 1 to 5; for layout 0 it holds the Boolean tablet flag read
	 * while binding.
	 */
	public final Object extra;

	/**
	 * Index of the highlighted row; any value below 0 leaves every row dim, and the default 0
	 * highlights the first row.
	 */
	public int selectedPosition = 0;
	/**
	 * When true, the selected row also requests focus on bind; layouts 1 to 5 set it from
	 * AppUtils.isTablet, while layout 0 leaves it false.
	 */
	public Boolean focusEnabled = false;

	/**
	 * Overload resolution matters: an argument statically typed ArrayList picks this layout 0
	 * constructor, so reaching layout 2 below needs an argument typed as List.
	 */
	public MultiAdapter(Context context, ArrayList items, UpgradeDialogListener listener) {
		this.viewType = 0;
		this.items = items;
		this.context = listener;
		this.extra = AppUtils.isTablet(context);
	}

	/**
	 * The byte argument separates this poster overload from the three-argument layout 2
	 * constructor with the same other parameter types.
	 */
	public MultiAdapter(Context context, List items, UpgradeDialogListener listener, byte type) {
		this.viewType = 3;
		this.items = items;
		this.context = context;
		this.extra = listener;
		this.focusEnabled = AppUtils.isTablet(context);
	}

	public MultiAdapter(Context context, List items, UpgradeDialogListener listener) {
		this.viewType = 2;
		this.items = items;
		this.context = context;
		this.extra = listener;
		this.focusEnabled = AppUtils.isTablet(context);
		// Starts with the last row selected, e.g. 4 items give selectedPosition 3; an empty list
		// gets 1, which matches no row while the list is empty.
		if (!items.isEmpty()) {
			selectedPosition = items.size() - 1;
		} else {
			selectedPosition = 1;
		}
	}

	public MultiAdapter(Context context, List items, EpisodeSelectListener listener) {
		this.viewType = 1;
		this.items = items;
		this.context = context;
		this.extra = listener;
		this.focusEnabled = AppUtils.isTablet(context);
	}

	/**
	 * The byte argument separates this channel overload (layout 5) from the episode constructor
	 * below, which takes the same other arguments.
	 */
	public MultiAdapter(Context context, ArrayList channels, ActionHandler handler, byte type) {
		this.viewType = 5;
		this.items = channels;
		this.context = context;
		this.extra = handler;
		this.focusEnabled = AppUtils.isTablet(context);
	}

	public MultiAdapter(Context context, ArrayList episodes, ActionHandler handler) {
		this.viewType = 4;
		this.items = episodes;
		this.context = context;
		this.extra = handler;
		this.focusEnabled = AppUtils.isTablet(context);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Switches on the field rather than the parameter; getItemViewType is not overridden here,
		// so every row uses the constructor's layout.
		switch (this.viewType) {
			case 0:
				return new CategoryHolder(ViewInflater.inflate(parent, R.layout.row_category_check, parent, false));
			case 1:
				return new TextHolder(ViewInflater.inflate(parent, R.layout.row_text, parent, false));
			case 2:
				return new UpperTextHolder(ViewInflater.inflate(parent, R.layout.row_upper_text, parent, false));
			case 3:
				return new PosterHolder(ViewInflater.inflate(parent, R.layout.row_poster_select, parent, false));
			case 4: {
				// Episode and channel holders get their views assigned here, while the other
				// holders are built from the inflated view alone.
				View view = ViewInflater.inflate(parent, R.layout.row_episode, parent, false);
				EpisodeHolder episodeHolder = new EpisodeHolder(view);
				episodeHolder.image = (ImageHelperView) view.findViewById(R.id.iv_episode_row);
				episodeHolder.container = (LinearLayout) view.findViewById(R.id.ll_episode_row);
				episodeHolder.number = (TextView) view.findViewById(R.id.tv_episode_number);
				episodeHolder.title = (TextView) view.findViewById(R.id.tv_episode_title);
				return episodeHolder;
			}
			// Only layout 5 reaches default, since 0 to 4 have their own cases.
			default: {
				View view = ViewInflater.inflate(parent, R.layout.row_channel, parent, false);
				ChannelHolder channelHolder = new ChannelHolder(view);
				channelHolder.number = (TextView) view.findViewById(R.id.tv_channel_number);
				channelHolder.image = (ImageHelperView) view.findViewById(R.id.iv_channel_row);
				channelHolder.title = (TextView) view.findViewById(R.id.tv_channel_title);
				channelHolder.container = (LinearLayout) view.findViewById(R.id.ll_channel_row);
				return channelHolder;
			}
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Here default serves layout 0 only.
		switch (viewType) {
			case 1:
				TextHolder textHolder = (TextHolder) holder;
				textHolder.text.setText(((SectionItem) items.get(position)).text);
				// A new click handler is attached on each bind so it refers to the current holder;
				// code 13 selects its action for text rows.
				textHolder.container.setOnClickListener(new ClickActionHandler(this,13, textHolder));
				if (selectedPosition > -1 && selectedPosition == position) {
					if (Boolean.TRUE.equals(focusEnabled)) {
						textHolder.container.requestFocus();
					}
					textHolder.text.setTextColor(ColorHelper.getColor((Context) this.context, R.color.white));
				} else {
					textHolder.text.setTextColor(ColorHelper.getColor((Context) this.context, R.color.white_trans));
				}
				break;

			case 2:
				UpperTextHolder textHolder2 = (UpperTextHolder) holder;
				// The text is upper-cased only for display; the item keeps its original text.
				textHolder2.title.setText(((SectionItem) items.get(position)).text.toUpperCase());
				textHolder2.container.setOnClickListener(new ClickActionHandler(this,18, textHolder2));
				if (selectedPosition > -1 && selectedPosition == position) {
					if (Boolean.TRUE.equals(focusEnabled)) {
						textHolder2.container.requestFocus();
					}
					textHolder2.title.setTextColor(ColorHelper.getColor((Context) this.context, R.color.white));
				} else {
					textHolder2.title.setTextColor(ColorHelper.getColor((Context) this.context, R.color.white_trans));
				}
				break;

			case 3:
				PosterHolder posterHolder = (PosterHolder) holder;
				try {
					// An empty image URL is replaced by the literal string "null" before loading;
					// a failure anywhere in the request is printed, and the title below is still
					// set.
					String image = ((ItemModel) items.get(position)).imageUrl.isEmpty() ? "null" : ((ItemModel) items.get(position)).imageUrl;
					ImageRequest request = ImageLoader.getInstance().load(image);
					// Images are scaled to 300 by 300; unlike episode and channel rows, poster
					// requests do not set cacheEnabled.
					request.data.resize(300, 300);
					request.prepare();
					request.placeholder(R.color.color_bg_fade);
					request.into(posterHolder.poster, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
				posterHolder.title.setText(((ItemModel) items.get(position)).name);
				posterHolder.container.setOnClickListener(new ClickActionHandler(this,19, posterHolder));
				// Poster rows also toggle an indicator view, so a negative selection hides every
				// indicator and dims every title.
				if (selectedPosition > -1) {
					if (selectedPosition == position) {
						if (Boolean.TRUE.equals(focusEnabled)) {
							posterHolder.container.requestFocus();
						}
						posterHolder.title.setTextColor(ColorHelper.getColor((Context) context, R.color.white));
						posterHolder.indicator.setVisibility(View.VISIBLE);
					} else {
						posterHolder.title.setTextColor(ColorHelper.getColor((Context) context, R.color.white_trans));
						posterHolder.indicator.setVisibility(View.GONE);
					}
				} else {
					posterHolder.title.setTextColor(ColorHelper.getColor((Context) context, R.color.white_trans));
					posterHolder.indicator.setVisibility(View.GONE);
				}
				break;
			case 4:
				EpisodeHolder episodeHolder = (EpisodeHolder) holder;
				try {
					String epImg = ((EpisodeItem) items.get(position)).imageUrl.isEmpty() ? "null" : ((EpisodeItem) items.get(position)).imageUrl;
					ImageRequest request = ImageLoader.getInstance().load(epImg);
					request.data.resize(300, 300);
					request.prepare();
					request.cacheEnabled = true;
					request.placeholder(R.color.color_bg_fade);
					request.into(episodeHolder.image, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// displayed number is position + 1
				int count = 1;
				for (int i = 1; i < position + 1; i++) {
					count++;
				}
				episodeHolder.number.setText(String.valueOf(count));
				episodeHolder.title.setText(((EpisodeItem) items.get(position)).title);
				// Kind 4 sends the click to ItemClickListener's episode branch with the position
				// captured at this bind.
				episodeHolder.container.setOnClickListener(new ItemClickListener(this, position, episodeHolder, 4));
				if (selectedPosition > -1 && selectedPosition == position) {
					if (Boolean.TRUE.equals(focusEnabled)) {
						// Episode rows request focus on the title view rather than on the
						// container.
						episodeHolder.title.requestFocus();
					}
					episodeHolder.number.setTextColor(ColorHelper.getColor((Context) this.context, R.color.white));
					episodeHolder.title.setTextColor(ColorHelper.getColor((Context) this.context, R.color.white));
				} else {
					episodeHolder.number.setTextColor(ColorHelper.getColor((Context) this.context, R.color.white_trans));
					episodeHolder.title.setTextColor(ColorHelper.getColor((Context) this.context, R.color.white_trans));
				}
				break;
			case 5:
				ChannelHolder channelHolder = (ChannelHolder) holder;
				try {
					String channelImg = ((ItemModel) items.get(position)).imageUrl.isEmpty() ? "null" : ((ItemModel) items.get(position)).imageUrl;
					ImageRequest request = ImageLoader.getInstance().load(channelImg);
					request.data.resize(300, 300);
					request.prepare();
					request.cacheEnabled = true;
					request.placeholder(R.color.color_bg_fade);
					request.into(channelHolder.image, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Reuses count from the episode case; e.g. position 2 runs the loop for i = 1 and
				// 2, giving 3.
				count = 1;
				for (int i = 1; i < position + 1; i++) {
					count++;
				}
				channelHolder.number.setText(String.valueOf(count));
				channelHolder.title.setText(((ItemModel) items.get(position)).name);
				// Kind 5 has no case of its own in ItemClickListener and so takes its default
				// channel branch.
				channelHolder.container.setOnClickListener(new ItemClickListener(this, position, channelHolder, 5));
				if (selectedPosition > -1 && selectedPosition == position) {
					if (Boolean.TRUE.equals(focusEnabled)) {
						channelHolder.container.requestFocus();
					}
					channelHolder.number.setTextColor(ColorHelper.getColor((Context) this.context, R.color.white));
					channelHolder.title.setTextColor(ColorHelper.getColor((Context) this.context, R.color.white));
				} else {
					channelHolder.number.setTextColor(ColorHelper.getColor((Context) this.context, R.color.white_trans));
					channelHolder.title.setTextColor(ColorHelper.getColor((Context) this.context, R.color.white_trans));
				}
				break;
			default:
				CategoryHolder categoryHolder = (CategoryHolder) holder;
				categoryHolder.title.setText(((DnsItem) items.get(position)).title);
				if (selectedPosition > -1 && selectedPosition == position) {
					// Both flags must be true: focusEnabled is true in layout 0 only if a caller
					// sets the public field, and extra holds the tablet flag from the layout 0
					// constructor.
					if (focusEnabled && (Boolean) this.extra) {
						categoryHolder.container.requestFocus();
					}
					categoryHolder.checkIcon.setVisibility(View.VISIBLE);
				} else {
					categoryHolder.checkIcon.setVisibility(View.GONE);
				}
				// Layout 0 rows pass code 6 to the shared click handler.
				categoryHolder.container.setOnClickListener(new ClickActionHandler(this,6, categoryHolder));
				break;
		}
	}

	@Override
	public long getItemId(int position) {
		// Layouts 0 to 2 use the position as the id; the others fall back to RecyclerView's
		// default, which is NO_ID.
		switch (viewType) {
			case 0:
			case 1:
			case 2:
				return position;
		}
		return super.getItemId(position);
	}

	@Override
	public int getItemCount() {
		// Every layout counts the same list, so the row count always equals items.size().
		return items.size();
	}

}
