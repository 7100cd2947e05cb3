// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package adsclient;

public class AdsConfigHub {
    public com.google.android.gms.internal.ads.FlagValues flagStore = new com.google.android.gms.internal.ads.FlagValues();
    public static adsclient.AdsConfigHub shared = new adsclient.AdsConfigHub();
}
