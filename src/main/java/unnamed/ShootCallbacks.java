package unnamed;

import com.prisavan.learnarabic.Fruits.Shoot_the_fruit;

/** Callbacks of the fruit shooting game. */
public class ShootCallbacks {
    public final Shoot_the_fruit activity;

    public ShootCallbacks(Shoot_the_fruit activity) {
        this.activity = activity;
    }
}
