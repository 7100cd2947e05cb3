/*
 * Drives the login screens under Robolectric from the app's start. chooser() follows the launcher
 * to SelectPlayerActivity, and tap, click, type and signIn build on it: they lay out a list, click
 * a row and return the screen that row started. Each test then checks what the screens show and
 * what ended up in the preferences (AppPreferences, and the welmetro_sph file read by prefs) and
 * in ContentCache's users. A settle() follows every click so that the work the click posts has run
 * before next() or an assertion reads the result. The test server and those helpers come from
 * AppTestBase.
 */
package lantevik.welmetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.item.UserItem;
import app.service.AppPreferences;
import cache.ContentCache;
import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.activity.SelectPlayerActivity;
import lantevik.welmetro.activity.SignInActivity;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.ui.BlackPantherActivity;
import lantevik.welmetro.activity.ui.PlaylistActivity;

/** J2 to J5: choosing a login, signing in, saved users, device id; the account kept in preferences and database. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppTestBase {

    /** From the app's start to the login chooser. */
    static Activity chooser() {
        // setup() runs the launcher through create, start and resume, so its start-up work is
        // already queued when the loop begins.
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Follows at most four started screens, settling before each step, and stops as soon as
        // the chooser is reached.
        for (int i = 0; i < 4 && !(activity instanceof SelectPlayerActivity); i++) {
            settle();
            activity = next(activity);
        }
        // String.valueOf builds the failure message, so a launcher that never reaches the chooser
        // is reported with the screen it got to, or null when nothing was started.
        assertTrue(String.valueOf(activity), activity instanceof SelectPlayerActivity);
        return activity;
    }

    /** Lays out a list and taps the row showing the text; returns the screen it opens, or null. */
    static Activity tap(Activity activity, int listId, String text) {
        // A row that is not found throws from click, so next is only reached after a real click
        // and returns what that click started.
        click(activity, listId, text);
        return next(activity);
    }

    static void click(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        // The list has no size in a test window until it is measured and laid out. A fixed 1920 by
        // 1080 pass binds the rows that fit in that area, and findViewHolderForAdapterPosition
        // gives a holder only for those, so the wanted row must be among them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 1080);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // The row matches only when one of its texts equals the wanted string in full.
            if (texts(row).contains(text)) {
                row.performClick();
                // Settling right after the click lets the started screen and any posted work exist
                // before the caller looks.
                settle();
                return;
            }
        }
        // The failure lists every text in the list, which shows what was there instead.
        throw new AssertionError(text + " not in " + texts(list));
    }

    static List<String> shown(Activity activity) {
        // Reads the texts of the whole window, not of one view, so a test can look for any label
        // on the screen.
        return texts(activity.getWindow().getDecorView());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Xtream login through the panel's DNS entry: display name, user, password. */
    static Activity signIn(String name, String user, String password) {
        // Opens the Xtream form from a fresh chooser, so each call starts the app again from the
        // launcher.
        Activity signIn = tap(chooser(), R.id.menu_grid, "Xtream Codes login");
        // The three values go into et_username, et_password and et_host in that order. et_host is
        // also the field the show-password eye acts on in
        // signInFormRefusesBadInputAndWrongPassword.
        type(signIn, R.id.et_username, name);
        type(signIn, R.id.et_password, user);
        type(signIn, R.id.et_host, password);
        // The click only starts the sign-in; the settle that follows lets the request to the test
        // server and its answer run, so the returned screen has already reacted.
        signIn.findViewById(R.id.btn_sign_in).performClick();
        settle();
        return signIn;
    }

    static SharedPreferences prefs(Activity activity) {
        // StartTest reads the start-up config from this same file; reading it raw lets the tests
        // check keys such as live_format, autologin, first_open and playlist_url directly.
        return activity.getSharedPreferences("welmetro_sph", Context.MODE_PRIVATE);
    }

    @Test
    public void chooserOpensEachLoginScreen() {
        Activity chooser = chooser();
        // Every option must be shown before any is clicked; containsAll ignores order.
        List<String> options = Arrays.asList("Xtream Codes login", "Stream login", "M3U playlist", "Device ID",
                "Single URL", "Saved users", "Downloads", "Local videos");
        assertTrue(shown(chooser).containsAll(options));
        List<String> opened = new ArrayList<>();
        for (String option : options) {
            // All eight clicks go to the same chooser. getNextStartedActivity takes each started
            // intent off the queue, so each read sees the intent of the click just made.
            click(chooser, R.id.menu_grid, option);
            Intent intent = Shadows.shadowOf(chooser).getNextStartedActivity();
            // Keeps the class name after the last dot plus the from extra:
            // lantevik.welmetro.activity.SignInActivity with from xtream gives
            // SignInActivity:xtream. An empty from gives a bare colon and a missing one gives
            // null, so AddPlaylistActivity: and DownloadActivity:null tell those two cases apart.
            opened.add(intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + ":" + intent.getStringExtra("from"));
        }
        assertEquals(Arrays.asList("SignInActivity:xtream", "SignInActivity:stream", "AddPlaylistActivity:",
                "SignInDeviceActivity:", "AddSingleURLActivity:", "UsersListActivity:", "DownloadActivity:null",
                "LocalStorageActivity:"), opened);
        // The taps leave the login type at videos, the type that loginTypesOpenTheirHomes routes
        // to LocalStorageActivity.
        assertEquals("videos", new AppPreferences(chooser).getLoginType());
    }

    @Test
    public void chooserShowsOnlyTheOptionsTheConfigAllows() throws Exception {
        // The path is relative to the directory the tests run in. The file is read as UTF-8 so
        // that the replacements match the text as stored.
        String panel = new String(Files.readAllBytes(Paths.get("stubs/stubserver/data/panel.json")), "UTF-8");
        // Each replace needs the exact spacing used in panel.json; a pattern that does not match
        // leaves that flag on, and the list below then comes out different.
        server.override("panel.json", panel.replace("\"select_xui\": true", "\"select_xui\": false")
                .replace("\"select_device_id\": true", "\"select_device_id\": false")
                .replace("\"is_local_storage\": true", "\"is_local_storage\": false"));
        try {
            // The first shown text is skipped. The next five must be exactly these, in this order,
            // so Xtream Codes login and Device ID no longer come between them.
            assertEquals(Arrays.asList("Stream login", "M3U playlist", "Single URL", "Saved users", "Downloads"),
                    shown(chooser()).subList(1, 6));
        } finally {
            // Restores the default panel even when the assertion fails, so later tests do not
            // start with the flags off.
            server.override("panel.json", null);
        }
    }

    @Test
    public void xtreamSignInSavesTheAccountAndOpensHome() {
        // Display name Home, user demo, password demo123: the account this test expects the server
        // to accept.
        Activity signIn = signIn("Home", "demo", "demo123");
        assertEquals("Login successfully.", ShadowToast.getTextOfLatestToast());
        Activity home = next(signIn);
        assertTrue(home instanceof BlackPantherActivity);
        assertTrue(shown(home).contains("Welcome Home"));
        // What the sign-in put in the preferences and the database comes back.
        AppPreferences prefs = new AppPreferences(home);
        // The int is turned into text so that all five values compare in one list; a missing key
        // reads as -1, and the mismatch then shows in the message.
        assertEquals(Arrays.asList("demo", "demo123", "Home", "one_ui", "2"), Arrays.asList(prefs.getUsername(),
                prefs.getPassword(), prefs.getDisplayName(), prefs.getLoginType(), "" + prefs(home).getInt("live_format", -1)));
        assertTrue(prefs.isLoggedIn() && prefs(home).getBoolean("autologin", false));
        // first_open is read with true as its default, so this passes only when the sign-in wrote
        // false.
        assertFalse(prefs(home).getBoolean("first_open", true));
        List<UserItem> users = new ContentCache(home).getUsers();
        // Exactly one saved user: the sign-in adds the account once.
        assertEquals(1, users.size());
        UserItem user = users.get(0);
        // The saved user's type is xui even though the login type stored above is one_ui.
        assertEquals(Arrays.asList("Home", "demo", "demo123", "xui"), Arrays.asList(user.name, user.username, user.password, user.userType));
        assertTrue(user.url, user.url.endsWith(":" + server.baseUrl().replaceAll(".*:", "")));
    }

    @Test
    public void signInFormRefusesBadInputAndWrongPassword() {
        // Stream login: no DNS list, the server URL is typed.
        SignInActivity signIn = (SignInActivity) tap(chooser(), R.id.menu_grid, "Stream login");
        // Stream login shows the form at once, with no DNS list to pick from first.
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.linear_form).getVisibility());
        // Submitting the empty form marks all three fields with the empty error.
        signIn.findViewById(R.id.btn_sign_in).performClick();
        String empty = signIn.getString(R.string.empty);
        for (int id : new int[]{R.id.et_port, R.id.et_password, R.id.et_host}) {
            // getError returns a CharSequence, so the empty-string prefix turns it into text; a
            // field with no error would compare as the text null.
            assertEquals(empty, "" + ((EditText) signIn.findViewById(id)).getError());
        }
        // On this screen et_port takes the server URL and et_host the password.
        type(signIn, R.id.et_port, server.baseUrl());
        type(signIn, R.id.et_password, "demo");
        // A trailing space in the password gives error_trim on et_host even though the other
        // fields are filled.
        type(signIn, R.id.et_host, "demo123 ");
        signIn.findViewById(R.id.btn_sign_in).performClick();
        assertEquals(signIn.getString(R.string.error_trim), "" + ((EditText) signIn.findViewById(R.id.et_host)).getError());
        // The eye shows and hides the password.
        EditText password = signIn.findViewById(R.id.et_host);
        // One click shows the password as text, and a second click hides it again.
        signIn.findViewById(R.id.img_show_pass).performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        signIn.findViewById(R.id.img_show_pass).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // A wrong password: the refusal shows, the form comes back, nothing is saved.
        type(signIn, R.id.et_host, "wrong");
        signIn.findViewById(R.id.btn_sign_in).performClick();
        // settle lets the refused request come back before the toast and the form are checked.
        settle();
        assertEquals(signIn.getString(R.string.err_login_failed), ShadowToast.getTextOfLatestToast());
        // The refusal starts no screen, so next finds nothing.
        assertNull(next(signIn));
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.relative_form).getVisibility());
        // No saved user and no logged-in flag: a refused login writes nothing.
        assertTrue(new ContentCache(signIn).getUsers().isEmpty());
        assertFalse(new AppPreferences(signIn).isLoggedIn());
    }

    @Test
    public void savedUserLogsInAgain() {
        // Signs in first so that there is a saved account to come back to.
        Activity home = next(signIn("Home", "demo", "demo123"));
        // Home: another account logs out and opens the saved users.
        home.findViewById(R.id.ll_multi_account).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button logs out; settle runs that before the started screen is
        // read.
        settle();
        Activity users = next(home);
        // A second settle lets the users list load its saved users.
        settle();
        assertTrue(users instanceof UsersListActivity);
        // Logging out sets the login type to none.
        assertEquals("none", new AppPreferences(users).getLoginType());
        // Tapping the saved Home row signs in again with its stored user and password.
        Activity again = tap(users, R.id.grid_all, "Home");
        assertTrue(again instanceof BlackPantherActivity);
        assertTrue(shown(again).contains("Welcome Home"));
        // The login type is one_ui again, as after the first sign-in.
        assertEquals("one_ui", new AppPreferences(again).getLoginType());
    }

    @Test
    public void savedUsersEmptyThenPlaylistUserLogsIn() {
        Activity users = tap(chooser(), R.id.menu_grid, "Saved users");
        settle();
        // Opened with no users saved, so the empty view shows in place of the grid.
        assertEquals(View.GONE, users.findViewById(R.id.grid_all).getVisibility());
        assertEquals(View.VISIBLE, users.findViewById(R.id.linear_empty).getVisibility());
        // A playlist user as AddPlaylistActivity saves it (CallbackHandler 16).
        String url = server.baseUrl() + "/playlist.m3u";
        // Writes the user straight into ContentCache, with type playlist and the URL of the
        // server's playlist.m3u, without going through any form.
        new ContentCache(users).addUser(new UserItem("", "My list", "My list", "My list", url, "playlist"));
        // The add button leads back to the chooser. Opening Saved users again builds a new list
        // that sees the added user, since the first screen loaded while the cache was empty.
        users.findViewById(R.id.btn_add_user).performClick();
        users = tap(next(users), R.id.menu_grid, "Saved users");
        settle();
        // A playlist user opens PlaylistActivity rather than BlackPantherActivity.
        Activity playlist = tap(users, R.id.grid_all, "My list");
        assertTrue(String.valueOf(playlist), playlist instanceof PlaylistActivity);
        assertEquals("playlist", new AppPreferences(playlist).getLoginType());
        // The chosen user's URL is stored under playlist_url.
        assertEquals(url, prefs(playlist).getString("playlist_url", ""));
    }

    @Test
    public void deviceIdListsThePanelsUsersAndLogsIn() {
        Activity chooser = chooser();
        // ANDROID_ID is set before Device ID opens, so the screen shows a1b2c3 after its ID -
        // label.
        Settings.Secure.putString(chooser.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        Activity device = tap(chooser, R.id.menu_grid, "Device ID");
        settle();
        assertTrue(shown(device).containsAll(Arrays.asList("ID - a1b2c3", "Session demo")));
        // Tapping the session row signs in with it, and the home then greets its user, demo.
        Activity home = tap(device, R.id.grid_all, "Session demo");
        assertTrue(home instanceof BlackPantherActivity);
        assertTrue(shown(home).contains("Welcome demo"));
        AppPreferences prefs = new AppPreferences(home);
        assertEquals(Arrays.asList("demo", "one_ui"), Arrays.asList(prefs.getUsername(), prefs.getLoginType()));
        // A device sign-in leaves autologin on, as the Xtream one does.
        assertTrue(prefs.isLoggedIn() && prefs(home).getBoolean("autologin", false));
    }
}
