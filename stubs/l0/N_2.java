// Stand-in for the media player library's MimeTypes helper (R8 name); no mime type is flagged.
package l0;

public class N_2 {
    public static boolean m(Object mimeType) { return false; }
}
