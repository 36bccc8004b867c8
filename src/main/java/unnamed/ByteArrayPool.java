package unnamed;

/** Glide's pool of reusable byte arrays, as the stream code names it. */
public interface ByteArrayPool extends com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
}
