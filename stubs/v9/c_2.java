// Stand-in for the rewarded ad's content callback: no ad is ever shown, so it never fires.
package v9;

public class c_2 {
    public c_2(Object request, C0.j rewardedAd, c5.j dataCallback, Boolean requestNewAd) {
    }
}
