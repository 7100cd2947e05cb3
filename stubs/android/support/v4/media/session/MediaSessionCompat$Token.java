// Stand-in for the media compat library (R8 names): compile-level only.
package android.support.v4.media.session;

// A media session's token.
public class MediaSessionCompat$Token {
}
