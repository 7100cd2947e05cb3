// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package adclient;

public class AdConfig {
    public static adclient.AdConfig INSTANCE = new adclient.AdConfig();
    public com.google.android.gms.internal.ads.FlagValues flags = new com.google.android.gms.internal.ads.FlagValues();
}
