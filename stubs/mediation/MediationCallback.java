// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package mediation;

public interface MediationCallback {
    default void onFailure(com.google.android.gms.internal.ads.Ko p0) { }
}
