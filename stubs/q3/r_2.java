// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package q3;

public class r_2 {
    public com.google.android.gms.internal.ads.FlagValues c = new com.google.android.gms.internal.ads.FlagValues();
    public static q3.r_2 d = new q3.r_2();
}
