// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package adlog;

public class AdLog {
    public static Object debug(String p0) { return null; }
    public static void error(String p0, Object p1) { }
    public static void warn(String p0, Object p1) { }
}
