// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class ServiceBinder {
    public app.service.MeasurementEngine engine;
    public void processEvent(Object p0, Object p1) { }
}
