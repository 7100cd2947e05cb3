// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package com.bumptech.glide;

import android.content.Context;

// An image request manager registered with its lifecycle.
public class g {
    public Object B;
    public Context C;
    public Lifecycle D;

    public interface Lifecycle {
        void h(g listener);
    }
}
