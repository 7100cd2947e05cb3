// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package N3;

// A service client that can be disconnected.
public class f_2 {
    public void k() {
    }
}
