// Stand-in for the snowfall library's flake: position, speed, size and alpha, reset above the top edge.
package snow;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

import widgets.SnowfallParams;

/**
 * Unlike the library's flake, this one has no per-frame update and sets x and y only in reset.
 */
public class Snowflake {

    private static final Random RANDOM = new Random();

    public final SnowfallParams params;
    public boolean enabled = true;
    public boolean recycling = true;
    public boolean parked;
    public double x;
    public double y;
    public double dx;
    public double dy;
    public int size;
    public int alpha;
    private Paint paint;

    public Snowflake(SnowfallParams params) {
        this.params = params;
        reset(null);
    }

    public boolean isActive() {
        return enabled;
    }

    public Paint paint() {
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFFFFFFFF);
            paint.setStyle(Paint.Style.FILL);
        }
        return paint;
    }

    // Places the flake at a random x; y is the given value, or a random height when null.
    public void reset(Double startY) {
        size = params.sizeMin + RANDOM.nextInt(Math.max(1, params.sizeMax - params.sizeMin));
        alpha = params.alphaMin + RANDOM.nextInt(Math.max(1, params.alphaMax - params.alphaMin));
        double speed = params.speedMin + RANDOM.nextInt(Math.max(1, params.speedMax - params.speedMin));
        double angle = Math.toRadians(RANDOM.nextInt(2 * params.angleMax + 1) - params.angleMax);
        dx = speed * Math.sin(angle);
        dy = speed * Math.cos(angle);
        x = RANDOM.nextDouble() * Math.max(1, params.width);
        y = startY != null ? startY : RANDOM.nextDouble() * Math.max(1, params.height);
        paint().setAlpha(alpha);
    }

    /**
     * Always draws a circle, where the library draws the flake's image when one is given.
     */
    public void draw(Canvas canvas) {
        canvas.drawCircle((float) x, (float) y, size, paint());
    }
}
