// Stand-in for the interstitial ad's content callback: no ad is ever shown, so it never fires.
package v9;

public class b_2 {
    public b_2(Object request, C0.j interstitialAd, int position) {
    }
}
