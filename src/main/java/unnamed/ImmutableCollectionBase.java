/*
 * Read-only collection base. Every mutator throws UnsupportedOperationException, and subclasses
 * supply contains, copyInto and size. toArray reuses the caller's array when it is big enough,
 * otherwise copies a range of a backing array the subclass exposes, otherwise allocates a new
 * array of the caller's component type.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class ImmutableCollectionBase extends AbstractCollection implements Serializable {
   public static final Object[] EMPTY_ARRAY = new Object[0];

   @Override
   public final boolean add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clear() {
      throw new UnsupportedOperationException();
   }

   @Override
   public abstract boolean contains(Object element);

   /**
    * Must write the elements into target starting at index 0. toArray ignores the return value.
    */
   public abstract int copyInto(Object[] target);

   /**
    * Null means there is no shared backing array. A subclass returning an array must also override
    * internalOffset and internalLength, which otherwise throw.
    */
   public Object[] internalArray() {
      return null;
   }

   public int internalLength() {
      throw new UnsupportedOperationException();
   }

   public int internalOffset() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean remove(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean removeAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean retainAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Object[] toArray() {
      return this.toArray(EMPTY_ARRAY);
   }

   @Override
   public final Object[] toArray(Object[] array) {
      // Makes a null argument throw NullPointerException before any other work.
      array.getClass();
      int size = this.size();
      if (array.length < size) {
         Object[] backing = this.internalArray();
         if (backing != null) {
            Class arrayType = array.getClass();
            int start = this.internalOffset();
            int end = this.internalLength();
            // internalLength is passed as the exclusive end index of copyOfRange, not as a count
            // from start.
            return Arrays.copyOfRange(backing, start, end, arrayType);
         } else {
            Class componentType = array.getClass().getComponentType();
            array = (Object[])Array.newInstance(componentType, size);
            this.copyInto(array);
            return array;
         }
      } else {
         // When there is room to spare, only the slot right after the last element is nulled. Size
         // 3 into length 5 clears index 3 and leaves index 4 as it was.
         if (array.length > size) {
            array[size] = null;
         }

         this.copyInto(array);
         return array;
      }
   }
}
