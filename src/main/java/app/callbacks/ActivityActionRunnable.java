/*
 * Runs one of many small screen follow-up actions, chosen by the integer kind given at
 * construction, against a target object whose type depends on that kind. Most kinds reach an
 * activity through a listener or router's host field, set a flag on it and start a load or
 * playback. Others restore a settings screen after a save, start a network speed test, or pass the
 * activity on to another helper when it is not finishing. The only contract is the pairing of kind
 * and target type: a target of the wrong type makes run throw ClassCastException.
 */
package app.callbacks;

import lantevik.welmetro.R;

import android.app.Activity;
import android.view.View;

import androidx.work.CoroutineWorker;

import java.util.ArrayList;

import builder.AdRequestBuilder;
import config.AppConstants;
import cache.ContentCache;
import app.message.MessageHelper;
import app.listeners.PlayerEventRouter;
import model.EpisodeItem;
import app.tasks.TaskRunnable;
import utils.AppUtils;
import lantevik.welmetro.activity.FilterPlaylistActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.NetworkSpeedActivity;
import lantevik.welmetro.activity.PlaylistLiveTvActivity;
import lantevik.welmetro.activity.PlaylistMovieActivity;
import lantevik.welmetro.activity.RadioActivity;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.activity.player.PlayerEpisodesActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;
import lantevik.welmetro.activity.player.PlayerMovieActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;
import lantevik.welmetro.activity.setting.SettingAutomationActivity;
import lantevik.welmetro.activity.setting.SettingFormatActivity;
import lantevik.welmetro.activity.setting.SettingGeneralActivity;
import lantevik.welmetro.activity.setting.SettingMultiScreenActivity;
import lantevik.welmetro.activity.setting.SettingTimeFormatActivity;
import lantevik.welmetro.activity.setting.SettingUIActivity;
import lantevik.welmetro.activity.ui.BlackPantherActivity;
import lantevik.welmetro.activity.ui.GlossyActivity;
import lantevik.welmetro.activity.ui.HalloweenUIActivity;
import lantevik.welmetro.activity.ui.LocalStorageActivity;
import lantevik.welmetro.activity.ui.OneUIActivity;
import lantevik.welmetro.activity.ui.SingleStreamActivity;
import lantevik.welmetro.activity.ui.VUIActivity;

// Posted screen actions; kind selects which action runs on the target.
public final class ActivityActionRunnable implements Runnable {

    /**
     * Selects the branch in run; values 0 to 28 have their own cases and every other value falls
     * through to the last one.
     */
    public final int kind;
    /**
     * Object the action works on; its concrete type must match kind, e.g. kind 4 needs a
     * NetworkSpeedActivity itself while kind 0 needs an EndlessScrollListener whose host is a
     * FilterPlaylistActivity.
     */
    public final Object target;

