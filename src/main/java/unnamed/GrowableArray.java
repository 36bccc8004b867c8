package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A sparse unbounded collection that behave as an
 * {@linkplain java.util.concurrent.atomic.AtomicReferenceArray
 * atomic array} but grows as needed.
 *
 * @see java.util.concurrent.atomic.AtomicReferenceArray
 *
 */
public final class GrowableArray {

    private volatile AtomicReferenceArray<Object> array;

    public GrowableArray(int size) {
        array = new AtomicReferenceArray<>(size);
    }

    public int size() {
        return array.length();
    }

    public Object get(int index) {
        AtomicReferenceArray<Object> localArray = array;
        if (index < localArray.length()) {
            return localArray.get(index);
        } else {
            return null;
        }
    }

    public synchronized void set(int index, u40 value) {
        // Increase the capacity if needed.
        AtomicReferenceArray<Object> localArray = array;
        int len = localArray.length();
        if (index < len) {
            localArray.set(index, value);
        } else {
            // Grow on a copy and write the new slot there.
            int newLen = (index + 1 < len * 2)  ? (len * 2) : (index + 1);
            AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(newLen);
            for (int i = 0; i < len; i++) {
                newArray.set(i, localArray.get(i));
            }
            newArray.set(index, value);
            array = newArray;
        }

    }
}
