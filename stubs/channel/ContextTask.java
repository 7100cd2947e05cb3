// Stand-in for a gRPC channel internal merged into the first commit: compile-level only, no job reaches it.
package channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A task that runs its body in a context. */
public class ContextTask {
    public Function0<Unit> body;
}
