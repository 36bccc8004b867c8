package unnamed;

/** Colour spaces of the image code; e is sRGB. */
public final class yw {
    public static final od2 e = new od2(android.graphics.ColorSpace.Named.SRGB);

    private yw() {
    }
}
