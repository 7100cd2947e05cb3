// Stand-in for a Firebase internal: does nothing; compile-level only.
package model;

// An in-app message with the event that triggered it.
public class TriggeredInAppMessage {
    public InAppMessage inAppMessage;
    public String triggeringEvent;
}
