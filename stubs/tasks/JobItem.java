// Stand-in for the push SDK's notification job item: compile-level only.
package tasks;

public class JobItem {
}
