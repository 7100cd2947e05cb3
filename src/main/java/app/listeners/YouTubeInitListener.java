/*
 * Once the YouTube web player is ready, attaches a controls listener tied to the activity's player
 * view, then starts the requested video if one was given. Whether the activity's lifecycle is
 * resumed at that moment is passed along to the load-or-cue helper.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.t_2;

import lantevik.welmetro.activity.player.YouTubePlayerActivity;

import player.VideoPlayer;

import youtube.AbstractPlayerListener;

public final class YouTubeInitListener extends AbstractPlayerListener {

    public final View                       view;
    public final String                     videoId;
    public final YouTubePlayerActivity activity;

    public YouTubeInitListener(final YouTubePlayerActivity activity, final View view, final String videoId) {
        this.activity = activity;
        this.view = view;
        this.videoId = videoId;
    }

    @Override
    public final void onReady(final VideoPlayer youTubePlayer) {
        final youtubeui.PlayerControlsListener listener = new youtubeui.PlayerControlsListener(this.view, youTubePlayer, this.activity.youTubePlayerView);
        ((web.WebViewPlayer) youTubePlayer).listeners.add(listener);
        // With a null video id the controls are still attached, but nothing is loaded.
        if (this.videoId != null) {
            final androidx.lifecycle.Lifecycle lifecycle = this.activity.getLifecycle();
            checks.NullChecks.checkNotNull(lifecycle, "lifecycle");
            // The flag is true only in the RESUMED state, and playback starts from 0.0 seconds.
            common.CommonUtils.loadOrCueVideo((web.WebViewPlayer) youTubePlayer, lifecycle.getCurrentState() == androidx.lifecycle.Lifecycle.State.RESUMED, this.videoId, 0.0f);
        }
    }
}
