// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package adclient;

public class AdsRegistry {
    public com.google.android.gms.internal.ads.FlagValues flags = new com.google.android.gms.internal.ads.FlagValues();
    public static adclient.AdsRegistry instance = new adclient.AdsRegistry();
}
