/*
 * Binds a list of media records into fixed-size poster cards for a RecyclerView, in one of two
 * modes fixed by whichever constructor was called. Each constructor records the mode, reads the
 * card-title preference, sizes the cards from a column width and picks a placeholder color from
 * the current theme page. onBindViewHolder then casts each list element to that mode's record
 * type, shows or hides the rating badge, sizes the image and overlay, starts an image load and
 * attaches a click handler. The click code (10 or 15) is what tells the two modes apart; both
 * modes use the row_card layout and TitledCardHolder.
 */
package app.adapter;

import lantevik.welmetro.R;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.nemosofts.theme.ThemeEngine;

import app.callbacks.ClickActionHandler;
import app.shared.ActivityInitializer;
import app.item.MediaItem;
import model.RatedMediaItem;
import utils.AppUtils;
import app.view.ViewInflater;
import app.image.ImageRequest;
import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class for card clicking list.
 */
public final class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only the constructors set this, to 0 or 1; any value other than 1 would take the default
     * branches everywhere.
     */
    public final int mode; // 0=OnCardClickListener, 1=OnCardSelectListener

    /**
     * Raw list whose elements must be MediaItem in mode 0 and RatedMediaItem in mode 1, or the
     * casts in onBindViewHolder throw ClassCastException.
     */
    public final List items;
    /**
     * Typed as Object so it can hold either listener interface the two constructors accept.
     */
    public final Object listener;
    /**
     * Chooses both the column count used for card width and whether images are decoded at card
     * size or at a fixed phone size.
     */
    public final Boolean isTablet;
    /**
     * Read once at construction, so a later change to the preference only shows in a newly built
     * adapter.
     */
    public final Boolean showTitle;
    public final int cardWidth;
    /**
     * Derived from cardWidth with a 1.15 ratio, truncated by the int cast.
     */
    public final int cardHeight;
    /**
     * Holds a color resource id, not a color value; it is passed to the image request as its
     * placeholder.
     */
    public final int themeColor;

    /**
     * Mode 0 constructor. The caller's list is stored by reference, not copied, so getItemCount
     * and binding read that same list.
     */
    public CardListAdapter(Context context, ArrayList media, OnCardClickListener listener) {
        this.mode = 0;
        this.items = media;
        this.listener = listener;
        this.isTablet = AppUtils.isTablet(context);

        ActivityInitializer sph = new ActivityInitializer(context);
        SharedPreferences preferences = context.getSharedPreferences("welmetro_sph", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Card titles are shown when the "ui_card_title" key has never been written.
        this.showTitle = preferences.getBoolean("ui_card_title", true);

        // Tablets divide the width into 8 columns and other devices into 7, so tablet cards come
        // out narrower relative to the screen.
        this.cardWidth = AppUtils.getColumnWidth(context, Boolean.TRUE.equals(isTablet) ? 8 : 7);
        // Example: a width of 150 gives 150 * 1.15 = 172.5, stored as 172.
        this.cardHeight = (int) (cardWidth * 1.15);
        int colorPlaceHolder;
        // Theme page 0 and any unknown page fall to placeholder_page0; if ThemeEngine throws,
        // color_bg_fade is used instead, so a theme lookup failure never stops construction.
        try {
            ThemeEngine eng = new ThemeEngine(context);
            switch (eng.getThemePage()) {
                case 0:
                default:
                    colorPlaceHolder = R.color.placeholder_page0;
                    break;
                case 1:
                    colorPlaceHolder = R.color.placeholder_page1;
                    break;
                case 2:
                    colorPlaceHolder = R.color.placeholder_page2;
                    break;
                case 3:
                    colorPlaceHolder = R.color.placeholder_page3;
                    break;
            }
        } catch (Exception e) {
            colorPlaceHolder = R.color.color_bg_fade;
            e.printStackTrace();
        }
        this.themeColor = colorPlaceHolder;
    }

    /**
     * Mode 1 constructor; the setup matches the mode 0 one and only the mode value and listener
     * type differ.
     */
    public CardListAdapter(Context context, ArrayList media, OnCardSelectListener listener) {
        this.mode = 1;
        this.items = media;
        this.listener = listener;
        this.isTablet = AppUtils.isTablet(context);

        ActivityInitializer sph = new ActivityInitializer(context);
        SharedPreferences preferences = context.getSharedPreferences("welmetro_sph", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        this.showTitle = preferences.getBoolean("ui_card_title", true);

        this.cardWidth = AppUtils.getColumnWidth(context, Boolean.TRUE.equals(isTablet) ? 8 : 7);
        this.cardHeight = (int) (cardWidth * 1.15);
        int colorPlaceHolder;
        try {
            ThemeEngine eng = new ThemeEngine(context);
            switch (eng.getThemePage()) {
                case 0:
                default:
                    colorPlaceHolder = R.color.placeholder_page0;
                    break;
                case 1:
                    colorPlaceHolder = R.color.placeholder_page1;
                    break;
                case 2:
                    colorPlaceHolder = R.color.placeholder_page2;
                    break;
                case 3:
                    colorPlaceHolder = R.color.placeholder_page3;
                    break;
            }
        } catch (Exception e) {
            colorPlaceHolder = R.color.color_bg_fade;
            e.printStackTrace();
        }
        this.themeColor = colorPlaceHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (mode) {
            default:
                v = ViewInflater.inflate(parent, R.layout.row_card, parent, false);
                return new TitledCardHolder(v);
            case 1:
                v = ViewInflater.inflate(parent, R.layout.row_card, parent, false);
                return new TitledCardHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            default:
                TitledCardHolder titledCardHolder = (TitledCardHolder) holder;
                // Visibility is reset on every bind because holders are recycled between
                // positions.
                titledCardHolder.subtitle.setVisibility(Boolean.TRUE.equals(showTitle) ? View.VISIBLE : View.GONE);
                titledCardHolder.subtitle.setText(((MediaItem) items.get(position)).name);

                // The badge shows when the rating is empty or anything other than "0": "7.5" shows
                // the badge with that text, "0" hides it, and an empty rating shows the badge with
                // no text.
                if (((MediaItem) items.get(position)).rating.isEmpty() ||
                        !((MediaItem) items.get(position)).rating.equals("0")) {
                    titledCardHolder.layout.setVisibility(View.VISIBLE);
                    titledCardHolder.title.setText(((MediaItem) items.get(position)).rating);
                } else {
                    // The rating layout is hidden for a "0" rating and made visible again on
                    // the next bind of a rated item.
                    titledCardHolder.layout.setVisibility(View.GONE);
                }

                // Configure card layout and image
                titledCardHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Replacing the layout params on each bind overrides whatever image size the row
                // layout declares, so every card gets cardWidth by cardHeight.
                titledCardHolder.image.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));
                titledCardHolder.overlay.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));

                try {
                    // An empty URL is swapped for the text "null" before loading. Any exception
                    // while building or starting the request is caught and printed, so one bad
                    // item does not stop the list from binding.
                    ImageRequest imageRequest = ImageLoader.get().load(
                            ((MediaItem) items.get(position)).imageUrl.isEmpty() ? "null" : ((MediaItem) items.get(position)).imageUrl
                    );
                    // Tablets decode at the card's own size; other devices always decode at 200 by
                    // 300 whatever the card size.
                    imageRequest.data.resize(
                            Boolean.TRUE.equals(isTablet) ? cardWidth : 200,
                            Boolean.TRUE.equals(isTablet) ? cardHeight : 300
                            );
                    imageRequest.prepare();
                    imageRequest.placeholder(themeColor);
                    imageRequest.into(titledCardHolder.image, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Click code 10 marks a mode 0 card; the handler receives the holder to find the
                // clicked position.
                titledCardHolder.overlay.setOnClickListener(new ClickActionHandler(this, 10, titledCardHolder));
                break;

            case 1:
                // Same binding as mode 0, but reads RatedMediaItem and takes the image from its
                // cover field.
                TitledCardHolder titledRatingHolder = (TitledCardHolder) holder;
                titledRatingHolder.subtitle.setVisibility(Boolean.TRUE.equals(showTitle) ? View.VISIBLE : View.GONE);
                titledRatingHolder.subtitle.setText(((RatedMediaItem) items.get(position)).name);

                if (((RatedMediaItem) items.get(position)).rating.isEmpty() ||
                        !((RatedMediaItem) items.get(position)).rating.equals("0")) {
                    titledRatingHolder.layout.setVisibility(View.VISIBLE);
                    titledRatingHolder.title.setText(((RatedMediaItem) items.get(position)).rating);
                } else {
                    titledRatingHolder.layout.setVisibility(View.GONE);
                }

                // Configure card layout and image
                titledRatingHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                titledRatingHolder.image.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));
                titledRatingHolder.overlay.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));

                try {
                    ImageRequest imageRequest = ImageLoader.get().load(
                            ((RatedMediaItem) items.get(position)).cover.isEmpty() ? "null" : ((RatedMediaItem) items.get(position)).cover
                    );
                    imageRequest.data.resize(
                            Boolean.TRUE.equals(isTablet) ? cardWidth : 200,
                            Boolean.TRUE.equals(isTablet) ? cardHeight : 300
                    );
                    imageRequest.prepare();
                    imageRequest.placeholder(themeColor);
                    imageRequest.into(titledRatingHolder.image, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Click code 15 marks a mode 1 card.
                titledRatingHolder.overlay.setOnClickListener(new ClickActionHandler(this, 15, titledRatingHolder));
                break;
        }
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            default:
                return items.size();
            case 1:
                return items.size();
        }
    }

    @Override
    public long getItemId(int position) {
        switch (mode) {
            default:
                return position;
            case 1:
                return position;
        }
    }
}
