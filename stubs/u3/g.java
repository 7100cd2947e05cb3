// Stand-in for an ads/Firebase SDK internal: compile-level only, nothing here runs real work.
package u3;

public class g {
    public static Object d(String p0) { return null; }
    public static void g(String p0, Object p1) { }
    public static void i(String p0) { }
    public static void k(String p0, Object p1) { }
}
