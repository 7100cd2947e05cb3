// Stand-in for a Play-services internal merged into the first commit: does nothing.
package relay;

public class RelayTask {
    public Object source;
}
