// Stand-in for a library internal merged into the first commit: compile-level only, no job reaches it.
package events;

/** Delivers an event stamped with its posting time. */
public class TimedEventTask implements Runnable {
    public final Object owner;
    public final Object event;
    public final long timeMs;

    public TimedEventTask(Object owner, Object event, long timeMs) {
        this.owner = owner;
        this.event = event;
        this.timeMs = timeMs;
    }

    @Override
    public void run() {
    }
}
