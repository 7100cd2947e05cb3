// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package R4;

// Told how a future ended: its value (d) or its failure (s).
public interface p_2 {
    void d(Object value);

    void s(Throwable error);
}
