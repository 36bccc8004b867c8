/*
 * Key for looking up pooled arrays by array class and size. Key instances are themselves recycled
 * through the owning KeyPool, so equals and hashCode read the mutable size and arrayClass fields
 * as they stand at call time.
 */
package unnamed;

public final class ArrayPoolKey implements Poolable {
   public final KeyPool pool;
   public int size;
   public Class arrayClass;

   /**
    * The pool is fixed at construction; release returns the key to this same pool.
    */
   public ArrayPoolKey(KeyPool pool) {
      this.pool = pool;
   }

   @Override
   public final void release() {
      KeyPool keyPool = this.pool;
      keyPool.offer(this);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof ArrayPoolKey) {
         ArrayPoolKey otherKey;
         boolean result;
         label25: {
            otherKey = (ArrayPoolKey)other;
            int ownSize = this.size;
            int otherSize = otherKey.size;
            result = false;
            // Keys are equal only when the sizes match and both refer to the very same Class
            // object (reference comparison), e.g. size 4 with int[].class on both sides.
            if (ownSize == otherSize && this.arrayClass == otherKey.arrayClass) {
               break label25;
            }

            return result;
         }

         result = true;
         return result;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The hash is size * 31 plus the class hash, with a null class counting as 0; for example
      // size 4 with no class gives 124.
      int hash = this.size * 31;
      Class type = this.arrayClass;
      int typeHash;
      if (type != null) {
         typeHash = type.hashCode();
      } else {
         typeHash = 0;
      }

      return hash + typeHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Key{size=");
      builder.append(this.size);
      // No separator is written before "array=", so output looks like "Key{size=4array=class [I}".
      builder.append("array=");
      builder.append(this.arrayClass);
      builder.append("}");
      return builder.toString();
   }
}
