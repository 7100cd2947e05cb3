// Stand-in for the speed-test library's transfer report: compile-level only.
package app.ads.task;

public class DownloadStatus {
    public float data;
}
