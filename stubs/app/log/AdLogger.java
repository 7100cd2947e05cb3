// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package app.log;

public class AdLogger {
    public static void logError(String p0, Object p1) { }
}
