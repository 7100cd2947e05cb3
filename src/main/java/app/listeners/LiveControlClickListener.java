/*
 * Runs one live-player control action per click, chosen by the mode number fixed at construction:
 * a full-screen channel list dialog, play/pause, favourite toggle, an e_2.b call on the player,
 * opening multi-screen, next or previous channel, or back for any unmatched mode. Several branches
 * read the static PlayerLiveActivity.player together with AppConstants.channelList and
 * AppConstants.currentIndex. That shared state must already be filled in when a click arrives, or
 * those branches throw.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.audiofx.LoudnessEnhancer;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.f_2;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.MultipleScreenActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;

import A1.l_2;
import app.adapter.MultiAdapter;
import config.AppConstants;
import cache.ContentCache;
import dialog.DialogPlayerDialog;
import utils.AppUtils;
import playback.PlayerImpl;
import V3.e_2;
import Z9.b_2;

public  final  class LiveControlClickListener implements View.OnClickListener {

    public final PlayerLiveActivity activity;

    /**
     * Final, so an instance always performs the same action; each button gets its own instance
     * carrying its own mode.
     */
    public final int mode;

    public LiveControlClickListener(PlayerLiveActivity activity, int onControllerClickMode) {
        this.mode = onControllerClickMode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 5 -> {
                // The controller is hidden before the list dialog is built, so it is not left
                // showing under the dialog.
                activity.playerView.hideController();
                // Item list shown in a full-screen dialog
                DialogPlayerDialog preferences = activity.dialogHelper;
                Activity context = (Activity) preferences.activity;
                Dialog dialog = new Dialog(context);
                // The new Dialog is stored on the helper, and every later step reads it back
                // through preferences.dialog, so this assignment must come first.
                preferences.dialog = dialog;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((Dialog) preferences.dialog).setContentView(R.layout.dialog_player_list);
                ((Dialog) preferences.dialog).findViewById(R.id.iv_list_close).setOnClickListener(new l_2(preferences, 27));
                RecyclerView recyclerView = (RecyclerView) ((Dialog) preferences.dialog).findViewById(R.id.rv_player_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setHasFixedSize(true);
                // The adapter lists AppConstants.channelList; the next lines scroll to
                // currentIndex, mark that row selected and call notifyDataSetChanged so the
                // highlight is drawn.
                MultiAdapter adapter = new MultiAdapter(context, AppConstants.channelList, new ActionHandler(preferences, 16), (byte) 0);
                recyclerView.setAdapter(adapter);
                recyclerView.scrollToPosition(AppConstants.currentIndex);
                adapter.selectedPosition = AppConstants.currentIndex;
                adapter.notifyDataSetChanged();
                f_2.x((Dialog) preferences.dialog, android.R.color.transparent);
                ((Dialog) preferences.dialog).getWindow().getAttributes().windowAnimations = R.style.DialogListAnimation;
                ((Dialog) preferences.dialog).show();
                // The window is fetched after show(), and setLayout(-1, -1) uses MATCH_PARENT for
                // width and height, so the list covers the whole screen.
                Window window = ((Dialog) preferences.dialog).getWindow();
                AppUtils.setupWindow(window);
                window.setLayout(-1, -1);
            }
            case 1 -> {
                // Reload, shown in place of next and previous once the retries ran out.
                activity.startPlayback();
            }
            case 2 -> {
                LoudnessEnhancer enhancer = PlayerLiveActivity.loudnessEnhancer;
                PlayerImpl player1 = PlayerLiveActivity.player;
                // Flips playWhenReady, then picks the icon from the new value: if it was playing,
                // the value becomes false and ic_play is shown; if it was paused, ic_pause is
                // shown.
                player1.setPlayWhenReady(!player1.getPlayWhenReady());
                activity.playBtn.setImageResource(Boolean.TRUE.equals(Boolean.valueOf(PlayerLiveActivity.player.getPlayWhenReady())) ? R.drawable.ic_pause : R.drawable.ic_play);
            }
            case 3 -> {
                // AppConstants.channelList must hold selectedPosition, or get throws
                // IndexOutOfBoundsException.
                if (Boolean.TRUE.equals(activity.contentCache.isFavorite("fav_live", AppConstants.channelList.get(AppConstants.currentIndex).streamId))) {
                    // Removal path: the fav_live row with this stream id is deleted. A database
                    // error is only printed, and the icon and toast still switch to the removed
                    // state.
                    ContentCache cache = activity.contentCache;
                    String streamId = AppConstants.channelList.get(AppConstants.currentIndex).streamId;
                    try {
                        if (Boolean.TRUE.equals(cache.isFavorite("fav_live", streamId))) {
                            cache.db.delete("fav_live", "stream_id=?", new String[]{streamId});
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    activity.favouriteBtn.setImageResource(R.drawable.ic_fav_i_o);
                    Toast.makeText(activity, activity.getString(R.string.remove_from_fav), Toast.LENGTH_SHORT).show();
                } else {
                    // Not yet a favourite, so the whole current channel item is stored in fav_live
                    // and the filled icon and added message are shown.
                    activity.contentCache.put("fav_live", AppConstants.channelList.get(AppConstants.currentIndex), 0);
                    activity.favouriteBtn.setImageResource(R.drawable.ic_fav_i_f);
                    Toast.makeText(activity, activity.getString(R.string.add_to_fav), Toast.LENGTH_SHORT).show();
                }
            }
            case 4 -> {
                // The action needs a player that exists, is set to play and reports current
                // tracks; otherwise only an error toast is shown. This listener passes true to
                // e_2.b, where the local and movie listeners pass false.
                if (PlayerLiveActivity.player != null && PlayerLiveActivity.player.getPlayWhenReady() && PlayerLiveActivity.player.getCurrentTracks() != null) {
                    activity.playerView.hideController();
                    e_2.b(activity, PlayerLiveActivity.player, true);
                } else {
                    b_2.r(activity, activity.getString(R.string.error_msg), Toast.LENGTH_SHORT);
                }
            }
            case 8 -> {
                LoudnessEnhancer enhancer = PlayerLiveActivity.loudnessEnhancer;
                // The settings button opens multi-screen: passes the current stream id, then finishes
                // this player so only the multi-screen activity stays.
                Intent intent = new Intent(activity, MultipleScreenActivity.class);
                intent.putExtra("is_player", true);
                // Reads channelList at currentIndex, so an index outside the list throws before
                // the new activity starts.
                intent.putExtra("stream_id", AppConstants.channelList.get(AppConstants.currentIndex).streamId);
                activity.startActivity(intent);
                activity.finish();
            }
            case 6 -> {
                LoudnessEnhancer enhancer = PlayerLiveActivity.loudnessEnhancer;
                // Choosing the next channel and starting it is left to the activity.
                activity.playNext();
            }
            case 7 -> {
                LoudnessEnhancer enhancer = PlayerLiveActivity.loudnessEnhancer;
                activity.playPrevious();
            }
            default -> {
                LoudnessEnhancer enhancer = PlayerLiveActivity.loudnessEnhancer;
                // Every mode not matched above, such as 0, acts as the back button.
                activity.onBackPressed();
            }
        }
    }
}
