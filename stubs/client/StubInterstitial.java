// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package client;

public class StubInterstitial {
    public client.AdListenerProxy listener;
}
