/*
 * Checks the app's start under Robolectric. It covers the application's first-run defaults and
 * database, the launcher's fetch of the start-up config from the test server, and the screen the
 * launcher routes to by login type, saved account, network and licence. It also covers
 * DialogActivity's upgrade, maintenance, vpn, developer and splash cases. Tests change the config
 * through panel(), which rewrites app_details and overrides panel.json on the server; resetPanel
 * restores it after each test. launch() builds the launcher and settles until it finishes or shows
 * a dialog, started() then reads the screen it asked for, and seedAccount writes an account
 * straight into AppPreferences instead of signing in.
 */
package lantevik.welmetro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.KeyEvent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import app.service.AppPreferences;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.DialogActivity;
import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.MyApplication;
import lantevik.welmetro.activity.SelectPlayerActivity;
import lantevik.welmetro.activity.SignInActivity;
import lantevik.welmetro.activity.ui.BlackPantherActivity;
import lantevik.welmetro.activity.ui.LocalStorageActivity;
import lantevik.welmetro.activity.ui.PlaylistActivity;
import lantevik.welmetro.activity.ui.SingleStreamActivity;
import lantevik.welmetro.activity.player.PlayerMovieActivity;

/** J1 the start (MyApplication, LauncherActivity) and J24 the launcher's dialogs (DialogActivity). */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Shares the app context, so values set through it are what the launcher and dialogs read.
     */
    private final AppPreferences prefs = new AppPreferences(app);

    @After
    public void resetPanel() {
        // panel() overrides panel.json; restoring it after every test keeps one test's config from
        // reaching the next, even when an assertion fails.
        server.override("panel.json", null);
    }

    /** The vendor panel answers app_details with these values changed. */
    private static void panel(String key, Object value, String key2, Object value2) throws Exception {
        // Starts from the file on disk each time, so two calls do not add up: a later call
        // replaces the earlier override.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/stubserver/data/panel.json")))).getAsJsonObject();
        JsonObject details = data.getAsJsonObject("app_details");
        // Both pairs go through one loop, and Booleans and Numbers are written into app_details; a
        // value of any other type is left out. For example, panel("is_ads", true,
        // "ad_interstitial_clicks", 2) sets is_ads to true and ad_interstitial_clicks to 2.
        for (Object[] kv : new Object[][]{{key, value}, {key2, value2}}) {
            if (kv[1] instanceof Boolean) details.addProperty((String) kv[0], (Boolean) kv[1]);
            if (kv[1] instanceof Number) details.addProperty((String) kv[0], (Number) kv[1]);
        }
        server.override("panel.json", data.toString());
    }

    private static void offline() {
        // With no active network info, the app's connectivity check sees no network.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    private static LauncherActivity launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The first request of a run may take longer than one settle.
        for (int i = 0; i < 3 && !launcher.isFinishing() && ShadowDialog.getLatestDialog() == null; i++) {
            settle();
        }
        return launcher;
    }

    private static String started(Activity from) {
        // getNextStartedActivity takes the intent off the queue, so each call returns the next
        // started screen, and null once none is left.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails when the latest dialog has been dismissed, so the texts of a closed dialog are
        // never what gets checked.
        assertTrue(dialog.isShowing());
        return texts(dialog.getWindow().getDecorView());
    }

    /**
     * Writes a logged-in demo account with the test server's port and login type one_ui, plus the
     * given first_open and autologin flags.
     */
    private void seedAccount(String password, boolean firstOpen, boolean autologin) {
        // As the sign-in callback saves a good login (CallbackHandler.onLoginSuccess).
        prefs.setLoginData("demo", password, "", 1, "Active", "", "0", "0", "", "1", true, "1.5.12", 2,
                "127.0.0.1", String.valueOf(server.port()), "443", "http", "8880", 0, "", "UTC");
        prefs.setLoginType("one_ui");
        ((SharedPreferences.Editor) prefs.editor).putBoolean("first_open", firstOpen).putBoolean("autologin", autologin).apply();
    }

    @Test
    public void firstRunWritesDefaultsFetchesConfigAndOpensLoginChoice() {
        // MyApplication.onCreate ran to its end: defaults written, database created.
        SharedPreferences defaults = app.getSharedPreferences(app.getString(R.string.sp_name), Context.MODE_PRIVATE);
        assertEquals("YOUR_APP_ID", defaults.getString(app.getString(R.string.sp_app_id), ""));
        // The first-run flag is read with true as its default, so this passes only if onCreate
        // stored false.
        assertFalse(defaults.getBoolean(app.getString(R.string.sp_first_time_run), true));
        // Opens the database file the app created; the count is 3 only when all three tables
        // exist. Try-with-resources closes the cursor and the database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("welmetro.db").getPath(), null, 0);
             Cursor c = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE name IN ('tbl_users','fav_live','tbl_download')", null)) {
            c.moveToFirst();
            assertEquals(3, c.getInt(0));
        }

        LauncherActivity launcher = launch();
        // The start-up config came from the stub panel through the app's HTTP names.
        SharedPreferences sp = app.getSharedPreferences("welmetro_sph", Context.MODE_PRIVATE);
        // app_name and is_about are in welmetro_sph only after the launcher has fetched the config
        // and saved it.
        assertEquals("Welmetro", sp.getString("app_name", ""));
        assertTrue(sp.getBoolean("is_about", false));
        // With no saved account, the launcher opens the login chooser.
        assertEquals(SelectPlayerActivity.class.getName(), started(launcher));
    }

    /** J25: the panel's config turns ads on; every gate asks the stand-in, gets no fill and goes on. */
    @Test
    public void adsFromTheStartUpConfigReachEachGate() throws Exception {
        // Turns is_ads on and sets ad_interstitial_clicks to 2 before the launcher fetches the
        // config.
        panel("is_ads", true, "ad_interstitial_clicks", 2);
        // The launcher saves this config, and turning ads on does not change where it goes.
        assertEquals(SelectPlayerActivity.class.getName(), started(launch()));
        // Cleared first, so the check below proves that the second onCreate set up the ads manager
        // from the saved config.
        adclient.AdsManager.getInstance().isInitialized = false;
        ((MyApplication) app).onCreate();                        // the next start keeps the config's network
        assertTrue(adclient.AdsManager.getInstance().isInitialized);
        try {
            Activity home = MovieSeriesTest.signIn();
            assertTrue(home instanceof BlackPantherActivity);    // its interstitial and rewarded gates are on
            assertTrue(config.AppConstants.isInterstitialAd && config.AppConstants.isRewardAdMovie);
            MovieActivity movies = (MovieActivity) MovieSeriesTest.tile(home, R.id.ll_movies);
            int gates = config.AppConstants.Y;
            MovieSeriesTest.tap(movies, R.id.gv_live, 1);
            // The first tap opens the details screen.
            assertTrue(next(movies) instanceof DetailsMovieActivity);
            MovieSeriesTest.tap(movies, R.id.gv_live, 0);          // every second tap tries the interstitial
            assertEquals(gates + 2, config.AppConstants.Y);
            DetailsMovieActivity details = (DetailsMovieActivity) next(movies);
            settle();
            // settle lets the banner load, after which its container holds exactly one child view.
            assertEquals(1, ((android.view.ViewGroup) details.findViewById(R.id.ad_container_banner)).getChildCount());
            details.findViewById(R.id.btn_continue).performClick();
            assertTrue(next(details) instanceof PlayerMovieActivity);
            // Advancing the main looper's clock by an hour runs every delayed task the player
            // screen posted before playback is checked.
            ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.MINUTES); // the timer's rewarded gate, then the pause
            assertFalse(PlayerMovieActivity.player.isPlaying());
        } finally {
            server.override("panel.json", null);
            // resetPanel only resets the server, so launching once more is what puts the default
            // config back into the saved preferences for later tests.
            launch();                                            // the default config turns ads off again
        }
    }

    @Test
    public void updateOpensUpgradeDialogUnlessVersionIsOne() throws Exception {
        // With app_new_version 1 the launcher goes straight to the chooser; with 7, below, it
        // starts DialogActivity for an upgrade.
        panel("app_update_status", true, "app_new_version", 1);
        assertEquals(SelectPlayerActivity.class.getName(), started(launch()));

        panel("app_update_status", true, "app_new_version", 7);
        Intent intent = shadowOf(launch()).getNextStartedActivity();
        assertEquals("upgrade", intent.getStringExtra("from"));
        // Robolectric records started intents without launching them, so the dialog screen is
        // built by hand from the launcher's intent.
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        // dialogTexts is called once for the failure message and once for the check.
        assertTrue(dialogTexts().toString(), dialogTexts().contains(app.getString(2131886319)));

        // This button opens the store page for lantevik.welmetro through a market: URI.
        ShadowDialog.getLatestDialog().findViewById(2131362699).performClick();
        assertEquals("market://details?id=lantevik.welmetro", shadowOf(dialog).getNextStartedActivity().getDataString());
        // The other button goes on, and after settle the dialog screen starts the chooser, as the
        // launcher would have.
        ShadowDialog.getLatestDialog().findViewById(2131362702).performClick();
        settle();
        assertEquals(SelectPlayerActivity.class.getName(), started(dialog));
    }

    @Test
    public void maintenanceOpensItsDialogWhoseButtonClosesTheApp() throws Exception {
        // Maintenance is turned on with the update status off.
        panel("is_maintenance", true, "app_update_status", false);
        Intent intent = shadowOf(launch()).getNextStartedActivity();
        assertEquals("maintenance", intent.getStringExtra("from"));
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        assertTrue(dialogTexts().toString(), dialogTexts().contains(app.getString(2131886570)));
        // Its button finishes the dialog screen and dismisses the dialog, so the app goes no
        // further.
        ShadowDialog.getLatestDialog().findViewById(2131362699).performClick();
        assertTrue(dialog.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void vpnAndDeveloperDialogsAndOtherValuesRouteByLoginType() {
        // DialogActivity is built directly with each from value, with no launcher in front.
        DialogActivity vpn = Robolectric.buildActivity(DialogActivity.class,
                new Intent(app, DialogActivity.class).putExtra("from", "vpn")).setup().get();
        assertTrue(dialogTexts().contains(app.getString(2131886553)));
        ShadowDialog.getLatestDialog().findViewById(2131362182).performClick();
        assertTrue(vpn.isFinishing());

        DialogActivity dev = Robolectric.buildActivity(DialogActivity.class,
                new Intent(app, DialogActivity.class).putExtra("from", "developer")).setup().get();
        assertTrue(dialogTexts().contains(app.getString(2131886554)));
        // The developer dialog's button opens the system developer settings and finishes the
        // screen.
        ShadowDialog.getLatestDialog().findViewById(2131362699).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, shadowOf(dev).getNextStartedActivity().getAction());
        assertTrue(dev.isFinishing());

        // An empty from takes the splash path, which routes by the saved login type: single_stream
        // opens SingleStreamActivity once settle has run the delay.
        prefs.setLoginType("single_stream");
        DialogActivity other = Robolectric.buildActivity(DialogActivity.class,
                new Intent(app, DialogActivity.class).putExtra("from", "")).setup().get();
        settle();
        assertEquals(SingleStreamActivity.class.getName(), started(other));
        // Back during the splash's two seconds closes it, and nothing opens after.
        other = Robolectric.buildActivity(DialogActivity.class,
                new Intent(app, DialogActivity.class).putExtra("from", "")).setup().get();
        // Back arrives while the splash delay is still pending. settle then runs past the delay,
        // so a null start shows that the delayed route was dropped.
        other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertTrue(other.isFinishing());
        assertNull(started(other));

        // With an account saved and autologin on, the same splash path opens the home.
        seedAccount("demo123", false, true);
        other = Robolectric.buildActivity(DialogActivity.class,
                new Intent(app, DialogActivity.class).putExtra("from", "")).setup().get();
        settle();
        assertEquals(BlackPantherActivity.class.getName(), started(other));
    }

    @Test
    public void loginTypesOpenTheirHomes() {
        // Each login type is paired with the screen the launcher should open for it.
        String[][] routes = {{"single_stream", SingleStreamActivity.class.getName()},
                {"videos", LocalStorageActivity.class.getName()}, {"playlist", PlaylistActivity.class.getName()}};
        for (String[] route : routes) {
            prefs.setLoginType(route[0]);
            // The login type is the message, so a failure names the type that was routed wrongly.
            assertEquals(route[0], route[1], started(launch()));
        }
    }

    @Test
    public void accountRoutesByFirstOpenAndAutologin() {
        // A saved account opens the home both on a first open without autologin and on a later
        // open with it.
        seedAccount("demo123", true, false);
        assertEquals(BlackPantherActivity.class.getName(), started(launch()));
        seedAccount("demo123", false, true);
        assertEquals(BlackPantherActivity.class.getName(), started(launch()));
        // Without autologin the saved account signs in again against the panel.
        seedAccount("demo123", false, false);
        // The saved password demo123 is accepted, so the fresh sign-in succeeds and the home
        // opens.
        assertEquals(BlackPantherActivity.class.getName(), started(launch()));
        // A wrong saved password is refused: the launcher falls back to the sign-in form and shows
        // a toast.
        seedAccount("wrong", false, false);
        assertEquals(SignInActivity.class.getName(), started(launch()));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineAfterFirstStartAsksLicenceWhichRefuses() {
        assertEquals(SelectPlayerActivity.class.getName(), started(launch())); // online: open() sets is_about
        offline();
        // The server counts licence checks, and the count before this launch is the baseline.
        int checks = server.licenceChecks();
        LauncherActivity launcher = launch();
        // An offline start after an online one makes exactly one licence check.
        assertEquals(checks + 1, server.licenceChecks());
        List<String> alert = dialogTexts();
        assertTrue(alert.toString(), alert.contains(app.getString(2131886221)));
        // The refusal leaves the launcher on its alert with no screen started.
        assertNull(started(launcher));
        // The flag under this key, in the preference file named by that resource, stays false
        // after the refusal.
        assertFalse(app.getSharedPreferences(app.getString(2131886208), Context.MODE_PRIVATE)
                .getBoolean("YMTB43YPZ1OIUCVS06RY", false));
    }

    @Test
    public void offlineFirstRunSaysNoInternetAndCloses() {
        offline();
        int checks = server.licenceChecks();
        LauncherActivity launcher = launch();
        assertTrue(dialogTexts().contains(app.getString(R.string.no_internet_connection)));
        assertNull(started(launcher));
        // Offline on the very first run, no licence check is made: the count stays at its baseline
        // and only the no-connection alert shows.
        assertEquals(checks, server.licenceChecks());
        // android.R.id.button1 is the alert's positive button. Idling the main looper runs what
        // its click posts, after which the launcher is finishing.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void introVideoPlaysOnlyOnceARouteIsTaken() {
        ((SharedPreferences.Editor) prefs.editor).putBoolean("splash_audio", true).apply();
        LauncherActivity launcher = launch();
        assertEquals("rawresource:///" + R.raw.intro_video,
                launcher.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Opened by the player stand-in and played (the stand-in plays a file through at once).
        assertNull(launcher.player.getPlayerError());
        assertTrue(launcher.player.getPlayWhenReady());
        // Any state from ready onwards is accepted.
        assertTrue(launcher.player.getPlaybackState() >= playback.PlayerImpl.STATE_READY);
        assertEquals(SelectPlayerActivity.class.getName(), started(launcher));

        offline(); // the licence refuses: no route, the intro stays held
        launcher = launch();
        // The player is prepared but not started: it is in the ready state with playWhenReady
        // false.
        assertEquals(playback.PlayerImpl.STATE_READY, launcher.player.getPlaybackState());
        assertFalse(launcher.player.getPlayWhenReady());
    }
}
