// Stand-in (library role): compile-level only.
package api;

public class ApiException {
}
