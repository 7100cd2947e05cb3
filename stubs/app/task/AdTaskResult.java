// Stand-in (library role): compile-level only.
package app.task;

public class AdTaskResult {
}
