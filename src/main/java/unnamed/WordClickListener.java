package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.prisavan.learnarabic.Alphabet.Spell_The_Word;

/**
 * Tap on a word (kind 0) or its picture (kind 1) in the spell-the-word list: both hand the tapped
 * view to the screen, which spells the word again unless it is already speaking.
 */
public final class WordClickListener implements View.OnClickListener {
    public final WordHolder holder;
    public final ViewGroup parent;
    public final int kind;

    public WordClickListener(WordHolder holder, ViewGroup parent, int kind) {
        this.holder = holder;
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (holder.getBindingAdapterPosition() == -1) {
            return;
        }
        if (parent.getContext() instanceof Spell_The_Word) {
            ((Spell_The_Word) parent.getContext()).click_adapter(view);
        }
    }
}
