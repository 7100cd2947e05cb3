// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class EventController extends app.service.ServiceComponent {
    public Object app;
    public EventController(Object p0) {
        super((app.service.AppContext) p0);
    }
    public void assertInitialized() { }
    public void assertOnWorker() { }
    public static Object handleFollowUp(Object p0, Object p1, Object p2) { return null; }
    public void logEvent(String p0, String p1, long p2, Object p3, boolean p4, boolean p5, boolean p6) { }
    public static Object processEvent(Object p0, Object p1, long p2, boolean p3, boolean p4) { return null; }
    public void recordEvent(Object p0) { }
    public void updateSessionState(boolean p0, long p1) { }
}
