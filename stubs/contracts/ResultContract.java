// Stand-in (library role): compile-level only.
package contracts;

public class ResultContract {
}
