/*
 * Shows a two-column grid of the device's videos, lets the user pick any other video to play, and
 * leads back home. onCreate builds the views and starts the list load only when video read
 * permission is already held. When permission is granted later for request code 1,
 * onRequestPermissionsResult starts the same load. setEmpty switches between the grid and the
 * empty layout according to videoList. A picked video comes back through onActivityResult and is
 * passed to PlayerLocalActivity as a URI string.
 */
package lantevik.welmetro.activity.ui;

import app.licensing.LicenseActivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.ActivityActionRunnable;
import app.callbacks.ActivityAsyncTask;
import app.ui.callbacks.LocalStorageClickListener;
import dialog.Progress;
import helpers.ActivityTaskHelper;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.player.PlayerLocalActivity;
import model.LocalVideoItem;
import utils.AppUtils;

/**
 * Home screen of the "videos" login: the MP4 and AVI videos MediaStore holds (ActivityAsyncTask
 * mode 8), a picker for any other video, and home back to the player selection.
 */
public class LocalStorageActivity extends LicenseActivity {

    /**
     * Created empty in onCreate; setEmpty reads only its emptiness, so it must exist before
     * setEmpty runs.
     */
    public ArrayList<LocalVideoItem> videoList;
    public RecyclerView recyclerView;
    public FrameLayout emptyView;
    /**
     * Cancelled in onDestroy if still showing, so it is not left on screen after the activity
     * ends.
     */
    public Progress progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_storage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);
        AppUtils.enableFullScreen(this);

        // Relies on super.onCreate having set the content view from getLayoutId; otherwise
        // findViewById returns null here and the call throws.
        findViewById(R.id.app_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        videoList = new ArrayList<>();
        progressDialog = new Progress(this);
        emptyView = findViewById(R.id.empty_layout);

        recyclerView = findViewById(R.id.rv);
        // Two columns; setHasFixedSize lets RecyclerView skip measuring itself again when its
        // items change.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);

        // The second argument picks the shared listener's action: 0 for the pick area, 1 for home.
        findViewById(R.id.ll_pick_video).setOnClickListener(new LocalStorageClickListener(this, 0));
        findViewById(R.id.ll_home).setOnClickListener(new LocalStorageClickListener(this, 1));

        // Without the permission the list loads once it is granted.
        if (Boolean.TRUE.equals(checkPermission(1))) {
            new ActivityAsyncTask(this, 8).execute();
        }

        // Runs ActivityActionRunnable kind 26 about 600 ms after creation, whether or not the
        // permission was held.
        new Handler().postDelayed(new ActivityActionRunnable(this, 26), 600);
    }

    /**
     * TRUE when the videos may be read; otherwise asks for the permission under requestCode and
     * gives FALSE.
     */
    public Boolean checkPermission(int requestCode) {
        // From API 33 video reading needs READ_MEDIA_VIDEO, and older releases use
        // READ_EXTERNAL_STORAGE. For example, on API 34 only the first string is checked.
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_VIDEO" : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return Boolean.TRUE;
        }
        // The user's answer arrives later in onRequestPermissionsResult under the same
        // requestCode; FALSE here only reports the state at call time.
        requestPermissions(new String[]{permission}, requestCode);
        return Boolean.FALSE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the list load of onCreate; code 2 (the picker) waits for the next tap.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Reached only for a non-empty result whose first entry is granted; a cancelled
            // request delivers an empty array and loads nothing.
            new ActivityAsyncTask(this, 8).execute();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 12 is the video picker of LocalStorageClickListener.
        if (requestCode == 12 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The URI's last path segment becomes the title and the whole URI string the playback
            // address; a URI ending in /video/42 gives the title 42.
            Intent intent = new Intent(this, PlayerLocalActivity.class);
            intent.putExtra("channel_title", data.getData().getLastPathSegment());
            intent.putExtra("channel_url", data.getData().toString());
            startActivity(intent);
        }
    }

    /** Shows the list when videoList has items, otherwise the empty layout. */
    public void setEmpty() {
        if (!videoList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // On a TV box the grid takes focus so the remote can move through it.
            if (AppUtils.isTvBox(this)) recyclerView.requestFocus();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            // Old children are removed first, so repeated calls do not stack several empty
            // layouts.
            emptyView.removeAllViews();
            // Inflated with a null parent, so the XML root's layout attributes are dropped and
            // addView gives it emptyView's default layout params.
            View layout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_empty_n, null);
            layout.findViewById(R.id.empty_data).setVisibility(View.GONE);
            emptyView.addView(layout);
            // With no grid to focus, a TV remote starts on the pick button.
            if (AppUtils.isTvBox(this)) findViewById(R.id.ll_pick_video).requestFocus();
        }
    }

    @Override
    public void onBackPressed() {
        // A TV box finishes the usual way; other devices go through ActivityTaskHelper.handleBack.
        if (AppUtils.isTvBox(this)) {
            super.onBackPressed();
        } else {
            ActivityTaskHelper.handleBack(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed through onBackPressed, so key and system back
        // share the same TV/phone split; returning true stops the default key handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
        super.onDestroy();
    }
}
