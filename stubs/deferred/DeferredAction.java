// Stand-in for a Play-services internal merged into the first commit: does nothing.
package deferred;

public class DeferredAction {
    public void perform() {
    }
}
