// Stand-in for a Firebase internal: does nothing; compile-level only.
package sessions;

public class Session {
}
