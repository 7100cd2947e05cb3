// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class MeasurementStore {
    public java.util.concurrent.atomic.AtomicReference cachedInstanceId;
    public app.service.ConsentSettings consentState() { return null; }
}
