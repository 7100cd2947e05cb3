// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class EventConverter {
    public static java.util.HashMap bundleToMap(Object p0, boolean p1) { return null; }
    public static Object toEventParcel(Object p0) { return null; }
}
