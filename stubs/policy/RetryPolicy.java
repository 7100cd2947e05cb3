// Stand-in for the media player library's DefaultLoadErrorHandlingPolicy.
package policy;

public class RetryPolicy {
    public final boolean flag;

    public RetryPolicy(boolean flag) {
        this.flag = flag;
    }
}
