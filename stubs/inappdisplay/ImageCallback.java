// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package inappdisplay;

public class ImageCallback {
    public Object imageView;
    public ImageCallback(Object p0, Object p1, Object p2, Object p3) {
    }
    public void showWithoutImage() { }
}
