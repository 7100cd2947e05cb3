// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

import com.google.android.gms.internal.measurement.Z_2;

import java.util.List;

// Hands measurement results back to the remote caller; nothing is sent.
public class ResultDelivery {
    public void deliverAppInstanceId(String appInstanceId, Z_2 receiver) { }

    public void deliver(Z_2 receiver, List values) { }
}
