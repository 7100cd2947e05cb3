/*
 * Plays every kind of stream the app handles (single URL, local file, movie, episode, download and
 * live) through their screens under Robolectric. It then checks the state of the static player
 * that each player activity exposes. Helpers open a screen, lay out its list and click the row's
 * listener view, and next returns the player activity that was started. Player state, timers and
 * AppConstants are read right after settle calls, so each check depends on the steps before it.
 * Downloads are driven by building DownloadService by hand from the intent the details screen
 * sends.
 */
package lantevik.welmetro;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.item.SingleStreamItem;
import cache.ContentCache;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.DownloadService;
import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.activity.SignInActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.activity.player.PlayerEpisodesActivity;
import lantevik.welmetro.activity.SelectPlayerActivity;
import lantevik.welmetro.activity.player.PlayerMovieActivity;
import lantevik.welmetro.activity.player.PlayerDownloadActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;
import lantevik.welmetro.activity.ui.BlackPantherActivity;
import config.AppConstants;
import lantevik.welmetro.activity.player.PlayerLocalActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;
import lantevik.welmetro.activity.ui.LocalStorageActivity;
import lantevik.welmetro.activity.ui.SingleStreamActivity;
import playback.PlayerImpl;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends AppTestBase {

    static void tap(RecyclerView list, int position) {
        // Exact 1920x1080 specs size the list to a full screen, so the first rows get view holders
        // once layout binds them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 1080);
        clickable(list.findViewHolderForAdapterPosition(position).itemView).performClick();
    }

    /** The row's view that holds its click listener (the row, or the first child that has one). */
    static View clickable(View view) {
        // A leaf is returned as it is, even without a listener, which ends the recursion.
        if (view.hasOnClickListeners() || !(view instanceof android.view.ViewGroup)) {
            return view;
        }
        // Children are searched in order, and the first result that has a listener wins, as with a
        // row whose root has none but whose inner card does. If no child qualifies, the row itself
        // is returned.
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View child = clickable(((android.view.ViewGroup) view).getChildAt(i));
            if (child.hasOnClickListeners()) {
                return child;
            }
        }
        return view;
    }

    Activity singleUrl(String url) {
        // The first activity only serves as a Context for ContentCache to store the stream. A
        // second activity is then built so that its list contains the new "Clip" entry at position
        // 0.
        Activity list = Robolectric.buildActivity(SingleStreamActivity.class).setup().get();
        new ContentCache(list).addSingleStream(new SingleStreamItem("", "Clip", url));
        list = Robolectric.buildActivity(SingleStreamActivity.class).setup().get();
        settle();
        tap(((SingleStreamActivity) list).recyclerView, 0);
        Activity player = next(list);
        assertTrue(player instanceof PlayerSingleURLActivity);
        settle();
        return player;
    }

    @Test
    public void singleUrlPlays() {
        Activity player = singleUrl(server.baseUrl() + "/live/demo/demo123/101.m3u8");
        assertEquals(PlayerImpl.STATE_READY, PlayerSingleURLActivity.player.getPlaybackState());
        assertTrue(PlayerSingleURLActivity.player.isPlaying());
        assertTrue(texts(player.getWindow().getDecorView()).toString(), texts(player.getWindow().getDecorView()).contains("Clip"));
        // A live stream has no duration; rewind still goes back 10 s, not to the start.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        long position = PlayerSingleURLActivity.player.getCurrentPosition();
        player.onKeyDown(KeyEvent.KEYCODE_MEDIA_REWIND, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_REWIND));
        assertEquals(position - 10000, PlayerSingleURLActivity.player.getCurrentPosition());
    }

    @Test
    public void sleepTimerFromStartUpConfigPausesThePlayer() {
        // The launcher fetches the start-up config, which turns the timer on for 60 minutes.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // The config arrives on a later turn; at most three settle rounds run, stopping once
        // AppConstants.singleUrlTimerEnabled is true.
        for (int i = 0; i < 3 && !AppConstants.singleUrlTimerEnabled; i++) {
            settle();
        }
        singleUrl(server.baseUrl() + "/live/demo/demo123/101.m3u8");
        // After 59 minutes the player still plays; one more minute reaches the 60-minute timer,
        // which pauses it.
        ShadowLooper.idleMainLooper(59, TimeUnit.MINUTES);
        assertTrue(PlayerSingleURLActivity.player.isPlaying());
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertFalse(PlayerSingleURLActivity.player.isPlaying());
    }

    @Test
    public void badStreamRetriedFiveTimesThenStops() {
        // 9999.mp4 fails to load and the toasts count the attempts: "5/5" must appear and "6/5"
        // never, then a "Failed : " toast ends the retries and the player is left idle.
        singleUrl(server.baseUrl() + "/movie/demo/demo123/9999.mp4");
        settle();
        assertTrue(ShadowToast.showedToast("Playback error - 5/5 "));
        assertFalse(ShadowToast.showedToast("Playback error - 6/5 "));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed : "));
        assertEquals(PlayerImpl.STATE_IDLE, PlayerSingleURLActivity.player.getPlaybackState());
    }

    @Test
    public void localVideoListedAndPlays() throws Exception {
        // A MediaStore video row is inserted; its DATA column gives the file path Robolectric
        // assigned, and that folder is created and filled with the stub clip so the player has
        // real bytes to read.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.TITLE, "Holiday");
        row.put(MediaStore.Video.Media.DISPLAY_NAME, "Holiday.mp4");
        row.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (Cursor cursor = resolver.query(resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row), new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            File file = new File(cursor.getString(0));
            file.getParentFile().mkdirs();
            Files.copy(new File("stubs/stubserver/data/media/clip.mp4").toPath(), file.toPath());
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO");
        LocalStorageActivity local = Robolectric.buildActivity(LocalStorageActivity.class).setup().get();
        settle();
        tap(local.recyclerView, 0);
        Activity player = next(local);
        assertTrue(player instanceof PlayerLocalActivity);
        settle();
        assertNull(PlayerLocalActivity.player.getPlayerError());
        // STATE_ENDED with no player error means the whole clip played through during the settle.
        assertEquals(PlayerImpl.STATE_ENDED, PlayerLocalActivity.player.getPlaybackState());
        player.finish();

        // A device file plays offline too; home leaves to the player selection.
        Shadows.shadowOf(local.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        tap(local.recyclerView, 0);
        next(local);
        settle();
        assertEquals(PlayerImpl.STATE_ENDED, PlayerLocalActivity.player.getPlaybackState());
        local.findViewById(R.id.ll_home).performClick();
        assertEquals(SelectPlayerActivity.class.getName(), Shadows.shadowOf(local).getNextStartedActivity().getComponent().getClassName());
    }

    static void signIn() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        settle();
        // The layout's fields: any name, user name (et_password), password (et_host), server URL.
        signIn.usernameInput.setText("Demo");
        signIn.passwordInput.setText("demo");
        signIn.hostInput.setText("demo123");
        signIn.portInput.setText(server.baseUrl());
        signIn.findViewById(R.id.btn_sign_in).performClick();
        settle();
    }

    /** Signs in and opens movie 201's details with the extras MovieSelectionCallback gives. */
    static DetailsMovieActivity movieDetails() {
        signIn();
        // Both permissions are granted up front, so the first download click starts the service
        // instead of toasting the permission message.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.POST_NOTIFICATIONS");
        // The extras mirror the keys the details screen reads; stream_id "201" selects the stub
        // movie.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsMovieActivity.class);
        intent.putExtra("stream_id", "201");
        intent.putExtra("stream_name", "Clip Movie");
        intent.putExtra("stream_icon", "");
        intent.putExtra("stream_rating", "7");
        DetailsMovieActivity details = Robolectric.buildActivity(DetailsMovieActivity.class, intent).setup().get();
        settle();
        return details;
    }

    @Test
    public void moviePlaysFromDetails() {
        DetailsMovieActivity details = movieDetails();
        details.playButton.performClick();
        Activity player = next(details);
        assertTrue(player instanceof PlayerMovieActivity);
        settle();
        assertNull(PlayerMovieActivity.player.getPlayerError());
        assertEquals(PlayerImpl.STATE_ENDED, PlayerMovieActivity.player.getPlaybackState());
    }

    @Test
    public void episodePlaysFromSeriesDetails() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsSeriesActivity.class);
        // Series "301" is opened directly with the extras its details screen reads, and its first
        // episode is then tapped.
        intent.putExtra("series_id", "301");
        intent.putExtra("series_name", "Series");
        intent.putExtra("series_rating", "7");
        intent.putExtra("series_cover", "");
        DetailsSeriesActivity details = Robolectric.buildActivity(DetailsSeriesActivity.class, intent).setup().get();
        settle();
        tap(details.findViewById(R.id.rv_episodes), 0);
        settle();
        Activity player = next(details);
        assertTrue(player instanceof PlayerEpisodesActivity);
        settle();
        assertNull(PlayerEpisodesActivity.player.getPlayerError());
        assertEquals(PlayerImpl.STATE_ENDED, PlayerEpisodesActivity.player.getPlaybackState());
    }

    @Test
    public void stopEmptiesTheDownloadQueue() {
        DetailsMovieActivity details = movieDetails();
        details.findViewById(R.id.iv_download).performClick();
        // Robolectric only records started services, so the recorded start intent is replayed on a
        // built DownloadService to get a running instance.
        Intent start = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();
        // Clicking the download button again sends ACTION_STOP. It is delivered by hand to the
        // same service instance, which empties the static downloadQueue and sets isStopped.
        details.downloadButton.performClick();
        Intent stop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.ACTION_STOP, stop.getAction());
        service.onStartCommand(stop, 0, 2);
        assertTrue(DownloadService.downloadQueue.isEmpty());
        assertEquals(Boolean.TRUE, service.isStopped);
        settle();
    }

    @Test
    public void movieDownloadsEncryptedAndPlaysFromList() throws Exception {
        DetailsMovieActivity details = movieDetails();
        details.findViewById(R.id.iv_download).performClick();
        Intent start = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.ACTION_START, start.getAction());
        // The service is built from the start intent, and the settle lets the download finish into
        // the "temp" folder of the external files directory.
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        settle();
        File[] files = new File(details.getExternalFilesDir(""), "temp").listFiles();
        assertEquals(1, files.length);
        byte[] clip = Files.readAllBytes(new File("stubs/stubserver/data/media/clip.mp4").toPath());
        byte[] saved = Files.readAllBytes(files[0].toPath());
        // The stored file has the clip's length but not its bytes, so the content is transformed
        // as it is saved; the player below must still read it back.
        assertEquals(clip.length, saved.length);
        assertFalse(java.util.Arrays.equals(clip, saved));

        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        settle();
        // The one download row starts PlayerDownloadActivity, whose static player field is
        // exoPlayer rather than player.
        tap(downloads.recyclerView, 0);
        Activity player = next(downloads);
        assertTrue(player instanceof PlayerDownloadActivity);
        settle();
        assertNull(PlayerDownloadActivity.exoPlayer.getPlayerError());
        assertEquals(PlayerImpl.STATE_ENDED, PlayerDownloadActivity.exoPlayer.getPlaybackState());

        // A long press asks, then drops the entry and its file.
        downloads.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root_item).performLongClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(downloads.downloadList.isEmpty());
        assertFalse(files[0].exists());
    }

    @Test
    public void liveChannelPlaysAndNextMoves() {
        signIn();
        Activity home = Robolectric.buildActivity(BlackPantherActivity.class).setup().get();
        settle();
        // The first tile click starts loading the catalog; after a settle, the second click opens
        // LiveTvActivity.
        home.findViewById(R.id.ll_live_tv).performClick();
        settle();
        home.findViewById(R.id.ll_live_tv).performClick();
        LiveTvActivity live = (LiveTvActivity) next(home);
        settle();
        tap(live.streamList, 0);
        settle();
        PlayerLiveActivity player = (PlayerLiveActivity) next(live);
        settle();
        assertEquals(PlayerImpl.STATE_READY, PlayerLiveActivity.player.getPlaybackState());
        assertTrue(PlayerLiveActivity.player.isPlaying());
        // nextBtn moves to the following channel, setting AppConstants.currentIndex to 1, and the
        // new stream is ready after a settle.
        player.nextBtn.performClick();
        assertEquals(1, AppConstants.currentIndex);
        settle();
        assertEquals(PlayerImpl.STATE_READY, PlayerLiveActivity.player.getPlaybackState());

        // The resize button cycles fill (3), zoom (4), fit (0); the play button and the media keys toggle.
        for (int mode : new int[]{3, 4, 0}) {
            player.findViewById(R.id.lin_opt).performClick();
            assertEquals(mode, player.playerView.getResizeMode());
        }
        // playBtn pauses playback, the play-pause key resumes it, and the previous key goes back
        // to index 0.
        player.playBtn.performClick();
        assertFalse(PlayerLiveActivity.player.isPlaying());
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        assertTrue(PlayerLiveActivity.player.isPlaying());
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
        assertEquals(0, AppConstants.currentIndex);
    }
}
