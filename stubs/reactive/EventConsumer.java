// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package reactive;

// Takes each event of a stream.
public interface EventConsumer {
    void accept(Object value);
}
