/*
 * Immutable pair of a frame index and a microsecond time value.
 */
package unnamed;

public final class FrameInfo {
    public final int index;
    public final long timeUs;

    public FrameInfo(int index, long timeUs) {
        this.index = index;
        this.timeUs = timeUs;
    }
}
