// Stand-in for the UMP consent SDK: no consent form is shown; compile-level only.
package consent;

public class ConsentState {
}
