// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package view;

public class InsetsImpl {
    public boolean isConsumed() {
        return false;
    }
}
