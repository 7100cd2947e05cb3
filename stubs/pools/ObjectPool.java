// Stand-in for a library object pool merged into the first commit: keeps nothing.
package pools;

public class ObjectPool {
    public final int kind;

    public ObjectPool(int kind) {
        this.kind = kind;
    }

    // Takes an object back; nothing is kept.
    public void n(Object item) {
    }
}
