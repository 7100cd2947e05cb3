// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import java.util.ArrayList;

/** The measurement SDK: no service is ever bound. */
public class k0_2 {
    public final String a = "FA";
    public final ArrayList e = new ArrayList();
    public Service i;

    /** Runs a task on the SDK's worker. */
    public void f(Runnable task) {
    }

    /** The bound measurement service. */
    public interface Service {
        void registerOnMeasurementEventListener(j0_2 listener) throws RemoteException;
    }
}
