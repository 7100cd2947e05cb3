// Stand-in for the ads SDK's client-side flag: reads as the default it was made with.
package com.google.android.gms.internal.ads;

public class C7_2 {
    // a and b pick background / serial init threads, j the background ad load: all off here.
    public static final C7_2 a = new C7_2(Boolean.FALSE);
    public static final C7_2 b = new C7_2(Boolean.FALSE);
    public static final C7_2 j = new C7_2(Boolean.FALSE);

    private final Object value;

    public C7_2(Object value) {
        this.value = value;
    }

    public Object t() {
        return value;
    }
}
