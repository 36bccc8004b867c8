package unnamed;

import java.util.ArrayDeque;

/** A deque of pending items; callers lock on the holder. */
public class DequeHolder {
    public final ArrayDeque<NodeWrapper> deque = new ArrayDeque<>();
}
