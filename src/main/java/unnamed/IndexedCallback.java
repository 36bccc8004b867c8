package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;

/**
 * Answers for two alphabet screens. Kind 5 ({@link DrawingAlphabetFragment}'s storage permission
 * request): when granted, the drawing is saved. Kinds 14 and 15 (the sort level's last letter was
 * read out, in Arabic and in the other languages, target an {@link AnswerAnimationListener}): the
 * level is done and the last star flies.
 */
public final class IndexedCallback implements ActivityResultCallback<Object>, ClickReceiver {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 5 && Boolean.TRUE.equals(result)) {
            DrawingAlphabetFragment fragment = (DrawingAlphabetFragment) target;
            if (fragment.isAdded()) {
                fragment.saveDrawing();
            }
        }
    }

    @Override
    public void onStatus(int status) {
        if ((kind != 14 && kind != 15) || status != DONE) {
            return;
        }
        BaseFragment fragment = ((AnswerAnimationListener) target).fragment;
        if (fragment.getActivity() instanceof All_Alphabet_Activity && !fragment.getActivity().isFinishing()) {
            ((All_Alphabet_Activity) fragment.getActivity()).flyStarToStar7();
        }
    }
}
