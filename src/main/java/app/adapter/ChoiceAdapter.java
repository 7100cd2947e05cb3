/*
 * Drives a RecyclerView in one of two modes set by the constructor: mode 0 shows a grid of square
 * images with optional names, and mode 1 shows a list of radio buttons with the matching option
 * checked. Fields are reused per mode: selectedIndex is the square image side in mode 0 and the
 * selected option id in mode 1, while listener holds the item listener in mode 0 but a tablet flag
 * in mode 1. Clicks go to ClickActionHandler with code 9 for images and 12 for radio buttons.
 */
package app.adapter;

import lantevik.welmetro.R;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.callbacks.ClickActionHandler;
import app.item.ItemModel;
import app.model.RadioOption;
import utils.AppUtils;
import app.view.ViewInflater;
import app.image.ImageRequest;
import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Supports image-based items and radio-button options.
 */
public final class ChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int mode; // 0: image grid, 1: radio list
    /**
     * Elements must be ItemModel in mode 0 and RadioOption in mode 1 to match the casts in
     * onBindViewHolder.
     */
    public final List items;
    public final Object listener; // Can be OnItemSelectListener or Boolean auto-focus
    /**
     * In mode 1 it is compared with each option's id, not with its list position.
     */
    public int selectedIndex; // Used for image size or selected position

    /**
     * Constructor for image-based adapter.
     */
    public ChoiceAdapter(Context context, List media, OnItemSelectListener listener) {
        this.mode = 0;
        this.items = media;
        this.listener = listener;
        Boolean tablet = AppUtils.isTablet(context);
        // Side length of each square image: the column width for 8 columns on tablets, 7
        // otherwise.
        this.selectedIndex = AppUtils.getColumnWidth(context, Boolean.TRUE.equals(tablet) ? 8 : 7);
    }

    /**
     * Constructor for radio-button list adapter.
     */
    public ChoiceAdapter(Context context, ArrayList items, int selectedPos) {
        this.mode = 1;
        this.items = items;
        this.selectedIndex = selectedPos;
        // In this mode listener holds the tablet flag; onBindViewHolder unboxes it to decide
        // whether the checked button takes focus.
        this.listener = AppUtils.isTablet(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (mode) {
            default: // Image mode
                v = ViewInflater.inflate(parent, R.layout.row_image_card, parent, false);
                return new ImageCardHolder(v);
            case 1: // Radio list mode
                v = ViewInflater.inflate(parent, R.layout.row_radio_choice, parent, false);
                return new RadioChoiceHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            default: // Image mode
                ImageCardHolder imageCardHolder = (ImageCardHolder) holder;

                // Set title or hide if empty
                if (((ItemModel) items.get(position)).name.isEmpty()) {
                    imageCardHolder.title.setVisibility(View.GONE);
                } else {
                    imageCardHolder.title.setVisibility(View.VISIBLE);
                    imageCardHolder.title.setText(((ItemModel) items.get(position)).name);
                }

                // The rating badge of the image card is hidden on every bind in this mode.
                imageCardHolder.layout.setVisibility(View.GONE); // Hide layout

                imageCardHolder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Width and height are both selectedIndex, so image and overlay are square.
                imageCardHolder.image.setLayoutParams(new RelativeLayout.LayoutParams(selectedIndex, selectedIndex));
                imageCardHolder.overlay.setLayoutParams(new RelativeLayout.LayoutParams(selectedIndex, selectedIndex));

                try {
                    // Unlike the card adapters, no resize or prepare step is applied here; an
                    // empty URL is swapped for the text "null".
                    ImageRequest imageRequest = ImageLoader.get().load(
                            ((ItemModel) items.get(position)).imageUrl.isEmpty() ? "null" : ((ItemModel) items.get(position)).imageUrl
                    );
                    imageRequest.placeholder(R.drawable.placeholder_channel);
                    imageRequest.into(imageCardHolder.image, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                imageCardHolder.overlay.setOnClickListener(new ClickActionHandler(this, 9, imageCardHolder));
                break;

            case 1: // Radio option mode
                RadioChoiceHolder radioHolder = (RadioChoiceHolder) holder;
                RadioOption option = (RadioOption) items.get(position);

                radioHolder.radioButton.setText(option.name);
                // The checked state is set on every bind so a recycled button never keeps the
                // previous option's check.
                radioHolder.radioButton.setChecked(selectedIndex == option.id);

                // On tablets the checked option requests focus as it is bound.
                if ((Boolean) listener && selectedIndex == option.id) {
                    radioHolder.radioButton.requestFocus();
                }

                radioHolder.radioButton.setOnClickListener(new ClickActionHandler(this, 12, radioHolder));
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
                // Mode 1 falls back to RecyclerView's default, which returns NO_ID unless
                // overridden.
                return super.getItemId(position);
        }
    }
}
