// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package errors;

// A remote call failure with its status code.
public class RemoteCallException extends RuntimeException {
    public final int code;

    public RemoteCallException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
