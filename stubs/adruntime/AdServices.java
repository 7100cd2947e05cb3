// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package adruntime;

public class AdServices {
    public static adruntime.AdServices INSTANCE = new adruntime.AdServices();
    public adutil.LinkOpener linkOpener;
}
