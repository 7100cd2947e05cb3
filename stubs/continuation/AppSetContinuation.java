// Stand-in for the Play-services app set ID internals merged into the first commit: no id is ever fetched.
package continuation;

import result.CompletionListener;
import tasks.Task;

/** Passes the app set ID result on unchanged. */
public class AppSetContinuation implements CompletionListener {
    public final Object owner;
    public final int kind;

    public AppSetContinuation(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object recoverAppSetId(Task task) {
        return task.isSuccessful() ? task.getResult() : null;
    }
}
