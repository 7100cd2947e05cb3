// Stand-in (library role): compile-level only.
package helpers;

public class TransferHelper {
}
