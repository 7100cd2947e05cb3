// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package measurement;

public class HostHolder {
    public MeasurementHost host;
}
