/*
 * The shared base of the home skins. Three parallel arrays indexed by section (0, 1, 2) tie each
 * section to its date key, tile, date view and screen. setupHome, which each skin calls from
 * onCreate, builds the common screen and asks the skin for its preferences, loads and overlays. A
 * section counts as loaded when its saved date is non-empty. Tapping a loaded tile opens its
 * screen, and tapping one that is not loaded starts its download. startPendingRamp shows an update
 * that finished elsewhere. The lifecycle handles back, pending rebuilds and closing the cache.
 */
package lantevik.welmetro.activity.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import app.licensing.LicenseActivity;
import app.media.loader.CatalogLoadTask;
import app.media.loader.FetchTask;
import app.media2.ApiRequest;
import app.message.MessageHelper;
import app.service.AppPreferences;
import app.shared.ConfirmListener;
import cache.ContentCache;
import config.AppConstants;
import helpers.ActivityTaskHelper;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.CategoriesActivity;
import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.MultipleScreenActivity;
import lantevik.welmetro.activity.NotificationsActivity;
import lantevik.welmetro.activity.ProfileActivity;
import lantevik.welmetro.activity.RadioActivity;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.activity.SportActivity;
import lantevik.welmetro.activity.catchup.CatchUpActivity;
import lantevik.welmetro.activity.setting.SettingActivity;
import lantevik.welmetro.storage.AdLoader;
import listeners.LoadListener2;
import listeners.ProgressListener;
import utils.AppUtils;

/**
 * What the Halloween, MovieUI, OneUI and VUI home skins share: landscape window, account line,
 * tiles, last-update dates, back and exit. Each skin brings its catalog loads, progress ramps and
 * dialogs through the callbacks written for it. Sections: 0 live TV, 1 movies, 2 series (the
 * CatalogLoadTask index).
 */
public abstract class HomeSkinActivity extends LicenseActivity implements View.OnClickListener {

    /**
     * Index equals section: DATE_KEYS, TILES, DATES and SECTION_SCREENS must stay in the same
     * order.
     */
    public static final String[] DATE_KEYS = {"date_tv", "date_movies", "date_series"};
    private static final int[] TILES = {R.id.ll_live_tv, R.id.ll_movies, R.id.ll_series};
    private static final int[] DATES = {R.id.tv_date, R.id.movies_date, R.id.series_date};
    private static final Class<?>[] SECTION_SCREENS = {LiveTvActivity.class, MovieActivity.class, SeriesActivity.class};

    /**
     * Opened in setupHome and closed in onDestroy.
     */
    public ContentCache dbHelper;
    public AdLoader adLoader;
    public TextView tvTitle, moviesTitle, seriesTitle;

    // The skin's preferences, under the field name its callbacks use.
    public abstract AppPreferences prefs();

    // Downloads one section with the skin's progress callback.
    public abstract void load(int section);

    // The views a section shows while it has never been loaded.
    public abstract int[] overlayIds(int section);

    public abstract ConfirmListener logoutListener();

    // Long press on a loaded section asks to reload it.
    public View.OnLongClickListener reloadListener(int section) {
        // Returning false on a section that is not loaded leaves the long press unconsumed.
        return v -> {
            if (loaded(section)) {
                ActivityTaskHelper.showReloadDialog(this, DATE_KEYS[section], () -> load(section));
                return true;
            }
            return false;
        };
    }

    // Called after a section's date was shown (the skins with counts refresh them).
    public void stateShown() {
    }

    // Run by each skin's onCreate once its own fields are set.
    public final void setupHome(LoadListener2 accountListener) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        findViewById(R.id.lyt_main_bg).setBackgroundResource(AppUtils.getBackgroundRes(this));
        dbHelper = new ContentCache(this);
        adLoader = new AdLoader(this, 22);
        tvTitle = findViewById(R.id.tv_title);
        moviesTitle = findViewById(R.id.movies_title);
        seriesTitle = findViewById(R.id.series_title);

        ((TextView) findViewById(R.id.tv_day)).setText(new SimpleDateFormat("EEE, d MMM yyyy").format(new Date()));
        AppPreferences prefs = prefs();
        if (prefs.hasAccountDetails()) {
            ((TextView) findViewById(R.id.tv_welcome)).setText(getString(R.string.welcome) + " " + prefs.getDisplayName());
            ((TextView) findViewById(R.id.tv_sub_exp)).setText(getString(R.string.sub_exp) + " "
                    + AppUtils.formatExpiry(((SharedPreferences) prefs.sharedPreferences).getString("exp_date", "0")));
        }

        for (int id : new int[]{R.id.ll_live_tv, R.id.ll_movies, R.id.ll_series, R.id.ll_categories, R.id.ll_catchUp,
                R.id.ll_multi_screen, R.id.ll_radio, R.id.ll_sport, R.id.ll_download, R.id.ll_settings,
                R.id.ib_notification, R.id.ib_account, R.id.ll_multi_account}) {
            findViewById(id).setOnClickListener(this);
        }
        if (!prefs.isDownloadEnabled()) {
            findViewById(R.id.ll_download).setVisibility(View.GONE);
        }
        // Only an explicit false hides the tile; a null answer leaves radio shown.
        if (Boolean.FALSE.equals(prefs.isRadioEnabled())) {
            findViewById(R.id.ll_radio).setVisibility(View.GONE);
        }
        for (int i = 0; i < 3; i++) {
            findViewById(TILES[i]).setOnLongClickListener(reloadListener(i));
            // A section that is not loaded gets an empty date line with its overlay views shown,
            // and a loaded one gets its date with the overlays hidden.
            showState(!loaded(i), DATE_KEYS[i], true);
        }

