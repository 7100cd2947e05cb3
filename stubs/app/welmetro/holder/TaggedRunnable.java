// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package app.welmetro.holder;

import com.google.android.gms.internal.ads.ft;

// Reports an ads SDK error to a listener; no ad ever loads, so nothing is reported.
public class TaggedRunnable implements Runnable {
    public TaggedRunnable(ft listener, Throwable error, int kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
