// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package Q1;

import N7.a_2;

import pools.ObjectPool;

// A record of an item's layout infos; flags say which are set.
public class l0_2 {
    public static final ObjectPool d = new ObjectPool(0);

    public int a;
    public a_2 b;
    public a_2 c;

    /**
     * Always makes a new record and never takes one from d, unlike RecyclerView's
     * InfoRecord.obtain, which reuses pooled records.
     */
    public static l0_2 a() {
        return new l0_2();
    }
}
