// Stand-in for the speed-test library's session: the meter it runs.
package app.dispatch;

import speedtest.SpeedMeter;

public class SpeedTestSession {

    public final SpeedMeter meter;

    public SpeedTestSession(SpeedMeter meter) {
        this.meter = meter;
    }
}
