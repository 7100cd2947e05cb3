// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package w3;

// A function applied to a value, as run inside a database transaction.
public interface c_2 {
    Object k_4(Object value);
}
