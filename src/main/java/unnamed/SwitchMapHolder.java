/*
 * Holds a lookup table sized to the count from ImageLoader.ordinals(3), with entry 0 set to 1.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] ordinalIndices;

    static {
        ordinalIndices = new int[ImageLoader.ordinals(3).length];
        try {
            // A NoSuchFieldError here is swallowed so class initialization still completes.
            ordinalIndices[0] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
