// Stand-in for a library internal merged into the first commit: compile-level only, no job reaches it.
package events;

/** Delivers one event for its owner. */
public class EventTask implements Runnable {
    public final Object owner;
    public final Object event;
    public final int kind;

    public EventTask(Object owner, Object event, int kind) {
        this.owner = owner;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
