/*
 * Reacts to the end of an answer animation in a letter-sorting fragment, with the behaviour chosen
 * by the mode given at construction. Modes 0 and 2 recolour the moving letter, hide the shown
 * letters, and play the letter's sound and then the word's sound through SoundManager, passing an
 * IndexedCallback that refers back to this listener. Mode 0 also shows the whole word in
 * full_word_1 once three answers are correct. Mode 1 and any other mode hide the first view and
 * recolour the second. Cancel, repeat and start change nothing.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.prisavan.learnarabic.R;

public final class AnswerAnimationListener implements Animator.AnimatorListener {
   public final SortSameLettersFragment fragment;
   public final View firstView;
   public final View secondView;
   /**
    * Picks the branch in onAnimationEnd: 0, 1 and 2 have their own cases, and every other value
    * takes the default case.
    */
   public final int mode;

   public AnswerAnimationListener(SortSameLettersFragment fragment, View firstView, View secondView, int mode) {
      this.mode = mode;
      this.fragment = fragment;
      this.firstView = firstView;
      this.secondView = secondView;
   }

   private final void onAnimationPhase12(Animator animator) {
   }

   private final void onAnimationPhase11(Animator animator) {
   }

   private final void onAnimationPhase10(Animator animator) {
   }

   private final void onAnimationPhase9(Animator animator) {
   }

   private final void onAnimationPhase8(Animator animator) {
   }

   private final void onAnimationPhase7(Animator animator) {
   }

   private final void onAnimationPhase6(Animator animator) {
   }

   private final void onAnimationPhase5(Animator animator) {
   }

   private final void onAnimationPhase4(Animator animator) {
   }

   private final void onAnimationPhase3(Animator animator) {
   }

   private final void onAnimationPhase2(Animator animator) {
   }

   private final void onAnimationPhase1(Animator animator) {
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      // Cancelling runs no cleanup, so the views stay in whatever state the animation left them.
      int i = this.mode;
      return;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      int phase = this.mode;
      SortSameLettersFragment sortSameLettersFragment = this.fragment;
      switch (phase) {
         case 0: {
            // Each branch stops here when the host activity is gone or finishing, so no views are
            // changed and no sound starts after the screen closes.
            if (sortSameLettersFragment.getHostActivity() == null || sortSameLettersFragment.getHostActivity().isFinishing()) {
               return;
            }
            // In modes 0 and 2 both views must be TextViews, or these casts throw
            // ClassCastException.
            TextView cachedLetterTextView = (TextView) this.firstView;
            TextView visibleLetterTextView = (TextView) this.secondView;

            cachedLetterTextView.setTextColor(Color.parseColor(""));
            visibleLetterTextView.setVisibility(View.INVISIBLE);
            // Three correct answers complete the word, so the single letters are hidden and
            // replaced by the joined text.
            if (sortSameLettersFragment.corrected_answer == 3) {
               StringBuilder completeAnswer = new StringBuilder();
               sortSameLettersFragment.text_elevation_line_3.setVisibility(View.INVISIBLE);
               sortSameLettersFragment.text_elevation_line_1.setVisibility(View.INVISIBLE);
               // Joins the text of the first three list_of_text_image entries; for entries "a",
               // "b" and "c", full_word_1 shows "abc". letter_of_word must hold at least five
               // entries for the get(4) calls below.
               for (int v3 = 0; v3 < sortSameLettersFragment.corrected_answer; v3++) {
                  ((TextView) sortSameLettersFragment.list_of_text_image.get(v3)).setVisibility(View.INVISIBLE);
                  ((TextView) sortSameLettersFragment.letter_of_word.get(v3)).setVisibility(View.INVISIBLE);
                  completeAnswer.append(((TextView) sortSameLettersFragment.list_of_text_image.get(v3)).getText().toString());
               }

               ((TextView) sortSameLettersFragment.letter_of_word.get(3)).setVisibility(View.INVISIBLE);
               ((TextView) sortSameLettersFragment.letter_of_word.get(4)).setVisibility(View.INVISIBLE);

               // GONE rather than INVISIBLE, so full_word_2 also gives up its layout space to
               // full_word_1.
               sortSameLettersFragment.full_word_2.setVisibility(View.GONE);
               sortSameLettersFragment.full_word_1.setText(completeAnswer.toString());
            }

            ((TextView) sortSameLettersFragment.letter_of_word.get(3)).setVisibility(View.INVISIBLE);
            ((TextView) sortSameLettersFragment.letter_of_word.get(4)).setVisibility(View.INVISIBLE);

            // In mode 0 the tag must be an Integer index into word; a tag of 2 selects the third
            // character and the third entry of the word's letter array.
            int wordIndex = ((Integer) this.firstView.getTag()).intValue();
            String letterToPlay = String.valueOf(sortSameLettersFragment.word.charAt(wordIndex));

            int soundResourceId;
            // Chooses between the letter's own sound from the word's letter table and the fixed
            // R.raw.arar29 sound, depending on the character.
            if (!letterToPlay.equals("") && !letterToPlay.equals("")) {
               soundResourceId = AppConstants.getLetterSound(AppConstants.getWordLetters(sortSameLettersFragment.word_index)[wordIndex]);
            } else {
               int initFlag = AppConstants.initFlag;
               soundResourceId = R.raw.arar29;
            }

            // The word sound is passed as well as the letter sound, and callback id 14 marks which
            // step finished when the callback reaches this listener.
            SoundManager.getInstance().play(sortSameLettersFragment.getHostActivity(), soundResourceId, AppConstants.getWordSound(sortSameLettersFragment.word_index), new IndexedCallback(14, this));
            return;
         }
         case 1: {
            if (sortSameLettersFragment.getHostActivity() == null || sortSameLettersFragment.getHostActivity().isFinishing()) {
               return;
            }
            this.firstView.setVisibility(View.INVISIBLE);
            ((TextView) this.secondView).setTextColor(Color.parseColor(""));
            return;
         }
         case 2: {
            if (sortSameLettersFragment.getHostActivity() == null || sortSameLettersFragment.getHostActivity().isFinishing()) {
               return;
            }
            TextView cachedLetterTextView = (TextView) this.firstView;
            TextView visibleLetterTextView = (TextView) this.secondView;

            cachedLetterTextView.setTextColor(Color.parseColor(""));
            visibleLetterTextView.setVisibility(View.INVISIBLE);
            // Unlike mode 0, this hides every entry of letter_of_word, whatever the list's length.
            for (int v3 = 0; v3 < sortSameLettersFragment.letter_of_word.size(); v3++) {
               ((TextView) sortSameLettersFragment.letter_of_word.get(v3)).setVisibility(View.INVISIBLE);
            }
            // In mode 2 the tag is the letter's text. indexOf returns the first match, so a
            // repeated letter always maps to its first position, and a tag not found gives -1,
            // which makes the array lookup below throw.
            int letterIndex = sortSameLettersFragment.word.indexOf(this.firstView.getTag().toString());
            int soundResourceId = AppConstants.getLetterSound(AppConstants.getWordLetters(sortSameLettersFragment.word_index)[letterIndex]);
            SoundManager.getInstance().play(sortSameLettersFragment.getHostActivity(), soundResourceId, AppConstants.getWordSound(sortSameLettersFragment.word_index), new IndexedCallback(15, this));
            return;
         }
         default: {
            if (sortSameLettersFragment.getHostActivity() == null || sortSameLettersFragment.getHostActivity().isFinishing()) {
               return;
            }
            this.firstView.setVisibility(View.INVISIBLE);
            ((TextView) this.secondView).setTextColor(Color.parseColor(""));
         }
      }
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
      int i = this.mode;
      return;
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      int i = this.mode;
      return;
   }
}
