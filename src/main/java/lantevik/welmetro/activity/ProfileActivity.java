/*
 * Shows the signed-in account's stored details in landscape, reading each value from the private
 * "welmetro_sph" preferences once in onCreate and writing them into fixed text views. The account
 * status decides which of two status labels is visible, and the inactive label also shows the raw
 * status text. Back closes the screen, Home leaves through AppUtils, and all other keys go to the
 * parent class.
 */
package lantevik.welmetro.activity;

import clicks.ClickHandler;

import app.licensing.LicenseActivity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.shared.ActivityInitializer;

import lantevik.welmetro.R;

import utils.AppUtils;

/**
 * Read-only profile screen that fills its fields from the "welmetro_sph" preferences; nothing on
 * it writes back.
 */
public class ProfileActivity extends LicenseActivity {

    public TextView activeStatus, inactiveStatus;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.configureWindow(this);
        AppUtils.configureLayout(this);
        AppUtils.setupDisplay(this);

        ActivityInitializer initializer = new ActivityInitializer(this);
        SharedPreferences mDataSourceRepositoryLoader1 = getSharedPreferences("welmetro_sph", MODE_PRIVATE);
        mDataSourceRepositoryLoader1.edit();

        findViewById(R.id.main_bg).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new ClickHandler(this, 15));
        if (AppUtils.isTvBox(this)) { // Check Device is Mobile or Tv
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        // Both status views are kept as fields, and exactly one of them is made visible at the end
        // of onCreate.
        activeStatus = findViewById(R.id.tv_profile_exd_active);
        inactiveStatus = findViewById(R.id.tv_profile_exd_inactive);

        TextView userName = findViewById(R.id.tv_profile_user_name);
        userName.setText(initializer.formatName(mDataSourceRepositoryLoader1.getString("username", "")));

        TextView cons = findViewById(R.id.tv_profile_cons);
        // Shows active over maximum connections, so stored values "1" and "3" display as "1 / 3".
        // If both keys are missing, only " / " is shown.
        cons.setText(mDataSourceRepositoryLoader1.getString("active_cons", "") + " / " + mDataSourceRepositoryLoader1.getString("max_connections", ""));

        TextView expire = findViewById(R.id.tv_profile_exd);
        // A missing expiry is passed to AppUtils.formatExpiry as the string "0", not as empty
        // text.
        expire.setText(AppUtils.formatExpiry(mDataSourceRepositoryLoader1.getString("exp_date", "0")));

        TextView anyName = findViewById(R.id.tv_profile_any_name);
        anyName.setText(initializer.formatName(mDataSourceRepositoryLoader1.getString("any_name", "")));

        TextView message = findViewById(R.id.tv_profile_message);
        message.setText(mDataSourceRepositoryLoader1.getString("message", ""));

        // The comparison is exact and case-sensitive, so "active" or a missing status (empty
        // string) takes the inactive branch. In the missing case the inactive label is shown with
        // empty text.
        if (mDataSourceRepositoryLoader1.getString("status", "").equals("Active")) {
            activeStatus.setVisibility(View.VISIBLE);
            inactiveStatus.setVisibility(View.GONE);
        } else {
            activeStatus.setVisibility(View.GONE);
            inactiveStatus.setVisibility(View.VISIBLE);
            inactiveStatus.setText(mDataSourceRepositoryLoader1.getString("status", ""));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events for Back and Home are consumed here. Key-up events and every other
        // key go to the parent class.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(ProfileActivity.this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
