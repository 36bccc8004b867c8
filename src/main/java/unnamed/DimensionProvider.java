package unnamed;

/**
 * Exposes a height, a width and a corner radius as integers.
 */
public interface DimensionProvider {
    int getHeight();
    int getWidth();
    int getCornerRadius();
}
