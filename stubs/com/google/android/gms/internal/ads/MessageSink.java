// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class MessageSink {
    public void b(Map message) { }
}
