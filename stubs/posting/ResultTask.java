// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package posting;

import java.io.IOException;

/** Hands a fetch result back to its runner. */
public class ResultTask implements Runnable {
    public final int kind;
    public Object runner;
    public int responseCode;
    public IOException error;
    public byte[] body;

    public ResultTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
