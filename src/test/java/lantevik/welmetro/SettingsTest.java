/*
 * Signs a demo user in against the stub server, opens the home screen and walks the settings
 * screens. It checks that each save writes preferences and that reopening a screen reads them
 * back. Screens are chained through ActivityController: open starts the intent the previous screen
 * queued and runs it through setup, and row finds a settings entry by its title string rather than
 * by position. save asserts the loader-then-form sequence every settings screen shows. Further
 * tests cover clearing the cache, UI and theme changes that rebuild the home, the encoded parental
 * PIN, profile, about, notifications, the sport widget and the speed test.
 */
package lantevik.welmetro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.widget.ListView;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.service.AppPreferences;
import config.AppConstants;
import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.activity.NotificationsWebActivity;
import lantevik.welmetro.activity.SignInActivity;
import lantevik.welmetro.activity.setting.*;

/** J21 settings, J22 profile / about / notifications / sport, J23 network speed, J25 ad gate. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {

    /** The app's start (the start-up config is fetched), then demo signs in; returns the home screen. */
    static ActivityController<? extends Activity> home() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        settle();
        SignInActivity s = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) s.findViewById(R.id.et_password)).setText("demo");
        ((EditText) s.findViewById(R.id.et_host)).setText("demo123");
        ((EditText) s.findViewById(R.id.et_port)).setText(server.baseUrl());
        s.findViewById(R.id.btn_sign_in).performClick();
        settle();
        // The home screen is opened with its controller so tests can pause, resume or recreate it.
        return open(s);
    }

    /** Starts (with its controller) the screen the given one started last. */
    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> open(Activity from) {
        // Consumes a queued started intent, so each started screen is opened once. With none
        // queued, the assert fails and names the source screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from, intent);
        try {
            // The class is loaded by the intent's component name, and the intent is passed along
            // so the screen sees its extras. setup runs create, start and resume.
            return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test instead of escaping as a checked exception.
            throw new AssertionError(e);
        }
    }

    static ActivityController<? extends Activity> click(Activity a, int id) {
        a.findViewById(id).performClick();
        return open(a);
    }

    /** Clicks the settings row with this title. */
    static void row(SettingActivity s, int title) {
        RecyclerView rv = s.findViewById(R.id.rv_cate);
        String t = s.getString(title);
        // Compares the resource string with each item's title. If no title matches, the loop ends
        // and the test fails naming the missing title.
        for (int i = 0; i < s.items.size(); i++) {
            if (t.equals(s.items.get(i).title)) {
                // measure(0, 0) is an unspecified measure, and the 4000 by 4000 layout places the
                // rows. Scrolling to the row and laying out again ensures its holder exists even
                // past the first screenful.
                rv.measure(0, 0);
                rv.layout(0, 0, 4000, 4000);
                rv.scrollToPosition(i);
                rv.layout(0, 0, 4000, 4000);
                rv.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + t);
    }

    static Activity screen(SettingActivity s, int title) {
        row(s, title);
        // The row must start a screen, or open fails.
        return open(s).get();
    }

    static SharedPreferences prefs(Activity a) {
        // Tests read raw keys through the preferences object that AppPreferences holds, rather
        // than through its getters.
        return (SharedPreferences) new AppPreferences(a).sharedPreferences;
    }

    /** Save: the form gives way to the loader, then comes back with the saved note. */
    static void save(Activity a, int button) {
        // The checks between the click and settle see the state right after the click: content
        // hidden and loader shown until the queued save work runs.
        a.findViewById(button).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.ll_content).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_loader).getVisibility());
        settle();
        assertTrue(a.findViewById(R.id.ll_content).isShown());
        assertEquals(View.GONE, a.findViewById(R.id.ll_loader).getVisibility());
        assertEquals("Save Data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsRowsAndClearCache() throws Exception {
        Activity home = home().get();
        File junk = new File(home.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 3 << 20 is 3 MiB, large enough that the cache size text can't read 0 MB.
            out.write(new byte[3 << 20]);
        }
        SettingActivity s = (SettingActivity) click(home, R.id.ll_settings).get();
        assertEquals(15, s.items.size());
        assertNotEquals("0 MB", s.cacheSizeText);
        // Each screen call consumes its started intent, so the same settings screen can be reused
        // for the next row.
        assertTrue(screen(s, R.string.setting_general) instanceof SettingGeneralActivity);
        assertTrue(screen(s, R.string.setting_automation) instanceof SettingAutomationActivity);
        row(s, R.string.setting_clear_cache);
        // After the clear, the junk file is gone and the row's text reads 0 MB.
        settle();
        assertFalse(junk.exists());
        assertTrue(texts(s.findViewById(R.id.rv_cate)).contains("0 MB"));
    }

    @Test
    public void generalSaveIsReadBack() {
        SettingActivity s = (SettingActivity) click(home().get(), R.id.ll_settings).get();
        Activity g = screen(s, R.string.setting_general);
        ((EditText) g.findViewById(R.id.et_urls)).setText("Agent/1");
        ((CheckBox) g.findViewById(R.id.cb_channel_orders)).setChecked(true);
        ((CheckBox) g.findViewById(R.id.cb_order)).setChecked(true);
        save(g, R.id.bt_save);
        AppPreferences p = new AppPreferences(g);
        assertEquals("Agent/1", p.getUserAgent());      // the live player's user agent
        assertTrue(p.isIntroEnabled());                  // the launcher's intro
        // Reopening builds a new screen, which must load the saved values into its fields.
        Activity again = screen(s, R.string.setting_general);
        assertEquals("Agent/1", ((EditText) again.findViewById(R.id.et_urls)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_channel_orders)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_order)).isChecked());
    }

    @Test
    public void formatTimeMultiScreenAutomationSave() {
        SettingActivity s = (SettingActivity) click(home().get(), R.id.ll_settings).get();
        Activity f = screen(s, R.string.setting_format);
        // RB_Live_2 stores live_format 1 and is labelled with the .ts format string.
        f.findViewById(R.id.RB_Live_2).performClick();
        save(f, R.id.bt_save);
        assertEquals(1, prefs(f).getInt("live_format", 0));   // the player's ".ts"
        assertEquals(getString(f, R.string.format_ts), ((TextView) f.findViewById(R.id.RB_Live_2)).getText().toString());
        // Reopening the format screen must check the same button again.
        assertEquals(R.id.RB_Live_2, ((RadioGroup) screen(s, R.string.setting_format).findViewById(R.id.language_selection)).getCheckedRadioButtonId());

        Activity t = screen(s, R.string.setting_time_format);
        t.findViewById(R.id.RB_Live_2).performClick();
        save(t, R.id.bt_save);
        assertTrue(new AppPreferences(t).is24Hour());
        assertEquals(R.id.RB_Live_2, ((RadioGroup) screen(s, R.string.setting_time_format).findViewById(R.id.language_selection)).getCheckedRadioButtonId());

        Activity m = screen(s, R.string.setting_multi_screen);
        m.findViewById(R.id.ib_screen).performClick();
        // The screen-count picker is the latest AlertDialog, and item 1 is clicked through its
        // list view.
        ListView picker = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        picker.performItemClick(picker.getAdapter().getView(1, null, picker), 1, 1);
        settle();
        // Item 1 stores screen_data 2. The default 5 is returned only if nothing was stored.
        assertEquals(2, prefs(m).getInt("screen_data", 5));
        // The preview image's drawable must come from exactly this resource id.
        assertEquals(2131231348, shadowOf(((android.widget.ImageView) m.findViewById(R.id.iv_screen)).getDrawable()).getCreatedFromResId());
        ((CheckBox) m.findViewById(R.id.cb_screen_view)).setChecked(false);
        save(m, R.id.bt_save);
        assertFalse(prefs(m).getBoolean("is_screen", true));

        Activity a = screen(s, R.string.setting_automation);
        ((CheckBox) a.findViewById(R.id.cb_movies)).setChecked(false);
        save(a, R.id.bt_save);
        assertFalse(prefs(a).getBoolean("auto_update_movies", true));
        // Only cb_movies was cleared, so auto_update_live still reads true.
        assertTrue(prefs(a).getBoolean("auto_update_live", false));
    }

    static String getString(Activity a, int id) {
        return a.getString(id);
    }

    @Test
    public void uiSaveAndThemeRecreateTheScreens() {
        ActivityController<? extends Activity> homeC = home();
        ActivityController<? extends Activity> setC = click(homeC.get(), R.id.ll_settings);
        SettingActivity s = (SettingActivity) setC.get();
        Activity ui = screen(s, R.string.setting_ui);
        ((CheckBox) ui.findViewById(R.id.switch_download)).setChecked(false);
        // The UI screen saves through ll_save, not bt_save.
        save(ui, R.id.ll_save);
        assertFalse(new AppPreferences(ui).isDownloadEnabled());
        // tab_two sets the theme page to 2.
        ui.findViewById(R.id.tab_two).performClick();
        assertEquals(2, new androidx.nemosofts.theme.ThemeEngine(ui).getThemePage());
        setC.pause().resume();                                 // settings recreate and ask the home to rebuild
        // restartPending is a static flag in AppConstants: set when settings resume, cleared when
        // the home resumes.
        assertTrue(AppConstants.restartPending);
        homeC.pause().resume();
        assertFalse(AppConstants.restartPending);
        homeC.recreate();                                     // what its recreate() does on a device
        // The rebuilt home hides the download entry because downloads were turned off above.
        assertEquals(View.GONE, homeC.get().findViewById(R.id.ll_download).getVisibility());
    }

    @Test
    public void parentalPinIsCheckedAndStoredEncoded() {
        SettingActivity s = (SettingActivity) click(home().get(), R.id.ll_settings).get();
        row(s, R.string.setting_adult_pin);
        EditText[] b = pinBoxes(ShadowDialog.getLatestDialog());
        assertFalse(b[0].isShown());                          // no PIN stored yet
        // The new and confirm PINs differ, so the confirm box gets the password_matched message
        // and nothing is saved.
        b[1].setText("1234");
        b[2].setText("1235");
        pinSave(b);
        assertEquals(s.getString(R.string.password_matched), String.valueOf(b[2].getError()));
        b[2].setText("1234");
        pinSave(b);
        assertEquals("Save Data", ShadowToast.getTextOfLatestToast());
        // The raw preference holds something other than 1234, while AppPreferences decodes it back
        // to 1234.
        assertNotEquals("1234", prefs(s).getString("adult_password", ""));
        assertEquals("1234", new AppPreferences(s).getAdultPassword());

        row(s, R.string.setting_adult_pin);
        b = pinBoxes(ShadowDialog.getLatestDialog());
        // A wrong current PIN is refused with pin_wrong on the first box, and the stored PIN stays
        // 1234.
        b[0].setText("0000");
        b[1].setText("9999");
        b[2].setText("9999");
        pinSave(b);
        assertEquals(s.getString(R.string.pin_wrong), String.valueOf(b[0].getError()));
        assertEquals("1234", new AppPreferences(s).getAdultPassword());
    }

    /** The PIN dialog's current, new and confirm boxes. */
    static EditText[] pinBoxes(Dialog d) {
        // The first child of the dialog's content view holds the boxes at children 1 to 3. Child 0
        // isn't read.
        ViewGroup layout = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        return new EditText[]{(EditText) layout.getChildAt(1), (EditText) layout.getChildAt(2), (EditText) layout.getChildAt(3)};
    }

    /**
     * The save button is child 4 of the same layout as the boxes.
     */
    static void pinSave(EditText[] b) {
        ((ViewGroup) b[0].getParent()).getChildAt(4).performClick();
    }

    @Test
    public void profileAboutNotificationsAndSport() throws Exception {
        Activity home = home().get();
        Activity profile = click(home, R.id.ib_account).get();
        assertTrue(texts(profile.getWindow().getDecorView()).containsAll(java.util.List.of("demo", "0 / 2", "Active")));
        SettingActivity s = (SettingActivity) click(home, R.id.ll_settings).get();
        assertTrue(texts(screen(s, R.string.setting_about_us).getWindow().getDecorView()).contains("Welmetro Team"));

        Activity notes = click(home, R.id.ib_notification).get();
        RecyclerView rv = notes.findViewById(R.id.rv_list);
        // An unspecified measure and a 2000 square layout bind the rows before they are read and
        // tapped.
        rv.measure(0, 0);
        rv.layout(0, 0, 2000, 2000);
        assertTrue(texts(rv).contains("Welcome"));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity web = open(notes).get();
        assertTrue(web instanceof NotificationsWebActivity);
        // The notification's body is loaded as data with a base URL, not fetched from a URL.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView_notification)).getLastLoadDataWithBaseURL().data.contains("New channels were added."));

        Activity sport = click(home, R.id.ll_sport).get();
        String widget = shadowOf((WebView) sport.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(widget, widget.startsWith(server.baseUrl() + "/widget/"));      // the fixed host, pointed here
        // Fetches the widget URL directly from the stub server to check the page's text.
        try (java.io.InputStream in = new java.net.URL(widget).openStream()) {
            assertTrue(new String(in.readAllBytes()).contains("Events"));
        }
    }

    @Test
    public void networkSpeedShowsMbps() {
        SettingActivity s = (SettingActivity) click(home().get(), R.id.ll_settings).get();
        Activity n = screen(s, R.string.setting_network_speed);
        n.findViewById(R.id.btn_speed_start).performClick();
        // The progress bar shows right after the click, and the result appears only after settle.
        assertTrue(n.findViewById(R.id.pb_speed).isShown());
        settle();
        String speed = ((TextView) n.findViewById(R.id.tv_speed)).getText().toString();
        // The speed must be digits with two decimals followed by Mbps, such as 12.34 Mbps, and
        // must not start with 0.00.
        assertTrue(speed, speed.matches("\\d+\\.\\d\\d Mbps") && !speed.startsWith("0.00"));
        assertTrue(n.findViewById(R.id.btn_speed_start).isShown());
    }

}
