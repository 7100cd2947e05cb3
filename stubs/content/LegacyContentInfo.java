// Stand-in for androidx.core's pre-API-25 input content info holder: keeps the values it is given.
package content;

import android.content.ClipDescription;
import android.net.Uri;

public final class LegacyContentInfo {

    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int flags;

    public LegacyContentInfo(Uri contentUri, ClipDescription description, Uri linkUri, int flags) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.flags = flags;
    }
}
