/*
 * Stateless static helpers. Everything persistent is read from one private preferences file
 * through prefs(), so the login type and theme number stored there decide the logo checks,
 * background and home screen. Many public methods are pure aliases that forward to a single
 * implementation (setupWindow, applyLanguage, navigate, goHome, formatContainer), so changing the
 * target changes every alias. The network helpers wrap network.AppUtils and turn any failure into
 * an empty string. The player factory methods return components built with their default
 * constructors.
 */
package utils;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.nemosofts.theme.ThemeEngine;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import R0.n_2;
import core.BandwidthMeter;
import engine.SourceSettings;
import events.EventLog;
import http.RequestParams;
import memory.Allocator;
import playback.DataFactory;
import renderer.RendererConfig;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.SelectPlayerActivity;
import lantevik.welmetro.activity.ui.BlackPantherActivity;
import lantevik.welmetro.activity.ui.ChristmasUIActivity;
import lantevik.welmetro.activity.ui.GlossyActivity;
import lantevik.welmetro.activity.ui.HalloweenUIActivity;
import lantevik.welmetro.activity.ui.MovieUIActivity;
import lantevik.welmetro.activity.ui.OneUIActivity;
import lantevik.welmetro.activity.ui.VUIActivity;
import lantevik.welmetro.activity.ui.PlaylistActivity;
import lantevik.welmetro.activity.ui.SingleStreamActivity;
import lantevik.welmetro.util.player.CustomPlayerView;

// Helpers shared by the screens: window setup, device checks, network, formatting, the block
// list and the home screen opened after login. Several names the screens use lead to the same
// helper.
public final class AppUtils {

    // Audio types offered when the user picks a file.
    public static final String[] audioMimeTypes = {"audio/*", "audio/mpeg", "audio/x-mpegurl", "audio/aac"};

    // Category and channel names hidden from every list.
    private static final String[] BLOCK_LIST = {"xxx adult hidden"};
    // Names that need the adult PIN.
    private static final String[] LOCKED_WORDS = {"adult", "xxx", "+18", "18+", "porn", "for adults"};

    private AppUtils() {
    }

