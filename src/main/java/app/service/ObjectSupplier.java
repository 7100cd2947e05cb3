/*
 * Yields a value on demand; FlagCache calls it to get fresh flag values.
 */
package app.service;

public interface ObjectSupplier {
  Object get();
}
