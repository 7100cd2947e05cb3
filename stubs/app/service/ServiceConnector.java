// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class ServiceConnector {
    public app.service.RemoteEventService remoteService;
    public app.service.RemoteEventService service;
    public void afterRemoteCall() { }
    public ResultDelivery dispatcher() { return new ResultDelivery(); }
    public ResultDelivery getDispatcher() { return new ResultDelivery(); }
    public app.service.AppLogger getLogger() { return null; }
    public app.service.IdentityStore identityStore() { return null; }
    public app.service.AppLogger logger() { return null; }
    public void markActive() { }
    public app.service.MeasurementStore storage() { return null; }
}
