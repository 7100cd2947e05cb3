// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package imagemodel;

public class StringHeaderFactory {
    public final String value;

    public StringHeaderFactory(String value) {
        this.value = value;
    }
}
