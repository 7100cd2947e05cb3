// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class EventSubscription {
    public app.service.PropertyValue property;
}
