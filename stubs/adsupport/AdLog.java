// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package adsupport;

public class AdLog {
    public static void error(String p0, Object p1) { }
}
