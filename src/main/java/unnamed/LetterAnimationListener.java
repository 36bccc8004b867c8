/*
 * Runs the follow-up step of the letter-sorting screen when one of its animations ends, choosing
 * the step by the index given at construction. Each step recolors one of the two views it was
 * given, hides the other, and for indexes 0 and 2 hides letter tiles and then plays a letter sound
 * followed by the word sound, passing a new listener that holds this object. Start, cancel and
 * repeat events do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.prisavan.learnarabic.Alphabet.Sort_Same_Letters_of_Word;
import com.prisavan.learnarabic.R;

public final class LetterAnimationListener implements Animator.AnimatorListener {
    public final View firstView;
    public final View secondView;
    public final Sort_Same_Letters_of_Word word;
    public final int index;


    public LetterAnimationListener(final Sort_Same_Letters_of_Word word, final View firstView, final View secondView, final int n) {
        this.index = n;
        this.word = word;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    private final void onAnimationPhase1(final Animator animator) {}

    private final void onAnimationPhase2(final Animator animator) {}

    private final void onAnimationPhase3(final Animator animator) {}

    private final void onAnimationPhase4(final Animator animator) {}

    private final void onAnimationPhase5(final Animator animator) {}

    private final void onAnimationPhase6(final Animator animator) {}

    private final void onAnimationPhase7(final Animator animator) {}

    private final void onAnimationPhase8(final Animator animator) {}

    private final void onAnimationPhase9(final Animator animator) {}

    private final void onAnimationPhase10(final Animator animator) {}

    private final void onAnimationPhase11(final Animator animator) {}

    private final void onAnimationPhase12(final Animator animator) {}

    @Override
    public final void onAnimationStart(final Animator animator) {
        // Every index falls through to the default branch, so the start event never has an effect.
        switch (this.index) {
            default: {
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        final int index = this.index;
        Sort_Same_Letters_of_Word word = this.word;
        View firstView = this.firstView;
        View secondView = this.secondView;
        switch (index) {
            case 1:
            // Index 1 shares this branch with every value other than 0 and 2.
            default: {
                // Skips all view changes once the screen is finishing.
                if (this.word.isFinishing()) {
                    break;
                }
                firstView.setVisibility(View.INVISIBLE);
                ((TextView) secondView).setTextColor(Color.parseColor("#2C56AA"));
                break;
            }
            case 0: {
                if (this.word.isFinishing()) {
                    break;
                }

                TextView view = (TextView) firstView;
                view.setTextColor(Color.parseColor("#2C56AA"));
                ((TextView) secondView).setVisibility(View.INVISIBLE);

                // The answer is built only when exactly three correct letters have been placed.
                if (word.correctCount == 3) {
                    this.word.elevationLine3.setVisibility(View.INVISIBLE);
                    this.word.elevationLine1.setVisibility(View.INVISIBLE);
                    StringBuilder builder = new StringBuilder();
                    // Resets the shared LocaleUtils.loopCounter before the loop, which also stops
                    // early if loopLimitReached() returns true.
                    LocaleUtils.loopCounter = 0;
                    int i = 0;
                    while(i<word.correctCount) {
                        if (LocaleUtils.loopLimitReached()) {
                            break;
                        }
                        word.answerSlots.get(i).setVisibility(View.INVISIBLE);
                        word.letterViews.get(i).setVisibility(View.INVISIBLE);
                        // Slot texts are appended in slot order 0, 1, 2, so the shown word reads
                        // in the order the slots hold.
                        builder.append(word.answerSlots.get(i).getText().toString());
                        i++;
                    }

                    word.answerWordTowView.setVisibility(View.GONE);
                    word.answerWordView.setText(builder.toString());
                }

                // Assumes letterViews holds at least five views, because positions 3 and 4 are
                // hidden on every pass through this branch.
                this.word.letterViews.get(3).setVisibility(View.INVISIBLE);
                this.word.letterViews.get(4).setVisibility(View.INVISIBLE);

                // The tag must be an Integer position into answerWord; the unboxing cast throws if
                // it is anything else.
                int tagAsInt = (int) firstView.getTag();
                String letter = String.valueOf(this.word.answerWord.charAt(tagAsInt));
                final int n4;
                if (!letter.equals("ئ") && !letter.equals("ء")) {
                    // Looks up the sound for the letter at the same position in the list of
                    // letters for the current word.
                    n4 = AppConstants.getLetterSound(AppConstants.lettersOf(this.word.wordIndex)[tagAsInt]);
                }
                else {
                    // Both hamza forms use the same recording
                    final int baseValue = AppConstants.baseValue;
                    n4 = R.raw.arar29;
                }
                // Plays the letter sound, then the word sound, handing over a DrawingListener
                // built with code 29 and this listener.
                SoundManager.getInstance().play(this.word, n4, AppConstants.getWordSound(this.word.wordIndex), new DrawingListener(29, this));
                break;
            }
            case 2:
                if (this.word.isFinishing()) {
                    break;
                }
                TextView view2 = (TextView) firstView;
                view2.setTextColor(Color.parseColor("#2C56AA"));
                ((TextView)secondView).setVisibility(View.INVISIBLE);
                // Same counter reset as in index 0, so the limit check starts from zero for this
                // loop.
                LocaleUtils.loopCounter = 0;

                int i = 0;
                // Hides every letter tile, not just the first five.
                while(i<this.word.letterViews.size()){
                    if (LocaleUtils.loopLimitReached()) {
                        break;
                    }
                    this.word.letterViews.get(i).setVisibility(View.INVISIBLE);
                    i++;
                }

                // Here the tag is read as the letter text itself; indexOf gives its first
                // position, so for answerWord "abca" and tag "a" the result is 0, never 3.
                int letterIndex = this.word.answerWord.indexOf(firstView.getTag().toString());
                int pronounce = AppConstants.getLetterSound(AppConstants.lettersOf(this.word.wordIndex)[letterIndex]);
                // Same play call as index 0, but hands over a ComponentDispatcher built with code
                // 26.
                SoundManager.getInstance().play(this.word, pronounce, AppConstants.getWordSound(this.word.wordIndex), new ComponentDispatcher(26, this));
                break;
        }

    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        // No index has a cancel action.
        switch (this.index) {
            default:
        }
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
        // No index has a repeat action.
        switch (this.index) {
            default: {
            }
        }
    }
}
