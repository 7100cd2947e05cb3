/*
 * Resolves a named configuration value with a fallback default. A non-null argument wins, then the
 * default if ConfigHolder.instance is null, then on the main thread the last cached value. Off the
 * main thread it first refreshes the cached value of every flag in EventFlags.allFlags from its
 * supplier and then reads this flag's supplier directly. cachedValue is volatile and written under
 * GLOBAL_LOCK, so main-thread reads see values stored by a worker refresh.
 */
package app.service;

import java.util.List;
import util.ThreadChecker;

public final class FlagCache {
  public static final Object GLOBAL_LOCK = new Object();
  public final String name;
  public final Object defaultValue;
  public final Object lock;
  public volatile Object cachedValue;

  public final ObjectSupplier supplier;

  public FlagCache(String flagName, Object object, ObjectSupplier objectSupplier) {
    this.lock = new Object();
    this.cachedValue = null;
    this.name = flagName;
    this.defaultValue = object;
    this.supplier = objectSupplier;
  }

  public final Object get(Object object) {
    synchronized (lock) {
    }
    if (object != null) {
      return object;
    } else if (ConfigHolder.instance == null) {
      return defaultValue;
    } else {
      // on the main thread only the cached value is used
      synchronized (FlagCache.GLOBAL_LOCK) {
        // The main thread never calls a supplier; it gets the default until a worker refresh has
        // cached a non-null value, for example when the last supplier call returned null.
        if (ThreadChecker.isMainThread()) {
          if (this.cachedValue == null) {
            return defaultValue;
          } else {
            return this.cachedValue;
          }
        }
      }
      // refresh the cached values of all registered flags
      try {
        for (FlagCache flagCache : (List<FlagCache>) EventFlags.allFlags) {
          if (ThreadChecker.isMainThread()) {
            throw new IllegalStateException(
                "Refreshing flag cache must be done on a worker thread.");
          } else {
            ObjectSupplier objectSupplier = flagCache.supplier;
            Object realValue;
            if (objectSupplier == null) {
              realValue = null;
            } else {
              // An IllegalStateException from a supplier stores null for that flag, which
              // main-thread reads then turn into its default.
              try {
                realValue = objectSupplier.get();
              } catch (IllegalStateException ignored) {
                realValue = null;
              }
            }
            Object lockhere = FlagCache.GLOBAL_LOCK;
            synchronized (lockhere) {
              flagCache.cachedValue = realValue;
            }
          }
        }
      } catch (SecurityException ignored) {
      }
      // This returns the supplier's fresh result rather than the cached one, and a null result is
      // returned as null, not replaced by the default.
      if (this.supplier == null) {
        return defaultValue;
      } else {
        try {
          return this.supplier.get();
        } catch (SecurityException ignored) {
          return defaultValue;
        } catch (IllegalStateException ignored) {
          return defaultValue;
        }
      }
    }
  }
}
