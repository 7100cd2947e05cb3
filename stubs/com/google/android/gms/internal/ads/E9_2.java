// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class E9_2 extends v3.a_2 {
    public q3.J_2 c;
    public void b(android.app.Activity p0) { }
}
