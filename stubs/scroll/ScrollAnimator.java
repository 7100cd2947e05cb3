// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package scroll;

public class ScrollAnimator {
    public long startTime;
    public long stopTime;
    public long lastTime;
    public float stopValue;
    public int rampDownDuration;
    public float velocityY;

    public float valueAt(long time) {
        return 0f;
    }
}
