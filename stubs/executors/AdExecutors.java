// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package executors;

public class AdExecutors {
    public static java.util.concurrent.Executor background;
}
