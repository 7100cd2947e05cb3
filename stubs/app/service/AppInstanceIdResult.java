// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package app.service;

/** The app instance id answer of the measurement service. */
public class AppInstanceIdResult {
    public String appInstanceId;
}
