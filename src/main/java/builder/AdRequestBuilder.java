/*
 * Serves several roles chosen by kind, so which constructor and methods apply depends on it. The
 * one-argument constructor leaves activity null, which fits only the extras role; run and the
 * LoadListener callbacks cast activity to the screen the kind implies. For kind 0 the listener
 * toggles the EPG screen's progress bar and adds listings; for kind 7 it fills the live player's
 * short EPG panel.
 */
package builder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.callbacks.ActivityActionRunnable;
import app.interfaces.LoadListener;
import app.item.StreamItem;
import lantevik.welmetro.activity.epg.EPGOneActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;

/**
 * The ads SDK's ad request builder (kind 18, extras only), R8-merged with app tasks made for an
 * activity: kind 12 redraws the multi-screen settings preview; kinds EPGOneActivity.DEFAULT_STATE
 * (0) and 7 are the EPG listeners of SeriesSearchTask for the EPG screen and the live player.
 */
public class AdRequestBuilder implements Runnable, LoadListener {
    public final int kind;
    public Activity activity;
    public final Bundle extras = new Bundle();

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }

    public AdRequestBuilder(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Copies the bundle's entries into this builder's own Bundle and returns this, so calls can be
     * chained.
     */
    public AdRequestBuilder addExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }

    /** Kind 12 hands the multi-screen screen back to the UI thread to redraw its layout image. */
    @Override
    public void run() {
        // The null check lets a builder made by the one-argument constructor run without effect.
        if (kind == 12 && activity != null) {
            activity.runOnUiThread(new ActivityActionRunnable(this, 20));
        }
    }

    @Override
    public void onLoadingChanged() {
        // Only kind 0 reacts to loading; for kind 7 the panel stays as it is until a result
        // arrives.
        if (kind == EPGOneActivity.DEFAULT_STATE) {
            ((EPGOneActivity) activity).progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResult(String status, ArrayList list) {
        if (kind == EPGOneActivity.DEFAULT_STATE) {
            EPGOneActivity epgActivity = (EPGOneActivity) activity;
            epgActivity.progressBar.setVisibility(View.GONE);
            // The progress bar is hidden even when the screen is finishing; only the list update
            // is skipped.
            if (!epgActivity.isFinishing()) {
                EPGOneActivity.addListingSection(epgActivity, list);
            }
        } else if (kind == 7) {
            showShortEpg((PlayerLiveActivity) activity, status, list);
        }
    }

    // Kind 7: the programme on air now (else the first one listed) with its times, on the player.
    private static void showShortEpg(PlayerLiveActivity activity, String status, ArrayList list) {
        // Hides the panel on a finishing screen, a status other than 1, or an empty list; a null
        // status throws here.
        if (activity.isFinishing() || !status.equals("1") || list.isEmpty()) {
            activity.rl_epg.setVisibility(View.GONE);
            return;
        }
        // Both formatters use the default locale and the device time zone, so the parsed times are
        // compared with the device clock.
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Falls back to the first entry when no programme spans the current time, for example when
        // every listed programme has already ended.
        StreamItem shown = (StreamItem) list.get(0);
        long now = System.currentTimeMillis();
        for (Object entry : list) {
            StreamItem item = (StreamItem) entry;
            try {
                Date start = full.parse(item.startTime);
                Date end = full.parse(item.endTime);
                // A half-open interval: a programme starting exactly now counts as current, one
                // ending exactly now does not.
                if (start != null && end != null && start.getTime() <= now && now < end.getTime()) {
                    shown = item;
                    break;
                }
            } catch (Exception ignored) {
                // An entry with unreadable times is only skipped.
            }
        }
        try {
            // The title is decoded from Base64 as UTF-8 text. If a later time parse fails, the
            // whole panel is hidden even though the title was already set.
            activity.textViewEPGTitle.setText(new String(Base64.decode(shown.encodedTitle, Base64.DEFAULT), StandardCharsets.UTF_8));
            activity.textViewEPGNTime.setText(time.format(full.parse(shown.startTime)) + " - " + time.format(full.parse(shown.endTime)));
            activity.rl_epg.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            activity.rl_epg.setVisibility(View.GONE);
        }
    }
}
