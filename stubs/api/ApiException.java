// Stand-in for Play services' ApiException: a failure with its status code.
package api;

public class ApiException extends Exception {
    public static class Status {
        public int code;
    }

    public final Status status = new Status();

    public ApiException(int code) {
        // The message here is only the code, while Play services also adds the status message.
        super(String.valueOf(code));
        status.code = code;
    }
}
