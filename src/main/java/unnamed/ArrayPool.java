package unnamed;

/** Glide's pool of reusable arrays, under the name the app's encoders use. */
public interface ArrayPool extends com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
}
