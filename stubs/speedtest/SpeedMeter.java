// Stand-in for the speed-test library's meter: downloads the given URL and reports the measured speed to its listener.
package speedtest;

import android.util.Log;

import java.io.InputStream;
import java.math.BigDecimal;

import app.dispatch.SpeedTestReport;
import app.dispatch.SpeedTestSession;
import app.dispatch.TaskRunnable;
import http.HttpClient;
import okhttp3.Request;
import okhttp3.Response;
import worker.SpeedSample;

public class SpeedMeter {

    private static final long SAMPLE_MS = 250L;

    public Object javaListener;
    public int sampleIndex;
    public int sampleCount;
    private volatile boolean stopped;
    private long totalBytes;
    private long startNanos;
    private BigDecimal previousSpeed = BigDecimal.ZERO;
    private BigDecimal currentSpeed = BigDecimal.ZERO;

    // listener: the CallbackHandler (kind of the speed screen) that gets onSpeedUpdate; sampleCount: reports at most.
    public SpeedMeter(Object listener, int sampleCount) {
        this.javaListener = listener;
        this.sampleCount = sampleCount;
    }

    public static synchronized SpeedSample snapshot(SpeedMeter meter) {
        double seconds = Math.max(1e-3, (System.nanoTime() - meter.startNanos) / 1e9);
        BigDecimal rate = BigDecimal.valueOf(meter.totalBytes * 8 / seconds);
        return new SpeedSample(rate, meter.previousSpeed, meter.currentSpeed);
    }

    // Downloads url on a background thread; each sample runs TaskRunnable kind 1, the end kind 0.
    public void start(String url) {
        SpeedTestReport report = new SpeedTestReport(new SpeedTestSession(this));
        Thread thread = new Thread(() -> {
            startNanos = System.nanoTime();
            long sampleStart = startNanos;
            long sampleBytes = 0;
            try (Response response = new HttpClient().okHttp.newCall(new Request.Builder().url(url).build()).execute()) {
                InputStream in = response.body().byteStream();
                byte[] buffer = new byte[16 * 1024];
                int read;
                while (!stopped && sampleIndex < sampleCount && (read = in.read(buffer)) != -1) {
                    totalBytes += read;
                    sampleBytes += read;
                    long now = System.nanoTime();
                    if (now - sampleStart >= SAMPLE_MS * 1_000_000L) {
                        sample(sampleBytes, now - sampleStart);
                        sampleStart = now;
                        sampleBytes = 0;
                        new TaskRunnable(report, 1).run();
                    }
                }
                if (sampleBytes > 0) {
                    sample(sampleBytes, System.nanoTime() - sampleStart);
                }
                new TaskRunnable(report, 0).run();
            } catch (Exception e) {
                Log.w("SpeedMeter", "download failed: " + url, e);
            }
        }, "speed-test");
        thread.start();
    }

    public void stop() {
        stopped = true;
    }

    private synchronized void sample(long bytes, long nanos) {
        previousSpeed = currentSpeed;
        currentSpeed = BigDecimal.valueOf(bytes / Math.max(1e-3, nanos / 1e9));
        sampleIndex++;
    }
}
