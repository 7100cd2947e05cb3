// Stand-in for the settable future's cancellation marker.
package futures;

/** Marks a cancelled future. */
public final class Cancellation {
    public final boolean interrupted;

    public Cancellation(boolean interrupted) {
        this.interrupted = interrupted;
    }
}
