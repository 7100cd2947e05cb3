// Stand-in for an ads/Firebase SDK internal: compile-level only, nothing here runs real work.
package q3;

public class s_2 {
    public s_2(Object contentCallback) {
    }
}
