// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package functions;

// Maps a value.
public interface Function {
    Object apply(Object value);
}
