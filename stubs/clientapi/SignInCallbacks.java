// Stand-in for a Play services client internal: no service is bound; compile-level only.
package clientapi;

public class SignInCallbacks {
}