    public ActivityActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // isFiltered is set to TRUE before loadFilters so that
                    // FilterCallbacks.onResult appends the next page to the existing ChoiceAdapter
                    // instead of building a new one.
                    FilterPlaylistActivity activity = (FilterPlaylistActivity) ((EndlessScrollListener) target).host;
                    activity.isFiltered = Boolean.TRUE;
                    activity.loadFilters();
                    return;
                }
            case 1:
                // Same navigation as the default branch of LauncherRunnable, applied to that
                // runnable's launcher activity.
                AppUtils.navigate(((LauncherRunnable) target).activity);
                return;
            case 2:
                {
                    LiveTvActivity activity = (LiveTvActivity) ((EndlessScrollListener) target).host;
                    // The flag is raised before loadStreams so the load sees it set; cases 3, 5, 6
                    // and 8 follow the same set-flag-then-load order with their own flag and
                    // loader.
                    activity.isActive = Boolean.TRUE;
                    activity.loadStreams();
                    return;
                }
            case 3:
                {
                    MovieActivity activity = (MovieActivity) ((EndlessScrollListener) target).host;
                    activity.isActive = Boolean.TRUE;
                    activity.loadMovies();
                    return;
                }
            case 4:
                {
                    NetworkSpeedActivity activity = (NetworkSpeedActivity) target;
                    // Without a connection only an error toast is shown and the views stay
                    // unchanged.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // The start button is hidden and the progress and speed views shown before
                        // the test begins, so the button cannot be tapped again while a run is in
                        // progress.
                        activity.buttonStart.setVisibility(View.GONE);
                        activity.progressBar.setVisibility(View.VISIBLE);
                        activity.speedLayout.setVisibility(View.VISIBLE);
                        // Download a test file to measure the connection speed
                        speedtest.SpeedMeter speedTest = new speedtest.SpeedMeter(new app.callback.CallbackHandler(activity, 22), 40);
                        speedTest.start("https://downloads.example/test/1Mo.dat");
                    } else {
                        MessageHelper.showToast(activity, activity.getString(R.string.err_internet_not_connected), 0);
                    }
                    return;
                }
            case 5:
                {
                    PlaylistLiveTvActivity activity = (PlaylistLiveTvActivity) ((EndlessScrollListener) target).host;
                    activity.isFirstLoad = Boolean.TRUE;
                    activity.loadStreams();
                    return;
                }
            case 6:
                {
                    PlaylistMovieActivity activity = (PlaylistMovieActivity) ((EndlessScrollListener) target).host;
                    activity.isFirstLoad = Boolean.TRUE;
                    activity.loadStreams();
                    return;
                }
            case 7:
                {
                    RadioActivity activity = (RadioActivity) target;
                    // Runs a new H1.d_2 built on this activity with an empty argument array.
                    new H1.d_2(activity).execute(new String[0]);
                    return;
                }
            case 8:
                {
                    SeriesActivity activity = (SeriesActivity) ((EndlessScrollListener) target).host;
                    activity.isFirstLoad = Boolean.TRUE;
                    activity.loadSeries();
                    return;
                }
            case 9:
                {
                    f3.l_2 task = (f3.l_2) target;
                    // The task is wrapped in a TaskRunnable of kind 23 and handed to q on the
                    // task's d field; this branch only forwards and does no work of its own.
                    TaskRunnable runnable = new TaskRunnable(task, 23);
                    ((g3.j) task.d).q(runnable);
                    return;
                }
            case 10:
                // Passes cancellation on: when the worker's future has been cancelled, its
                // coroutine job is cancelled too, with a null cause; otherwise nothing happens.
                if (((CoroutineWorker) target).getFuture$work_runtime_ktx_release().isCancelled()) ((CoroutineWorker) target).getJob$work_runtime_ktx_release().cancel((java.util.concurrent.CancellationException) null);
                return;
            // Unlike cases 12 to 15, the target here is the activity itself and no isFinishing
            // check is made before updatePlayer.
            case 11:
                ((PlayerEpisodesActivity) target).updatePlayer();
                return;
            case 12:
                {
                    PlayerEpisodesActivity activity = (PlayerEpisodesActivity) ((PlayerEventRouter) target).host;
                    // Playback starts only while the activity is not finishing, so a callback that
                    // arrives while the screen closes does not restart the player; cases 13 to 15
                    // use the same guard.
                    if (!activity.isFinishing()) {
                        ContentCache cache = activity.contentCache;
                        // The episode comes from the shared AppConstants list at episodePosition,
                        // which must be in range or get throws IndexOutOfBoundsException; the
                        // resume position is read under the epi_seek key with that episode's id
                        // and title.
                        ArrayList list = AppConstants.episodeList;
                        activity.startPlayback(cache.getSeek("epi_seek", ((EpisodeItem) list.get(AppConstants.episodePosition)).id, ((EpisodeItem) list.get(AppConstants.episodePosition)).title));
                    }
                    return;
                }
            case 13:
                {
                    PlayerLiveActivity activity = (PlayerLiveActivity) ((PlayerEventRouter) target).host;
                    if (!activity.isFinishing()) {
                        activity.startPlayback();
                    }
                    return;
                }
            case 14:
                {
                    PlayerMovieActivity activity = (PlayerMovieActivity) ((PlayerEventRouter) target).host;
                    if (!activity.isFinishing()) {
                        // The resume position is read from the cache under movie_seek, keyed by
                        // the activity's stream id and name.
                        activity.startPlayback(activity.contentCache.getSeek("movie_seek", activity.streamId, activity.streamName));
                    }
                    return;
                }
            case 15:
                {
                    PlayerSingleURLActivity activity = (PlayerSingleURLActivity) ((PlayerEventRouter) target).host;
                    if (!activity.isFinishing()) {
                        activity.startPlayback();
                    }
                    return;
                }
            case 16:
                {
                    SettingAutomationActivity activity = (SettingAutomationActivity) target;
                    // After a save the loader is swapped back for the content and a toast confirms
                    // it; cases 17, 18, 19, 21 and 22 repeat this for their own settings screens.
                    activity.findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.ll_loader).setVisibility(View.GONE);
                    MessageHelper.showToast(activity, "Save Data", 1);
                    return;
                }
            case 17:
                {
                    SettingFormatActivity activity = (SettingFormatActivity) target;
                    activity.findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.ll_loader).setVisibility(View.GONE);
                    MessageHelper.showToast(activity, "Save Data", 1);
                    return;
                }
            case 18:
                {
                    SettingGeneralActivity activity = (SettingGeneralActivity) target;
                    activity.findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.ll_loader).setVisibility(View.GONE);
                    MessageHelper.showToast(activity, "Save Data", 1);
                    return;
                }
            case 19:
                {
                    SettingMultiScreenActivity activity = (SettingMultiScreenActivity) target;
                    activity.findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.ll_loader).setVisibility(View.GONE);
                    MessageHelper.showToast(activity, "Save Data", 1);
                    return;
                }
            case 20:
                {
                    // The activity is reached through the AdRequestBuilder's activity field; the
                    // preview is shown and its progress hidden before updateScreenImage redraws
                    // it.
                    SettingMultiScreenActivity activity = (SettingMultiScreenActivity) ((AdRequestBuilder) target).activity;
                    activity.findViewById(R.id.ll_screen_preview).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.pb_screen_preview).setVisibility(View.GONE);
                    activity.updateScreenImage();
                    return;
                }
            case 21:
                {
                    SettingTimeFormatActivity activity = (SettingTimeFormatActivity) target;
                    activity.findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.ll_loader).setVisibility(View.GONE);
                    MessageHelper.showToast(activity, "Save Data", 1);
                    return;
                }
            case 22:
                {
                    SettingUIActivity activity = (SettingUIActivity) target;
                    activity.findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.ll_loader).setVisibility(View.GONE);
                    MessageHelper.showToast(activity, "Save Data", 1);
                    return;
                }
            case 23:
                {
                    Activity activity = (BlackPantherActivity) target;
                    // From here on each screen is passed to V3.e_2.g only if it is not finishing;
                    // the cast to the specific class still checks the target's type even though
                    // only Activity methods are used.
                    if (!activity.isFinishing()) {
                        V3.e_2.g(activity);
                    }
                    return;
                }
            case 24:
                {
                    Activity activity = (GlossyActivity) target;
                    if (!activity.isFinishing()) {
                        V3.e_2.g(activity);
                    }
                    return;
                }
            case 25:
                {
                    Activity activity = (HalloweenUIActivity) target;
                    if (!activity.isFinishing()) {
                        V3.e_2.g(activity);
                    }
                    return;
                }
            case 26:
                {
                    Activity activity = (LocalStorageActivity) target;
                    if (!activity.isFinishing()) {
                        V3.e_2.g(activity);
                    }
                    return;
                }
            case 27:
                {
                    Activity activity = (OneUIActivity) target;
                    if (!activity.isFinishing()) {
                        V3.e_2.g(activity);
                    }
                    return;
                }
            case 28:
                {
                    Activity activity = (SingleStreamActivity) target;
                    if (!activity.isFinishing()) {
                        V3.e_2.g(activity);
                    }
                    return;
                }
            // Any kind other than 0 to 28, including negative values, lands here, so target must
            // then be a VUIActivity.
            default:
                {
                    Activity activity = (VUIActivity) target;
                    if (!activity.isFinishing()) {
                        V3.e_2.g(activity);
                    }
                    break;
                }
        }
    }
}
