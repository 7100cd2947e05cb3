// Stand-in for the lazy holder of OneSignal's SDK instance.
package push;

import com.onesignal.internal.OneSignalImp;

public class OneSignalHolder {
    private OneSignalImp value;

    public synchronized Object getValue() {
        if (value == null) {
            value = new OneSignalImp();
        }
        return value;
    }
}
