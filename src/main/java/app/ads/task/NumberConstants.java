/*
 * Decimal constants and a half-even (banker's) rounding mode shared as statics; the upload task
 * sends HUNDRED as its final progress value.
 */
package app.ads.task;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class NumberConstants {
    public static final BigDecimal HUNDRED = new BigDecimal("100");
    public static final BigDecimal THOUSAND = new BigDecimal("1000");
    public static final BigDecimal EIGHT = new BigDecimal("8");
    public static final RoundingMode ROUNDING = RoundingMode.HALF_EVEN;
}
