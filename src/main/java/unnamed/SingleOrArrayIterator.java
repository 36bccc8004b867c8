/*
 * List iterator over either a slice of an array or a single value, chosen by mode. Mode 0 walks
 * array positions from index up to fence, and mode 1 returns the one stored value. Stepping past
 * either end calls ErrorLogger.noSuchElement and returns null.
 */
package unnamed;

public final class SingleOrArrayIterator extends BoundedListIterator {
    public final int mode;
    public final Object value;

    public SingleOrArrayIterator(Object[] array, int index, int fence) {
        super(index, fence);
        this.mode = 0;
        this.value = array;
    }

    /**
     * Passes a fence of 1, giving a single position for the one value.
     */
    public SingleOrArrayIterator(int index, Object value) {
        super(index, 1);
        this.mode = 1;
        this.value = value;
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                if (hasNext()) {
                    // Reads before incrementing, while previous decrements before reading, so next
                    // then previous returns the same element.
                    return ((Object[]) value)[index++];
                }
                ErrorLogger.noSuchElement();
                return null;
            default:
                if (hasNext()) {
                    index++;
                    return value;
                }
                ErrorLogger.noSuchElement();
                return null;
        }
    }

    @Override
    public final Object previous() {
        switch (mode) {
            case 0:
                if (hasPrevious()) {
                    return ((Object[]) value)[--index];
                }
                ErrorLogger.noSuchElement();
                return null;
            default:
                if (hasPrevious()) {
                    index--;
                    return value;
                }
                ErrorLogger.noSuchElement();
                return null;
        }
    }
}
