// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package B2;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

// A write lock with the number of threads interested in it.
public class b_2 {
    public final Lock a = new ReentrantLock();
    public int b;
}
