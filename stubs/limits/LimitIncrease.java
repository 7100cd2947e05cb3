// Stand-in for a library internal merged into the first commit: compile-level only, no job reaches it.
package limits;

public class LimitIncrease {
    public long current;
    public Object limit;
}
