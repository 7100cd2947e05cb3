// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package y0;

// A provisioning request.
public class u_2 {
}
