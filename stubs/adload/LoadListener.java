// Stand-in (library role): compile-level only.
package adload;

public interface LoadListener {
}
