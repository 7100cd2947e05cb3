// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package actions;

// An action without arguments.
public interface Action {
    void run();
}
