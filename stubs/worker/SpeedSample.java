// Stand-in for the speed-test library's report: overall rate in bits/s and the last two sample speeds in bytes/s.
package worker;

import java.math.BigDecimal;

public class SpeedSample {

    public final BigDecimal rate;
    public final BigDecimal previousSpeed;
    public final BigDecimal currentSpeed;

    public SpeedSample(BigDecimal rate, BigDecimal previousSpeed, BigDecimal currentSpeed) {
        this.rate = rate;
        this.previousSpeed = previousSpeed;
        this.currentSpeed = currentSpeed;
    }
}
