/*
 * Shows the notifications held in AppConstants.notifications as a vertical list on a landscape
 * screen, or a placeholder when there are none. onCreate applies theme, locale and window
 * settings, wires the views, attaches an adapter only when the list has items, and then lets
 * updateEmptyState choose between the list and the placeholder. Back closes the screen and home
 * leaves the app.
 */
package lantevik.welmetro.activity;

import clicks.ClickHandler;

import app.licensing.LicenseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.f_2;

import lantevik.welmetro.R;

import utils.AppUtils;

import config.AppConstants;

import app.adapter.SimpleListAdapter;

import app.interfaces.UpgradeDialogListener;

public class NotificationsActivity extends LicenseActivity {

    public static final int landscapeOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

    public FrameLayout emptyContainer;
    public RecyclerView recyclerView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_personal_notification;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(landscapeOrientation);
        AppUtils.applyTheme(this); //Theme
        AppUtils.applyLocale(this); //Language locale
        AppUtils.applyWindowSettings(this);

        findViewById(R.id.main_layout).setBackgroundResource(AppUtils.getBackgroundRes(this));
        findViewById(R.id.iv_back_page).setOnClickListener(new ClickHandler(this, 13));

        // TV boxes are driven by remote keys handled in onKeyDown, so the touch back button is
        // hidden there.
        if (AppUtils.isTvBox(this)){
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        emptyContainer = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv_list);
        // Orientation 1 is LinearLayoutManager.VERTICAL and false means items are not laid out in
        // reverse.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        f_2.z(recyclerView);
        recyclerView.setHasFixedSize(true);

        // show the notifications, if there are any
        if (!AppConstants.notifications.isEmpty()){
            // Listener mode 14 and adapter mode 1 select behaviour inside those classes; with an
            // empty list no adapter is set and the placeholder takes over.
            SimpleListAdapter notificationAdapter = new SimpleListAdapter(AppConstants.notifications, new UpgradeDialogListener(this, 14), 1);
            recyclerView.setAdapter(notificationAdapter);
        }
        updateEmptyState();
    }

    /**
     * Reads the same shared list as onCreate, so it must run after recyclerView and emptyContainer
     * are assigned. On a TV box a non-empty list takes focus so the remote can move through it
     * straight away.
     */
    public final void updateEmptyState() {
        if (!AppConstants.notifications.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            if (AppUtils.isTvBox(this)) recyclerView.requestFocus();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated calls from stacking several placeholder views in the
            // container.
            emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View noDataView = inflater.inflate(R.layout.layout_nodata, null);

            TextView noDataText = noDataView.findViewById(R.id.no_data_textView);
            noDataText.setVisibility(View.GONE);

            emptyContainer.addView(noDataView);
        }
    }

    /**
     * Only key-down events for back and home are consumed; every other key goes to the superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        //Handle back and home keys
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    //close activity on back key
                    finish();
                    return true;
                case KeyEvent.KEYCODE_HOME:
                    //go to home on home key
                    AppUtils.goHome(this);
                    return true;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
