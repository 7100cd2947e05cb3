// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package display;

public class DisplayLog {
    public static void log(String p0) { }
    public static void logInsets(String p0, int p1, int p2) { }
}
