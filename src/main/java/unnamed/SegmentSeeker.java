/*
 * Searches a stream for the byte position of a target time by repeatedly narrowing a range of
 * times and positions. startSearch builds a SegmentState from the SeekTable bounds and an
 * estimated position; searchPosition then reads at the estimate with SeekReader and moves the
 * lower or upper bound by the reported result. The search ends when the range is within
 * searchLimit bytes or the reader reports a hit or a stop. Every return goes through
 * resolvePosition: 0 when input.o() already equals the answer, otherwise 1 with the position
 * stored in holder.t for the caller to move to before calling searchPosition again. startSearch
 * must run first, as searchPosition reads segmentState straight away.
 */
package unnamed;

import java.io.IOException;

public final class SegmentSeeker {

    public final int searchLimit;

    public SegmentState segmentState;

    public final SeekTable seekTable;

    public final SeekReader reader;

    public SegmentSeeker(vi3 converter, SeekReader seekReader, long timeUs, long upperTimeUs, long lowerPosition, long upperPosition, long finalTimeUs, int searchLimit) {
        this.reader = seekReader;
        this.searchLimit = searchLimit;
        this.seekTable = new SeekTable(converter, timeUs, upperTimeUs, lowerPosition, upperPosition, finalTimeUs);
    }

    /**
     * Masks each byte to 0..255 before shifting so sign bits cannot spread; bytes 0, 0, 1, 2 give
     * 258.
     */
    public static int readBigEndianInt(int offset, byte[] bytes) {
        return ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8) | (bytes[offset + 3] & 255);
    }

    public static final int resolvePosition(kj3 input, long position, nj3 holder) {
        if (position == input.o()) {
            return 0;
        }
        holder.t = position;
        return 1;
    }

    public final void startSearch(long targetTimeUs) {
        SegmentState current = this.segmentState;
        // Asking again for the same target keeps the already narrowed state instead of restarting.
        if (current != null && current.targetTimeUs == targetTimeUs) {
            return;
        }
        SeekTable table = this.seekTable;
        long initialPosition = table.converter.d(targetTimeUs);
        long upperTimeUs = table.upperTimeUs;
        long lowerPosition = table.lowerPosition;
        long upperPosition = table.upperPosition;
        long finalTimeUs = table.finalTimeUs;
        SegmentState state = new SegmentState(0);
        state.targetTimeUs = targetTimeUs;
        state.initialPosition = initialPosition;
        // A fresh search spans from time 0 to the table's upper time and from its lower to its
        // upper position.
        state.lowerTimeUs = 0L;
        state.upperTimeUs = upperTimeUs;
        state.lowerPosition = lowerPosition;
        state.upperPosition = upperPosition;
        state.finalTimeUs = finalTimeUs;
        state.estimatedPosition = SegmentState.estimatePosition(initialPosition, 0L, upperTimeUs, lowerPosition, upperPosition, finalTimeUs);
        this.segmentState = state;
    }

    public final int searchPosition(kj3 input, nj3 holder) throws IOException {
        while (true) {
            SegmentState state = this.segmentState;
            long lowerPosition = state.lowerPosition;
            long upperPosition = state.upperPosition;
            long estimatedPosition = state.estimatedPosition;
            // Once the bounds are at most searchLimit bytes apart the search ends at the lower
            // bound; bounds 1000 and 1500 with a limit of 1000 resolve to 1000.
            if (upperPosition - lowerPosition <= ((long) this.searchLimit)) {
                this.segmentState = null;
                this.reader.finish();
                return resolvePosition(input, lowerPosition, holder);
            }
            long skip = estimatedPosition - input.o();
            // The estimate is read in place only when it lies 0 to 262144 bytes past input.o(); a
            // position behind or further ahead is returned for the caller to seek to, and the
            // state is kept for the next call.
            if (skip < 0 || skip > 262144) {
                return resolvePosition(input, estimatedPosition, holder);
            }
            input.v((int) skip);
            input.j();
            SeekResult seekOperation = this.reader.read(input, state.initialPosition);
            int resultType = seekOperation.resultType;
            long timeUs = seekOperation.timeUs;
            long position = seekOperation.position;
            // Result -3 stops at the current estimate, -2 raises the lower bound to the reported
            // time and position, -1 lowers the upper bound, and any other value is a hit at the
            // reported position; after a bound moves the estimate is recomputed and the loop reads
            // again.
            if (resultType != -3) {
                if (resultType == -2) {
                    state.lowerTimeUs = timeUs;
                    state.lowerPosition = position;
                    state.estimatedPosition = SegmentState.estimatePosition(state.initialPosition, timeUs, state.upperTimeUs, position, state.upperPosition, state.finalTimeUs);
                } else if (resultType != -1) {
                    long remaining = position - input.o();
                    // For a hit at most 262144 bytes ahead, input.v is called with that distance
                    // first, so resolvePosition returns 0 only if input.o() then equals the hit.
                    if (remaining >= 0 && remaining <= 262144) {
                        input.v((int) remaining);
                    }
                    // Clearing the state on each ending path makes the next startSearch build
                    // fresh state even for the same target.
                    this.segmentState = null;
                    this.reader.finish();
                    return resolvePosition(input, position, holder);
                } else {
                    state.upperTimeUs = timeUs;
                    state.upperPosition = position;
                    state.estimatedPosition = SegmentState.estimatePosition(state.initialPosition, state.lowerTimeUs, timeUs, state.lowerPosition, position, state.finalTimeUs);
                }
            } else {
                this.segmentState = null;
                this.reader.finish();
                return resolvePosition(input, estimatedPosition, holder);
            }
        }
    }
}
