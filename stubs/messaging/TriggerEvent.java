// Stand-in for a Firebase internal: does nothing; compile-level only.
package messaging;

// A named event.
public class TriggerEvent {
    public String getName() { return ""; }
}
