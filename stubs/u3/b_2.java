// Stand-in for an ads/Firebase SDK internal: compile-level only, nothing here runs real work.
package u3;

public class b_2 {
}
