// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package adutil;

public class LinkOpener {
    public static adutil.HandlerHolder sharedHandler;
    public static void open(Object p0, String p1, String p2) { }
}
