/*
 * Shows a channel list next to a scrolling program guide, both vertical in landscape. onCreate
 * reads the category id, sets up the two RecyclerViews, starts a ChannelLoadTask and shows a top
 * ad banner. Each call to loadChannelDetails appends a "logo" section for the channel at
 * selectedIndex and, when online, runs a SeriesSearchTask for that stream. addListingSection then
 * appends a "listings" section and refreshes the views. The shared sections list only grows, so
 * the guide builds up one logo/listings pair per lookup.
 */
package lantevik.welmetro.activity.epg;

import clicks.ClickHandler;

import app.media2.ApiRequest;

import app.licensing.LicenseActivity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.f_2;

import app.service.AppPreferences;

import app.adapter.MultiAdapter;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import epg.ListingAdapter;
import epg.ListingSection;

import lantevik.welmetro.R;

import utils.AppUtils;

import http.RequestParams;

import builder.AdRequestBuilder;

import app.media.loader.SeriesSearchTask;

import app.message.MessageHelper;

import config.AppConstants;

import app.item.ItemModel;
import app.item.StreamItem;

import work.ChannelLoadTask;

import lantevik.welmetro.storage.AdLoader;

public class EPGOneActivity extends LicenseActivity {

    public static final int DEFAULT_STATE = 0;

    public AppPreferences userSession;
    public ApiRequest apiHelper;
    public AdLoader handler;
    public String categoryId = "0";
    /**
     * Index into channels that loadChannelDetails reads. It must lie within channels, or
     * channels.get throws IndexOutOfBoundsException.
     */
    public int selectedIndex = 0;
    public ProgressBar progressBar;
    public RecyclerView epgRecyclerView;
    public RecyclerView channelRecyclerView;
    /**
     * Stays null until the first addListingSection call. That call creates the adapter and
     * attaches it to epgRecyclerView.
     */
    public ListingAdapter listingAdapter = null;
    /**
     * Append-only here: loadChannelDetails adds "logo" sections and addListingSection adds
     * "listings" sections. Nothing shown removes any.
     */
    public final ArrayList<ListingSection> sections = new ArrayList<>();
    public ArrayList<ItemModel> channels;
    public MultiAdapter channelAdapter;

    static {
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    public int getLayoutId() {
        return (R.layout.app_activity_epg_one);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);
        AppUtils.enableFullScreen(this);

        findViewById(R.id.app_main).setBackgroundResource(AppUtils.getBackgroundRes(this));
        findViewById(R.id.item_back).setOnClickListener(new ClickHandler(this, 24));

        if (AppUtils.isTvBox(this)) findViewById(R.id.item_back).setVisibility(View.GONE);

        // Replaces the "0" default with the "cat_id" extra. The value is null if the Intent does
        // not carry it.
        categoryId = getIntent().getStringExtra("cat_id");

        handler = new AdLoader(this, 22);
        userSession = new AppPreferences(this);
        apiHelper = new ApiRequest(this, 17);

        channels = new ArrayList<>();

        progressBar = findViewById(R.id.progressBar);

        channelRecyclerView = findViewById(R.id.recyclerViewCategory);
        channelRecyclerView.setHasFixedSize(true);
        channelRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Turning off nested scrolling makes the channel list scroll by itself rather than hand
        // scroll deltas to a parent.
        channelRecyclerView.setNestedScrollingEnabled(false);

        epgRecyclerView = findViewById(R.id.recycler_view_list_view);
        epgRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        f_2.z(epgRecyclerView);
        epgRecyclerView.setHasFixedSize(true);

        ChannelLoadTask channelLoadTask = new ChannelLoadTask(this);
        channelLoadTask.execute();

        LinearLayout adContainer = findViewById(R.id.adView_top);
        // The banner goes into the adView_top container found just above.
        apiHelper.showAdBanner(adContainer, true);
    }

    /**
     * Adds a logo section before checking the network. When offline, a logo section is still
     * appended with no listings after it, and a toast explains why.
     */
    public final void loadChannelDetails() {
        ListingSection channelInfoSection = new ListingSection("logo");
        ArrayList<ItemModel> chnlItem = new ArrayList<>();

        chnlItem.add(channels.get(selectedIndex));
        channelInfoSection.items = chnlItem;
        sections.add(channelInfoSection);

        // Copies selectedIndex at this point, so the stream id below uses the same channel as the
        // logo section just added.
        int pPoistion = selectedIndex;

        if (AppUtils.isNetworkAvailable(this)) {
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder(this, DEFAULT_STATE);
            // Builds a login request for the "get_simple_data_table" action with the channel's
            // stream_id and the stored username and password.
            RequestParams loadRequest = apiHelper.buildLoginBodyWithExtra("get_simple_data_table", "stream_id", channels.get(pPoistion).streamId, userSession.getUsername(), userSession.getPassword());
            SeriesSearchTask loadFullEpg = new SeriesSearchTask(this, adRequestBuilder, loadRequest);
            loadFullEpg.execute();
        } else {
            MessageHelper.showToast(this, getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Static helper that takes the activity as an argument. It needs epgRecyclerView and
     * userSession already set, which onCreate does.
     */
    public static void addListingSection(EPGOneActivity activity, ArrayList<StreamItem> channels) {

        ListingSection listingSection = new ListingSection("listings");

        // A null or empty result is replaced by one placeholder row. The row's first argument is
        // the Base64 text of "No Data Found", so the guide still shows a row.
        if (channels == null || channels.isEmpty()) {
            channels = new ArrayList<>();
            byte[] data = null;
            data = ("No Data Found").getBytes(StandardCharsets.UTF_8);
            String descEncoded = Base64.encodeToString(data, Base64.DEFAULT);
            channels.add(new StreamItem(descEncoded, "", ""));
        }

        listingSection.rows = channels;
        activity.sections.add(listingSection);

        // The first call creates and attaches the adapter; later calls reuse it, refresh it and
        // change the channel selection.
        if (activity.listingAdapter == null) {
            activity.listingAdapter = new ListingAdapter(activity, activity.userSession.is24Hour(), activity.sections);
            activity.epgRecyclerView.setAdapter(activity.listingAdapter);
        } else {
            activity.listingAdapter.notifyDataSetChanged();
            // Moves the channel list's highlight to the channel just loaded before redrawing that
            // list.
            activity.channelAdapter.selectedPosition = activity.selectedIndex;
            activity.channelAdapter.notifyDataSetChanged();
        }
        // Scrolls to the newest section. For example, after two lookups the sections are logo,
        // listings, logo, listings, so this calls scrollToPosition(3).
        activity.epgRecyclerView.scrollToPosition(activity.sections.size() - 1);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down Home and Back are consumed. Other keys and actions go to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.showOptionsMenu(this);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
