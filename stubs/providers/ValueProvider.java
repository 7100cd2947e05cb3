// Stand-in for a dependency-injection internal merged into the first commit: providers that hand out what they are given.
package providers;

/** Provides a value. */
public interface ValueProvider {
    Object get();
}
