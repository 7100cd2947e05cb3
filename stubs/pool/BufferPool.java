// Stand-in for an image-loader (Glide) internal merged into the first commit.
package pool;

import java.lang.reflect.Array;

/** Hands out arrays; returned arrays are not kept. */
public class BufferPool {
    public Object get(int size, Class arrayClass) {
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    public void put(Object array) {
    }
}
