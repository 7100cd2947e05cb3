// Stand-in (library role): compile-level only.
package startup;

public class SettingsCallback {
}
