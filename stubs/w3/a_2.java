// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package w3;

// A mediation adapter.
public class a_2 {
}
