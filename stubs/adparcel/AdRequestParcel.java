// Stand-in for the ads SDK's parcelled ad request: the request's extras.
package adparcel;

import android.os.Bundle;

public class AdRequestParcel {
    public final Bundle extras;

    public AdRequestParcel(Bundle extras) {
        this.extras = extras;
    }
}
