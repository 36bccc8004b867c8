package unnamed;

/** A colour space, as the image code names it. */
public class od2 {
    public final android.graphics.ColorSpace.Named named;

    public od2(android.graphics.ColorSpace.Named named) {
        this.named = named;
    }
}
