// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package handler;

// Told when its owner stops, or when the shown page changes; both do nothing by default.
public interface ResultHandler {
    default void onStop() {
    }

    default void onPageChanged(int page) {
    }
}
