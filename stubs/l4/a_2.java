// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package l4;

// A continuation: turns a finished task into the next result.
public interface a_2 {
    Object h(n_2 task);
}
