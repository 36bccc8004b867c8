package unnamed;

import com.prisavan.learnarabic.Alphabet.Spell_The_Word;

/**
 * Kind 1: once the spelling screen has read the whole word, spelling starts again from its first
 * letter.
 */
public final class ResetCallback implements ClickReceiver {
    public final int kind;
    public final Spell_The_Word activity;

    public ResetCallback(int kind, Spell_The_Word activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onStatus(int status) {
        if (status != DONE || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.isPlaying = true;
        Spell_The_Word.spellNextLetter(activity);
    }
}
