// Stand-in for Gson's JsonIOException under a renamed name: an unchecked wrapper of a write failure.
package error;

public class JsonWriteException extends RuntimeException {

    public JsonWriteException(int marker, Throwable cause) {
        super(cause);
    }
}
