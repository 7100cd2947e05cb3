/*
 * Shows saved users in a two-column grid. After the views and the empty user list are ready,
 * loading starts through an ActivityAsyncTask. setEmpty switches between the grid and a no-data
 * layout with an add button. Both back paths go through ActivityTaskHelper, and the progress
 * dialog is cancelled on destroy.
 */
package lantevik.welmetro.activity;

import clicks.ClickHandler;

import app.media2.ApiRequest;

import app.licensing.LicenseActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.f_2;

import app.callbacks.ActivityAsyncTask;

import app.service.AppPreferences;

import java.util.ArrayList;

import dialog.Progress;

import helpers.ActivityTaskHelper;

import lantevik.welmetro.R;

import utils.AppUtils;

public class UsersListActivity extends LicenseActivity {

    public static final int DEFAULT_FLAG = 0;

    public ArrayList userList;
    public FrameLayout emptyContainer;
    public RecyclerView usersList;
    public ApiRequest dbHelper;
    public Progress dialog;
    public AppPreferences prefsHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupScreen(this);
        AppUtils.setupLayout(this);

        View root = findViewById(R.id.home_main_view);
        root.setBackgroundResource(AppUtils.getBackgroundRes(this));

        dbHelper = new ApiRequest(this, 17);
        prefsHelper = new AppPreferences(this);
        dialog = new Progress(this);

        // Created before the async task starts, so it exists whenever that task runs.
        userList = new ArrayList<>();
        emptyContainer = findViewById(R.id.linear_empty);
        usersList = findViewById(R.id.grid_all);

        // Two columns. For example, five users take three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanCount(2);
        usersList.setLayoutManager(layoutManager);
        f_2.z(usersList);
        usersList.setHasFixedSize(true);

        // Started last, after every field it could need has been assigned.
        new ActivityAsyncTask(this, 3).execute();

        findViewById(R.id.btn_add_user).setOnClickListener(new ClickHandler(this, 19));

    }

    /**
     * Back is routed to ActivityTaskHelper, the same as onBackPressed.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                ActivityTaskHelper.handleBack(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_users;
    }

    /**
     * With no users the grid is hidden and no_data_with_add is inflated fresh each time. On a TV
     * box focus moves to the add-user button so the remote has a target.
     */
    public final void setEmpty() {
        if (!userList.isEmpty()) {
            usersList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            usersList.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);

            if (AppUtils.isTvBox(this)) {
                findViewById(R.id.btn_add_user).requestFocus();
            }

            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View emptyView = inflater.inflate(R.layout.no_data_with_add, null);
            emptyContainer.addView(emptyView);
        }
    }

    @Override
    public final void onBackPressed() {
        ActivityTaskHelper.handleBack(this);
    }

    /**
     * The progress dialog is cancelled if it is still showing as the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        Dialog progressDialog = dialog;
        if (null != progressDialog && progressDialog.isShowing()) dialog.cancel();
        super.onDestroy();
    }
}
