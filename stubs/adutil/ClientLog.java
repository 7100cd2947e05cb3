// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package adutil;

public class ClientLog {
    public static void logError(String p0, Object p1) { }
    public static void logInfo(String p0) { }
}
