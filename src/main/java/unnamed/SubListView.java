/*
 * Mutable list view over the range [offset, end) of backingList. Each index is shifted by offset
 * before it reaches the backing list, and each add or remove moves end so that size stays end -
 * offset. Changes made to the backing list directly are not tracked. Iterators come from
 * SubListIterator, and subList wraps this view in another, so offsets add up through the chain.
 * Element equality uses CharUtils.areEqual.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class SubListView implements List, ExtendedList2 {
   public final List backingList;
   public final int offset;
   /**
    * Exclusive upper bound in backing-list indexes; offset stays fixed, and end moves with each
    * add or remove.
    */
   public int end;

   public SubListView(int start, int end, List backingList) {
      this.backingList = backingList;
      this.offset = start;
      this.end = end;
   }

   @Override
   public final void add(int index, Object element) {
      // With offset 2, view index 1 maps to backing index 3.
      int position = this.offset + index;
      this.backingList.add(position, element);
      ++this.end;
   }

   @Override
   public final boolean addAll(int index, Collection collection) {
      int insertPosition = this.offset + index;
      this.backingList.addAll(insertPosition, collection);
      int addedCount = collection.size();
      this.end += addedCount;
      return addedCount > 0;
   }

   @Override
   public final void clear() {
      // Removes from the top down so the indexes not yet visited do not shift; offset 2 and end 5
      // remove backing indexes 4, 3 and 2.
      for (int i = this.end - 1; i >= this.offset; --i) {
         this.backingList.remove(i);
      }
      this.end = this.offset;
   }

   @Override
   public final boolean contains(Object element) {
      int i = this.end;
      for (int i2 = this.offset; i2 < i; ++i2) {
         if (CharUtils.areEqual(this.backingList.get(i2), element)) return true;
      }
      return false;
   }

   @Override
   public final boolean containsAll(Collection collection) {
      for (Object object : collection) {
         if (!this.contains(object)) return false;
      }
      return true;
   }

   @Override
   public final Object get(int index) {
      // The index is checked against this view's size, so a position that lies in the backing list
      // but outside the view still fails.
      RangeChecks.checkElementIndex(index, this);
      int position = this.offset + index;
      return this.backingList.get(position);
   }

   @Override
   public final int indexOf(Object element) {
      int i,
              endIndex = this.end,
              startIndex = i = this.offset;
      for (; i < endIndex; ++i) {
         if (CharUtils.areEqual(this.backingList.get(i), element)) {
            // Subtracting the start turns the backing index into a view index; a match at backing
            // index 4 with offset 2 returns 2.
            return i - startIndex;
         }
      }
      return -1;
   }

   @Override
   public final boolean isEmpty() {
      return this.end == this.offset;
   }

   @Override
   public final Iterator iterator() {
      return new SubListIterator(0, this);
   }

   @Override
   public final int lastIndexOf(Object element) {
      for (int i = this.end - 1; i >= this.offset; --i) {
         if (CharUtils.areEqual(this.backingList.get(i), element)) {
            return i - this.offset;
         }
      }
      return -1;
   }

   @Override
   public final ListIterator listIterator() {
      return new SubListIterator(0, this);
   }

   @Override
   public final boolean remove(Object element) {
      int i = this.end;
      for (int i2 = this.offset; i2 < i; ++i2) {
         List list = this.backingList;
         if (CharUtils.areEqual(list.get(i2), element)) {
            // Only the first match is removed, and end drops by one to follow it.
            list.remove(i2);
            --this.end;
            return true;
         }
      }
      return false;
   }

   @Override
   public final boolean removeAll(Collection collection) {
      int i = this.end;
      for (Object object : collection) {
         // Each element of collection removes at most one occurrence, so duplicates inside the
         // view can survive; the result compares end before and after.
         this.remove(object);
      }
      return i != this.end;
   }

   @Override
   public final boolean retainAll(Collection collection) {
      int i = this.end;
      // Walks backward so each removal shifts only elements already checked.
      for (int i2 = i - 1; i2 >= this.offset; --i2) {
         List list = this.backingList;
         if (!collection.contains(list.get(i2))) {
            list.remove(i2);
            --this.end;
         }
      }
      return i != this.end;
   }

   @Override
   public final Object set(int index, Object element) {
      RangeChecks.checkElementIndex(index, this);
      int position = this.offset + index;
      return this.backingList.set(position, element);
   }

   @Override
   public final int size() {
      return this.end - this.offset;
   }

   @Override
   public final List subList(int startIndex, int endIndex) {
      RangeChecks.checkRangeIndexes(startIndex, endIndex, this);
      // The new view wraps this view, not the backing list, so its indexes pass through both
      // offsets.
      return new SubListView(startIndex, endIndex, this);
   }

   @Override
   public final Object[] toArray() {
      return ActivityEntryDao.toObjectArray(this);
   }

   @Override
   public final Object[] toArray(Object[] array) {
      return ActivityEntryDao.toTypedArray(this, array);
   }

   @Override
   public final ListIterator listIterator(int startIndex) {
      return new SubListIterator(startIndex, this);
   }

   @Override
   public final boolean add(Object element) {
      // Inserts at the exclusive end, which puts the element before any backing elements past the
      // view.
      int i = this.end++;
      this.backingList.add(i, element);
      return true;
   }

   @Override
   public final boolean addAll(Collection c) {
      // An empty collection leaves end unchanged and returns false.
      this.backingList.addAll(this.end, c);
      int addedCount = c.size();
      this.end += addedCount;
      return addedCount > 0;
   }

   @Override
   public final Object remove(int index) {
      RangeChecks.checkElementIndex(index, this);
      int i = this.offset + index;
      Object removed = this.backingList.remove(i);
      this.end -= 1;
      return removed;
   }
}
