// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package flags;

public class FlagRegistry {
    public static flags.FlagRegistry instance = new flags.FlagRegistry();
    public com.google.android.gms.internal.ads.FlagValues store = new com.google.android.gms.internal.ads.FlagValues();
}
