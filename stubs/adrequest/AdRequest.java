// Stand-in for the ads SDK's ad request: the extras it was built with.
package adrequest;

import adparcel.AdRequestParcel;
import android.os.Bundle;
import builder.AdRequestBuilder;

public class AdRequest {
    public final Bundle extras;
    public AdRequestParcel parcel;

    public AdRequest(AdRequestBuilder builder) {
        this.extras = builder.extras;
        this.parcel = new AdRequestParcel(extras);
    }
}
