// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package B2;

// A pool of write locks.
public class c_2 {
    public c_2(int kind) {
    }

    public void b(b_2 lock) {
    }
}
