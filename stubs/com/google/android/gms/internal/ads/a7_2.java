// Stand-in for the ads SDK's flag key: it carries the default value that is read back, since no server config is fetched.
package com.google.android.gms.internal.ads;

public class a7_2 {
    public final Object value;

    public a7_2(Object value) {
        this.value = value;
    }
}
