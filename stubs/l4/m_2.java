// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package l4;

// Told when a task completes.
public interface m_2 {
    void a(n_2 task);
}
