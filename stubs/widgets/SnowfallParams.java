// Stand-in for the snowfall library's parameters: view size and the flake ranges.
package widgets;

public class SnowfallParams {

    public int width;
    public int height;
    public boolean fadeEnabled = true;
    public int sizeMin = 2;
    public int sizeMax = 8;
    public int alphaMin = 150;
    public int alphaMax = 250;
    public int speedMin = 2;
    public int speedMax = 8;
    public int angleMax = 10;

    public SnowfallParams(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
