// Stand-in for the media player library's PlaybackException: b() is the error code name.
package l0;

public class Q_2 extends Exception {
    public final int errorCode;

    public Q_2(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public final String b() {
        switch (errorCode) {
            case 2001: return "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
            case 2004: return "ERROR_CODE_IO_BAD_HTTP_STATUS";
            case 2005: return "ERROR_CODE_IO_FILE_NOT_FOUND";
            // Other codes get this name here, while media3 names each defined code.
            default: return "ERROR_CODE_IO_UNSPECIFIED";
        }
    }
}
