// Stand-in for the UMP consent SDK: no consent form is shown; compile-level only.
package consent;

public interface ContextSupplier {
    default Object createState() { return null; }
}
