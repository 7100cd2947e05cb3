// Stand-in for a Play services client internal: no service is bound; compile-level only.
package clientapi;

public class AvailabilityContext {
    public playservices.AvailabilityApi availability;
    public android.content.Context context;
}
