// Stand-in (library role): compile-level only.
package ui;

public interface MessageBinding {
}
