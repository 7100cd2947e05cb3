// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package analytics;

public class AnalyticsBridge {
    public Object handle;
    public eventsapi.ListenerRegistry registry;
}
