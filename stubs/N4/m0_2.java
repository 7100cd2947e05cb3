// Stand-in for the media player library's shaded ImmutableList (R8 names); F is the empty list.
package N4;

public class m0_2 extends L {
    public static final m0_2 F = new m0_2();
}
