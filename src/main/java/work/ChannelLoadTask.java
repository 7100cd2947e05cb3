/*
 * Loads one category's live channels off the main thread and installs them as the EPG screen's
 * channel list. onPreExecute shows the activity's progress bar. doInBackground copies the stored
 * channels for activity.categoryId into a private list. onPostExecute runs back on the main
 * thread: it hides the bar, moves the list into activity.channels, builds the adapter and selects
 * index 0 before calling loadChannelDetails.
 */
package work;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.adapter.ListListener;
import app.adapter.MultiAdapter;
import app.interfaces.UpgradeDialogListener;
import lantevik.welmetro.activity.epg.EPGOneActivity;
import lantevik.welmetro.storage.AdLoader;

/**
 * Fills the EPG screen's channel list with the stored live channels of its category, then shows
 * the first channel's programmes; a tap on a channel shows its programmes.
 */
public final class ChannelLoadTask extends AsyncTask<String, String, String> {

    private final EPGOneActivity activity;
    private final ArrayList channels = new ArrayList();

    public ChannelLoadTask(EPGOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... strings) {
        try {
            // A failed read is only logged. The result string is never checked later, so a failure
            // reaches the user as the empty-list toast.
            channels.addAll(new AdLoader(activity, 22).getLiveStreamsByCategory(activity.categoryId));
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    public void onPostExecute(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Returns before touching views or the adapter of a screen that is closing.
        if (activity.isFinishing()) {
            return;
        }
        if (channels.isEmpty()) {
            Toast.makeText(activity, "No channels found", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.channels.clear();
        activity.channels.addAll(channels);
        // A tap shows that channel's programmes.
        ListListener pick = position -> {
            activity.selectedIndex = position;
            activity.loadChannelDetails();
        };
        activity.channelAdapter = new MultiAdapter(activity, activity.channels, new UpgradeDialogListener(pick, 30), (byte) 0);
        activity.channelRecyclerView.setAdapter(activity.channelAdapter);
        // Channels is non-empty here, so index 0 always exists and its programmes show without a
        // tap.
        activity.selectedIndex = 0;
        activity.loadChannelDetails();
        super.onPostExecute(result);
    }
}
