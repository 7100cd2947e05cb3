// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package androidx.lifecycle;

public class y_2 {
    public static final Object k = new Object();

    public final Object a = new Object();
    public volatile Object f = k;
    public final Runnable j = () -> {
    };

    public void e(Object value) {
    }
}
