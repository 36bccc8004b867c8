package unnamed;

/** Placement rules moved by an offset. */
public class OffsetParams extends LayoutParams {
    public final int offset;
    public final LayoutParams inner;

    public OffsetParams(int offset, LayoutParams inner) {
        this.offset = offset;
        this.inner = inner;
    }
}
