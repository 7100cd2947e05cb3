// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package q3;

public class J_2 {
}
