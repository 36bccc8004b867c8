package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.prisavan.learnarabic.Fruits.Fruits_Shopping;
import com.prisavan.learnarabic.Game.Order_Letters_of_words;

/**
 * Hears the end of a screen's animation (a view Animation or an Animator, such as a Lottie
 * celebration). A celebration built with its view ({@link #view}) is taken off the screen when
 * it ends. Kind 4 on Fruits_Shopping (the fruits have popped in) lets the fruits be dragged;
 * kind 6 on Order_Letters_of_words (a wrong word has shaken) puts the answer back to its colour
 * and empty slots. Otherwise the end goes to the target, which says what follows by implementing
 * {@link Host}; {@code kind} tells which of its animations ended.
 */
public final class AnimationEndListener implements Animation.AnimationListener, Animator.AnimatorListener {
    /** A screen that goes on when one of its animations ends. */
    public interface Host {
        void onAnimationDone(int kind);
    }

    public final int kind;
    public final Object target;
    public final Activity activity;
    /** The celebration view to take away at the end, or null. */
    public final View view;
    /** The group holding {@link #view}, or null for its current parent. */
    public final ViewGroup parent;
    /** The tag the view was shown under, or null. */
    public final String tag;

    public AnimationEndListener(int kind, Object target) {
        this(kind, target, null, null, null);
    }

    public AnimationEndListener(Activity activity, View view, int kind) {
        this(kind, activity, null, view, null);
    }

    public AnimationEndListener(Activity activity, ViewGroup parent, Object owner, View view, String tag) {
        this(-1, owner, parent, view, tag);
    }

    private AnimationEndListener(int kind, Object target, ViewGroup parent, View view, String tag) {
        this.kind = kind;
        this.target = target;
        this.activity = target instanceof Activity ? (Activity) target : null;
        this.parent = parent;
        this.view = view;
        this.tag = tag;
    }

    private void ended() {
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        if (view != null) {
            ViewGroup group = parent != null ? parent : (ViewGroup) view.getParent();
            if (group != null) {
                group.removeView(view);
            }
            return;
        }
        if (kind == 4 && target instanceof Fruits_Shopping) {
            // The last fruit has popped in: the fruits may be dragged.
            ((Fruits_Shopping) target).dragEnabled = true;
            ((Fruits_Shopping) target).startHintTimer();
        } else if (kind == 6 && target instanceof Order_Letters_of_words) {
            // The wrong word has shaken: the answer goes back to its colour and its empty slots.
            Order_Letters_of_words order = (Order_Letters_of_words) target;
            order.answerView.setTextColor(order.defaultAnswerColor);
            order.answerView.setText(String.join("", order.answerLetters));
        } else if (target instanceof Host) {
            ((Host) target).onAnimationDone(kind);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ended();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ended();
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
