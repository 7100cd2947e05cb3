// Stand-in (library role): compile-level only.
package settings;

public class Settings {
}
