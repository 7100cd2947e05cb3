/*
 * Immutable; the single constructor sets timeScale equal to speed, so speed 2 gives timeScale 2.
 */
package app.media;

/** Rate settings of a transfer: speed 1 counts elapsed time as is, otherwise scaled by timeScale. */
public class PlaybackState {
    public final float speed;
    public final float timeScale;

    public PlaybackState(float speed) {
        this.speed = speed;
        this.timeScale = speed;
    }
}
