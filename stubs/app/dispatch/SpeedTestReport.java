// Stand-in for the speed-test library's report task target: the session whose meter is read.
package app.dispatch;

public class SpeedTestReport {

    public final Object session;

    public SpeedTestReport(SpeedTestSession session) {
        this.session = session;
    }
}
