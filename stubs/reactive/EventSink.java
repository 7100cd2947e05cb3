// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package reactive;

import disposables.Subscription;

public interface EventSink {
    void onSubscribe(Subscription subscription);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
