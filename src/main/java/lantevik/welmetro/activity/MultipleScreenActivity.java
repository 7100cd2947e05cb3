/*
 * Plays several live channels side by side. onCreate picks playlist or live channels from the
 * login type, builds rows of equally weighted TextView screens from LAYOUTS, and pairs each screen
 * with its own player at the same index in screens and players. A tap selects a screen and opens a
 * channel picker whose request code is that screen's index; onActivityResult looks up the returned
 * stream id and plays it there. streamUrl is also used by the radio screen, and onDestroy releases
 * every player.
 */
package lantevik.welmetro.activity;

import app.licensing.LicenseActivity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.item.ItemModel;
import app.service.AppPreferences;
import datasource.DataSourceFactory;
import datasource.HttpFactory;
import lantevik.welmetro.R;
import lantevik.welmetro.storage.AdLoader;
import media.MediaItem;
import playback.PlayerBuilder;
import playback.PlayerImpl;
import source.MediaSource;
import utils.AppUtils;

/**
 * Several live channels at once, in the layout "screen_data" (1 to 5, default 5) picks. A tap on
 * a screen selects it (its sound on, the others muted) and asks the channel picker for its channel
 * (FilterActivity, or FilterPlaylistActivity for a playlist). Opened from the
 * live player ("is_player") its channel ("stream_id") plays in the first screen.
 */
public class MultipleScreenActivity extends LicenseActivity {

    // The rows of each layout: {1, 3} is one screen above three.
    private static final int[][] LAYOUTS = {{2}, {1, 1}, {1, 2}, {2, 2}, {1, 3}};

    /**
     * Loaded once in onCreate; both the intent's stream id and each picker result are matched
     * against it by streamId.
     */
    public ArrayList<ItemModel> channels;
    /**
     * screens and players are filled together, so index i in one matches index i in the other.
     */
    public final ArrayList<TextView> screens = new ArrayList<>();
    public final ArrayList<PlayerImpl> players = new ArrayList<>();
    public int selectedScreen = 0;
    public boolean playlist;

    @Override
    public int getLayoutId() {
        return R.layout.activity_multiple_screen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);
        AppUtils.enableFullScreen(this);

        findViewById(R.id.app_main).setBackgroundResource(AppUtils.getBackgroundRes(this));
        findViewById(R.id.item_back).setOnClickListener(v -> finish());
        if (AppUtils.isTvBox(this)) findViewById(R.id.item_back).setVisibility(View.GONE);

        AppPreferences preferences = new AppPreferences(this);
        AdLoader catalog = new AdLoader(this, 22);
        playlist = "playlist".equals(preferences.getLoginType());
        channels = playlist ? catalog.getPlaylistStreams() : catalog.getLiveStreams();

        // Clamped to 1..5 so it can index LAYOUTS: a stored 7 gives 5, {1, 3}, four screens; a
        // stored 0 gives 1, {2}, one row of two.
        int layout = Math.max(1, Math.min(5, preferences.sharedPreferences.getInt("screen_data", 5)));
        LinearLayout container = findViewById(R.id.ll_screens);
        for (int columns : LAYOUTS[layout - 1]) {
            LinearLayout row = new LinearLayout(this);
            // Height 0 with weight 1 gives every row an equal share of the container's height.
            container.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
            for (int i = 0; i < columns; i++) {
                // Taken before the screen is added, so the click lambda keeps this screen's own
                // index.
                int index = screens.size();
                TextView screen = new TextView(this);
                screen.setGravity(Gravity.CENTER);
                screen.setText(R.string.start_playing);
                screen.setBackgroundResource(R.drawable.bg_item_selector);
                screen.setFocusable(true);
                screen.setOnClickListener(v -> {
                    selectScreen(index);
                    pickChannel(index);
                });
                // Width 0 with weight 1 splits the row evenly among its screens.
                row.addView(screen, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
                screens.add(screen);
                players.add(new PlayerImpl(new PlayerBuilder(this)));
            }
        }

        if (getIntent().getBooleanExtra("is_player", false)) {
            String streamId = getIntent().getStringExtra("stream_id");
            for (ItemModel channel : channels) {
                // Only the first matching channel plays; an unknown id leaves every screen idle.
                if (channel.streamId.equals(streamId)) {
                    play(0, channel);
                    break;
                }
            }
        }
        // Screen 0 is selected after any playback starts, so its player has full volume and the
        // others are muted.
        selectScreen(0);
        screens.get(0).requestFocus();
    }

    /** Makes screen i the selected one: only its sound plays. */
    public void selectScreen(int i) {
        selectedScreen = i;
        for (int j = 0; j < screens.size(); j++) {
            // Players are muted or unmuted by index, so a channel on an unselected screen keeps
            // playing silently.
            players.get(j).setVolume(j == i ? 1f : 0f);
            screens.get(j).setSelected(j == i);
        }
    }

    /** The channel pickers return the chosen "stream_id"; the request code is the screen. */
    private void pickChannel(int screen) {
        startActivityForResult(new Intent(this, playlist ? FilterPlaylistActivity.class : FilterActivity.class), screen);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        for (ItemModel channel : channels) {
            if (channel.streamId.equals(data.getStringExtra("stream_id"))) {
                play(requestCode, channel);
                break;
            }
        }
    }

    private void play(int screen, ItemModel channel) {
        screens.get(screen).setText(channel.name);
        PlayerImpl player = players.get(screen);
        // Each call replaces the screen's source, so picking again for a screen switches its
        // channel.
        player.setMediaSource(new MediaSource(MediaItem.fromUri(Uri.parse(streamUrl(this, channel.streamId))),
                new DataSourceFactory(this, null, new HttpFactory()), false));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /**
     * The live URL of a stream as the live player builds it: the extension by "live_format", the
     * path by "is_xui". A playlist's stream id is its URL already.
     */
    public static String streamUrl(Context context, String streamId) {
        // E.g. an id of "123" with live_format 1 and is_xui false gives
        // server/live/user/pass/123.ts; with the defaults it gives server/user/pass/123.m3u8.
        if (streamId.contains("://")) {
            return streamId;
        }
        AppPreferences prefs = new AppPreferences(context);
        // A missing trailing slash on the server is added so the path joins with exactly one
        // slash.
        String server = prefs.getServerUrl().endsWith("/") ? prefs.getServerUrl() : prefs.getServerUrl() + "/";
        String ext = prefs.sharedPreferences.getInt("live_format", 0) == 1 ? ".ts" : ".m3u8";
        String path = prefs.sharedPreferences.getBoolean("is_xui", true) ? "" : "live/";
        return server + path + prefs.getUsername() + "/" + prefs.getPassword() + "/" + streamId + ext;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Every player is released, including those never given a channel.
        for (PlayerImpl player : players) {
            player.release();
        }
        super.onDestroy();
    }
}
