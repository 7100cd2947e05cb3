// Stand-in for the media player library's shaded ImmutableCollection.Builder (R8 names).
package N4;

public class H_2 {
    /** Capacity for minCapacity elements: grows by half again, at least to minCapacity. */
    public static int l(int oldCapacity, int minCapacity) {
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }
}
