// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package c8;

import e8.b_2;

// An observer of a stream: complete, next value, subscribe, error.
public interface i_2 {
    void c();

    void d(Object value);

    void e(b_2 disposable);

    void onError(Throwable error);
}
