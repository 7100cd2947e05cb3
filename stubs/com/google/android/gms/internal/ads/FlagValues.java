// Stand-in for the ads SDK's flag store: every flag reads as its default value.
package com.google.android.gms.internal.ads;

public class FlagValues {
    public Object a(a7_2 key) {
        return key.value;
    }

    public Object get(a7_2 key) {
        return key.value;
    }

    public Object read(a7_2 key) {
        return key.value;
    }
}
