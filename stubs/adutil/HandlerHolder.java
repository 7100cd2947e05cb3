// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package adutil;

public class HandlerHolder {
}
