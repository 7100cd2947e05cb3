/*
 * Pauses radio playback through the activity when audio focus is lost, whether briefly or
 * permanently. Focus gain and ducking changes are ignored, so playback does not resume on its own.
 */
package app.callbacks;

import android.media.AudioManager;

import lantevik.welmetro.activity.RadioActivity;

public final class RadioAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final RadioActivity activity;

    public RadioAudioFocusListener(RadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            // Any exception from the shared static player or from the pause is printed and
            // swallowed, so the focus callback never throws.
            try {
                if (RadioActivity.player.isPlaying()) {
                    activity.pausePlayback();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
