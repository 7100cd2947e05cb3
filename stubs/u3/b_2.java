// Stand-in for an ads/Firebase SDK internal: compile-level only, nothing here runs real work.
package u3;

public class b_2 {
    // The ads SDK's background executor; runs each task on the calling thread.
    public static final java.util.concurrent.Executor b = Runnable::run;
}
