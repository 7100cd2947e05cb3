// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class PackageRequest {
    public String name;
    public Object origin;
    public app.service.EventParams params;
    public long timestamp;
    public PackageRequest(String p0, Object p1, Object p2, Object p3) {
    }
}
