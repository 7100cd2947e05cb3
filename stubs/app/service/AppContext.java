// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class AppContext {
    public Object clock;
    public app.service.ConfigManager configManager;
    public measurement.Environment environment;
    public app.service.EventController eventController;
    public measurement.FeatureFlags featureFlags;
    public measurement.FeatureFlags flags;
    public measurement.Logger log;
    public app.service.ServiceCallbacks serviceCallbacks;
    public app.service.ServiceHelper serviceHelper;
    public static void checkPresent(Object p0) { }
    public static void ensureReady(Object p0) { }
    public app.service.ConfigManager getExecutor() { return null; }
    public static void requireActive(Object p0) { }
    public static void requireInitialized(Object p0) { }
    public static void requireLogReady(Object p0) { }
    public static void requireNonNull(Object p0) { }
    public measurement.ServiceClient serviceClient() { return null; }
}