    /**
     * Every read in this class goes through this one file in private mode, so keys such as
     * login_type and is_theme must be written to the same file to take effect.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("welmetro_sph", Context.MODE_PRIVATE);
    }

    // --- window setup: full screen, no title, system bars hidden ---

    public static void setupWindow(Window window) {
        // FLAG_FULLSCREEN hides the status bar at the window level; the decor flags below also
        // hide the navigation bar.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // IMMERSIVE_STICKY lets a swipe reveal the bars briefly, then hides them again without
        // clearing these flags. LAYOUT_STABLE keeps the content from resizing as the bars come and
        // go.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    // Dialog windows: transparent background, full width.
    public static void styleDialogWindow(Window window) {
        // The transparent background lets the dialog layout's own shape show. Full width with
        // content height stretches it edge to edge while fitting what it holds.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static void setupWindow(Activity activity) {
        setupWindow(activity.getWindow());
    }

    /**
     * Every alias below forwards to setupWindow(activity) and adds nothing, so applyCutoutMode,
     * hideStatusBar and the rest all behave identically.
     */
    public static void applyFullScreen(Activity activity) { setupWindow(activity); }
    public static void applyFullscreen(Activity activity) { setupWindow(activity); }
    public static void initFullScreen(Activity activity) { setupWindow(activity); }
    public static void enableFullScreen(Activity activity) { setupWindow(activity); }
    public static void initWindow(Activity activity) { setupWindow(activity); }
    public static void initWindowFeatures(Activity activity) { setupWindow(activity); }
    public static void configureWindow(Activity activity) { setupWindow(activity); }
    public static void prepareWindow(Activity activity) { setupWindow(activity); }
    public static void applyWindowSettings(Activity activity) { setupWindow(activity); }
    public static void applyWindowSetup(Activity activity) { setupWindow(activity); }
    public static void initScreen(Activity activity) { setupWindow(activity); }
    public static void initScreenMode(Activity activity) { setupWindow(activity); }
    public static void initScreenSettings(Activity activity) { setupWindow(activity); }
    public static void initDisplay(Activity activity) { setupWindow(activity); }
    public static void initDisplayMode(Activity activity) { setupWindow(activity); }
    public static void setupDisplay(Activity activity) { setupWindow(activity); }
    public static void prepareDisplay(Activity activity) { setupWindow(activity); }
    public static void applyDisplaySetup(Activity activity) { setupWindow(activity); }
    public static void applyScreenSetup(Activity activity) { setupWindow(activity); }
    public static void applyScreenLayout(Activity activity) { setupWindow(activity); }
    public static void configureLayout(Activity activity) { setupWindow(activity); }
    public static void setupLayout(Activity activity) { setupWindow(activity); }
    public static void setupScreen(Activity activity) { setupWindow(activity); }
    public static void initSystemUi(Activity activity) { setupWindow(activity); }
    public static void initSystemBars(Activity activity) { setupWindow(activity); }
    public static void initStatusBar(Activity activity) { setupWindow(activity); }
    public static void setupSystemBars(Activity activity) { setupWindow(activity); }
    public static void setupStatusBar(Activity activity) { setupWindow(activity); }
    public static void setupNavigationBar(Activity activity) { setupWindow(activity); }
    public static void setupNavigation(Activity activity) { setupWindow(activity); }
    public static void applySystemUiSetup(Activity activity) { setupWindow(activity); }
    public static void hideStatusBar(Activity activity) { setupWindow(activity); }
    public static void setupLauncher(Activity activity) { setupWindow(activity); }
    public static void applyCutoutMode(Activity activity) { setupWindow(activity); }

    public static void keepScreenOn(Activity activity) {
        // The flag stays on the window until it is cleared, so the screen stays awake for as long
        // as this activity is shown.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // The player's bars follow its controls: shown with the controls, hidden without them.
    public static void updateSystemUi(Activity activity, CustomPlayerView playerView, boolean visible) {
        // Showing resets the visibility to LAYOUT_STABLE alone, which clears the hide flags so
        // both bars return. Hiding reapplies the full immersive setup.
        if (visible) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            setupWindow(activity);
        }
    }

    // --- theme and language ---

    // The screen background: theme 2 and 3 are fixed gradients, otherwise the theme page decides.
    public static int getBackgroundRes(Context context) {
        // A missing is_theme reads as 0, which falls through to the theme engine's page.
        int theme = prefs(context).getInt("is_theme", 0);
        if (theme == 2) {
            return R.drawable.bg_gradient_pat;
        } else if (theme == 3) {
            return R.drawable.bg_gradient_style;
        }
        // Theme page 1 gives bg_gradient_one, 2 gives bg_gradient_two and 3 gives bg_gradient;
        // anything else, including 0, gives bg_gradient_four.
        switch (new ThemeEngine(context).getThemePage()) {
            case 1:
                return R.drawable.bg_gradient_one;
            case 2:
                return R.drawable.bg_gradient_two;
            case 3:
                return R.drawable.bg_gradient;
            default:
                return R.drawable.bg_gradient_four;
        }
    }

    public static void applyTheme(Activity activity) {
        // Sets the drawable on the window itself, so it sits behind every view of the activity.
        activity.getWindow().setBackgroundDrawableResource(getBackgroundRes(activity));
    }

