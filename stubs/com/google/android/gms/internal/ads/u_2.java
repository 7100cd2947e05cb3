// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class u_2 {
    public java.lang.reflect.Constructor a_4() throws ClassNotFoundException { return null; }
}
