package unnamed;

import com.prisavan.learnarabic.Alphabet.Spell_The_Word;

/**
 * Kind 1: the spelling screen has read the whole word again after its last letter. When no wait is
 * running any more, the word may be spelled again at once.
 */
public final class TimeoutCallback implements ClickReceiver {
    public final int kind;
    public final Spell_The_Word activity;

    public TimeoutCallback(int kind, Spell_The_Word activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onStatus(int status) {
        if (status != DONE || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (activity.timer2 == null) {
            activity.isPlaying = false;
        }
    }
}