        // The account is refreshed from the server on every start.
        if (AppUtils.isNetworkAvailable(this)) {
            // The reply goes to the skin's accountListener. Offline, no refresh is attempted.
            new FetchTask(accountListener, prefs.getServerUrl(),
                    ApiRequest.buildCredentialsBody(prefs.getUsername(), prefs.getPassword())).execute();
        }
        if (AppUtils.isTvBox(this)) {
            findViewById(R.id.ll_live_tv).requestFocus();
        }
    }

    public final boolean loaded(int section) {
        // For example, a date of "" means the section was never loaded, and any non-empty string
        // counts as loaded.
        return !prefs().getDate(DATE_KEYS[section]).isEmpty();
    }

    // The section's date line; with showOverlay its not-loaded views follow the date.
    public final void showState(Boolean empty, String dateKey, boolean showOverlay) {
        // dateKey must be one of DATE_KEYS, because an unknown key gives -1 and the DATES lookup
        // then throws.
        int section = Arrays.asList(DATE_KEYS).indexOf(dateKey);
        // A null empty flag is treated as loaded-looking, so the date line is filled in.
        boolean none = Boolean.TRUE.equals(empty);
        ((TextView) findViewById(DATES[section])).setText(none ? ""
                : getString(R.string.latest_update) + ": " + AppUtils.formatDate(prefs().getDate(dateKey)));
        if (showOverlay) {
            for (int id : overlayIds(section)) {
                findViewById(id).setVisibility(none ? View.VISIBLE : View.GONE);
            }
        }
        // Called after every update, so skins that show counts refresh them each time.
        stateShown();
    }

    public final void download(int section, ProgressListener listener, ProgressBar bar) {
        // Offline, no task starts: the bar is hidden and a toast explains why.
        if (AppUtils.isNetworkAvailable(this)) {
            new CatalogLoadTask(this, listener, section).execute();
        } else {
            bar.setVisibility(View.GONE);
            MessageHelper.showToast(this, getString(R.string.err_internet_not_connected), 0);
        }
    }

    // A catalog update finished elsewhere (AppConstants.*UpdateState "1") is shown once with its
    // ramp: the flag is cleared, the bar and the not-loaded views show from 0.
    public final boolean startPendingRamp(int section, ProgressBar bar) {
        // For example, when tvUpdateState is "1" it becomes "0", the bar is shown at 0, the
        // overlays appear and the method returns true; a second call returns false. Any other
        // value, null included, returns false and changes nothing.
        String state = section == 0 ? AppConstants.tvUpdateState
                : section == 1 ? AppConstants.moviesUpdateState : AppConstants.seriesUpdateState;
        if (!"1".equals(state)) {
            return false;
        }
        if (section == 0) {
            AppConstants.tvUpdateState = "0";
        } else if (section == 1) {
            AppConstants.moviesUpdateState = "0";
        } else {
            AppConstants.seriesUpdateState = "0";
        }
        bar.setVisibility(View.VISIBLE);
        bar.setProgress(0);
        for (int id : overlayIds(section)) {
            findViewById(id).setVisibility(View.VISIBLE);
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        for (int i = 0; i < 3; i++) {
            if (id == TILES[i]) {
                if (loaded(i)) {
                    // A loaded section opens its screen, and one that is not loaded starts its
                    // download instead.
                    open(SECTION_SCREENS[i]);
                } else {
                    load(i);
                }
                return;
            }
        }
        if (id == R.id.ll_radio || id == R.id.ll_categories || id == R.id.ll_multi_screen || id == R.id.ll_catchUp) {
            // These screens read the live catalog: without it, offer to load it first.
            if (!loaded(0)) {
                ActivityTaskHelper.showLoadRequiredDialog(this, () -> load(0));
            } else {
                // Radio, categories and multi-screen map to their own screens, and catch-up is the
                // remaining case.
                open(id == R.id.ll_radio ? RadioActivity.class : id == R.id.ll_categories ? CategoriesActivity.class
                        : id == R.id.ll_multi_screen ? MultipleScreenActivity.class : CatchUpActivity.class);
            }
        } else if (id == R.id.ll_sport) {
            open(SportActivity.class);
        } else if (id == R.id.ll_download) {
            open(DownloadActivity.class);
        } else if (id == R.id.ll_settings) {
            open(SettingActivity.class);
        } else if (id == R.id.ib_notification) {
            open(NotificationsActivity.class);
        } else if (id == R.id.ib_account) {
            open(ProfileActivity.class);
        } else if (id == R.id.ll_multi_account) {
            // The skin's logoutListener decides what a logout clears.
            ActivityTaskHelper.showMultiAccountDialog(this, logoutListener());
        }
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    @Override
    public void onBackPressed() {
        // TV boxes leave at once; elsewhere the exit is confirmed.
        if (AppUtils.isTvBox(this)) {
            super.onBackPressed();
        } else {
            ActivityTaskHelper.showExitDialog(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Back on key-down goes through onBackPressed, so the TV and confirm rules apply to
            // the key too.
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // Settings that change the look ask the home to rebuild itself once.
        if (Boolean.TRUE.equals(AppConstants.restartPending)) {
            // Cleared before recreate, so the rebuilt activity's onResume does not start another
            // rebuild.
            AppConstants.restartPending = false;
            recreate();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        try {
            // Wrapped because a failure here, such as a dbHelper that setupHome never set, must
            // not stop super.onDestroy.
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
