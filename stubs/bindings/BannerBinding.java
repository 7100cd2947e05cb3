// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package bindings;

public class BannerBinding {
}
