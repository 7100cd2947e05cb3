// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package androidx.activity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

// The activity result registry's bookkeeping, under its R8 field names.
public class l_2 {
    public final HashMap a = new HashMap();
    public final HashMap b = new HashMap();
    public final HashMap c = new HashMap();
    public final ArrayList d = new ArrayList();
    public final HashMap e = new HashMap();
    public final LinkedHashMap f = new LinkedHashMap();
    public final Bundle g_2 = new Bundle();
}
