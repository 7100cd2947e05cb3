// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package com.google.android.gms.internal.measurement;

import java.util.Map;

/** A script-engine event: name, timestamp and parameters. */
public class d_2 {
    public static final Object d = new Object();

    public final String a;
    public final long timestamp;
    public final Map params;

    public d_2(String name, long timestamp, Map params) {
        this.a = name;
        this.timestamp = timestamp;
        this.params = params;
    }
}
