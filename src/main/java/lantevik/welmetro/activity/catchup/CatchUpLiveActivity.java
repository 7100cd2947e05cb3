/*
 * Shows the catch-up streams of one category, passed in through the launching Intent, as a
 * two-column landscape grid. onCreate reads the category id and name, puts the name into the
 * subtitle, builds the helpers with a LiveApiCallback and an empty streamList, configures the
 * RecyclerView, and then starts an ActivityAsyncTask. setEmpty switches between the grid and an
 * empty-state view based on streamList. Home and Back are consumed on key-down.
 */
package lantevik.welmetro.activity.catchup;

import clicks.ClickHandler;
import app.list.ListAdapter;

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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.f_2;

import app.callbacks.ActivityAsyncTask;
import app.callbacks.TextFilterWatcher;

import java.util.ArrayList;

import lantevik.welmetro.R;

import dialog.Progress;

import lantevik.welmetro.storage.AdLoader;

import response.LiveApiCallback;

import utils.AppUtils;

public class CatchUpLiveActivity extends LicenseActivity {

    public static final int DEFAULT_STATE = 0;

    public ApiRequest apiHelper;
    public RecyclerView recyclerView;
    public AdLoader jsHelper;
    /**
     * Raw list that starts empty in onCreate. setEmpty decides visibility only from whether it has
     * items.
     */
    public ArrayList streamList;
    public Progress loadingDialog;
    public FrameLayout emptyContainer;
    public ListAdapter loader;
    /**
     * The "0" default lasts only until onCreate. It is replaced by the "cat_id" extra, which is
     * null when the Intent lacks that extra.
     */
    public String categoryId = "0";
    public final TextFilterWatcher actionListener = new TextFilterWatcher(this, 9);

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
        findViewById(R.id.item_back).setOnClickListener(new ClickHandler(this, 23));

        // Without the on-screen back arrow, TV users leave through the remote's Back key, which
        // onKeyDown handles.
        if (AppUtils.isTvBox(this)) findViewById(R.id.item_back).setVisibility(View.GONE);

        categoryId = getIntent().getStringExtra("cat_id");
        String categoryName = getIntent().getStringExtra("cat_name");

        TextView txtSubTitle = findViewById(R.id.tv_sub_title);
        // Java string concatenation turns a missing "cat_name" extra into the literal text "null".
        // The subtitle then reads "<label> | null".
        txtSubTitle.setText(getString(R.string.upcoming_movies_series_live_tv) + " | " + categoryName);

        loadingDialog = new Progress(this);
        jsHelper = new AdLoader(this, 22);
        apiHelper = new ApiRequest(this, new LiveApiCallback(this), 17, false);

        streamList = new ArrayList<>();
        emptyContainer = findViewById(R.id.layout_empty);

        recyclerView = findViewById(R.id.recycler_view);
        // With two spans, 7 streams fill 4 rows, and the last row holds a single cell.
        GridLayoutManager layoutManager = new GridLayoutManager(CatchUpLiveActivity.this, 2);
        layoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(layoutManager);
        f_2.z(recyclerView);
        // Lets RecyclerView skip re-measuring itself when the adapter contents change.
        recyclerView.setHasFixedSize(true);

        ActivityAsyncTask loadCatchUp = new ActivityAsyncTask(this, 6);
        loadCatchUp.execute();
    }

    /**
     * Call this once streamList holds the loaded streams. Each empty result rebuilds the
     * placeholder view.
     */
    public final void setEmpty () {
        if (!streamList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            // Gives the grid focus on TV boxes so D-pad navigation starts inside it.
            if (AppUtils.isTvBox(this)) recyclerView.requestFocus();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Removing old children first keeps exactly one placeholder in the container when this
            // runs more than once.
            emptyContainer.removeAllViews();
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The null root drops the layout params of the XML root. The refresh control is then
            // hidden, so the placeholder shows no retry action.
            @SuppressLint("InflateParams") View item = layoutInflater.inflate(R.layout.app_item_empty, null);
            item.findViewById(R.id.item_refresh).setVisibility(View.GONE);
            emptyContainer.addView(item);
        }
    }

    @Override
    public final void onDestroy() {
        // Closing the dialog before super.onDestroy keeps its window from outliving the activity.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.cancel();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key-up events and every key other than Home and Back fall through to the superclass.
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
