/*
 * Backs two different lists, and the constructor used decides which one. Type 0 shows text options
 * inside a SettingDialog with the chosen one highlighted. Type 1 shows a grid of square poster
 * images loaded from URLs. The shared Object fields and selectedIndex change meaning with type, so
 * each method checks type before casting them. Option clicks go to SettingItemClickListener mode 0
 * and poster clicks go to ClickActionHandler mode 11.
 */
package app.settings.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;

import app.adapter.PosterViewHolder;
import app.callbacks.ClickActionHandler;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.interfaces.UpgradeDialogListener;
import app.item.ItemModel;
import utils.AppUtils;
import app.view.ViewInflater;
import lantevik.welmetro.R;
import recycler.RowAdapter;
import recycler.RowHolder;

public final class SettingsListAdapter extends RowAdapter {
    public final int type;
    public final Object owner;  // SettingDialog for type 0, tablet flag for type 1
    public final Object items;  // String[] for type 0, List for type 1
    public final Object values;  // float[] for type 0, listener for type 1
    /**
     * For type 0 it starts at the int default 0, so the first option is highlighted until the
     * field is set.
     */
    public int selectedIndex;  // selected option for type 0, poster size for type 1

    /**
     * Options and values are read at the same position, so values must have at least as many
     * entries as options.
     */
    public SettingsListAdapter(SettingDialog parent, String[] options, float[] values) {
        this.type = 0;
        this.owner = parent;
        this.items = options;
        this.values = values;
    }

    @Override
    public int getItemCount() {
        if (type == 0) {
            return ((String[])items).length;
        }
        return ((List<ItemModel>)items).size();
    }

    @Override
    public long getItemId(int position) {
        // Poster rows use their position as their id; option rows use RowAdapter's default.
        if (type == 1) {
            return position;
        }
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        if (type == 0) {
            OptionViewHolder optionHolder = (OptionViewHolder) holder;
            String[] options = (String[])items;

            // Guards only the text; the highlight and click listener are still set for any bound
            // position.
            if (position < options.length) {
                optionHolder.textView.setText(options[position]);
            }

            if (position == selectedIndex) {
                optionHolder.itemView.setSelected(true);
                optionHolder.indicator.setVisibility(View.VISIBLE);
            } else {
                optionHolder.itemView.setSelected(false);
                optionHolder.indicator.setVisibility(View.INVISIBLE);
            }

            // The listener captures the bound position, so it is replaced on each bind.
            optionHolder.itemView.setOnClickListener(new SettingItemClickListener(this, position, 0));
            return;
        }

        PosterViewHolder infoHolder = (PosterViewHolder) holder;
        Boolean isTablet = (Boolean) owner;
        List<ItemModel> movieList = (List<ItemModel>) items;

        infoHolder.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Poster and root are both sized as a square whose side is the column width held in
        // selectedIndex.
        infoHolder.poster.setLayoutParams(new RelativeLayout.LayoutParams(selectedIndex, selectedIndex));
        infoHolder.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(selectedIndex, selectedIndex));

        try {
            // An empty URL is replaced by the string "null", so load() never receives an empty
            // string. Any exception while loading is printed and the row keeps its layout and
            // click handler.
            String posterUrl = movieList.get(position).imageUrl.isEmpty() ? "null" : movieList.get(position).imageUrl;
            ImageRequest request = ImageLoader.get().load(posterUrl);
            // Tablets decode the image at the column width in both directions, while other devices
            // use a fixed 300 by 300. For example, a 240-pixel column on a phone still gets a
            // 300x300 decode.
            int targetWidth = Boolean.TRUE.equals(isTablet) ? selectedIndex : 300;
            int targetHeight = !Boolean.TRUE.equals(isTablet) ? 300 : selectedIndex;
            request.data.resize(targetWidth, targetHeight);
            request.centerCrop();
            request.noFade = true;
            request.placeholder(R.color.color_bg_fade);
            request.into(infoHolder.poster, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        infoHolder.rootLayout.setOnClickListener(new ClickActionHandler(this, 11, infoHolder));
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (type == 0) {
            SettingDialog sp = (SettingDialog) owner;
            return new OptionViewHolder(LayoutInflater.from(sp.getContext()).inflate(R.layout.activity_setting_row, parent, false));
        }
        // Any type other than 0 inflates the landscape poster row.
        return new PosterViewHolder(ViewInflater.inflate(parent, R.layout.adapter_row_landscape, parent, false));
    }

    // Constructor for the poster grid
    public SettingsListAdapter(Context context, List<ItemModel> movieList, UpgradeDialogListener listener) {
        this.type = 1;
        this.items = movieList;
        this.values = listener;
        // The column width is computed by AppUtils.getColumnWidth for 8 columns on tablets and 6
        // otherwise. It serves as both the poster's side length and the tablet decode size.
        this.selectedIndex = AppUtils.getColumnWidth(context, AppUtils.isTablet(context) ? 8 : 6);
        this.owner = AppUtils.isTablet(context);
    }
}
