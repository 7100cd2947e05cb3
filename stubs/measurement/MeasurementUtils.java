// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package measurement;

public class MeasurementUtils {
    public Object owner;

    public boolean isValidDeepLink(String deepLink) {
        return false;
    }

    public boolean recordDeepLink(String deepLink, double timestamp) {
        return false;
    }
}
