package unnamed;

import android.os.CountDownTimer;

import com.prisavan.learnarabic.Alphabet.Drawing_Alphabet_Tracing;
import com.prisavan.learnarabic.Alphabet.Spell_The_Word;

/**
 * The wait of two letter screens. On the tracing screen, when the child has not traced for a while
 * the hand shows the next stroke. On the spelling screen, once the whole word has been read again,
 * the highlight is cleared and the word can be spelled anew.
 */
public final class LetterTimer extends CountDownTimer {
    /** How long the tracing screen waits before the hand shows the next stroke. */
    public static final long TRACING_WAIT = 4000;
    /** How long the hand takes to follow one stroke. */
    public static final int STROKE_DURATION = 2000;
    /** How long the spelling screen keeps the word highlighted after reading it. */
    public static final long WORD_WAIT = 2500;

    public final Drawing_Alphabet_Tracing tracing;
    public final Spell_The_Word spelling;
    public final WordHolder holder;

    public LetterTimer(Drawing_Alphabet_Tracing activity) {
        super(TRACING_WAIT, 1000);
        this.tracing = activity;
        this.spelling = null;
        this.holder = null;
    }

    public LetterTimer(Spell_The_Word activity, WordHolder holder) {
        super(WORD_WAIT, 500);
        this.tracing = null;
        this.spelling = activity;
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (tracing != null) {
            if (tracing.isFinishing() || tracing.isDestroyed() || tracing.tracingView == null) {
                return;
            }
            tracing.tracingView.set_draw_anchorBitmap(false);
            Drawing_Alphabet_Tracing.loadStrokePath(tracing, tracing.tracingView.getCurrentStroke(), STROKE_DURATION);
            return;
        }
        if (spelling.isFinishing() || spelling.isDestroyed()) {
            return;
        }
        if (holder != null && holder.word != null) {
            holder.word.setText(holder.word.getText().toString());
        }
        spelling.isPlaying = false;
    }
}
