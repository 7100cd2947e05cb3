// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package androidx.activity;

// A lifecycle observer of a saved state registry.
public class e_2 {
    public e_2(Object registry, int kind) {
    }
}
