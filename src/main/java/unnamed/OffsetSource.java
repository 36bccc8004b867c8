package unnamed;

/** Gives an offset. */
public interface OffsetSource {
    int getOffset();
}
