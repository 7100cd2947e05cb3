// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package y0;

// Creates provisioning requests.
public class a_2 {
    public u_2 m() { return new u_2(); }
}
