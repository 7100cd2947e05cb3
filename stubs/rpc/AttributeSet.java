// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package rpc;

public class AttributeSet {
    /** A typed attribute key. */
    public static final class Key<T> {
        public final String name;

        public Key(String name) {
            this.name = name;
        }
    }
}
