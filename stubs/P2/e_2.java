// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package P2;

// A single image request: clear (c), complete (f), cleared (e), begin (a).
public class e_2 implements b_2 {
    /**
     * Starts nothing, so f stays false, whereas Glide's SingleRequest begin starts loading and the
     * request later reports complete.
     */
    public void a() {
    }

    public void c() {
    }

    public boolean e() {
        return false;
    }

    public boolean f() {
        return false;
    }
}
