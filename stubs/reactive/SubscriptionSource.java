// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package reactive;

import emitting.Emitter;

// A source that subscribes an emitter.
public interface SubscriptionSource {
    void subscribe(Emitter emitter);
}
