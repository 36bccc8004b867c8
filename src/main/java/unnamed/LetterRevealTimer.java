/*
 * Counts down for the fruit word screen in one of two modes set by kind, keeping all its state on
 * the Fruits activity. Kind 0 walks a red highlight across the current fruit name one letter per
 * tick, then marks the word revealed; any other kind ignores ticks and, on finish, restarts the
 * letter-by-letter reveal through Fruits.revealNextLetter.
 */
package unnamed;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.prisavan.learnarabic.Fruits.Fruits;
import com.prisavan.learnarabic.R;

public final class LetterRevealTimer extends CountDownTimer {
    public final int kind;
    public final Fruits fruits;

    public LetterRevealTimer(Fruits fruits, int i) {
        // Kind 1 lasts 2000 ms with 1000 ms ticks; every other kind lasts 1500 ms with 150 ms
        // ticks.
        super((long) (i == 1 ? 2000 : 1500), (long) (1 == i ? 1000 : 150));
        this.kind = i;
        this.fruits = fruits;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.kind) {
            case 0:
                // On a finishing screen the shared autoPlayTimer is cancelled and cleared and
                // revealCount reset, so no text is set on a closing activity.
                if (this.fruits.isFinishing()) {
                    if (this.fruits.autoPlayTimer != null) {
                        this.fruits.revealCount = 0;
                        this.fruits.autoPlayTimer.cancel();
                        this.fruits.autoPlayTimer = null;
                        return;
                    }
                    return;
                }
                SpannableString spannableString = new SpannableString(LetterData.getFruitName(this.fruits.currentIndex));
                // The span string is rebuilt on every tick, so only the letter at revealCount is
                // red; a five-letter name lights indexes 0 to 4 over five ticks. Flag 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE.
                if (this.fruits.revealCount < LetterData.getFruitName(this.fruits.currentIndex).length()) {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(this.fruits.getColor(R.color.red_lettr_frag));
                    spannableString.setSpan(foregroundColorSpan, this.fruits.revealCount, this.fruits.revealCount + 1, 33);
                    this.fruits.wordText.setText(spannableString);
                    this.fruits.revealCount++;
                    return;
                } else if (this.fruits.autoPlayTimer != null) {
                    this.fruits.revealCount = 0;
                    this.fruits.autoPlayTimer.cancel();
                    this.fruits.autoPlayTimer = null;
                }
                this.fruits.wordRevealed = true;
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(this.fruits.getColor(R.color.text_color_black_black));
                spannableString.setSpan(foregroundColorSpan2, 0, 1, 33);
                this.fruits.wordText.setText(spannableString);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFinish() {
        switch (this.kind) {
            case 0:
                // Kind 0 ends by painting the first letter red, unless the activity is finishing
                // or destroyed.
                if (!this.fruits.isFinishing() && !this.fruits.isDestroyed()) {
                    SpannableString spannableString = new SpannableString(LetterData.getFruitName(this.fruits.currentIndex));
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(this.fruits.getColor(R.color.red_lettr_frag));
                    spannableString.setSpan(foregroundColorSpan, 0, 1, 33);
                    this.fruits.wordText.setText(spannableString);
                    return;
                }
                return;
            default:
                // letterIndex is reset and letterPositions reloaded before revealNextLetter, so
                // the next pass starts from the first letter of the current fruit.
                if (!this.fruits.isFinishing()) {
                    this.fruits.letterIndex = 0;
                    this.fruits.letterPositions = LetterData.getFruitLetters(this.fruits.currentIndex);
                    Fruits.revealNextLetter(this.fruits);
                    return;
                }
                return;
        }
    }
}
