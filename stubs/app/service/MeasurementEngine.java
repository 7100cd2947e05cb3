// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class MeasurementEngine {
    public app.service.ConfigStore configStore;
    public app.service.EventConverter eventConverter;
    public static void checkInitialized(Object p0) { }
    public void clearProperty(Object p0, Object p1) { }
    public void clearSubscription(Object p0, Object p1) { }
    public void ensureStarted() { }
    public void logEventForPackage(Object p0, String p1) { }
    public app.service.AppLogger logger() { return null; }
    public void saveProperty(Object p0, Object p1) { }
    public void saveSubscription(Object p0, Object p1) { }
}
