package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;
import com.prisavan.learnarabic.R;

/**
 * Kind 1: the bee of the find-the-letter level has flown to the letter the child tapped. When that
 * letter (its tag) is the one the bee carries, the others are hidden and the level is won (the
 * fourth star flies); otherwise the bee buzzes and flies back.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final FindAlphabetFragment fragment;
    public final String tag;
    public final View letterView;
    public final int kind;

    public AnimatorEndListener(FindAlphabetFragment fragment, String tag, View letterView, int kind) {
        this.fragment = fragment;
        this.tag = tag;
        this.letterView = letterView;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!(fragment.getHostActivity() instanceof All_Alphabet_Activity) || fragment.getHostActivity().isFinishing()) {
            return;
        }
        Object beeTag = fragment.beeView.getTag();
        if (beeTag != null && beeTag.toString().equals(tag)) {
            SoundManager.getInstance().stopEffects();
            SoundManager.getInstance().playSuccess();
            for (Object view : fragment.letterViews) {
                TextView letter = (TextView) view;
                if (!tag.equals(String.valueOf(letter.getTag()))) {
                    letter.setVisibility(View.INVISIBLE);
                }
            }
            ((All_Alphabet_Activity) fragment.getHostActivity()).flyStarToStar4();
        } else {
            SoundManager.getInstance().play(fragment.getHostActivity(), R.raw.animals_effect_bee_s, true, SoundManager.volume(50));
            fragment.touchEnabled = true;
            FindAlphabetFragment.animateBackToOrigin(fragment.beeView);
        }
    }
}
