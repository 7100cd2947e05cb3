// Stand-in for the media item's DRM configuration builder, merged under a measurement name: no DRM is set.
package com.google.android.gms.internal.measurement;

import android.net.Uri;
import java.util.UUID;

public class Z1 {
    /** The licence URI. */
    public Uri a;
    /** The DRM scheme. */
    public UUID e;
}
