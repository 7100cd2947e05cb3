// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package L3;

// A Play services client that names its minimum version.
public class c_2 {
    public int e() { return 0; }
}
