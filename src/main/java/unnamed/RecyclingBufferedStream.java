package unnamed;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.InputStream;

/** Glide's buffered stream whose buffer comes from, and goes back to, a pool. */
public class RecyclingBufferedStream extends RecyclableBufferedInputStream {
    public RecyclingBufferedStream(InputStream in, ByteArrayPool pool) {
        super(in, pool);
    }

    /** Rewinds to the mark; a lost mark is reported as an IllegalStateException. */
    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
