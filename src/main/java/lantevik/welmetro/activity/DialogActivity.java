/*
 * Shows one of four full-width message dialogs (maintenance, VPN, developer, upgrade), picked by
 * the "from" intent extra, or moves on to the next screen based on saved login preferences for any
 * other value. onCreate locks landscape, applies window and display settings and paints the root
 * background. It then either builds a dialog into the shared static ActivityTaskHelper.dialog
 * field or calls routeNextScreen. routeNextScreen queues delayed navigation on splashHandler, and
 * onKeyDown empties that handler on back so no queued navigation runs after the activity finishes.
 * Button clicks go to OptionClickListener and UpgradeClickListener objects built with numeric
 * codes.
 */
package lantevik.welmetro.activity;

import app.interfaces.UpgradeDialogListener;

import helpers.ActivityTaskHelper;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.licensing.LicenseActivity;

import com.google.android.material.datepicker.f_2;

import java.util.Objects;

import lantevik.welmetro.R;

import app.shared.ActivityInitializer;
import helper.OptionClickListener;
import helper.UpgradeClickListener;

import utils.AppUtils;

public class DialogActivity extends LicenseActivity {

    public static final int DEFAULT_MODE = 0;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity. routeNextScreen queues its delayed navigation here and onKeyDown
     * clears it.
     */
    private final Handler splashHandler = new Handler();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fixes this screen to landscape whatever the device rotation is.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.initWindowFeatures(DialogActivity.this);
        AppUtils.initScreenSettings(DialogActivity.this);
        AppUtils.initDisplayMode(DialogActivity.this);

        // The background drawable is chosen at runtime by AppUtils. This needs a content view
        // holding rl_dialog to be in place already; otherwise findViewById returns null and
        // setBackgroundResource throws.
        findViewById(R.id.rl_dialog).setBackgroundResource(AppUtils.getBackgroundRes(DialogActivity.this));

