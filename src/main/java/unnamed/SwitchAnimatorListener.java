/*
 * Routes the callbacks of several screens' animators through one listener, with kind choosing the
 * handler and host and payload carrying that screen's objects. On end, kind 0 drops a view's
 * elevation, kind 1 re-enables input and reveals the dropped letter, kind 2 checks a dragged
 * letter against the bee's tag, kind 3 removes a checkmark view and kind 4 paints the matched
 * target in a fragment. On cancel, kinds 1 and 4 snap the dragged view back to its layout
 * position. Kind 5 and any other value only check whether the activity is finishing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Alphabet.Complete_blanks;
import com.prisavan.learnarabic.Alphabet.Find_Alphabet;
import com.prisavan.learnarabic.Alphabet.Missing_Letter;
import com.prisavan.learnarabic.Colors.Color_Train;
import com.prisavan.learnarabic.Game.Find_Picture;
import com.prisavan.learnarabic.Numbers.Missing_Numbers;
import com.prisavan.learnarabic.R;

/**
 * Shared animator listener; {@code kind} selects which screen's animation it handles.
 */
public final class SwitchAnimatorListener implements Animator.AnimatorListener {

    /**
     * Values 0 to 4 have their own end handler, 5 goes to runStageA, and every other value,
     * negatives included, goes to runStageB.
     */
    public final int kind;
    /**
     * Cast to a different type per kind, so a host that does not match its kind throws
     * ClassCastException at the first callback.
     */
    public final Object host;
    /**
     * A View for kinds 0, 1 and 4, a LottieAnimationView for kind 3 and a String for kind 2.
     */
    public final Object payload;

    public SwitchAnimatorListener(int kind, Object host, Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    private void runStageA(Animator animation) {
        Missing_Letter activity = (Missing_Letter) host;
        if (activity.isFinishing()) return;
    }

    private void runStageB(Animator animation) {
        Missing_Numbers activity = (Missing_Numbers) host;
        if (activity.isFinishing()) return;
    }

    private void runStageC(Animator animation) {
        Color_Train activity = (Color_Train) host;
        if (!activity.isFinishing()) {
            ((View) payload).setElevation(0f);
        }
    }

    private void runStageD(Animator animation) {
        Complete_blanks activity = (Complete_blanks) host;
        // isDestroyed is checked as well, so an animation that ends after teardown does not touch
        // the activity.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.inputEnabled = true;
        View letterTileView = (View) payload;
        // The tile's tag names its letter; a tile without a tag throws NullPointerException here.
        String letter = letterTileView.getTag().toString();
        activity.revealTile(letter);
    }

    private void runStageE(Animator animation) {}

    private void runStageF(Animator animator) {
        Find_Picture game = (Find_Picture) host;
        if (game.isFinishing()) return;
        LottieAnimationView finalCheckmarkView = (LottieAnimationView) payload;
        game.gameLayout.removeView(finalCheckmarkView);
    }

    private void runStageG(Animator animation) {
        Find_Alphabet game = (Find_Alphabet) host;
        // The dragged letter arrives as the payload string and counts as correct only when it
        // equals the bee's tag text.
        String draggedLetter = (String) payload;
        String correctLetter = game.bee.getTag().toString();
        if (draggedLetter.equals(correctLetter)) {
            game.showWinAnimation();
        } else {
            // Listeners are removed before cancel because cancel notifies them, which would run
            // their cancel and end handlers for a move that is being replaced.
            if (game.moveAnimator != null) {
                game.moveAnimator.removeAllListeners();
                game.moveAnimator.cancel();
                game.moveAnimator = null;
            }
            // Animating both translations to 0 over 1000 ms returns the bee to its laid-out
            // position.
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f);
            game.moveAnimator = ObjectAnimator.ofPropertyValuesHolder(game.bee, pvhX, pvhY);
            game.moveAnimator.setDuration(1000);
            game.moveAnimator.start();
            // Attached after start, so it receives the later callbacks of this return move, such
            // as its end.
            game.moveAnimator.addListener(new AnimatorCallback(game, 3));
            // A scale of -1 mirrors the bee horizontally.
            game.bee.setScaleX(-1f);
        }
    }

    private void runStageH(Animator animation) {
    }

    private void runStageI(Animator animation) { }

    private void runStageJ(Animator animation) {}

    private void runStageK(Animator animation) {
        CompleteBlanksFragment fragment = (CompleteBlanksFragment) host;
        // A detached fragment returns a null activity, so this check runs before any view is
        // touched.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed()) return;
        fragment.dragEnabled = true;
        View letterTileView = (View) payload;
        String letter = letterTileView.getTag().toString();
        // The tile's tag is compared with the crab, jellyfish and mkoala tags in that order; the
        // first match wins, and a tile that matches none changes nothing.
        if (letter.equals(fragment.crabLetterView.getTag().toString())) {
            fragment.crabLetterView.setBackground(null);
            fragment.crabLetterView.setVisibility(View.VISIBLE);
            fragment.crabLetterView.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            ImageLoader2.with(fragment).load(R.drawable.crab_with_painting).into(fragment.crabImage);
        } else if (letter.equals(fragment.jellyfishLetterView.getTag().toString())) {
            fragment.jellyfishLetterView.setBackground(null);
            fragment.jellyfishLetterView.setVisibility(View.VISIBLE);
            fragment.jellyfishLetterView.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            ImageLoader2.with(fragment).load(R.drawable.jellyfish_with_painting).into(fragment.jellyfishImage);
        } else if (letter.equals(fragment.mkoalaLetterView.getTag().toString())) {
            fragment.mkoalaLetterView.setBackground(null);
            fragment.mkoalaLetterView.setVisibility(View.VISIBLE);
            // Only the mkoala branch also hides the bubble image.
            fragment.bubbleImage.setVisibility(View.INVISIBLE);
            fragment.mkoalaLetterView.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            ImageLoader2.with(fragment).load(R.drawable.mkoala_with_painting).into(fragment.mkoalaImage);
        }
    }

    private void runStageL(Animator animation) {}

    private void runStageM(Animator animation) {}

    private void runStageN(Animator animation) {}

    private void runStageO(Animator animation) {}

    private void runStageP(Animator animation) {}

    private void runStageQ(Animator animation) {}

    @Override
    public final void onAnimationStart(Animator animation) {
        // Kinds 0 to 4 do nothing on start, while kind 5 runs runStageA on both start and end.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                break;
            case 5: runStageA(animation); break;
            default: runStageB(animation); break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: runStageC(animation); break;
            case 1: runStageD(animation); break;
            case 2: runStageG(animation); break;
            case 3: runStageF(animation); break;
            case 4: runStageK(animation); break;
            case 5: runStageA(animation); break;
            default: runStageB(animation); break;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // For kinds 1 and 4 the payload is the dragged view; zeroing its translation puts it back
        // where it was laid out.
        if (kind == 1) {
            View draggedFlower = (View) payload;
            draggedFlower.setTranslationX(0);
            draggedFlower.setTranslationY(0);
            return;
        }
        if (kind == 4) {
            View draggedBee = (View) payload;
            draggedBee.setTranslationX(0);
            draggedBee.setTranslationY(0);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {}
}
