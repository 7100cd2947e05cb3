// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package measurement;

/** Base of the measurement components: thread and state checks that always pass. */
public class Component {
    public Object app;
    private final Logger logger = new Logger();

    public void initialize() {
    }

    public void assertOnWorker() {
    }

    public void assertInitialized() {
    }

    public Logger logger() {
        return logger;
    }
}
