// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package R4;

public interface p_2 {
}
