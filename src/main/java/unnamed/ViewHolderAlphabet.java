package unnamed;

import android.view.View;

/**
 * One letter tile of the alphabet list (layout holder_animals_list, shared with the animals and
 * fruits lists): the letter's picture, the letter, and a star once the letter is completed. A tap
 * goes through {@link ClickDispatcher} kind 0, which opens the letter's start panel.
 */
public class ViewHolderAlphabet extends ViewHolderAnimals {
    public ViewHolderAlphabet(View itemView) {
        super(itemView);
    }
}
