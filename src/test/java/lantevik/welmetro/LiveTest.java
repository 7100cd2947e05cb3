/*
 * Covers the live TV, categories and EPG, catch-up, radio and multi-screen screens against the
 * shared stub server. Most tests sign in through SignInActivity and let the home screen's Live
 * tile download the live catalog. They then open the screen under test from another tile. list and
 * tap lay out a RecyclerView at 1920×1080 so row view holders exist before rows are read or
 * clicked. Playback is checked through the static player fields of the player activities, and one
 * test overrides the server's data files and restores them in finally.
 */
package lantevik.welmetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MultipleScreenActivity;
import lantevik.welmetro.activity.RadioActivity;
import lantevik.welmetro.activity.SignInActivity;
import lantevik.welmetro.activity.catchup.CatchUpEpgActivity;
import lantevik.welmetro.activity.epg.EPGTwoActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;
import lantevik.welmetro.activity.setting.SettingMultiScreenActivity;
import playback.PlayerImpl;
import lantevik.welmetro.activity.player.PlayerLiveActivity;

/** J10, J14, J15, J19, J20: live TV, categories and EPG, catch-up, radio, multi-screen. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest extends AppTestBase {

    /** Signs in as demo through SignInActivity (anyName in its first box) and returns the home screen. */
    static Activity signIn(String anyName) {
        SignInActivity in = Robolectric.buildActivity(SignInActivity.class, new Intent().putExtra("from", "")).setup().get();
        ((EditText) in.findViewById(R.id.et_username)).setText(anyName);
        ((EditText) in.findViewById(R.id.et_password)).setText("demo");
        ((EditText) in.findViewById(R.id.et_host)).setText("demo123");
        ((EditText) in.findViewById(R.id.et_port)).setText(server.baseUrl());
        in.findViewById(R.id.btn_sign_in).performClick();
        settle();
        Activity home = next(in);
        assertNotNull("home screen", home);
        settle();
        return home;
    }

    /** Home with the live catalog downloaded by its Live tile (CatalogLoadTask), then the tile's screen opened. */
    static Activity openFromHome(String anyName, int tile) {
        Activity home = signIn(anyName);
        // This Live tap downloads the catalog. The later tap on the chosen tile then opens its
        // screen because live data exists.
        home.findViewById(R.id.ll_live_tv).performClick();
        settle();
        home.findViewById(tile).performClick();
        Activity screen = next(home);
        assertNotNull("screen of the tile", screen);
        settle();
        return screen;
    }

    static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // EXACTLY specs fix the list at 1920×1080. Without measure and layout it binds no rows,
        // and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 1080);
        return list;
    }

    static List<String> rows(Activity activity, int id) {
        return texts(list(activity, id));
    }

    /** Clicks the row's view that has the click listener (the row, or the overlay it holds). */
    static void tap(Activity activity, int id, int position) {
        // Scrolls first so a row past the first screen gets a view holder. list is called again so
        // the scrolled list is laid out before the holder is looked up.
        list(activity, id).scrollToPosition(position);
        clickable(list(activity, id).findViewHolderForAdapterPosition(position).itemView).performClick();
    }

    static View clickable(View view) {
        // A leaf is returned as is even without a listener.
        if (view.hasOnClickListeners() || !(view instanceof android.view.ViewGroup)) {
            return view;
        }
        // Searches children depth-first and returns the first descendant with a listener. If none
        // has one, the row itself is returned.
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View child = clickable(((android.view.ViewGroup) view).getChildAt(i));
            if (child.hasOnClickListeners()) {
                return child;
            }
        }
        return view;
    }

    static String playing() {
        // The URI of the item the live player has loaded, which every channel change replaces.
        return PlayerLiveActivity.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** J10: categories (favourites, recents first), a category's channels, a tap plays the channel. */
    @Test
    public void liveTvListsChannelsAndPlaysOne() {
        Activity live = openFromHome("", R.id.ll_live_tv);
        // The three fixed rows come first, then the server's three live categories.
        assertEquals(Arrays.asList("Favourites", "Recently watched", "Recently added", "News", "Sports", "Radio"),
                rows(live, R.id.rv_category_live));
        assertEquals(Arrays.asList("News One", "World News"), rows(live, R.id.gv_live));
        // Row 1 is World News, stream 102 in the URL checked below.
        tap(live, R.id.gv_live, 1);
        Activity player = next(live);
        assertTrue(String.valueOf(player), player instanceof PlayerLiveActivity);
        settle();
        // The live URL is the base URL, user, password and stream id followed by .m3u8.
        assertEquals(server.baseUrl() + "/demo/demo123/102.m3u8", playing());
        assertEquals(PlayerImpl.STATE_READY, PlayerLiveActivity.player.getPlaybackState());
        List<String> shown = screen(player);
        assertEquals("World News", shown.get(0));
        // The short EPG: what channel 102 has on now.
        assertTrue(shown.toString(), Arrays.asList("Headlines", "Interview", "Documentary").contains(shown.get(1)));
    }

    /** J10: next and previous wrap, the channel list plays its row, favourite adds and removes, recents. */
    @Test
    public void playerControlsWalkTheListAndKeepFavouritesAndRecents() {
        Activity live = openFromHome("", R.id.ll_live_tv);
        tap(live, R.id.gv_live, 1);
        Activity player = next(live);
        settle();
        // With two channels, next from World News wraps to News One (101), and previous comes back
        // to 102.
        player.findViewById(R.id.exo_next).performClick();
        assertTrue(playing().endsWith("/101.m3u8"));
        player.findViewById(R.id.exo_prev).performClick();
        assertTrue(playing().endsWith("/102.m3u8"));
        player.findViewById(R.id.exo_channellist).performClick();
        Dialog channels = ShadowDialog.getLatestDialog();
        // The dialog's list must be measured and laid out like list does before row 0 has a view
        // holder.
        RecyclerView rows = channels.findViewById(2131362534);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1920, 1080);
        clickable(rows.findViewHolderForAdapterPosition(0).itemView).performClick();
        assertTrue(playing().endsWith("/101.m3u8"));
        assertEquals("News One", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());

        // The button toggles. This first press adds News One, and the second press further down
        // removes it.
        player.findViewById(R.id.exo_favourite).performClick();
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        // A fresh LiveTvActivity reads the favourites and recents stored so far.
        Activity again = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        settle();
        // Row 0 is Favourites, which now holds only News One.
        tap(again, R.id.rv_category_live, 0);
        settle();
        assertEquals(Arrays.asList("News One"), rows(again, R.id.gv_live));
        // Row 1 is Recently watched, where both played channels appear. The TreeSet sorts them so
        // their order does not matter.
        tap(again, R.id.rv_category_live, 1);
        settle();
        assertEquals(Arrays.asList("News One", "World News"), new java.util.TreeSet<>(rows(again, R.id.gv_live)).stream().toList());
        player.findViewById(R.id.exo_favourite).performClick();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
    }

    /** J10: the category box filters the categories. */
    @Test
    public void categoryBoxFiltersCategories() {
        Activity live = openFromHome("", R.id.ll_live_tv);
        ((EditText) live.findViewById(R.id.et_search)).setText("spo");
        settle();
        assertEquals(Arrays.asList("Sports"), rows(live, R.id.rv_category_live));
    }

    /** J14: live categories; a tap opens the EPG screen with the channels and their decoded listings. */
    @Test
    public void categoriesOpenTheEpgOfTheirChannels() {
        Activity cats = openFromHome("", R.id.ll_categories);
        // Only the server's live categories are listed, without the fixed rows the live screen
        // adds.
        assertEquals(Arrays.asList("News", "Sports", "Radio"), rows(cats, R.id.rv_other));
        tap(cats, R.id.rv_other, 0);
        Activity epg = next(cats);
        assertTrue(String.valueOf(epg), epg instanceof EPGTwoActivity);
        settle();
        List<String> shown = screen(epg);
        assertTrue(shown.containsAll(Arrays.asList("News One", "World News")));
        // endsWith allows text before the programme title in the row.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith("Morning News")));
    }

    /**
     * J15: archive categories, archive channels, dates and programmes. A programme without archive
     * does nothing; yesterday's 23:00 one (ending at midnight) plays its timeshift URL with the login
     * name, not the name shown for the account, and 60 minutes.
     */
    @Test
    public void catchUpPlaysAProgrammeFromTheArchive() {
        Activity cats = openFromHome("Living room", R.id.ll_catchUp);
        // Only News and Sports are listed, so Radio is not among the archive categories.
        assertEquals(Arrays.asList("News", "Sports"), rows(cats, R.id.recycler_view));
        tap(cats, R.id.recycler_view, 0);
        Activity chans = next(cats);
        settle();
        assertEquals(Arrays.asList("News One"), rows(chans, R.id.recycler_view));
        tap(chans, R.id.recycler_view, 0);
        CatchUpEpgActivity epg = (CatchUpEpgActivity) next(chans);
        settle();
        assertEquals("News One", ((TextView) epg.findViewById(R.id.tv_sub_title)).getText().toString());
        tap(epg, R.id.rv_epg, 0); // tomorrow's: no archive
        // No started activity, so the tap did nothing.
        assertNull(shadowOf(epg).getNextStartedActivity());

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // Formatted in the default locale and time zone as yyyy-MM-dd, the form of each date's id.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime());
        int date = 0;
        // Walks dateList until an id equals yesterday. If none does, get throws and the test
        // fails.
        while (!epg.dateList.get(date).id.equals(yesterday)) {
            date++;
        }
        tap(epg, R.id.rv_epg_date, date);
        settle();
        // Row 23 is yesterday's 23:00 programme.
        tap(epg, R.id.rv_epg, 23);
        Intent intent = shadowOf(epg).getNextStartedActivity();
        // start is the date plus HH:mm:ss, and duration is the 60 minutes up to midnight.
        assertEquals(server.baseUrl() + "/streaming/timeshift.php?username=demo&password=demo123&stream=101&start="
                + yesterday + ":23:00:00&duration=60", intent.getStringExtra("channel_url"));
        // Starts the player directly with the catch-up intent, so the intent is not consumed by
        // next.
        Robolectric.buildActivity(PlayerSingleURLActivity.class, intent).setup();
        settle();
        assertEquals(intent.getStringExtra("channel_url"),
                PlayerSingleURLActivity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertNull(PlayerSingleURLActivity.player.getPlayerError());
        assertTrue(PlayerSingleURLActivity.player.getPlaybackState() >= PlayerImpl.STATE_READY);
    }

    /** J19: the radio streams; a tap plays one, losing audio focus pauses it. */
    @Test
    public void radioPlaysAStreamAndPausesOnFocusLoss() {
        Activity radio = openFromHome("", R.id.ll_radio);
        tap(radio, R.id.recycler_view, 0);
        settle();
        // Radio Jazz is stream 105, as the URL below shows.
        assertTrue(screen(radio).contains("Radio Jazz"));
        assertEquals(server.baseUrl() + "/demo/demo123/105.m3u8",
                RadioActivity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(RadioActivity.player.isPlaying());
        AudioManager audio = (AudioManager) radio.getSystemService(Context.AUDIO_SERVICE);
        // Calls the listener the activity registered with its focus request, as the system does on
        // a lasting loss.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        // playWhenReady false means the player is paused.
        assertFalse(RadioActivity.player.getPlayWhenReady());
    }

    /** J20: the layout the setting picks; the live player's multi-screen button brings its channel. */
    @Test
    public void multiScreenShowsTheChosenLayoutAndThePlayersChannel() {
        Activity setting = Robolectric.buildActivity(SettingMultiScreenActivity.class).setup().get();
        // ib_screen opens the layout list. Item 3 gives the four-screen layout checked below.
        setting.findViewById(R.id.ib_screen).performClick();
        ListView layouts = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        layouts.performItemClick(null, 3, 3);
        Activity multi = openFromHome("", R.id.ll_multi_screen);
        // subList(1, 5) skips the first text and takes the four screens' labels.
        assertEquals(Collections.nCopies(4, "Start playing"), screen(multi).subList(1, 5));

        Activity live = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        settle();
        tap(live, R.id.gv_live, 1);
        Activity player = next(live);
        settle();
        // The button opens the multi-screen view with the playing channel on screen 1 and finishes
        // the player.
        player.findViewById(R.id.exo_setting_btn).performClick();
        Activity withChannel = next(player);
        settle();
        assertTrue(player.isFinishing());
        assertEquals(Arrays.asList("World News", "Start playing", "Start playing", "Start playing"), screen(withChannel).subList(1, 5));

        // A tap on a screen opens the channel picker on the first live category; its pick plays there.
        ((MultipleScreenActivity) withChannel).screens.get(1).performClick();
        // peek keeps the intent in the queue for next and saves it for receiveResult.
        Intent pick = shadowOf(withChannel).peekNextStartedActivity();
        Activity picker = next(withChannel);
        settle();
        assertEquals(Arrays.asList("News One", "World News"), rows(picker, R.id.filter_view));
        // Category row 4 is Sports, after Favourites, Recently watched, Recently added and News.
        tap(picker, R.id.category_view, 4);
        settle();
        assertEquals(Arrays.asList("Sport Live", "Football TV"), rows(picker, R.id.filter_view));
        tap(picker, R.id.filter_view, 1);
        assertTrue(picker.isFinishing());
        // Hands the picker's result intent to withChannel as its activity result.
        shadowOf(withChannel).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(Arrays.asList("World News", "Football TV", "Start playing", "Start playing"), screen(withChannel).subList(1, 5));
    }

    /** J10: a locked category ("Adult") asks the PIN; a wrong one is refused, the default 0000 loads its channels. */
    @Test
    public void lockedCategoryAsksThePin() throws Exception {
        java.io.File data = stubserver.StubServer.defaultDataDir();
        // Adds the Adult category by replacing the closing "\n]" of the default JSON array with a
        // new entry and the bracket.
        server.override("live_categories.json", new String(java.nio.file.Files.readAllBytes(new java.io.File(data, "live_categories.json").toPath()))
                .replace("\n]", ",\n{\"category_id\": \"4\", \"category_name\": \"Adult\", \"parent_id\": 0}]"));
        // The new channel 106 is placed in category 4, the Adult category added above.
        server.override("live_streams.json", new String(java.nio.file.Files.readAllBytes(new java.io.File(data, "live_streams.json").toPath()))
                .replace("\n]", ",\n{\"stream_id\": 106, \"name\": \"Late Show\", \"stream_type\": \"live\", \"category_id\": \"4\", \"added\": \"1704499200\"}]"));
        try {
            Activity live = openFromHome("", R.id.ll_live_tv);
            // Row 6 is Adult: three fixed rows, then News, Sports, Radio and Adult.
            tap(live, R.id.rv_category_live, 6);
            settle();
            pin("1234");
            assertEquals("The PINs do not match", ShadowToast.getTextOfLatestToast());
            // A wrong PIN loads no channels.
            assertEquals(Collections.emptyList(), rows(live, R.id.gv_live));
            // Selecting News in between makes the next Adult tap a fresh selection that asks for
            // the PIN again.
            tap(live, R.id.rv_category_live, 3);
            settle();
            tap(live, R.id.rv_category_live, 6);
            settle();
            pin("0000");
            assertEquals(Arrays.asList("Late Show"), rows(live, R.id.gv_live));
        } finally {
            // Cleared in finally so other tests on the shared server get the default data even
            // after a failure.
            server.override("live_categories.json", null);
            server.override("live_streams.json", null);
        }
    }

    /** Types the PIN into the PIN dialog that is showing and presses OK. */
    static void pin(String pin) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) ((android.view.ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(pin);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(); // the dialog's buttons answer through its handler
    }
}
