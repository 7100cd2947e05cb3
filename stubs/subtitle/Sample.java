// Stand-in for a media player (ExoPlayer/media3) library type.
package subtitle;

// Encoded cues at a time.
public class Sample {
    /**
     * Both arguments are dropped here, while media3's Sample keeps the time and data.
     */
    public Sample(long timeUs, byte[] data) {
    }
}
