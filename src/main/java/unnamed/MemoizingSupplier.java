/*
 * Computes a value from a delegate supplier on the first get, caches it and then drops the
 * delegate, using double-checked locking on this instance.
 */
package unnamed;

import java.util.Objects;

public final class MemoizingSupplier implements ValueSupplier {
  public volatile SupplierDelegate delegate;
  public volatile boolean initialized;
  public Object value;

  @Override
  public final Object get() {
    // The volatile flag is written after value, so a thread that sees it as true also sees the
    // cached value without taking the lock.
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          ValueSupplier supplier = delegate;
          // The delegate must be non-null at the first call.
          Objects.requireNonNull(supplier);
          Object obj = supplier.get();
          value = obj;
          initialized = true;
          delegate = null;
          return obj;
        }
      }
    }
    return value;
  }

  @Override
  public final String toString() {
    // A null delegate means the value is ready, so the cached value is shown in its place.
    Object v = delegate;
    if (v == null) {
      String valueOf = String.valueOf(value);
      StringBuilder sb = new StringBuilder(valueOf.length() + 25);
      sb.append("<supplier that returned ").append(valueOf).append(">");
      v = sb.toString();
    }
    String valueOf2 = String.valueOf(v);
    StringBuilder sb2 = new StringBuilder(valueOf2.length() + 19);
    sb2.append("Suppliers.memoize(").append(valueOf2).append(")");
    return sb2.toString();
  }
}
