// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package M4;

// Supplies a value.
public interface r_2 {
    Object get();
}
