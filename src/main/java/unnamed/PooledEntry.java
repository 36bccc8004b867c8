/*
 * Counter plus first and last ContentResult; obtain() reuses an entry from the shared ObjectPool,
 * or makes a new one when acquire returns null.
 */
package unnamed;

public final class PooledEntry {

  public static final ObjectPool pool = new ObjectPool(20);
  public int count;
  public ContentResult first;
  public ContentResult last;

  public static PooledEntry obtain() {
      PooledEntry packet = (PooledEntry) pool.acquire();
      return packet != null ? packet : new PooledEntry();
  }
}
