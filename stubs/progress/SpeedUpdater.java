// Stand-in for the speed-test screen's UI update task: keeps the speed it was given; the screen reads its own statics.
package progress;

public class SpeedUpdater implements Runnable {

    public final Object handler;
    public final double speed;
    public final int kind;

    public SpeedUpdater(Object handler, double speed, int kind) {
        this.handler = handler;
        this.speed = speed;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
