package unnamed;

/** Converts positions (packed x/y floats) from the screen into a view's own coordinates. */
public interface PositionCalculator {
    long screenToLocal(long position);
}
