// Stand-in for the media compat library (R8 names): compile-level only.
package android.support.v4.media.session;

// A media session: its implementation (a) holds the token (c).
public class q_2 {
    public static class Impl {
        public MediaSessionCompat$Token c;
    }

    public Impl a = new Impl();
}
