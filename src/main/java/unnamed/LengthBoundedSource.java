/*
 * Reports its length by reading the owner's contentLength field on every call, so changes to that
 * field show up at once.
 */
package unnamed;

public final class LengthBoundedSource extends SourceBase {
    public final SampleQueueHolder owner;

    public LengthBoundedSource(SampleQueueHolder owner, TimeSource timeSource) {
        super(timeSource);
        this.owner = owner;
    }

    public final long getLength() {
        return this.owner.contentLength;
    }
}
