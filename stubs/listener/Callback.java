// Stand-in for the WebView-compat callback type the merged handler implements: a marker.
package listener;

public interface Callback {
}
