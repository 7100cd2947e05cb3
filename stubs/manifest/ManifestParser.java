// Stand-in for a media player (ExoPlayer/media3) library type.
package manifest;

import org.xmlpull.v1.XmlPullParser;

public class ManifestParser {
    public ManifestParser(String p0) {
    }

    public StreamManifest parse(XmlPullParser parser) {
        return null;
    }
}
