// Stand-in for the Play-services app set ID internals merged into the first commit: no id is ever fetched.
package lantevik.welmetro.storage;

/** The app set ID could not be stored. */
public class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}
