// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package measurement;

/** The measurement logger: one channel per level, each dropping what it is given. */
public class Logger {
    public final Channel verbose = new Channel();
    public final Channel debug = new Channel();
    public final Channel info = new Channel();
    public final Channel warning = new Channel();
    public final Channel error = new Channel();

    /** One log level. */
    public static class Channel {
        public void log(String message) {
        }

        public void log(Object arg, String message) {
        }

        public void logArg(Object arg, String message) {
        }

        public void logArgs(Object first, Object second, String message) {
        }

        public void logDetails(String message, Object... args) {
        }

        public void logValue(Object value, String message) {
        }

        public void logValues(Object first, Object second, String message) {
        }
    }
}
