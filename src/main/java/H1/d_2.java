/*
 * Reloads the radio screen's station list off the main thread. onPreExecute empties the activity's
 * list and shows the progress dialog, and doInBackground fills that same list from the catalog
 * store. onPostExecute dismisses the dialog and, unless the activity is finishing, binds a fresh
 * adapter over the list and updates the empty view.
 */
package H1;

import android.os.AsyncTask;

import app.interfaces.UpgradeDialogListener;
import app.settings.ui.SettingsListAdapter;
import lantevik.welmetro.activity.RadioActivity;
import lantevik.welmetro.storage.AdLoader;

/**
 * The radio screen's loader (ActivityActionRunnable kind 7): the catalog's radio streams into
 * the screen's poster grid, whose taps play them (ClickActionHandler kind 11).
 */
public final class d_2 extends AsyncTask<String, String, String> {

    private final RadioActivity activity;

    public d_2(RadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        activity.radioList.clear();
        activity.progressDialog.show();
    }

    @Override
    public String doInBackground(String... strings) {
        try {
            activity.radioList.addAll(new AdLoader(activity, 22).getRadioStreams());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(String s) {
        // The dialog is dismissed before the finishing check, so it is closed even when the screen
        // is going away.
        activity.progressDialog.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        activity.recyclerView.setAdapter(new SettingsListAdapter(activity, activity.radioList, new UpgradeDialogListener(activity, 11)));
        activity.setEmpty();
    }
}
