// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package adutil;

public class ErrorReport {
    public ErrorReport(Object p0) {
    }
    public ErrorReport(Object p0, Object p1) {
    }
}
