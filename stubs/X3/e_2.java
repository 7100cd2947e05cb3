// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package X3;

// Version info of a loaded library.
public class e_2 {
}
