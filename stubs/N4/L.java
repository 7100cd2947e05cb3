// Stand-in for the media player library's shaded ImmutableCollection (R8 name).
package N4;

public class L {
}
