// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package p3;

// Reports an exception under a tag; nothing is sent.
public class ErrorReporter {
    public void h(String tag, Throwable error) {
    }
}