    // Right-to-left layout when the panel asks for it.
    public static void applyLanguage(Activity activity) {
        // Defaults to left-to-right when is_rtl was never stored.
        boolean rtl = prefs(activity).getBoolean("is_rtl", false);
        // Set on the decor view, whose children inherit the direction unless they set their own.
        activity.getWindow().getDecorView().setLayoutDirection(rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }

    /**
     * Both aliases only set the layout direction; no locale or typeface changes.
     */
    public static void applyLocale(Activity activity) { applyLanguage(activity); }
    public static void applyFont(Activity activity) { applyLanguage(activity); }

    public static boolean isChristmasSeason(Context context) {
        // Calendar months are constants, so comparing against DECEMBER and JANUARY covers the two
        // months either side of the new year, in the device's time zone.
        int month = Calendar.getInstance().get(Calendar.MONTH);
        return month == Calendar.DECEMBER || month == Calendar.JANUARY;
    }

    public static boolean isSnowSeason(Context context) {
        // Snow needs both the season and the switch; a switch never stored counts as on.
        return isChristmasSeason(context) && prefs(context).getBoolean("switch_snow_fall", true);
    }

    public static boolean isHeartSeason(Context context) {
        // True for the whole of February, by device time.
        return Calendar.getInstance().get(Calendar.MONTH) == Calendar.FEBRUARY;
    }

    // The logo follows the login type.
    public static boolean isServerLogin(Context context) {
        // Any stored type other than "none", including playlist and single_stream, counts as a
        // server login. An unset key reads as "none".
        String type = prefs(context).getString("login_type", "none");
        return !type.equals("none");
    }

    public static boolean isProfileLogin(Context context) {
        // An exact match on "one_ui": a type that differs only in case does not match.
        return prefs(context).getString("login_type", "none").equals("one_ui");
    }

    public static boolean isTwinLogin(Context context) {
        return prefs(context).getString("login_type", "none").equals("stream");
    }

    public static boolean isDefaultLogin(Context context) {
        String type = prefs(context).getString("login_type", "none");
        // The same two types that navigate sends to their own home screens.
        return type.equals("playlist") || type.equals("single_stream");
    }

    /**
     * Each compares is_theme with one number, defaulting to 0, so at most one of the three is
     * true.
     */
    public static boolean isLogoVariantOne(Context context) { return prefs(context).getInt("is_theme", 0) == 1; }
    public static boolean isLogoVariantTwo(Context context) { return prefs(context).getInt("is_theme", 0) == 2; }
    public static boolean isLogoVariantThree(Context context) { return prefs(context).getInt("is_theme", 0) == 3; }

    // --- device checks ---

    public static boolean isTvBox(Context context) {
        // The UI mode catches devices currently in TV mode; the feature checks below catch TV
        // hardware that reports another mode.
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK) || pm.hasSystemFeature("android.hardware.type.television");
    }

    public static boolean isSmallTv(Context context) {
        // Only TVs narrower than 960 dp count; a TV reporting exactly 960 dp is not small.
        return isTvBox(context) && context.getResources().getConfiguration().screenWidthDp < 960;
    }

