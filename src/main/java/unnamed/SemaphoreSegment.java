/*
 * A segment of a linked concurrent structure that holds SEGMENT_SIZE atomic slots. Cancelling a
 * slot overwrites it with the shared CANCELLED marker and then reports the cleared slot to the
 * base class.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends ConcurrentSegment {
    public final AtomicReferenceArray g = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegment(long j, SemaphoreSegment semaphoreSegment, int i) {
        super(j, semaphoreSegment, i);
    }

    @Override // unnamed.ConcurrentSegment
    public final int k() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override // unnamed.ConcurrentSegment
    public final void l(int i, ExecutionContext executionContext) {
        MarkerSymbol cancelled = SemaphoreConstants.CANCELLED;
        // The marker is written before onSlotCleared runs, so it is already in place when the base
        // class is told.
        this.g.set(i, cancelled);
        onSlotCleared();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
