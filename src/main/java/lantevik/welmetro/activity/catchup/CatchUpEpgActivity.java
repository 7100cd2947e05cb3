/*
 * Shows one channel's catch-up programme guide as a vertical list in landscape. onCreate reads the
 * channel extras, sets up the list and its empty container, and then calls loadProgrammes.
 * loadProgrammes fetches the listings on a worker thread and passes the parsed items back to the
 * UI thread. There they are appended to epgList, and ActivityAsyncTask mode 5 takes over. setEmpty
 * switches between the list and a placeholder depending on whether epgList has entries. The
 * progress dialog is shown before the fetch, and onDestroy cancels it if it is still up.
 */
package lantevik.welmetro.activity.catchup;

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

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ActivityAsyncTask;
import app.item.StreamItem;
import app.media2.ApiRequest;
import app.service.AppPreferences;
import dialog.Progress;
import lantevik.welmetro.R;
import model.SectionItem;
import utils.AppUtils;

/**
 * The archive of one catch-up channel ("stream_id", "stream_name"): its programmes are loaded,
 * ActivityAsyncTask mode 5 makes the date row from them and loads the programmes of a date, and a
 * programme with an archive plays (ClickActionHandler kind 17).
 */
public class CatchUpEpgActivity extends LicenseActivity {

    public AppPreferences sharedPref;
    public Progress progressDialog;
    /**
     * Channel id sent with every listings request; it is null when the intent carries no
     * "stream_id" extra.
     */
    public String streamId;
    /** All programmes until the date row is made, then those of the chosen date. */
    public final ArrayList<StreamItem> epgList = new ArrayList<>();
    public final List<SectionItem> dateList = new ArrayList<>();
    public RecyclerView epgRecyclerView;
    public FrameLayout emptyContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_catch_up_epg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);
        AppUtils.enableFullScreen(this);

        findViewById(R.id.app_main).setBackgroundResource(AppUtils.getBackgroundRes(this));
        findViewById(R.id.item_back).setOnClickListener(v -> finish());
        // On TV boxes the on-screen back control is hidden, and the remote's back key, handled in
        // onKeyDown, finishes the screen instead.
        if (AppUtils.isTvBox(this)) findViewById(R.id.item_back).setVisibility(View.GONE);

        streamId = getIntent().getStringExtra("stream_id");
        ((TextView) findViewById(R.id.tv_sub_title)).setText(getIntent().getStringExtra("stream_name"));

        sharedPref = new AppPreferences(this);
        progressDialog = new Progress(this);
        emptyContainer = findViewById(R.id.layout_empty);

        epgRecyclerView = findViewById(R.id.rv_epg);
        epgRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Tells the list that its own size never depends on the adapter's contents, so content
        // changes do not force a re-measure.
        epgRecyclerView.setHasFixedSize(true);

        loadProgrammes();
    }

    // The channel's whole EPG (get_simple_data_table) into epgList, then the date row from it.
    private void loadProgrammes() {
        // Shown on the UI thread before the worker starts, so it is visible for the whole request.
        progressDialog.show();
        new Thread(() -> {
            // Items are gathered in this local list and only published to epgList on the UI
            // thread, so the worker never touches the shared list.
            ArrayList<StreamItem> programmes = new ArrayList<>();
            try {
                // The body carries the login credentials plus the stream_id pair, and the raw
                // reply is parsed as a JSON object holding an "epg_listings" array.
                String reply = network.AppUtils.httpGet(sharedPref.getServerUrl(), ApiRequest.buildLoginBodyWithExtra("get_simple_data_table",
                        "stream_id", streamId, sharedPref.getUsername(), sharedPref.getPassword()));
                JSONArray listings = new JSONObject(reply).getJSONArray("epg_listings");
                for (int i = 0; i < listings.length(); i++) {
                    JSONObject entry = listings.getJSONObject(i);
                    // optString gives an empty string for a missing key, so an entry without a
                    // title still becomes an item.
                    StreamItem item = new StreamItem(entry.optString("title"), entry.optString("start"), entry.optString("end"));
                    // status holds the has_archive flag, and it defaults to 0 when the key is
                    // absent.
                    item.status = entry.optInt("has_archive", 0);
                    programmes.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> {
                // When the reply arrives after the screen began finishing, nothing is updated.
                if (isFinishing()) return;
                epgList.addAll(programmes);
                // Runs even when no programmes were parsed, so mode 5 also sees an empty epgList.
                new ActivityAsyncTask(this, 5).execute();
            });
        }).start();
    }

    /** Shows the programmes when epgList has some, otherwise the empty view. */
    public void setEmpty() {
        if (!epgList.isEmpty()) {
            epgRecyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            epgRecyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Cleared first so that repeated calls never stack several placeholders.
            emptyContainer.removeAllViews();
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent because it is added to the container just below.
            @SuppressLint("InflateParams") View item = layoutInflater.inflate(R.layout.app_item_empty, null);
            item.findViewById(R.id.item_refresh).setVisibility(View.GONE);
            emptyContainer.addView(item);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled here so the dialog does not outlive the window it belongs to.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled; key-up and repeats go to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.showOptionsMenu(this);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back closes the screen and consumes the key, so the default back handling never
                // runs.
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
