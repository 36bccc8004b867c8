package unnamed;

import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

/** Glide transformation rounding the four corners of a picture by their own radii (in pixels). */
public class CornerRounding extends GranularRoundedCorners {
    public CornerRounding(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        super(topLeft, topRight, bottomRight, bottomLeft);
    }
}
