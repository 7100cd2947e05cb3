// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class ConfigHolder {
    public static Object fromNames;
    public static Object instance;
    public static Object internalNames;
    public static Object publicNames;
    public static Object toNames;
    public static String mapName(String p0, Object p1, Object p2) { return null; }
    public static String translate(String p0, Object p1, Object p2) { return null; }
}
