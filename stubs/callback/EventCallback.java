// Stand-in for the analytics SDK's event callback: receives the public name of a logged event.
package callback;

public interface EventCallback {
    void onEvent(String name);
}
