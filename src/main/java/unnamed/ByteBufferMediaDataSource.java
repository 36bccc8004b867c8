/*
 * Exposes a ByteBuffer to Android media playback as a random-access data source whose size is the
 * buffer's limit; close does nothing.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public final void close() {
    }

    public final long getSize() {
        return (long)this.buffer.limit();
    }

    /**
     * Each read moves the shared buffer's own position and then copies at most what remains. For
     * example, limit 100, position 90 and size 32 copy 10 bytes and return 10, while position 100
     * returns -1.
     */
    public final int readAt(long position, byte[] destination, int offset, int size) {
        ByteBuffer source = this.buffer;
        int limit = source.limit();
        int endOfData = -1;
        long available = (long)limit;
        boolean inRange = position < available;
        if (!inRange) {
            return endOfData;
        } else {
            int start = (int)position;
            ((Buffer)source).position(start);
            int remaining = source.remaining();
            size = Math.min(size, remaining);
            source.get(destination, offset, size);
            return size;
        }
    }
}
