// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package U1;

import android.os.Bundle;

import q.f_2;

// A saved state registry: attached (a), restored (b), providers (d), restored state (e).
public class d_2 {
    public boolean a;
    public boolean b;
    public final f_2 d = new f_2();
    public Bundle e;
}
