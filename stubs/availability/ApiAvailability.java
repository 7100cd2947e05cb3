// Stand-in for Play-services availability: compile-level only.
package availability;

public class ApiAvailability {
    public static final ApiAvailability DEFAULT = new ApiAvailability();
}
