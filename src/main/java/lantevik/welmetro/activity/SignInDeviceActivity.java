/*
 * Shows this device's Android ID and asks a server for the users linked to it. The request is sent
 * only when the network is available, and its result goes to a CallbackHandler. When offline, it
 * shows a toast and the empty state at once. updateEmptyState decides between the list and a
 * no-data view based on the devices list.
 */
package lantevik.welmetro.activity;

import clicks.ClickHandler;

import app.media2.ApiRequest;

import app.licensing.LicenseActivity;
import app.licensing.ApiTask;

import app.callback.CallbackHandler;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.f_2;

import app.service.AppPreferences;

import java.util.ArrayList;

import dialog.Progress;

import helpers.ActivityTaskHelper;

import app.message.MessageHelper;

import lantevik.welmetro.R;

import utils.AppUtils;

public class SignInDeviceActivity extends LicenseActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Starts empty here. updateEmptyState reads it to choose between the list and the no-data
     * view.
     */
    public ArrayList devices;
    public RecyclerView deviceList;
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    /**
     * Used when reading ANDROID_ID throws. A null result from the lookup still replaces this
     * value.
     */
    public String deviceId = "N/A";
    public ApiRequest dbHelper;
    public AppPreferences prefsHelper;
    public Progress dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupScreen(this);
        AppUtils.setupLayout(this);
        AppUtils.setupNavigation(this);

        View root = findViewById(R.id.home_main_view);
        root.setBackgroundResource(AppUtils.getBackgroundRes(this));

        dialog = new Progress(this);

        try {
            deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            // keep the default id
        }

        TextView id = findViewById(R.id.txt_id);
        // For example, an ID of abc123 is shown as "ID - abc123".
        id.setText("ID - " + deviceId);

        dbHelper = new ApiRequest(this, 17);
        prefsHelper = new AppPreferences(this);

        devices = new ArrayList<>();

        emptyContainer = findViewById(R.id.linear_empty);
        progressBar = findViewById(R.id.progress_horizontal);
        deviceList = findViewById(R.id.grid_all);

        deviceList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        deviceList.setLayoutManager(layoutManager);
        f_2.z(deviceList);
        deviceList.setHasFixedSize(true);
        deviceList.setNestedScrollingEnabled(false);

        if (AppUtils.isNetworkAvailable(this)) {
            // The report body carries the "get_device_user" action and the device ID, with the
            // other three fields left empty.
            new ApiTask(new CallbackHandler(this, 24),
                    dbHelper.buildReportBody("get_device_user", "", "", "", deviceId))
                    .execute();
        } else {
            MessageHelper.showToast(this, getString(R.string.err_no_internet), Toast.LENGTH_SHORT);
            // devices is still empty here, so this shows the no-data view.
            updateEmptyState();
        }

        findViewById(R.id.btn_add_device).setOnClickListener(new ClickHandler(this, 18));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sign_in_device;
    }

    /**
     * The progress bar is hidden in both branches. The empty branch does not change deviceList's
     * own visibility.
     */
    public final void updateEmptyState() {
        if (!devices.isEmpty()) {
            deviceList.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Old children are removed first so repeated calls leave a single no-data view.
            emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View emptyView = inflater.inflate(R.layout.no_data, null);

            // The shared no_data layout carries a clear-watch-history button, which this screen
            // hides.
            emptyView.findViewById(R.id.btn_clear_watch_history).setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        }
    }

    /**
     * Back is handled by ActivityTaskHelper rather than the default behavior.
     */
    @Override
    public final void onBackPressed() {
        ActivityTaskHelper.handleBack(this);
    }
}
