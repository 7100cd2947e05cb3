// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package inappbinding;

public class BindingWrapper {
    public android.widget.ImageView imageView() { return null; }
    public android.view.ViewTreeObserver.OnGlobalLayoutListener inflate(Object p0, Object p1) { return null; }
}
