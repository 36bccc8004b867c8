/*
 * Keeps the signal program's values in a list used as a stack, with the last value pushed on top.
 * Push and pop keep the public size field equal to the list's length, and get reads any slot by
 * index without removing it.
 */
package unnamed;

import java.util.ArrayList;

/** The value stack of the signal program; slots are addressed by index. */
public final class ValueStack {
    private final ArrayList<Value> values = new ArrayList<>();
    public int size;

    public void push(Value value) {
        values.add(value);
        size = values.size();
    }

    public Value pop() throws SlotException {
        if (values.isEmpty()) {
            throw new SlotException("empty stack");
        }
        Value value = values.remove(values.size() - 1);
        size = values.size();
        return value;
    }

    public Value get(long slot) throws SlotException {
        if (slot < 0 || slot >= values.size()) {
            throw new SlotException("slot " + slot);
        }
        return values.get((int) slot);
    }
}
