// Stand-in (library role): compile-level only.
package callbacks;

public class PendingResult {
}
