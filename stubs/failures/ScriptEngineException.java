// Stand-in for a library internal merged into the first commit: compile-level only, no job reaches it.
package failures;

/** No JavaScript engine could be had. */
public class ScriptEngineException extends Exception {
    public ScriptEngineException(String message) {
        super(message);
    }
}
