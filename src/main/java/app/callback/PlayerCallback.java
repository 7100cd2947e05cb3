/*
 * When the timer's end arrives through b(), pauses the player of the screen the kind selects. It
 * reads that activity's static player and sets play-when-ready to false, which pauses playback
 * without releasing the player. If that screen holds no player, the call does nothing.
 */
package app.callback;

import lantevik.welmetro.activity.player.PlayerEpisodesActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;
import lantevik.welmetro.activity.player.PlayerLocalActivity;
import lantevik.welmetro.activity.player.PlayerMovieActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;
import playback.PlayerImpl;

// The sleep timer's end (PlayerCountdownTimer, after the ad gate): pauses the player of the screen the
// kind names: 7 episodes, 8 live, 9 local, 10 movie, 11 single URL.
public final class PlayerCallback implements c5.j {

    public final int kind;

    public PlayerCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void b() {
        PlayerImpl player;
        switch (kind) {
            case 7 -> player = PlayerEpisodesActivity.player;
            case 8 -> player = PlayerLiveActivity.player;
            case 9 -> player = PlayerLocalActivity.player;
            case 10 -> player = PlayerMovieActivity.player;
            // Any kind outside 7 to 10 falls through to the single-URL player.
            default -> player = PlayerSingleURLActivity.player;
        }
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }
}
