// Stand-in (library role): compile-level only.
package listeners;

public interface StateListener {
}
