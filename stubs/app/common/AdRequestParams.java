// Stand-in (library role): compile-level only.
package app.common;

public class AdRequestParams {
}
