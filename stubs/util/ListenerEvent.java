// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package util;

// An event sent to one listener.
public interface ListenerEvent {
    void invoke(Object listener);
}
