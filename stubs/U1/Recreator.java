// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package U1;

// Recreates the components an owner registered for recreation; nothing is registered.
public class Recreator {
    public Recreator(e_2 owner) {
    }
}
