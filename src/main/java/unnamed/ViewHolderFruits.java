package unnamed;

import android.view.View;

/** One fruit tile of the fruits list; it has the same views as an animal tile. */
public class ViewHolderFruits extends ViewHolderAnimals {
    public ViewHolderFruits(View itemView) {
        super(itemView);
    }
}
