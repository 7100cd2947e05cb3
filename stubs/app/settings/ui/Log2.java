// Stand-in (library role): compile-level only.
package app.settings.ui;

public class Log2 {
}
