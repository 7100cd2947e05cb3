// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package imagecache;

public class CachePolicy {
    public static final CachePolicy DEFAULT = new CachePolicy();
}
