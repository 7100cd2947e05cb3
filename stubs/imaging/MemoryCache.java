// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package imaging;

public class MemoryCache {
    public MemoryCache(int maxSize) {
    }
}
