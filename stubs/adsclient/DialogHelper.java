// Stand-in for an ads/Firebase SDK internal: compile-level only, nothing here runs real work.
package adsclient;

public class DialogHelper {
    public void onButtonClick() { }
}