    private static int screenLayout(Context context) {
        // Masks out the size bits alone, so the other bits packed into screenLayout do not affect
        // the comparisons below.
        return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    public static boolean isTablet(Context context) {
        // The size constants rise from small to xlarge, so >= LARGE means large or xlarge.
        return screenLayout(context) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLargeTablet(Context context) {
        return screenLayout(context) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public static boolean isMediumTablet(Context context) {
        return screenLayout(context) == Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isSmallTablet(Context context) {
        // At least 600 dp on the shortest side, yet not classed large or xlarge. A device that
        // meets both tests counts as a tablet, not a small tablet.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 && !isTablet(context);
    }

    // Width in pixels of one of count equal columns across the screen.
    public static int getColumnWidth(Context context, int count) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Integer division, with a count of 0 or below treated as 1. A 1080-pixel-wide screen
        // gives 270 for 4 columns and 154 for 7, dropping the remainder.
        return metrics.widthPixels / Math.max(1, count);
    }

    public static boolean skipNotificationPermission(Context context) {
        // True on TVs, where the notification permission request is skipped.
        return isTvBox(context);
    }

    // --- network ---

    public static boolean isNetworkAvailable(Context context) {
        // A missing connectivity service is treated as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Uses the older NetworkInfo API: connected means the active network can carry data now,
        // not that a given server is reachable.
        return info != null && info.isConnected();
    }

    // POSTs the form through the loaders' HTTP client and returns the reply body, or "" on failure.
    public static String postRequest(String url, RequestParams body) {
        // Any exception yields "", so an empty string covers both a failed request and an empty
        // reply.
        try {
            return network.AppUtils.postRequest(url, body);
        } catch (Exception e) {
            return "";
        }
    }

    // Cast of a movie from TMDB: the credits of the movie id, read with the panel's key.
    public static String getCastJson(String movieId, String apiKey) {
        try {
            // fetchText throws on status 400 or above, so a bad id or key comes back here as "".
            return network.AppUtils.fetchText("https://api.themoviedb.org/3/movie/" + movieId + "/credits?api_key=" + apiKey);
        } catch (Exception e) {
            return "";
        }
    }

    // --- formatting ---

    // 1234 -> "1.2K", 1234567 -> "1.2M".
    public static String formatCount(int count) {
        // Locale.US keeps the decimal point a dot. 1234 gives "1.2K". 999999 gives "1000.0K",
        // because %.1f rounds 999.999 up. 1000000 gives "1.0M".
        if (count >= 1000000) {
            return String.format(Locale.US, "%.1fM", count / 1000000f);
        } else if (count >= 1000) {
            return String.format(Locale.US, "%.1fK", count / 1000f);
        }
        return String.valueOf(count);
    }

    // Bytes as "12.3 MB".
    public static String formatSize(long bytes) {
        // Zero and negative sizes return early, which also keeps log10 away from 0.
        if (bytes <= 0) {
            return "0 MB";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // The unit is the floor of log base 1024 of the size. 12,900,000 bytes gives about 2.36,
        // so group 2, and 12900000 / 1024² ≈ 12.3, printed "12.3 MB".
        int group = (int) (Math.log10(bytes) / Math.log10(1024));
        // Caps the unit at TB, so 1024 TB and above still find a unit and are shown in TB.
        group = Math.min(group, units.length - 1);
        return String.format(Locale.US, "%.1f %s", bytes / Math.pow(1024, group), units[group]);
    }

    // Expiry in seconds since 1970; "0", empty or null means no limit.
    public static String formatExpiry(String expDate) {
        // These checks must come before parsing, since "" and "null" would fail to parse as
        // numbers.
        if (expDate == null || expDate.isEmpty() || expDate.equals("0") || expDate.equals("null")) {
            return "Unlimited";
        }
        try {
            long seconds = Long.parseLong(expDate);
            // Seconds are scaled to milliseconds for Date, and the result is formatted in the
            // device's time zone with US month names.
            return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date(seconds * 1000L));
        } catch (NumberFormatException e) {
            // Non-numeric text is shown as it came.
            return expDate;
        }
    }

    // A stored update date (ms since 1970) as "dd MMM yyyy HH:mm".
    public static String formatDate(String millis) {
        try {
            // Unlike formatExpiry, this expects milliseconds and has no no-limit case. A null
            // argument makes parseLong throw NumberFormatException, so null is returned.
            return new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    // EPG time "yyyy-MM-dd HH:mm:ss" as clock time, in 24 or 12 hours.
    public static String formatTime(String dateTime, Boolean is24Hours) {
        try {
            // Parsing and formatting both use the device's time zone, so the clock time shown is
            // the one written in the text.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateTime);
            // A null flag counts as 12-hour: a 14:05:00 entry gives "14:05" in 24-hour mode and
            // "02:05 PM" otherwise.
            String pattern = Boolean.TRUE.equals(is24Hours) ? "HH:mm" : "hh:mm a";
            return new SimpleDateFormat(pattern, Locale.US).format(date);
        } catch (Exception e) {
            // Any parse failure, null input included, returns the input unchanged.
            return dateTime;
        }
    }

    // The container of a file as an extension with its dot (".mp4"); default ".mp4".
    public static String formatContainer(String container) {
        if (container == null || container.isEmpty()) {
            return ".mp4";
        }
        // "mkv" becomes ".mkv" and ".mkv" stays as it is, so the result can be appended to a file
        // name directly.
        return container.startsWith(".") ? container : "." + container;
    }

    public static String d(String container) {
        return formatContainer(container);
    }

    public static String errorText(String message) {
        return message;
    }

    // The video id of a YouTube link or the value itself.
    public static String getYoutubeId(String url) {
        if (url == null) {
            return "";
        }
        // Looks for an 11-character id after v=, youtu.be/ or embed/, so a youtu.be/ link ending
        // in abcdefghijk gives abcdefghijk. With no match the whole input is returned, so a bare
        // id passes through.
        Matcher matcher = Pattern.compile("(?:v=|youtu\\.be/|embed/)([A-Za-z0-9_-]{11})").matcher(url);
        return matcher.find() ? matcher.group(1) : url;
    }

    public static String getFileName(Context context, Uri uri) {
        // A content URI is asked for its display name; try-with-resources closes the cursor.
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            }
        }
        String path = uri.getPath();
        // Otherwise, or when the provider gives no display name, the last path segment is used; a
        // path ending in a slash gives "".
        return path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
    }

    // --- block list and adult lock ---

    public static boolean isBlocked(String name) {
        if (name == null) {
            return false;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (String blocked : BLOCK_LIST) {
            // A whole-name match after lower-casing: only a name equal to an entry is blocked, not
            // one that merely contains it.
            if (lower.equals(blocked)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLocked(String name) {
        if (name == null) {
            return false;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (String word : LOCKED_WORDS) {
            // A substring match, so a name with one of the words anywhere in it, such as a title
            // that merely includes "18+", needs the PIN.
            if (lower.contains(word)) {
                return true;
            }
        }
        return false;
    }

    // --- navigation ---

    // The home screen after login: playlist and single-stream modes have their own, an account
    // opens the skin chosen by the panel (is_theme).
    public static void navigate(Activity activity) {
        SharedPreferences prefs = prefs(activity);
        String type = prefs.getString("login_type", "none");
        Class<?> home;
        if (type.equals("playlist")) {
            home = PlaylistActivity.class;
        } else if (type.equals("single_stream")) {
            home = SingleStreamActivity.class;
        } else if (type.equals("none")) {
            // No account yet: the start screen with the ways to log in (as DialogActivity routes).
            home = SelectPlayerActivity.class;
        } else {
            // 6 is the snow skin (SettingUIActivity shows the snow switch for it alone); 2 and 3 have
            // fixed backgrounds (LauncherActivity: bg_gradient_pat for Black Panther, bg_gradient_style
            // for Glossy); One UI is 1 and V UI 5 by name. 2 and 0 (none chosen) open Black Panther.
            switch (prefs.getInt("is_theme", 0)) {
                case 1:
                    home = OneUIActivity.class;
                    break;
                case 3:
                    home = GlossyActivity.class;
                    break;
                case 4:
                    home = MovieUIActivity.class;
                    break;
                case 5:
                    home = VUIActivity.class;
                    break;
                case 6:
                    home = ChristmasUIActivity.class;
                    break;
                case 7:
                    home = HalloweenUIActivity.class;
                    break;
                default:
                    home = BlackPantherActivity.class;
                    break;
            }
        }
        Intent intent = new Intent(activity, home);
        // CLEAR_TOP reuses an existing instance in the task by clearing the screens above it.
        // finish() then removes the calling screen, so Back does not return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * All three only call navigate, which also finishes the caller.
     */
    public static void openMainScreen(Activity activity) { navigate(activity); }
    public static void finishLogin(Activity activity) { navigate(activity); }
    public static void loginAutomatically(Activity activity) { navigate(activity); }

    // Offline start without intro: say so and close.
    public static void handleOffline(Activity activity) {
        // Non-cancelable, so OK is the only way out, and it always finishes the activity.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name_stream)
                .setMessage(R.string.no_internet_connection)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> activity.finish())
                .show();
    }

    // Leaves the screen for the one below it.
    public static void goHome(Activity activity) {
        activity.finish();
    }

    /**
     * These aliases only finish the current activity; none of them shows a menu.
     */
    public static void goToHome(Activity activity) { goHome(activity); }
    public static void showMenu(Activity activity) { goHome(activity); }
    public static void showOptionsMenu(Activity activity) { goHome(activity); }

    // Asks before leaving the app.
    public static void showExitDialog(Activity activity) {
        // Cancel only dismisses the dialog. OK calls finishAffinity, which closes this activity
        // and those below it in the task that share its affinity.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.exit)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> activity.finishAffinity())
                .show();
    }

    // --- player helpers ---

    // The stream volume, or its maximum.
    public static int getVolume(Context context, boolean max, AudioManager audioManager) {
        // Both values are for STREAM_MUSIC, so they match the stream that media playback changes.
        return max ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static boolean isVolumeFixed(AudioManager audioManager) {
        // Reports AudioManager's fixed-volume flag, which is set on devices where apps cannot
        // change the volume.
        return audioManager.isVolumeFixed();
    }

    public static boolean isVolumeMuted(AudioManager audioManager) {
        return audioManager.isStreamMute(AudioManager.STREAM_MUSIC);
    }

    public static void showResizeMode(CustomPlayerView playerView, String label) {
        // Shows the label as a toast on the player's context. showResizeLabel below only sets it
        // as the content description, showing nothing.
        Toast.makeText(playerView.getContext(), label, Toast.LENGTH_SHORT).show();
    }

    public static void showResizeLabel(CustomPlayerView playerView, String label) {
        playerView.setContentDescription(label);
    }

    // Subtitles: the user's caption scale, larger on TVs.
    public static float adjustFontScale(float fontScale, boolean large) {
        // The factor enlarges the text by a third: a caption scale of 1.0 becomes 1.33.
        return large ? fontScale * 1.33f : fontScale;
    }

    // The fraction of the view height a subtitle line takes (the player's default is 0.0533).
    public static float getSubtitleTextSize(Context context, float scale) {
        // Linear in the scale: a scale of 1.33 gives about 0.0709 of the view height.
        return 0.0533f * scale;
    }

    public static boolean isLargeSubtitle(Context context) {
        // Needs both the stored switch, which is on by default, and a large or xlarge screen
        // layout.
        return prefs(context).getBoolean("ui_player_subtitle", true) && isTablet(context);
    }

    /**
     * Both read the subtitle switch, so turning it off disables embedded styles and makes playback
     * count as unsupported.
     */
    public static boolean isEmbeddedStylesEnabled(Context context) { return prefs(context).getBoolean("ui_player_subtitle", true); }
    public static boolean isPlaybackSupported(Context context) { return prefs(context).getBoolean("ui_player_subtitle", true); }

    // --- player parts with their default settings ---

    public static Allocator buildAllocator() { return new Allocator(); }
    /**
     * Each builder returns a new instance made with its no-argument constructor, so no setting
     * from this class reaches it.
     */
    public static SourceSettings buildSourceSettings(Context context) { return new SourceSettings(); }
    public static BandwidthMeter createBandwidthMeter(Context context) { return new BandwidthMeter(); }
    public static EventLog createEventLog() { return new EventLog(); }
    public static n_2 createExtractorsFactory() { return new n_2(); }
    public static RendererConfig createRendererConfig() { return new RendererConfig(); }
    public static DataFactory createRenderersFactory(Context context) { return new DataFactory(); }
}
