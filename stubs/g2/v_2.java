// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package g2;

public class v_2 extends U4.b_2 {
}
