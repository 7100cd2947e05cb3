/*
 * Plays radio streams picked from a grid. onCreate builds the grid and a single player whose
 * listener swaps the play and pause icon and shows a toast on error, then posts
 * ActivityActionRunnable kind 7 so loading starts after onCreate returns. playRadio takes the
 * entry at AppConstants.radioPosition, builds its URL with MultipleScreenActivity.streamUrl and
 * starts it after asking for audio focus; the play button toggles that same player. onDestroy
 * gives up focus, then releases and clears the static player.
 */
package lantevik.welmetro.activity;

import app.licensing.LicenseActivity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.ActivityActionRunnable;
import app.callbacks.RadioAudioFocusListener;
import app.item.ItemModel;
import config.AppConstants;
import datasource.DataSourceFactory;
import datasource.HttpFactory;
import dialog.Progress;
import l0.Q_2;
import l0.W_2;
import lantevik.welmetro.R;
import media.MediaItem;
import playback.PlayerBuilder;
import playback.PlayerImpl;
import source.MediaSource;
import utils.AppUtils;

/**
 * The radio streams of the catalog in a poster grid (loaded by ActivityActionRunnable kind 7); a
 * tap plays one (ClickActionHandler kind 11) and losing audio focus pauses it.
 */
public class RadioActivity extends LicenseActivity {

    /**
     * Static and shared; set in onCreate and nulled in onDestroy, so it is null whenever no radio
     * screen exists.
     */
    public static PlayerImpl player;

    public ArrayList<ItemModel> radioList;
    public RecyclerView recyclerView;
    public FrameLayout emptyView;
    public Progress progressDialog;
    public TextView titleText;
    public ImageView playButton;
    private AudioManager audioManager;
    private RadioAudioFocusListener focusListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_radio;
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
        if (AppUtils.isTvBox(this)) findViewById(R.id.item_back).setVisibility(View.GONE);

        radioList = new ArrayList<>();
        progressDialog = new Progress(this);
        emptyView = findViewById(R.id.layout_empty);
        titleText = findViewById(R.id.tv_radio_title);
        playButton = findViewById(R.id.iv_radio_play);
        // Pauses while playing; otherwise resumes only if some stream has been set, asking for
        // audio focus first.
        playButton.setOnClickListener(v -> {
            if (player.isPlaying()) {
                pausePlayback();
            } else if (player.getCurrentMediaItem() != null) {
                requestFocus();
                player.setPlayWhenReady(true);
            }
        });

        recyclerView = findViewById(R.id.recycler_view);
        // Eight columns on a tablet, six otherwise.
        recyclerView.setLayoutManager(new GridLayoutManager(this, AppUtils.isTablet(this) ? 8 : 6));
        recyclerView.setHasFixedSize(true);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Kept in a field so onDestroy abandons focus with the same listener object it was
        // requested with.
        focusListener = new RadioAudioFocusListener(this);

        player = new PlayerImpl(new PlayerBuilder(this));
        player.addListener(new W_2() {
            @Override
            public void U(boolean isPlaying) {
                // Runs on every change of the playing state, including pauses from lost focus, so
                // the icon follows the player.
                playButton.setImageResource(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
            }

            @Override
            public void I(Q_2 error) {
                Toast.makeText(RadioActivity.this, getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
            }
        });

        // A Handler built without a Looper uses this thread's, so the loader runs after onCreate
        // has returned and every view is set.
        new Handler().post(new ActivityActionRunnable(this, 7));
    }

    /** Plays AppConstants.radioList at radioPosition, which ClickActionHandler kind 11 set. */
    public void playRadio() {
        // radioPosition must be a valid index into AppConstants.radioList, and the entry there
        // must be an ItemModel.
        ItemModel item = (ItemModel) AppConstants.radioList.get(AppConstants.radioPosition);
        titleText.setText(item.name);
        // Focus is requested for each new stream, as the play button does on resume.
        requestFocus();
        // Radio ids go through the same URL builder as live channels, so an id containing :// is
        // used as it stands.
        player.setMediaSource(new MediaSource(MediaItem.fromUri(Uri.parse(MultipleScreenActivity.streamUrl(this, item.streamId))),
                new DataSourceFactory(this, null, new HttpFactory()), false));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void pausePlayback() {
        player.setPlayWhenReady(false);
    }

    private void requestFocus() {
        // AUDIOFOCUS_GAIN asks for focus of no set length on the music stream; playback goes on
        // whatever this returns.
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /** Shows the grid when radioList has items, otherwise the empty layout. */
    public void setEmpty() {
        if (!radioList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // On a TV box the grid takes focus so the remote can move through it at once.
            if (AppUtils.isTvBox(this)) recyclerView.requestFocus();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.removeAllViews();
            // Inflated without a parent, so the layout parameters of the XML root are not applied;
            // the refresh button is then hidden.
            View item = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.app_item_empty, null);
            item.findViewById(R.id.item_refresh).setVisibility(View.GONE);
            emptyView.addView(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // HOME opens the options menu and is consumed instead of being passed on.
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

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
        // Focus is given up before the player is released; nulling the static field keeps other
        // code from reaching a released player.
        audioManager.abandonAudioFocus(focusListener);
        player.release();
        player = null;
        super.onDestroy();
    }
}
