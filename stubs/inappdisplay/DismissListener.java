// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package inappdisplay;

public class DismissListener {
    public DismissListener(Object p0, Object p1) {
    }
}
