// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package closing;

import java.io.Closeable;

public final class Closeables {
    // Closes the resource; a close failure is added to the pending failure, if any.
    public static void closeFinally(Closeable closeable, Throwable failure) {
        if (closeable == null) {
            return;
        }
        // With no pending failure, a close error is swallowed; Kotlin's closeFinally rethrows it.
        try {
            closeable.close();
        } catch (Throwable t) {
            if (failure != null) {
                failure.addSuppressed(t);
            }
        }
    }
}
