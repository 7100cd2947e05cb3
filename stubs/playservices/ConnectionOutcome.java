// Stand-in for a Play-services internal merged into the first commit: does nothing.
package playservices;

/** The result of a connection attempt. */
public class ConnectionOutcome {
    public final int statusCode;

    public ConnectionOutcome(int statusCode) {
        this.statusCode = statusCode;
    }
}
