// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package view;

public class WindowInsetsWrapper {
    public final InsetsImpl impl = new InsetsImpl();

    public int getSystemWindowInsetTop() {
        // Always 0 in this stub, unlike androidx WindowInsetsCompat, which returns the window's
        // real top system inset.
        return 0;
    }
}
