// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package display;

public class MessageDisplay {
    public ui.MessageBinding current;
    public static android.graphics.Rect insetsOf(Object p0) { return null; }
}
