/*
 * Shows the progress dialog, fetches the EPG table in doInBackground and keeps only one day's
 * entries. On completion it replaces the screen's epgList and installs a new adapter. The
 * credentials and the server URL come from the screen's stored preferences.
 */
package app.tasks;

import android.os.AsyncTask;

import java.util.ArrayList;

import app.adapter.SessionAdapter;
import app.interfaces.UpgradeDialogListener;
import app.item.StreamItem;
import form.FormBuilder;
import http.RequestParams;
import lantevik.welmetro.activity.catchup.CatchUpEpgActivity;
import model.SectionItem;
import network.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mode 2 loads the catch-up programmes of one day (date.id, "yyyy-MM-dd") of the screen's channel
 * from the panel (get_simple_data_table) and lists them; the list becomes the screen's epgList,
 * which the programme taps read.
 */
public final class SectionLoadTask extends AsyncTask<String, String, String> {

    private final CatchUpEpgActivity activity;
    private final SectionItem date;
    /**
     * Filled only in doInBackground and read only in onPostExecute, which AsyncTask runs after it.
     */
    private final ArrayList<StreamItem> programmes = new ArrayList<>();

    public SectionLoadTask(CatchUpEpgActivity activity, int mode, SectionItem date) {
        this.activity = activity;
        this.date = date;
    }

    @Override
    public void onPreExecute() {
        activity.progressDialog.show();
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... strings) {
        try {
            FormBuilder form = new FormBuilder(4);
            form.setType(RequestParams.FORM_TYPE);
            form.add("username", activity.sharedPref.getUsername());
            form.add("password", activity.sharedPref.getPassword());
            form.add("action", "get_simple_data_table");
            form.add("stream_id", activity.streamId);
            String reply = AppUtils.httpGet(activity.sharedPref.getServerUrl(), form.build());
            JSONArray listings = new JSONObject(reply).getJSONArray("epg_listings");
            for (int i = 0; i < listings.length(); i++) {
                JSONObject entry = listings.getJSONObject(i);
                String start = entry.optString("start", "");
                // Matches by text prefix: entries whose start string begins with date.id are kept,
                // and a null date keeps every entry.
                if (date == null || start.startsWith(date.id)) {
                    StreamItem item = new StreamItem(entry.optString("title", ""), start, entry.optString("end", ""));
                    // has_archive defaults to 0 when the entry lacks it.
                    item.status = entry.optInt("has_archive", 0);
                    programmes.add(item);
                }
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    public void onPostExecute(String result) {
        // Dismissed before the finishing check, so the dialog is closed even when the screen is
        // going away.
        activity.progressDialog.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        activity.epgList.clear();
        activity.epgList.addAll(programmes);
        // The result string is not consulted, so a failed load with nothing parsed also ends in
        // the empty state.
        if (programmes.isEmpty()) {
            activity.setEmpty();
            return;
        }
        // Taps go through UpgradeDialogListener kind 19, and the adapter receives the 24-hour
        // setting once, when it is created.
        activity.epgRecyclerView.setAdapter(new SessionAdapter(activity.sharedPref.is24Hour(), activity.epgList,
                new UpgradeDialogListener(activity, 19)));
        super.onPostExecute(result);
    }
}
