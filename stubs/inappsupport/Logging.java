// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package inappsupport;

public class Logging {
    public static void debug(String p0) { }
    public static void warn(String p0) { }
}
