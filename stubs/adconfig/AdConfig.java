// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package adconfig;

public class AdConfig {
    public static adconfig.AdConfig INSTANCE = new adconfig.AdConfig();
    public com.google.android.gms.internal.ads.FlagValues flags = new com.google.android.gms.internal.ads.FlagValues();
}
