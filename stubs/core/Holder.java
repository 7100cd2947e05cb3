// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package core;

public class Holder {
    public Object value;
}
