// Stand-in for the media session's controller record (R8 name).
package z1;

public class H_2 {
    public x_2 g;
}
