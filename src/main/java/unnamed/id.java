package unnamed;

/** Turns the image code's colour spaces into Android's. */
public final class id {
    private id() {
    }

    public static android.graphics.ColorSpace a(od2 colorSpace) {
        return android.graphics.ColorSpace.get(colorSpace.named);
    }
}
