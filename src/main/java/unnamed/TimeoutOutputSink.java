/*
 * Adapts write, flush and close to the ByteSink interface in one of two modes chosen by the
 * constructor. Kind 1 copies bytes from buffer segments straight into an OutputStream and calls
 * throwIfReached on the timeout before each segment. Kind 0 forwards each call to another
 * TimeoutOutputSink between AsyncTimeout.enter() and exit(), and turns a true exit() result into
 * the exception built by newTimeoutException. A kind-0 sink can therefore wrap a kind-1 sink.
 * Every method passes Throwables through sneakyThrow, so checked IOExceptions escape methods that
 * do not declare them.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class TimeoutOutputSink implements ByteSink {
    /**
     * 1 means target is an OutputStream and 0 means target is a wrapped TimeoutOutputSink; every
     * switch dispatches on this value.
     */
    public final int kind;
    public final AsyncTimeout timeout;
    public final Object target;

    /**
     * Builds a kind-1 sink that writes straight to the stream.
     */
    public TimeoutOutputSink(OutputStream outputStream, AsyncTimeout asyncTimeout) {
        kind = 1;
        target = outputStream;
        timeout = asyncTimeout;
    }

    @Override
    public final void close() {
        try {
            int kind = this.kind;
            Object target = this.target;
            switch (kind) {
                case 0:
                    TimeoutOutputSink timeoutOutputSink = (TimeoutOutputSink) target;
                    AsyncTimeout asyncTimeout = timeout;
                    // enter() starts the timeout before the wrapped sink is closed.
                    asyncTimeout.enter();
                    try {
                        try {
                            // lets the IOException handler below compile
                            if (false) {
                                throw (IOException) null;
                            }
                            timeoutOutputSink.close();
                        } catch (IOException e) {
                            if (asyncTimeout.exit()) {
                                throw asyncTimeout.newTimeoutException(e);
                            }
                            throw e;
                        }
                    } catch (Throwable e) {
                        asyncTimeout.exit();
                        throw e;
                    }
                    // On success, a true exit() still fails the call with a timeout exception
                    // whose cause is null.
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout.newTimeoutException(null);
                    }
                    return;
                default:
                    ((OutputStream) target).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            int kind = this.kind;
            Object target = this.target;
            switch (kind) {
                case 0:
                    TimeoutOutputSink timeoutOutputSink = (TimeoutOutputSink) target;
                    AsyncTimeout asyncTimeout = timeout;
                    // Uses the same enter/exit bracket as close(), applied to the wrapped sink's
                    // flush.
                    asyncTimeout.enter();
                    try {
                        try {
                            // lets the IOException handler below compile
                            if (false) {
                                throw (IOException) null;
                            }
                            timeoutOutputSink.flush();
                        } catch (IOException e) {
                            if (asyncTimeout.exit()) {
                                throw asyncTimeout.newTimeoutException(e);
                            }
                            throw e;
                        }
                    } catch (Throwable e) {
                        asyncTimeout.exit();
                        throw e;
                    }
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout.newTimeoutException(null);
                    }
                    return;
                default:
                    ((OutputStream) target).flush();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final TimeoutSettings timeout() {
        // Both kinds return the same timeout field, so the switch has no cases.
        switch (kind) {
        }
        return timeout;
    }

    @Override
    public final String toString() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 prints as AsyncTimeout.sink(inner sink) and kind 1 as sink(stream).
                StringBuilder asyncSb = new StringBuilder("AsyncTimeout.sink(");
                asyncSb.append((TimeoutOutputSink) target);
                asyncSb.append(")");
                return asyncSb.toString();
            default:
                StringBuilder streamSb = new StringBuilder("sink(");
                streamSb.append((OutputStream) target);
                streamSb.append(")");
                return streamSb.toString();
        }
    }

    @Override
    public final void write2(ByteBuffer2 byteBuffer2, long byteCount) {
        try {
            int kind = this.kind;
            Object target = this.target;
            AsyncTimeout asyncTimeout = timeout;
            switch (kind) {
                case 0:
                    // Checks byteCount against byteBuffer2.size, with offset 0, before any byte
                    // moves.
                    Checks.checkOffsetAndCount(byteBuffer2.size, 0L, byteCount);
                    while (byteCount > 0) {
                        BufferSegment segment = byteBuffer2.head;
                        // getClass() makes a missing head segment throw NullPointerException while
                        // bytes are still owed.
                        segment.getClass();
                        // sums whole segments until 64 KiB is reached or all remaining bytes are covered
                        long chunk = 0;
                        while (true) {
                            // The cap is tested before a segment is added, so a segment that
                            // crosses 64 KiB counts in full: 60000 plus an 8192-byte segment gives
                            // 68192. With 8192-byte segments and byteCount 100000, eight segments
                            // reach 65536 and the loop stops there.
                            if (chunk < 65536) {
                                chunk += segment.limit - segment.pos;
                                if (chunk < byteCount) {
                                    segment = segment.next;
                                    segment.getClass();
                                    continue;
                                }
                                // Once the running sum covers every byte still owed, the chunk is
                                // trimmed to exactly byteCount; in the example, the remaining
                                // 34464 is reached after five segments (40960) and trimmed to
                                // 34464.
                                chunk = byteCount;
                            }
                            break;
                        }
                        TimeoutOutputSink timeoutOutputSink = (TimeoutOutputSink) target;
                        // Each chunk gets its own enter/exit bracket, so the timeout applies to
                        // one chunk at a time rather than to the whole write.
                        asyncTimeout.enter();
                        try {
                            try {
                                // lets the IOException handler below compile
                                if (false) {
                                    throw (IOException) null;
                                }
                                // The wrapped sink consumes chunk bytes from the buffer's head, so
                                // the next round starts summing from the new head.
                                timeoutOutputSink.write2(byteBuffer2, chunk);
                            } catch (IOException e) {
                                if (asyncTimeout.exit()) {
                                    throw asyncTimeout.newTimeoutException(e);
                                }
                                throw e;
                            }
                        } catch (Throwable e) {
                            asyncTimeout.exit();
                            throw e;
                        }
                        if (asyncTimeout.exit()) {
                            throw asyncTimeout.newTimeoutException(null);
                        }
                        byteCount -= chunk;
                    }
                    return;
                default:
                    Checks.checkOffsetAndCount(byteBuffer2.size, 0L, byteCount);
                    while (byteCount > 0) {
                        // The stream write itself has no bracket, so throwIfReached runs before
                        // each segment-sized write.
                        asyncTimeout.throwIfReached();
                        BufferSegment segment = byteBuffer2.head;
                        segment.getClass();
                        // Writes at most the head segment's unread bytes: with byteCount 10 and 4
                        // bytes in the head, it writes 4, pops and recycles that segment, then
                        // writes 6 from the next one.
                        int min = (int) Math.min(byteCount, segment.limit - segment.pos);
                        ((OutputStream) target).write(segment.data, segment.pos, min);
                        int i = segment.pos + min;
                        segment.pos = i;
                        long written = min;
                        byteCount -= written;
                        byteBuffer2.size -= written;
                        // A drained segment is unlinked from the buffer and returned to
                        // SegmentPool; a partly written one keeps its advanced pos for the next
                        // call.
                        if (i == segment.limit) {
                            byteBuffer2.head = segment.pop();
                            SegmentPool.recycle(segment);
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a kind-0 sink that wraps each call to the given sink in the timeout's enter/exit
     * bracket.
     */
    public TimeoutOutputSink(AsyncTimeout asyncTimeout, TimeoutOutputSink timeoutOutputSink) {
        kind = 0;
        timeout = asyncTimeout;
        target = timeoutOutputSink;
    }

    // rethrows checked exceptions from methods that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
