package unnamed;

/** A bitmap as the image code holds it. */
public class y9 {
    public final android.graphics.Bitmap bitmap;

    public y9(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