        // requireNonNull makes a missing "from" extra throw NullPointerException inside onCreate.
        // Any present value that matches no case, including an empty string, falls through to
        // default.
        switch (Objects.requireNonNull(getIntent().getStringExtra("from"))) {
            case "maintenance": {
                if (ActivityTaskHelper.dialog != null) {
                    ActivityTaskHelper.dialog = null;
                }
                // Each dialog branch stores its new Dialog in the static
                // ActivityTaskHelper.dialog, replacing whatever reference was there, so anything
                // reading that field afterwards sees the dialog built here.
                ActivityTaskHelper.dialog = new Dialog(this);
                ActivityTaskHelper.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // All four branches inflate the same dialog_message layout and differ only in
                // strings, icon, button visibility and listener codes. Each branch sets the label
                // and icon views to VISIBLE itself.
                ActivityTaskHelper.dialog.setContentView(R.layout.dialog_message);
                ((ImageView) ActivityTaskHelper.dialog.findViewById(R.id.iv_dialog_banner)).setImageResource(R.drawable.bg_dialog_header);
                ((TextView) ActivityTaskHelper.dialog.findViewById(R.id.tv_dialog_title)).setText(R.string.maintenance_title);
                ((TextView) ActivityTaskHelper.dialog.findViewById(R.id.tv_dialog_message)).setText(R.string.maintenance_message);
                TextView labelView = (TextView) ActivityTaskHelper.dialog.findViewById(R.id.tv_dialog_label);
                labelView.setVisibility(View.VISIBLE);
                labelView.setText(R.string.maintenance_label);
                ImageView iconView = (ImageView) ActivityTaskHelper.dialog.findViewById(R.id.iv_dialog_icon);
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.ic_dialog_maintenance);
                // The close icon and primary button get separate codes: 5 and 6 here, 3 and 4 for
                // VPN, 7 and 8 for developer. OptionClickListener receives each code together with
                // this activity.
                ActivityTaskHelper.dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new OptionClickListener(this, 5));
                TextView primaryButton = (TextView) ActivityTaskHelper.dialog.findViewById(R.id.tv_dialog_primary);
                primaryButton.setText(R.string.btn_ok);
                primaryButton.setOnClickListener(new OptionClickListener(this, 6));
                ((TextView) ActivityTaskHelper.dialog.findViewById(R.id.tv_dialog_secondary)).setVisibility(View.GONE);
                // With the secondary button and the gap view gone, the primary button is the only
                // action. Only the upgrade branch keeps both.
                ActivityTaskHelper.dialog.findViewById(R.id.v_dialog_button_gap).setVisibility(View.GONE);
                f_2.x(ActivityTaskHelper.dialog, android.R.color.transparent);
                // The animation style is written into the window attributes before show(), so it
                // is already set when the dialog appears.
                ActivityTaskHelper.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                ActivityTaskHelper.dialog.show();
                // The window is fetched again after show() and null-checked before styling. Its
                // width is stretched to MATCH_PARENT while its height wraps the content.
                Window window = ActivityTaskHelper.dialog.getWindow();
                if (window != null) {
                    AppUtils.styleDialogWindow(window);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                break;
            }
            case "vpn": {
                if (ActivityTaskHelper.dialog != null) {
                    ActivityTaskHelper.dialog = null;
                }
                ActivityTaskHelper.dialog = new Dialog(this);
                ActivityTaskHelper.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ActivityTaskHelper.dialog.setContentView(R.layout.dialog_message);
                ((ImageView) ActivityTaskHelper.dialog.findViewById(R.id.iv_dialog_banner)).setImageResource(R.drawable.bg_dialog_header);
                ((TextView) ActivityTaskHelper.dialog.findViewById(R.id.tv_dialog_title)).setText(R.string.vpn_title);
                ((TextView) ActivityTaskHelper.dialog.findViewById(R.id.tv_dialog_message)).setText(R.string.vpn_message);
                TextView labelView = (TextView) ActivityTaskHelper.dialog.findViewById(R.id.tv_dialog_label);
                labelView.setVisibility(View.VISIBLE);
                // The label reuses vpn_title, so the label and the title show the same text.
                labelView.setText(R.string.vpn_title);
                ImageView iconView = (ImageView) ActivityTaskHelper.dialog.findViewById(R.id.iv_dialog_icon);
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.ic_dialog_vpn);
                ActivityTaskHelper.dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new OptionClickListener(this, 3));
                TextView primaryButton = (TextView) ActivityTaskHelper.dialog.findViewById(R.id.tv_dialog_primary);
                primaryButton.setText(R.string.btn_ok);
                primaryButton.setOnClickListener(new OptionClickListener(this, 4));
                ((TextView) ActivityTaskHelper.dialog.findViewById(R.id.tv_dialog_secondary)).setVisibility(View.GONE);
                ActivityTaskHelper.dialog.findViewById(R.id.v_dialog_button_gap).setVisibility(View.GONE);
                f_2.x(ActivityTaskHelper.dialog, android.R.color.transparent);
                ActivityTaskHelper.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                ActivityTaskHelper.dialog.show();
                Window window = ActivityTaskHelper.dialog.getWindow();
                if (window != null) {
                    AppUtils.styleDialogWindow(window);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                break;
            }
            case "developer": {
                if (ActivityTaskHelper.dialog != null) {
                    ActivityTaskHelper.dialog = null;
                }
                ActivityTaskHelper.dialog = new Dialog(this);
                ActivityTaskHelper.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ActivityTaskHelper.dialog.setContentView(R.layout.dialog_message);
                ((ImageView) ActivityTaskHelper.dialog.findViewById(R.id.iv_dialog_banner)).setImageResource(R.drawable.bg_dialog_header);
                ((TextView) ActivityTaskHelper.dialog.findViewById(R.id.tv_dialog_title)).setText(R.string.developer_title);
                ((TextView) ActivityTaskHelper.dialog.findViewById(R.id.tv_dialog_message)).setText(R.string.developer_message);
                TextView labelView = (TextView) ActivityTaskHelper.dialog.findViewById(R.id.tv_dialog_label);
                labelView.setVisibility(View.VISIBLE);
                labelView.setText(R.string.developer_title);
                ImageView iconView = (ImageView) ActivityTaskHelper.dialog.findViewById(R.id.iv_dialog_icon);
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.ic_dialog_developer);
                ActivityTaskHelper.dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new OptionClickListener(this, 7));
                TextView primaryButton = (TextView) ActivityTaskHelper.dialog.findViewById(R.id.tv_dialog_primary);
                // Only this branch relabels the primary button, using btn_developer_settings
                // instead of btn_ok.
                primaryButton.setText(R.string.btn_developer_settings);
                primaryButton.setOnClickListener(new OptionClickListener(this, 8));
                ((TextView) ActivityTaskHelper.dialog.findViewById(R.id.tv_dialog_secondary)).setVisibility(View.GONE);
                ActivityTaskHelper.dialog.findViewById(R.id.v_dialog_button_gap).setVisibility(View.GONE);
                f_2.x(ActivityTaskHelper.dialog, android.R.color.transparent);
                ActivityTaskHelper.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                ActivityTaskHelper.dialog.show();
                Window window = ActivityTaskHelper.dialog.getWindow();
                if (window != null) {
                    AppUtils.styleDialogWindow(window);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                break;
            }
            case "upgrade": {
                // One UpgradeDialogListener, built with code 13, backs both the close icon (index
                // 0) and the primary button (index 1) through UpgradeClickListener wrappers. The
                // secondary button goes to OptionClickListener with code 2 instead.
                UpgradeDialogListener upgradeListener = new UpgradeDialogListener(this, 13);
                if (ActivityTaskHelper.dialog != null) {
                    ActivityTaskHelper.dialog = null;
                }
                ActivityTaskHelper.dialog = new Dialog(this);
                ActivityTaskHelper.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ActivityTaskHelper.dialog.setContentView(R.layout.dialog_message);
                ((ImageView) ActivityTaskHelper.dialog.findViewById(R.id.iv_dialog_banner)).setImageResource(R.drawable.bg_dialog_header);
                ((TextView) ActivityTaskHelper.dialog.findViewById(R.id.tv_dialog_title)).setText(R.string.update_title);
                ((TextView) ActivityTaskHelper.dialog.findViewById(R.id.tv_dialog_message)).setText(R.string.update_message);
                TextView labelView = (TextView) ActivityTaskHelper.dialog.findViewById(R.id.tv_dialog_label);
                labelView.setVisibility(View.VISIBLE);
                labelView.setText(R.string.update_title);
                ImageView iconView = (ImageView) ActivityTaskHelper.dialog.findViewById(R.id.iv_dialog_icon);
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.ic_dialog_update);
                ActivityTaskHelper.dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new UpgradeClickListener(upgradeListener, 0));
                TextView primaryButton = (TextView) ActivityTaskHelper.dialog.findViewById(R.id.tv_dialog_primary);
                primaryButton.setText(R.string.btn_ok);
                primaryButton.setOnClickListener(new UpgradeClickListener(upgradeListener, 1));
                // Unlike the other branches, the secondary button stays visible with btn_later as
                // its text, and the button gap view is left as the layout defines it.
                TextView secondaryButton = (TextView) ActivityTaskHelper.dialog.findViewById(R.id.tv_dialog_secondary);
                secondaryButton.setText(R.string.btn_later);
                secondaryButton.setOnClickListener(new OptionClickListener(this, 2));
                f_2.x(ActivityTaskHelper.dialog, android.R.color.transparent);
                ActivityTaskHelper.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                ActivityTaskHelper.dialog.show();
                Window window = ActivityTaskHelper.dialog.getWindow();
                if (window != null) {
                    AppUtils.styleDialogWindow(window);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                break;
            }
            default:
                // Any unrecognised "from" value skips the dialogs entirely and goes straight to
                // login-based routing.
                routeNextScreen();
                break;
        }
    }

    /**
     * Chooses the next screen from three stored preferences, mostly after a 2000 ms delay on
     * splashHandler. Example: login_type "stream", first_open false and autologin true skips every
     * delayed branch and calls loginAutomatically at once. The same type with first_open true
     * opens player selection two seconds later.
     */
    public final void routeNextScreen() {
        new ActivityInitializer(this);
        // login_type is read with the default "none", which matches neither named case. An install
        // that never stored it therefore reaches the final else branch.
        SharedPreferences sp_login = getSharedPreferences("welmetro_sph", MODE_PRIVATE);
        sp_login.edit();
        if (sp_login.getString("login_type", "none").equals("single_stream")) { // If Single is Login Type
            // After two seconds this opens SingleStreamActivity with FLAG_ACTIVITY_CLEAR_TOP and
            // finishes this activity, so back does not return here.
            splashHandler.postDelayed(() -> {
                startActivity(new Intent(DialogActivity.this, lantevik.welmetro.activity.ui.SingleStreamActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }, 2000);
        } else if (sp_login.getString("login_type", "none").equals("one_ui")
                || sp_login.getString("login_type", "none").equals("stream")) { // If oneUI or Stream is Login Type
            // first_open defaults to true when never stored, so a fresh install goes to player
            // selection whatever autologin holds.
            if (Boolean.TRUE.equals(sp_login.getBoolean("first_open", true))) {
                splashHandler.postDelayed(() -> openPlayerSelection(DialogActivity.this), 2000);
            } else if (Boolean.FALSE.equals(sp_login.getBoolean("autologin", false))) { // If Auto Login is Off
                splashHandler.postDelayed(() -> openPlayerSelection(DialogActivity.this), 2000);
            } else { // If Auto Login is On
                // Unlike every other branch, this path posts nothing to splashHandler and does not
                // call finish() itself.
                AppUtils.loginAutomatically(DialogActivity.this);
            }
        } else {
            splashHandler.postDelayed(() -> openPlayerSelection(DialogActivity.this), 2000);
        }
    }

    /**
     * Static so the posted lambdas can call it with the activity passed in. It starts
     * SelectPlayerActivity with FLAG_ACTIVITY_CLEAR_TOP and an empty "from" extra, then finishes
     * the caller.
     */
    public static void openPlayerSelection(DialogActivity activity) {
        Intent selectPlayerIntent = new Intent(activity, SelectPlayerActivity.class);
        selectPlayerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        selectPlayerIntent.putExtra("from", "");
        activity.startActivity(selectPlayerIntent);
        activity.finish();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN event of the back key is consumed. Returning true stops the
        // superclass from also handling it.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // A null token removes every pending callback and message. Navigation that
                // routeNextScreen queued but has not yet run is cancelled, so finishing here does
                // not open another screen two seconds later.
                splashHandler.removeCallbacksAndMessages(null);
                finish();
                return true;
            }
        }
        // Every other key, and any non-down action, is passed to the superclass unchanged.
        return super.onKeyDown(keyCode, event);
    }
}
