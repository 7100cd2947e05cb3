// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package clientapi;

import playservices.ConnectionOutcome;

// Told how a sign-in ended.
public class SignInCallbacks {
    public void onFailure(ConnectionOutcome outcome) {
    }
}
