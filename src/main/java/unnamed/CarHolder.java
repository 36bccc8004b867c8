package unnamed;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

/**
 * A car of the colour parking game (Learning_Games_Coloring_Cars): its view, the colour it was
 * given (carId, an index of the app's colours), its state (0 waiting, 1 driving), the animator
 * that drives it and where it was when a drag began (originX, originY).
 */
public final class CarHolder {
    public final ImageView carView;
    public int carId;
    public int state;
    public ObjectAnimator animator;
    public float originX;
    public float originY;

    public CarHolder(ImageView carView) {
        this.carView = carView;
    }
}
