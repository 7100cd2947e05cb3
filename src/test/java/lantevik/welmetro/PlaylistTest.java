/*
 * Drives the app through Robolectric from its launcher to the playlist screens and checks what
 * each step stores and shows. Shared helpers lay a RecyclerView out at a fixed size, find a row's
 * first view with a click listener, and tap or long-press it. The click and play helpers chain a
 * tap, a settle and the screen that was started, so each test reads as a path of screens that must
 * run in this order. The tests add a playlist by URL from the stub server or from a picked file,
 * then walk its live and movie lists, the multi-screen picker, search and exit. They also add,
 * list and play single URLs.
 */
package lantevik.welmetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.item.ItemModel;
import app.item.SingleStreamItem;
import app.item.UserItem;
import app.service.AppPreferences;
import cache.ContentCache;
import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.activity.MultipleScreenActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;
import lantevik.welmetro.storage.AdLoader;

/** J6 to J8: M3U playlists (URL and file), the playlist home with live and movies, single URLs. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistTest extends AppTestBase {

    /** Lays the list out and taps the item at position (its first view with a click listener). */
    static void tap(RecyclerView list, int position) {
        // The item must hold at least one view with a click listener, because row gives null
        // otherwise.
        row(list, position).performClick();
    }

    /** Lays the list out and gives the item's first view with a click listener. */
    static View row(RecyclerView list, int position) {
        // An exact 1920 by 1080 measure and layout make the list bind and place its children.
        // Before a layout pass findViewHolderForAdapterPosition finds no holder, so only positions
        // that fit in this area can be reached.
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 1080);
        // The item's root view is searched depth-first. A row whose root has no listener therefore
        // yields its first descendant that has one.
        return clickable(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Searches depth-first in child order. The view itself wins if it has a click listener;
     * otherwise the first child subtree holding one wins. For example, a row root without a
     * listener whose second child is a button gives that button. A leaf, or a group with no
     * listening descendant, gives null.
     */
    static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        // The instanceof test ends the loop at once for plain views, which have no children to
        // search.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Holds a touch on the row past the long-press timeout, then lifts it. */
    static void longPress(RecyclerView list, int position) {
        View view = row(list, position);
        // Both events share this down time so the view treats them as one gesture. The up event's
        // own time is read after the wait.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advancing the main looper by a second runs the delayed long-press callback that the down
        // event posted, because one second exceeds the platform's long-press timeout.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs whatever the up event posted, so a click it triggered would start a screen here.
        // The single-URL test checks that none starts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks the view with this id, lets pending work settle, then returns what next gives for the
     * activity. The tests expect null from it when nothing was opened.
     */
    static Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
        return next(activity);
    }

    /**
     * Only sets the text. Nothing is submitted, so a click on a save button has to follow.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** From the app's start to the select screen, then its menu entry at position. */
    static Activity fromStart(int menu) {
        // setup runs the launcher through create, start and resume. The settle lets it move on to
        // the select screen, which the assert requires.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        settle();
        Activity select = next(launcher);
        assertEquals("SelectPlayerActivity", select.getClass().getSimpleName());
        // Of the menu positions used here, 2 leads to the add-playlist screen and 4 to the
        // single-URL screen, as the callers' asserts check.
        tap(select.findViewById(R.id.menu_grid), menu);
        settle();
        return next(select);
    }

    /** The add-playlist screen in URL mode with name and URL typed. */
    static Activity urlForm(String name, String url) {
        Activity add = fromStart(2);
        assertEquals("AddPlaylistActivity", add.getClass().getSimpleName());
        // The add screen opens in file mode, which addPlaylistRefusesMissingInput relies on. The
        // URL radio button is therefore clicked before the URL field is filled.
        add.findViewById(R.id.rb_m3u_url).performClick();
        type(add, R.id.edt_name, name);
        type(add, R.id.edt_url, url);
        return add;
    }

    /** Adds the stub server's playlist by URL; returns the playlist home. */
    static Activity addFromUrl() {
        // The URL points at playlist.m3u on the stub server. The second settle runs work the home
        // screen queued while it started.
        Activity home = click(urlForm("Mine", server.baseUrl() + "/playlist.m3u"), R.id.tv_save_playlist);
        settle();
        return home;
    }

    /**
     * Taps the row at position in the list with id rv_list and takes the player screen it started.
     * The settle after next lets the player prepare before assertOpened checks it.
     */
    static Activity play(Activity list, int position) {
        tap(list.findViewById(R.id.rv_list), position);
        settle();
        Activity player = next(list);
        settle();
        assertOpened();
        return player;
    }

    /** The player stand-in opened the stream: it got ready (and, the file being short, may have ended). */
    static void assertOpened() {
        // player is a static field of the player activity, so these checks see only the player
        // created last.
        assertNull(PlayerSingleURLActivity.player.getPlayerError());
        assertTrue(PlayerSingleURLActivity.player.getPlaybackState() >= 3);
    }

    @Test
    public void addPlaylistFromUrl() {
        Activity home = addFromUrl();
        assertEquals("PlaylistActivity", home.getClass().getSimpleName());
        // A URL playlist is stored in two places: the login type and display name go to
        // preferences, and a user entry holding the URL goes to the content cache.
        AppPreferences prefs = new AppPreferences(home);
        assertEquals("playlist", prefs.getLoginType());
        assertEquals("Mine", prefs.getDisplayName());
        UserItem user = new ContentCache(home).getUsers().get(0);
        assertEquals("Mine", user.name);
        assertEquals(server.baseUrl() + "/playlist.m3u", user.url);
        assertEquals("playlist", user.userType);
    }

    @Test
    public void addPlaylistFromPickedFile() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // The file sits in the app's cache dir and holds one Kids group with a single channel,
        // Toons, whose URL points at the stub server.
        File file = new File(app.getCacheDir(), "mine.m3u");
        try (FileWriter out = new FileWriter(file)) {
            out.write("#EXTM3U\n#EXTINF:-1 group-title=\"Kids\",Toons\n" + server.baseUrl() + "/live/demo/demo123/102.ts\n");
        }
        // The permission is granted before browsing so that the click starts the chooser intent
        // the next lines expect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        Activity add = fromStart(2);
        add.findViewById(R.id.btn_browse).performClick();
        Intent chooser = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // receiveResult hands the file's Uri back as if the chooser had returned it, and the label
        // then shows the file's name.
        shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("mine.m3u", ((TextView) add.findViewById(R.id.tv_txt)).getText().toString());
        type(add, R.id.edt_name, "Local");
        Activity home = click(add, R.id.tv_save_playlist);
        assertEquals("PlaylistActivity", home.getClass().getSimpleName());
        assertEquals("Local", new AppPreferences(home).getDisplayName());
        // Unlike a URL playlist, a file playlist adds no user entry to the content cache.
        assertTrue(new ContentCache(home).getUsers().isEmpty());
        settle();
        // The live screen shows the channel parsed from the file, so the file's content was read
        // and kept.
        Activity live = click(home, R.id.card_live_tv);
        settle();
        assertTrue(shown(live).contains("Toons"));
    }

    @Test
    public void addPlaylistRefusesMissingInput() {
        Activity add = fromStart(2);
        // file mode: no name and no file picked
        add.findViewById(R.id.tv_save_playlist).performClick();
        // With nothing filled in, both checks report from one click: the name field gets an error
        // and a toast asks for the file.
        assertEquals("This field cannot be empty", ((EditText) add.findViewById(R.id.edt_name)).getError().toString());
        assertEquals("Select an .m3u file", ShadowToast.getTextOfLatestToast());
        // a picked file whose name lacks .m3u is dropped
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        add.findViewById(R.id.btn_browse).performClick();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/song.mp3")));
        assertEquals("", ((TextView) add.findViewById(R.id.tv_txt)).getText().toString());
        // URL mode: empty URL
        add.findViewById(R.id.rb_m3u_url).performClick();
        type(add, R.id.edt_name, "Mine");
        add.findViewById(R.id.tv_save_playlist).performClick();
        // Only the URL field errs this time, since a name was typed.
        assertEquals("This field cannot be empty", ((EditText) add.findViewById(R.id.edt_url)).getError().toString());
        settle();
        // None of the refused saves opened a screen.
        assertNull(next(add));
    }

    @Test
    public void unreachablePlaylistShowsReasonAndKeepsForm() {
        // missing.m3u is meant not to load, as the toast checked below shows.
        Activity add = urlForm("Mine", server.baseUrl() + "/missing.m3u");
        add.findViewById(R.id.tv_save_playlist).performClick();
        settle();
        // On failure the user stays on the form. No screen opens, a toast gives the reason, and
        // the main content is visible again.
        assertNull(next(add));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The playlist can't be loaded"));
        assertEquals(View.VISIBLE, add.findViewById(R.id.main_content).getVisibility());
    }

    @Test
    public void playlistHomeLiveAndMoviesPlay() {
        Activity home = addFromUrl();
        Activity live = click(home, R.id.card_live_tv);
        settle();
        List<String> liveTexts = shown(live);
        // The live list shows the groups News and Sports plus the first group's channel News One,
        // and never the Movies group.
        assertTrue(liveTexts.containsAll(List.of("News", "Sports", "News One")));
        assertFalse(liveTexts.contains("Movies"));
        // the live list the multi-screen and the search read: channels only, no videos
        List<String> channels = new java.util.ArrayList<>();
        // The loader built with 22 reads the playlist's streams. It must hold the two channels in
        // this order and no movie entries.
        for (Object entry : new AdLoader(home, 22).getPlaylistStreams()) {
            channels.add(((ItemModel) entry).name);
        }
        assertEquals(List.of("News One", "Sport Live"), channels);
        // The first live row plays the stream ending in 101.ts.
        Activity player = play(live, 0);
        assertEquals(server.baseUrl() + "/live/demo/demo123/101.ts", player.getIntent().getStringExtra("channel_url"));

        // The home screen is still there behind the player, so its movies card can be clicked.
        Activity movies = click(home, R.id.card_movies_vod);
        settle();
        List<String> movieTexts = shown(movies);
        assertTrue(movieTexts.containsAll(List.of("Movies", "The Long Run", "Laugh Out")));
        assertFalse(movieTexts.contains("News"));
        // Row 1 of the movie list is Laugh Out, whose URL ends in 203.mp4.
        player = play(movies, 1);
        assertEquals("Laugh Out", player.getIntent().getStringExtra("channel_title"));
        assertEquals(server.baseUrl() + "/movie/demo/demo123/203.mp4", player.getIntent().getStringExtra("channel_url"));
    }

    @Test
    public void multiScreenPicksAChannelThroughThePlaylistPicker() {
        // On the playlist home the series card opens the multi-screen activity.
        MultipleScreenActivity multi = (MultipleScreenActivity) click(addFromUrl(), R.id.card_series_vod);
        multi.screens.get(0).performClick();
        // The pick intent is only peeked, which leaves it queued for next, and is kept so the
        // picker's result can be delivered against it.
        Intent pick = shadowOf(multi).peekNextStartedActivity();
        Activity picker = next(multi);
        settle();
        // Picks category 1 and then its first channel. The picker finishes, and its result intent
        // is handed back to the multi-screen by hand below.
        tap(picker.findViewById(R.id.category_view), 1);
        settle();
        tap(picker.findViewById(R.id.filter_view), 0);
        assertTrue(picker.isFinishing());
        shadowOf(multi).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("Sport Live", multi.screens.get(0).getText().toString());
    }

    @Test
    public void liveSearchFiltersGroupsAndGroupTapLoadsItsChannels() {
        Activity live = click(addFromUrl(), R.id.card_live_tv);
        settle();
        // Tapping group 1 swaps the channel list to that group's channels: Sport Live shows and
        // News One doesn't.
        tap(live.findViewById(R.id.recyclerView_category_playlist), 1);
        settle();
        assertTrue(shown(live).contains("Sport Live"));
        assertFalse(shown(live).contains("News One"));
        // The search for new matches News regardless of case and hides Sports.
        type(live, R.id.search_edit, "new");
        settle();
        List<String> texts = shown(live);
        assertTrue(texts.contains("News"));
        assertFalse(texts.contains("Sports"));
    }

    @Test
    public void exitClearsPlaylistAndOpensUsers() {
        Activity home = addFromUrl();
        // Exit asks first, and only the dialog's positive button clears the playlist.
        home.findViewById(R.id.tv_exit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The short class name may still contain dots, so everything up to the last dot is
        // stripped before the name is compared.
        assertEquals("UsersListActivity", shadowOf(home).getNextStartedActivity().getComponent().getShortClassName()
                .replaceAll(".*\\.", ""));
        // The login type falls back to none, and the JSON stored under json_playlist is removed.
        assertEquals("none", new AppPreferences(home).getLoginType());
        assertNull(home.getSharedPreferences("welmetro_json", 0).getString("json_playlist", null));
    }

    @Test
    public void singleUrlAddListPlayAndHome() {
        Activity add = fromStart(4);
        assertEquals("AddSingleURLActivity", add.getClass().getSimpleName());
        type(add, R.id.edt_name, "Clip");
        type(add, R.id.edt_url, server.baseUrl() + "/movie/demo/demo123/201.mp4");
        // Saving opens the single-stream list and sets the login type to single_stream.
        Activity list = click(add, R.id.tv_save);
        settle();
        assertEquals("SingleStreamActivity", list.getClass().getSimpleName());
        assertEquals("single_stream", new AppPreferences(list).getLoginType());
        assertTrue(shown(list).contains("Clip"));
        // A long press asks to delete the entry and does not also play it.
        longPress(list.findViewById(R.id.rv), 0);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Delete this entry?"));
        // The long press started no activity.
        assertNull(shadowOf(list).getNextStartedActivity());
        // Dismissing the dialog rather than confirming it keeps the entry for the tap below.
        ShadowDialog.getLatestDialog().dismiss();
        tap(list.findViewById(R.id.rv), 0);
        settle();
        Activity player = next(list);
        settle();
        assertEquals(server.baseUrl() + "/movie/demo/demo123/201.mp4", player.getIntent().getStringExtra("channel_url"));
        assertOpened();
        // The home button leads back to the select screen.
        assertEquals("SelectPlayerActivity", click(list, R.id.ll_home).getClass().getSimpleName());
    }

    @Test
    public void singleUrlRefusesEmptyFields() {
        Activity add = fromStart(4);
        // One save click puts the error on both empty fields.
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("This field cannot be empty", ((EditText) add.findViewById(R.id.edt_name)).getError().toString());
        assertEquals("This field cannot be empty", ((EditText) add.findViewById(R.id.edt_url)).getError().toString());
        settle();
        assertNull(next(add));
        // Nothing was stored among the content cache's single streams.
        List<SingleStreamItem> saved = new ContentCache(add).getSingleStreams();
        assertTrue(saved.isEmpty());
    }
}
