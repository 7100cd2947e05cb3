// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package work;

public class WorkScheduler {
    public static class Tracker {
        public void enqueue(WorkToken token, workextras.StartParams params) {
        }
    }

    public Tracker tracker = new Tracker();
}
