package unnamed;

import com.prisavan.learnarabic.Animals.Animals;
import com.prisavan.learnarabic.Fruits.Fruits_Drag_And_Drop;

/**
 * Hears the end of a sound that a screen played (see {@link ClickReceiver}) and takes the
 * screen's next step:
 * <ul>
 * <li>the animals lesson, after an animal's name and voice: step 1 (playing on by itself) goes
 * to the next animal, or stops at the last one and shows the arrows; steps 0 and 2 spell the word
 * letter by letter, after which the child may tap the word again and the arrows come back;</li>
 * <li>19, the fruit drag-and-drop game, after the praise: {@link CallbackDispatcher4}'s step 19
 * (the celebration while the win sound plays, then the next round).</li>
 * </ul>
 * Other numbers have no further step.
 */
public class SoundCallback implements ClickReceiver {
    public final int kind;
    public final Object target;
    /** The animal's voice (animals lesson only). */
    public final int sound;

    /** For the animals lesson: step 0, 1 or 2 after sound. */
    public SoundCallback(Animals screen, int sound, int step) {
        this.kind = step;
        this.target = screen;
        this.sound = sound;
    }

    public SoundCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.sound = 0;
    }

    @Override
    public void onStatus(int status) {
        if (target instanceof Animals) {
            animalDone((Animals) target, status);
        } else if (kind == 19 && target instanceof Fruits_Drag_And_Drop) {
            new CallbackDispatcher4(19, target).onStatus(status);
        }
    }

    private void animalDone(Animals screen, int status) {
        if (screen.isFinishing() || status != DONE) {
            return;
        }
        if (kind == 1) {
            if (!screen.isPlaying) {
                return;
            }
            if (screen.wordIndex < screen.wordCount - 1) {
                screen.wordIndex++;
                screen.loadWord();
            } else {
                screen.isPlaying = false;
                screen.updatePlayButton();
                screen.nextButton.setVisibility(android.view.View.VISIBLE);
                screen.backButton.setVisibility(android.view.View.VISIBLE);
            }
        } else {
            screen.letterSoundIds = AppConstants.getAnimalLetters(screen.wordIndex);
            Animals.highlightNextLetter(screen);
        }
    }
}
