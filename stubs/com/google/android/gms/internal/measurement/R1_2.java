// Stand-in for a merged measurement helper: a pair of values (C, D) chosen by kind; compile-level only.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

public class R1_2 {
    public final int kind;
    public Object B;
    public Object C;
    public Object D;

    /** Counter pair by default: C and D are AtomicLongs. */
    public R1_2() {
        this.kind = 0;
        this.C = new AtomicLong();
        this.D = new AtomicLong();
    }

    public R1_2(Object owner, int kind) {
        this.kind = kind;
        this.B = owner;
        this.D = new HashMap();
    }

    /** Closes what this helper shows. */
    public void l() {
    }
}
