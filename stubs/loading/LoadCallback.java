// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package loading;

public interface LoadCallback {
    void onLoadFailed(Exception p0);
    void onLoaded();
}
