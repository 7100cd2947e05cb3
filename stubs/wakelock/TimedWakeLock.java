// Stand-in for Play-services' timed wake lock: a held count, no system lock.
package wakelock;

/** A wake lock that may be acquired several times. */
public class TimedWakeLock {
    public final Object lock = new Object();
    public String tag = "WakeLock";
    public int heldCount;

    public boolean isHeld() {
        return heldCount > 0;
    }

    public void releaseOnce() {
        if (heldCount > 0) {
            heldCount--;
        }
    }

    public void releaseAll() {
        heldCount = 0;
    }
}
