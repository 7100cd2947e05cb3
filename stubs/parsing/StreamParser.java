// Stand-in for a media player (ExoPlayer/media3) library type.
package parsing;

import android.net.Uri;

import datasource.SourceInputStream;

import java.io.IOException;

public interface StreamParser {
    Object parseXml(Uri uri, SourceInputStream inputStream) throws IOException;
}
