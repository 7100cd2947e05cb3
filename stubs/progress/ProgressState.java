// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package progress;

public class ProgressState {
    public Object listener;
    public long bytesRead;
    public long lastReported;
}
