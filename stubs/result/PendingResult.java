// Stand-in for the Play-services tasks API: a task that completes once and tells its listeners.
package result;

import android.os.Parcel;
import android.os.Parcelable;

/** A saved activity result. */
public class PendingResult implements Parcelable {
    public int resultCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
    }

    @Override
    public String toString() {
        return "PendingResult{resultCode=" + resultCode + "}";
    }
}
