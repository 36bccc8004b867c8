package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.prisavan.learnarabic.Animals.Animals;

/**
 * Pause after an animal word has been spelled and spoken (kind 1, 2000 ms). When it ends during
 * auto-play the lesson moves on to the next animal (wrapping to the first) and saves the position;
 * otherwise the arrows come back so the child can move on by hand.
 */
public final class WordTimer extends CountDownTimer {
    public final int kind;
    public final Animals animals;

    public WordTimer(Animals animals, int kind) {
        super(2000L, 1000L);
        this.kind = kind;
        this.animals = animals;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        if (animals.isFinishing() || animals.isDestroyed()) {
            return;
        }
        animals.autoPlayTimer = null;
        if (animals.isPlaying) {
            if (animals.wordIndex >= animals.wordCount - 1) {
                animals.wordIndex = 0;
            } else {
                animals.wordIndex++;
            }
            AppContainer.get(animals).getLanguageDao().updateProgress(animals.progressId, animals.wordIndex, animals);
            animals.loadWord();
        } else {
            animals.nextButton.setVisibility(View.VISIBLE);
            animals.backButton.setVisibility(View.VISIBLE);
        }
    }
}
