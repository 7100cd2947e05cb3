// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package g3;

// An executor of posted work.
public class j {
    public void q(Runnable runnable) {
        runnable.run();
    }
}
