// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package p;

import androidx.arch.core.executor.ArchTaskExecutor;

// The architecture task executor: hands on to AndroidX's.
public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 T() { return INSTANCE; }

    public void U(Runnable runnable) {
        ArchTaskExecutor.getInstance().postToMainThread(runnable);
    }
}
