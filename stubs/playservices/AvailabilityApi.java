// Stand-in for a Play-services internal merged into the first commit: does nothing.
package playservices;

/** Play-services availability checks. */
public class AvailabilityApi {
}
