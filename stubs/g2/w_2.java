// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package g2;

public interface w_2 {
    U4.b_2 x = null;
}
