// Stand-in for a gRPC in-process server internal merged into the first commit: compile-level only.
package transport;

import app.welmetro.holder.TransportRegistry;

/** The in-process server. */
public class ChannelCore {
    public TransportRegistry transportRegistry;
    public EventSink eventSink = new EventSink();

    /** Receives server events. */
    public static class EventSink {
        public void deliver(Object event) {
        }
    }
}
