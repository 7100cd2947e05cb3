// Stand-in for a Firebase internal: does nothing; compile-level only.
package messaging;

// The event that triggers a campaign.
public class TriggeringCondition {
    public TriggerEvent getEvent() { return new TriggerEvent(); }
}
