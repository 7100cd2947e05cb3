// Stand-in for androidx.core's input content info wrapper from API 25: wraps the platform's InputContentInfo.
package app.callback;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoWrapper {
    public final InputContentInfo info;

    public ContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
