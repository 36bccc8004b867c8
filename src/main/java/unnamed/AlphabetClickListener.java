package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.prisavan.learnarabic.Alphabet.Learning_Alphabet_Letter;
import com.prisavan.learnarabic.R;

/**
 * Tap on a letter (kind 0) or on its word's picture (kind 1) in the letter lesson list: the lesson
 * plays that row's letter (and word) sound, or its song in song mode, with a short press animation.
 */
public final class AlphabetClickListener implements View.OnClickListener {
    public final AlphabetHolder holder;
    public final ViewGroup parent;
    public final int kind;

    public AlphabetClickListener(AlphabetHolder holder, ViewGroup parent, int kind) {
        this.holder = holder;
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == -1 || !(parent.getContext() instanceof Learning_Alphabet_Letter)) {
            return;
        }
        Learning_Alphabet_Letter lesson = (Learning_Alphabet_Letter) parent.getContext();
        lesson.play(position, view, AnimationUtils.loadAnimation(lesson, R.anim.click_animation));
    }
}
