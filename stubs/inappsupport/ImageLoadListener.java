// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package inappsupport;

public class ImageLoadListener {
    public ImageLoadListener(Object p0, Object p1) {
    }
}
