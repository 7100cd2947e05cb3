// Stand-in for a media player (ExoPlayer/media3) library type.
package util;

public class Checks {
    public static void checkNotNull(Object p0, String p1) {}
    public static void checkNotNull(String p0, String p1) {}
    public static boolean areEqual(String p0, String p1) { return java.util.Objects.equals(p0, p1); }
    public static void checkNotNull(String p0) {}
    public static Object forException(Exception p0) { return null; }
    public static void lateinitMissing(String p0) {}
    public static void notNull(Object p0) {}
    public static boolean equal(String p0, String p1) { return java.util.Objects.equals(p0, p1); }
    public static void checkNotNull(Object p0) {}
}
