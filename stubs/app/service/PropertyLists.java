// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class PropertyLists {
    public static java.util.ArrayList toList(Object p0) { return null; }
}
