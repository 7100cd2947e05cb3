// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class ServiceHelper {
    public Object app;
    public Object inBackground;
    public session.SessionTimer sessionTimer;
    public void assertOnWorker() { }
    public app.service.EventController eventController() { return null; }
    public app.service.AppLogger logger() { return null; }
    public app.service.MeasurementPrefs prefs() { return null; }
}
