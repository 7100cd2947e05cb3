// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package client;

public class AdListenerProxy {
    public void onFailedToLoad(int p0) throws android.os.RemoteException { }
}
