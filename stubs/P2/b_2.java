// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package P2;

// An image request.
public interface b_2 {
}
