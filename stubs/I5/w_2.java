// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package I5;

public class w_2 {
}
