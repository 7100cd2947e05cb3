/*
 * Shows catch-up categories as a two-column landscape grid. onCreate applies the screen setup,
 * builds the helpers and an empty categoryList, configures the RecyclerView, and then starts an
 * ActivityAsyncTask. setEmpty chooses between the grid and an empty-state view using only whether
 * categoryList has items. Home and Back are consumed on key-down, and onDestroy closes any visible
 * progress dialog.
 */
package lantevik.welmetro.activity.catchup;

import clicks.ClickHandler;

import app.media2.ApiRequest;

import app.licensing.LicenseActivity;

import android.annotation.SuppressLint;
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
import app.callbacks.TextFilterWatcher;

import app.adapter.CategoryAdapter;

import response.ApiCallback;

import lantevik.welmetro.storage.AdLoader;

import java.util.ArrayList;

import lantevik.welmetro.R;

import utils.AppUtils;

import dialog.Progress;

public class CatchUpActivity extends LicenseActivity {

    public static final int DEFAULT_STATE = 0;

    public ApiRequest apiHelper;
    public Progress loadingDialog;
    public AdLoader jsHelper;
    /**
     * Raw list that starts empty in onCreate. setEmpty checks only whether it has items, so it
     * must be filled before setEmpty is called.
     */
    public ArrayList categoryList;
    public CategoryAdapter listAdapter;
    public RecyclerView recyclerView;
    public FrameLayout emptyContainer;
    public final TextFilterWatcher actionListener = new TextFilterWatcher(this, 8);

    @Override
    public final int getLayoutId() {
        return (R.layout.app_activity_catch_up);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);
        AppUtils.enableFullScreen(this);

        findViewById(R.id.app_main).setBackgroundResource(AppUtils.getBackgroundRes(this));
        findViewById(R.id.item_back).setOnClickListener(new ClickHandler(this, 21));

        // On TV boxes the on-screen back arrow is removed, so the remote's Back key, handled in
        // onKeyDown, is the way to leave.
        if (AppUtils.isTvBox(this)) findViewById(R.id.item_back).setVisibility(View.GONE);

        loadingDialog = new Progress(this);
        jsHelper = new AdLoader(this, 22);
        apiHelper = new ApiRequest(this, new ApiCallback(this), 17, false);

        categoryList = new ArrayList<>();
        emptyContainer = findViewById(R.id.layout_empty);

        recyclerView = findViewById(R.id.recycler_view);
        // Two spans put two cells on each row. For example, 5 categories give 3 rows, and the last
        // row holds one cell.
        GridLayoutManager layoutManager = new GridLayoutManager(CatchUpActivity.this, 2);
        layoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(layoutManager);
        f_2.z(recyclerView);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);

        ActivityAsyncTask loadCatchUp = new ActivityAsyncTask(this, 4);
        loadCatchUp.execute();
    }

    /**
     * Call this after categoryList has been filled. It can run more than once, because the empty
     * branch rebuilds its view from scratch each time.
     */
    public final void setEmpty () {
        if (!categoryList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            // On TV boxes, focus moves to the grid so the D-pad can reach the items without a
            // touch.
            if (AppUtils.isTvBox(this)) recyclerView.requestFocus();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Clears the container first, so repeated empty results show one placeholder rather
            // than a stack of them.
            emptyContainer.removeAllViews();
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null root means the layout params on the XML root are ignored. The
            // item is added with the container's default params.
            @SuppressLint("InflateParams") View item = layoutInflater.inflate(R.layout.app_item_empty, null);
            item.findViewById(R.id.item_refresh).setVisibility(View.GONE);
            emptyContainer.addView(item);
        }
    }

    @Override
    public final void onDestroy() {
        // Cancelled before super.onDestroy so the dialog window does not outlive the activity.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.cancel();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events for Home and Back are consumed. Key-up events and all other keys go
        // to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.showOptionsMenu(this);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
