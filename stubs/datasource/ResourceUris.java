// Stand-in for the media player library's RawResourceDataSource uri helper.
package datasource;

import android.net.Uri;

public final class ResourceUris {
    private ResourceUris() {
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse("rawresource:///" + rawResourceId);
    }
}
