/*
 * Last-in, first-out stack of call frames. pushFrame records a frame's kind, return position and
 * stack size. pop hands back the newest frame, or throws FrameException when the stack is empty.
 */
package unnamed;

import java.util.ArrayDeque;

/** The call frames of the signal program. */
public final class FrameStack {
    public final ArrayDeque<Frame> entries = new ArrayDeque<>();

    public void pushFrame(long kind, long returnPosition, int stackSize) {
        entries.push(new Frame(kind, returnPosition, stackSize));
    }

    public Frame pop() throws FrameException {
        // The explicit check replaces the NoSuchElementException that ArrayDeque.pop would throw
        // with the checked FrameException.
        if (entries.isEmpty()) {
            throw new FrameException("no frame");
        }
        return entries.pop();
    }

    /** One call frame. */
    public static final class Frame {
        public final long kind;
        public final long returnPosition;
        public final int stackSize;

        public Frame(long kind, long returnPosition, int stackSize) {
            this.kind = kind;
            this.returnPosition = returnPosition;
            this.stackSize = stackSize;
        }
    }
}
