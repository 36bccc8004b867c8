package unnamed;

import android.os.CountDownTimer;

/**
 * The waits of the spell-the-word level. Kind 0: the word has been read out; a moment later its
 * letters are spelled one by one. Kind 1: the level has read its whole word again after the last
 * letter; a moment later the highlight is cleared, so the word shows plain until it is spelled anew.
 */
public final class FragmentCountDown extends CountDownTimer {
    public final SpellWordFragment fragment;
    public final int kind;

    public FragmentCountDown(SpellWordFragment fragment, int kind) {
        super(LetterTimer.WORD_WAIT, 500);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (fragment.getHostActivity() == null || fragment.wordView == null) {
            return;
        }
        if (kind == 0) {
            SpellWordFragment.showNextLetter(fragment);
            return;
        }
        fragment.wordView.setText(AppConstants.getWord(fragment.wordIndex));
    }
}
