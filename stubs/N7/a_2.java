// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package N7;

// Position info of an item before or after a layout.
public class a_2 {
}
