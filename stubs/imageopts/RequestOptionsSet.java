// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package imageopts;

public class RequestOptionsSet {
    public static final RequestOptionsSet DEFAULT = new RequestOptionsSet();
}
