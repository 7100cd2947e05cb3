// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package adclient;

public class ErrorInfo {
    public int errorCode;
    public String errorMessage;
}
