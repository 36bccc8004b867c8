package unnamed;

import java.util.Arrays;

public final class IntStack {

    /**
     * Holds items
     */
    public int[] data;
    /**
     * Top of the stack; also used as a bit mask of the slots filled by setSlot
     */
    public int top;

    /**
     * Wraps a predefined storage of exactly four items
     *
     * @param arr Predefined storage, must hold four items
     * @param top Top of the stack
     */
    public IntStack(int[] arr, int top) {
        final int length = arr.length;
        if (length == 4) {
            this.top = top;
            this.data = arr;
        } else {
            StringBuilder builder = new StringBuilder(TextSizes.capacity(length, 44));
            throw new IllegalArgumentException(builder.append(StringCodec.decode("")).append(length).append(StringCodec.decode("")).toString());
        }
    }

    public final int peekLimit() {
        if ((this.top & 128) != 0) return this.data[7];
        else return 65535;
    }

    public final int peekOrDefault(int defaultValue) {
        int i2 = this.top - 1;
        return i2 >= 0 ? this.data[i2] : defaultValue;
    }

    public final int pop() {
        return this.data[--this.top];
    }

    public final void push(int value) {
        int[] a = this.data;
        if (this.top >= a.length) a = this.data = Arrays.copyOf(a, a.length * 2);
        a[this.top++] = value;
    }

    public final void pushTriple(int value1, int value2, int value3) {
        int i = this.top;
        int[] a = this.data;
        if (i + 3 >= a.length) a = this.data = Arrays.copyOf(a, a.length * 2);
        a[i] = value1 + value3;
        a[i + 1] = value2 + value3;
        a[i + 2] = value3;
        this.top = i + 3;
    }

    public final void pushQuad(int value1, int value2, int value3, int value4) {
        int i = this.top;
        int[] a = this.data;
        if (i + 4 >= a.length) a = this.data = Arrays.copyOf(a, a.length * 2);
        a[i] = value1;
        a[i + 1] = value2;
        a[i + 2] = value3;
        a[i + 3] = value4;
        this.top = i + 4;
    }

    /**
     * Sorts the triples of a range with quicksort, by first and then by second value
     *
     * @param from Position of the first triple
     * @param to   Position of the last triple, used as pivot
     */
    public final void sortRange(int from, int to) {
        if (from < to) {
            int p = from - 3;
            for (int i = from; i < to; i += 3)
                if (this.data[i] < this.data[to] || this.data[i] == this.data[to] && this.data[i + 1] <= this.data[to + 1]) this.swapTriples(p += 3, i);
            this.swapTriples(p + 3, to);
            this.sortRange(from, p);
            this.sortRange(p + 6, to);
        }
    }

    /**
     * Stores a value at the given index and marks that index in the bit mask
     *
     * @param i position in the array
     * @param integer value to store
     */
    public final void setSlot(int i, int integer) {
        if (i >= 0) {
            int[] a = this.data;
            if (i < a.length) {
                this.top = 1 << i | this.top;
                a[i] = integer;
            }
        }
    }

    /**
     * Swap between two triples positions
     *
     * @param firstTripleFirstPosition    Absolute position of the first triple
     * @param secondTripleFirstPosition   Absolute position of the second triple
     */
    public final void swapTriples(int firstTripleFirstPosition, int secondTripleFirstPosition) {
        int temp = this.data[firstTripleFirstPosition];
        this.data[firstTripleFirstPosition] = this.data[secondTripleFirstPosition];
        this.data[secondTripleFirstPosition] = temp;
        temp = this.data[firstTripleFirstPosition + 1];
        this.data[firstTripleFirstPosition + 1] = this.data[secondTripleFirstPosition + 1];
        this.data[secondTripleFirstPosition + 1] = temp;
        temp = this.data[firstTripleFirstPosition + 2];
        this.data[firstTripleFirstPosition + 2] = this.data[secondTripleFirstPosition + 2];
        this.data[secondTripleFirstPosition + 2] = temp;
    }

    /**
     * Enciphers the pair (top, value) with 32 XTEA-style rounds keyed by the first four items
     * and writes the result big-endian into the first eight bytes
     *
     * @param value Second half of the pair
     * @param out   Array receiving the eight result bytes
     */
    public final void hashToBytes(int value, byte[] out) {
        int sum = 0, endSum = 0, left = 0, right = 0, shiftLeft = 0, shiftRight = 0, keyMask = 0, delta = 0, keyShift = 0,
                shift24 = 0, shift16 = 0, byteMask = 0, index2 = 0, shift8 = 0, index6 = 0, index7 = 0;
        for (int state = 1777080124;;) {
            switch (state) {
                case 719824015: {
                    int exitState = -235787554 + state;
                    state += 799411447;
                    if (sum == endSum) state = exitState;
                    break;
                }
                case 1519235462: {
                    int[] key = this.data;
                    left += (right << shiftLeft ^ right >>> shiftRight) + right ^ sum + key[sum & keyMask];
                    sum += delta;
                    right += key[sum >>> keyShift & keyMask] + sum ^ (left << shiftLeft ^ left >>> shiftRight) + left;
                    state -= 799411447;
                    break;
                }
                case 1777080124: {
                    left = this.top;
                    state -= 1057256109;
                    keyMask = 3;
                    byteMask = 255;
                    index7 = 7;
                    index6 = 6;
                    index2 = 2;
                    shift24 = 24;
                    keyShift = 11;
                    delta = 1340169305;
                    shiftRight = 5;
                    shiftLeft = 4;
                    endSum = -64255200;
                    shift16 = 16;
                    shift8 = 8;
                    right = value;
                    sum = 0;
                    break;
                }
                default:
                    out[0] = (byte) (left >> shift24);
                    out[1] = (byte) ((left >> shift16 & byteMask) << shift24 >> shift24);
                    out[index2] = (byte) ((left >> shift8 & byteMask) << shift24 >> shift24);
                    out[keyMask] = (byte) ((left & byteMask) << shift24 >> shift24);
                    out[shiftLeft] = (byte) (right >> shift24);
                    out[shiftRight] = (byte) ((right >> shift16 & byteMask) << shift24 >> shift24);
                    out[index6] = (byte) ((right >> shift8 & byteMask) << shift24 >> shift24);
                    out[index7] = (byte) ((right & byteMask) << shift24 >> shift24);
                    return;
            }
        }
    }

    public IntStack(int variant, boolean flag) {
        switch (variant) {
            default: {
                this.data = new int[10];
                break;
            }
            case 2: {
                this.data = new int[10];
                break;
            }
        }
    }

    public IntStack(int capacity) {
        this.data = new int[capacity];
    }
}
