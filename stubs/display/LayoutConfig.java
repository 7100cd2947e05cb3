// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package display;

// Where and how a message window is laid out.
public class LayoutConfig {
    public Integer gravity;
    public Integer height;
    public Integer width;
    public int windowFlags;
    public boolean animate;
}
