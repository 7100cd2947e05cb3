// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package display;

public class LayoutConfig {
    public Integer gravity;
    public int height;
    public int width;
    public int windowFlags;
}
