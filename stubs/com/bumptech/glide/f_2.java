// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package com.bumptech.glide;

import android.content.Context;

import java.util.ArrayList;

// An image request builder; nothing is loaded.
public class f_2 {
    public Object g0;
    public boolean i0;
    public ArrayList h0;

    public f_2(Object glide, g requestManager, Class resourceClass, Context context) {
    }

    public f_2 j(Object options) { return this; }

    public f_2 g() { return this; }

    public void q(Object target) { }
}
