// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package e8;

// A subscription that can be disposed.
public interface b_2 {
}
