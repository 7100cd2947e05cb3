// Stand-in for the media player library's component suppliers (a value or context, and which component it supplies).
package source;

public class ComponentProvider {
    public final Object value;
    public final int kind;

    public ComponentProvider(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
