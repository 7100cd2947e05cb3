/*
 * Drives the home screens from a cold start against the stub server, checking catalog downloads,
 * tile navigation, sign-out and the skin each is_theme value picks. signIn writes the theme into
 * the app's preferences, starts the launcher, picks a menu entry, fills the sign-in boxes and
 * returns whatever sign-in started. The tests then click tiles and use next or opened to see which
 * screen each click started. Downloads run off the main thread, so every step that waits for one
 * calls settle before asserting.
 */
package lantevik.welmetro;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.List;

import app.service.AppPreferences;
import config.AppConstants;
import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.ui.*;
import lantevik.welmetro.storage.AdLoader;
import stubserver.StubServer;

/** J9: the home skins and the catalog download, from the app's start to the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    /** From the app's start: the panel's is_theme, then Xtream (menu 0, the panel's DNS) or stream login (menu 1, typed URL). */
    static Activity signIn(int theme, String typedServer) {
        // commit writes synchronously, so the theme is stored before the launcher is built and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("welmetro_sph", Context.MODE_PRIVATE)
                .edit().putInt("is_theme", theme).commit();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        settle();
        Activity select = next(launcher);
        RecyclerView menu = select.findViewById(R.id.menu_grid);
        // findViewHolderForAdapterPosition returns null until the list is measured and laid out.
        // The 2000-pixel box gives the first menu entries their view holders.
        menu.measure(2000, 2000);
        menu.layout(0, 0, 2000, 2000);
        menu.findViewHolderForAdapterPosition(typedServer == null ? 0 : 1).itemView.performClick();
        Activity signIn = next(select);
        // Only the typed-URL form gets et_port filled. With typedServer null the panel's DNS is
        // used.
        if (typedServer != null) {
            ((EditText) signIn.findViewById(R.id.et_port)).setText(typedServer);
        }
        ((EditText) signIn.findViewById(R.id.et_password)).setText("demo");
        ((EditText) signIn.findViewById(R.id.et_host)).setText("demo123");
        signIn.findViewById(R.id.btn_sign_in).performClick();
        // Lets the sign-in request reach the server and its reply start the home screen before
        // next reads it.
        settle();
        Activity home = next(signIn);
        // A second settle lets the home screen's own start-up loads finish.
        settle();
        return home;
    }

    static String shown(Activity a) {
        // One joined string lets contains search every text at once, and it doubles as a readable
        // failure message.
        return String.join("|", texts(a.getWindow().getDecorView()));
    }

    static Dialog dialog() {
        // getLatestDialog can return a dialog that was already dismissed. The isShowing check
        // rules that out.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog shows", d);
        assertTrue(d.isShowing());
        return d;
    }

    static void ok(Dialog d) {
        ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static Class<?> opened(Activity home) {
        // Null means the click started nothing.
        Activity next = next(home);
        return next == null ? null : next.getClass();
    }

    @Test
    public void catalogDownloadShowsDateAndCountsThenTilesOpenTheirScreens() {
        OneUIActivity home = (OneUIActivity) signIn(1, null);
        AdLoader store = new AdLoader(home, 22);
        // Empty right after sign-in, so the first Live tap downloads instead of opening the list.
        assertTrue(store.getLiveStreams().isEmpty());

        home.findViewById(R.id.ll_live_tv).performClick();
        ProgressBar bar = home.findViewById(R.id.tv_progressBar);
        // Only 300 ms pass, so the download is still running and the bar's progress is caught
        // mid-load.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue("the ramp climbs while loading", bar.isShown() && bar.getProgress() > 0);
        settle();
        assertEquals(100, bar.getProgress());
        assertFalse(new AppPreferences(home).getDate("date_tv").isEmpty());
        assertTrue(shown(home), shown(home).contains("Latest update: "));
        assertEquals("5", home.tvTitle.getText().toString());
        // The store keeps what the download put in it: the panel's 3 categories, 4 live channels (+1 radio).
        assertEquals(3, store.getLiveCategories().size());
        assertEquals(4, store.getLiveStreams().size());
        // The same tile, now that live data is stored, opens LiveTvActivity.
        home.findViewById(R.id.ll_live_tv).performClick();
        assertEquals(LiveTvActivity.class, opened(home));

        // Both downloads start before a single settle, so they run together.
        home.findViewById(R.id.ll_movies).performClick();
        home.findViewById(R.id.ll_series).performClick();
        settle();
        assertEquals("3", home.moviesTitle.getText().toString());
        assertEquals("2", home.seriesTitle.getText().toString());
        assertEquals(3, store.getMovies().size());
        assertEquals(2, store.getSeries().size());
        home.findViewById(R.id.ll_movies).performClick();
        assertEquals(MovieActivity.class, opened(home));
        home.findViewById(R.id.ll_series).performClick();
        assertEquals(SeriesActivity.class, opened(home));

        // A long press on a loaded tile asks to reload; OK downloads that section again.
        home.findViewById(R.id.ll_series).performLongClick();
        ok(dialog());
        // Checked before settle, while the reload is still running.
        assertTrue("the series download runs again", home.seriesProgressBar.isShown());
        settle();
        // The counts stay the same after the reload. The series rows are replaced rather than
        // added, and the live section is left as it was.
        assertEquals(2, store.getSeries().size());
        assertEquals(4, store.getLiveStreams().size());
        assertTrue(shown(home).contains("Latest update: "));
    }

    @Test
    public void failedDownloadSaysSoAndClearsTheDate() throws Exception {
        // A separate server that this test can stop, so the later reload fails while the shared
        // server keeps serving other tests.
        StubServer own = StubServer.start(0);
        BlackPantherActivity home;
        try {
            // Signing in with own's URL makes this session download from it instead of the shared
            // server.
            home = (BlackPantherActivity) signIn(0, own.baseUrl());
            home.findViewById(R.id.ll_live_tv).performClick();
            settle();
            assertTrue(shown(home), shown(home).contains("Last updated: "));
        } finally {
            // Stopped in finally so the server closes even if an assertion above fails. From here
            // its URL no longer answers.
            own.stop();
        }
        // The long press and OK retry the live download against the stopped server.
        home.findViewById(R.id.ll_live_tv).performLongClick();
        ok(dialog());
        settle();
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
        assertTrue(new AppPreferences(home).getDate("date_tv").isEmpty());
        assertFalse(shown(home).contains("Last updated: "));
        // Tapping the tile again tries the download instead of opening the empty list.
        home.findViewById(R.id.ll_live_tv).performClick();
        settle();
        // Null means the tap started no activity and stayed on the home screen.
        assertNull(next(home));
    }

    @Test
    public void tilesGatedOnLiveDataAskFirstOthersOpenBackAsksLogoutClears() {
        BlackPantherActivity home = (BlackPantherActivity) signIn(0, null);
        // Categories needs live data, so on a fresh sign-in it shows a dialog instead of opening.
        home.findViewById(R.id.ll_categories).performClick();
        Dialog ask = dialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains(home.getString(R.string.err_no_data_found)));
        assertNull(next(home));
        ok(ask);
        settle();
        assertFalse("OK loads the live catalog", new AppPreferences(home).getDate("date_tv").isEmpty());
        home.findViewById(R.id.ll_categories).performClick();
        assertEquals("CategoriesActivity", opened(home).getSimpleName());

        // tiles and screens pair by index. These tiles open their screens at once, with no live
        // data stored.
        int[] tiles = {R.id.ll_sport, R.id.ll_download, R.id.ll_settings, R.id.ib_notification, R.id.ib_account};
        String[] screens = {"SportActivity", "DownloadActivity", "SettingActivity", "NotificationsActivity", "ProfileActivity"};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i], opened(home).getSimpleName());
        }

        home.onBackPressed();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(home.getString(R.string.exit)));

        // Switching accounts after OK signs out: the home finishes, the users list opens, and the
        // live date and stored live streams are cleared.
        home.findViewById(R.id.ll_multi_account).performClick();
        ok(dialog());
        assertEquals(UsersListActivity.class, opened(home));
        assertTrue(home.isFinishing());
        AppPreferences prefs = new AppPreferences(home);
        assertTrue(prefs.getDate("date_tv").isEmpty());
        assertTrue(new AdLoader(home, 22).getLiveStreams().isEmpty());
    }

    @Test
    public void eachThemeOpensItsSkinWithUserAndExpiry() {
        // Each start shows what the previous skin's account refresh saved (the last one back on Black Panther).
        Class<?>[] skins = {BlackPantherActivity.class, OneUIActivity.class, GlossyActivity.class, MovieUIActivity.class,
                VUIActivity.class, ChristmasUIActivity.class, HalloweenUIActivity.class, BlackPantherActivity.class};
        // themes[i] picks skins[i]. Both 0 and 2 give BlackPantherActivity.
        int[] themes = {0, 1, 3, 4, 5, 6, 7, 2};
        for (int i = 0; i < skins.length; i++) {
            Activity home;
            // Only the first round signs in. Later rounds restart the launcher with the saved
            // login and a new theme.
            if (i == 0) {
                home = signIn(themes[i], null);
            } else {
                // Signed in, the start opens the home the theme picks.
                RuntimeEnvironment.getApplication().getSharedPreferences("welmetro_sph", Context.MODE_PRIVATE)
                        .edit().putInt("is_theme", themes[i]).commit();
                Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
                settle();
                home = next(launcher);
                settle();
            }
            assertEquals(skins[i], home.getClass());
            String shown = shown(home);
            // The Christmas skin's first-commit code shows no account line.
            if (skins[i] != ChristmasUIActivity.class) {
                // demo is the user name and 01 Jan 2030 the expiry the account refresh saved.
                assertTrue(shown, shown.contains("demo") && shown.contains("01 Jan 2030"));
            }
            // Finishing each skin keeps earlier rounds' screens from staying open alongside the
            // next one.
            home.finish();
        }
    }

    @Test
    public void movieUiSliderComesFromThePanelAndTurnsEvery20s() {
        MovieUIActivity home = (MovieUIActivity) signIn(4, null);
        // AppConstants fields are static, so the skin's slider list and position are read directly
        // from the class.
        assertEquals(2, AppConstants.sliderList.size());
        assertEquals(0, AppConstants.sliderPosition);
        assertTrue(home.findViewById(R.id.iv_slider).isShown());
        // Each 20 s of looper time moves to the next slide. With two slides, the second step wraps
        // back to 0.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(1, AppConstants.sliderPosition);
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(0, AppConstants.sliderPosition);
    }
}
