// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package display;

public class WindowSwipeDismissListener {
}
