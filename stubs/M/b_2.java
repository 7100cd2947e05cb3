// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package M;

// Called when an operation is cancelled.
public interface b_2 {
    void g();
}
