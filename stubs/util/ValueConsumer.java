// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package util;

// Takes a value.
public interface ValueConsumer {
    void accept(Object value);
}
