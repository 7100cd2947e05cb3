/*
 * Static argument checks that throw at once on bad input, alongside shared pool and factory
 * instances that are built once when the class loads and then reused by any code reading these
 * fields.
 */
package app.check;

import pools.ObjectPool;

import app.service.AdsInitializer;
import app.service.CacheEntryFactory;
import app.service.CallbackPool;

public abstract class Preconditions {

    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) throw new NullPointerException(errorMessage);
    }

    /**
     * Zero and negatives fail: value 0 with name "size" throws with the message "size > 0 required
     * but it was 0".
     */
    public static void checkPositive(int value, String name) {
        if (value <= 0) {throw new IllegalArgumentException(name + " > 0 required but it was " + value);}
    }

    public static final AdsInitializer ioExecutor = new AdsInitializer(13);

    public static final ObjectPool objectPool = new ObjectPool(3);
    public static final CacheEntryFactory cacheEntryFactory = new CacheEntryFactory(13);
    public static final CallbackPool callbackPool = new CallbackPool(13);

    public static final CacheEntryFactory intCachePool = new CacheEntryFactory(14);
    public static final CallbackPool longCachePool = new CallbackPool(14);
}
