// Stand-in for the ads SDK's ad size.
package k3;

public class e_2 {
    public static final e_2 h = new e_2(320, 50);

    public final int width;
    public final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
