// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class EventFlags {
    public static app.service.FlagCache BACKGROUND_FIRST;
    public static app.service.FlagCache DEFAULT_FLAG;
    public static app.service.FlagCache TRIGGER_SYNC;
    public static app.service.FlagCache TRIGGER_URI_MAX_AGE;
    public static Object allFlags;
}
