// Stand-in for the Play-services binder proxy base: no service is ever bound, so nothing is sent.
package ipc;

import android.os.Parcel;

public class BinderProxy {
    public Parcel obtainParcel() {
        return Parcel.obtain();
    }

    /** Sends the parcel as the given call; here it is only recycled. */
    public void transact(Parcel data, int code) {
        data.recycle();
    }
}
