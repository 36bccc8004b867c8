/*
 * Builds a per-property description of an animation from an animator resource. Each ObjectAnimator
 * contributes its value holders and a Timing (delay, duration, interpolator, repeat count and
 * mode), both keyed by its property name. Equality and hashing look only at the timings.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public final class MotionSpec {
    public final PropertyMap timingsByProperty = new PropertyMap(0);
    public final PropertyMap propertyValues = new PropertyMap(0);

    /**
     * An AnimatorSet contributes its direct children, and a lone animator is wrapped in a
     * one-element list. A null animator yields null. Any exception while inflating or converting
     * is logged with the resource ID in hex and also yields null.
     */
    public static MotionSpec fromResource(Context context, int resId) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, resId);
            if (animator instanceof AnimatorSet) {
                return fromAnimators(((AnimatorSet) animator).getChildAnimations());
            }
            if (animator != null) {
                ArrayList<Animator> animatorSpecs = new ArrayList<>();
                animatorSpecs.add(animator);
                return fromAnimators(animatorSpecs);
            }
            return null;
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(resId), e);
            return null;
        }
    }

    /**
     * A child that is not an ObjectAnimator is passed to ErrorHandler.invalidType, and the whole
     * result is null even if earlier children were converted.
     */
    public static MotionSpec fromAnimators(ArrayList<Animator> animatorSpecs) {
        MotionSpec motionSpec = new MotionSpec();
        for (int i = 0; i < animatorSpecs.size(); i++) {
            Animator animatorSpec = animatorSpecs.get(i);
            if (animatorSpec instanceof ObjectAnimator) {
                ObjectAnimator animator = (ObjectAnimator) animatorSpec;
                String propertyName = animator.getPropertyName();
                PropertyValuesHolder[] holderArr = animator.getValues();
                motionSpec.propertyValues.put(propertyName, holderArr);
                String timingPropertyName = animator.getPropertyName();
                long startDelay = animator.getStartDelay();
                long duration = animator.getDuration();
                TimeInterpolator interpolator = animator.getInterpolator();
                Timing timing = new Timing();
                // Defaults that the animator's own repeat count and mode replace just below.
                timing.repeatCount = 0;
                timing.repeatMode = 1;
                timing.delay = startDelay;
                timing.duration = duration;
                timing.interpolator = interpolator;
                timing.repeatCount = animator.getRepeatCount();
                timing.repeatMode = animator.getRepeatMode();
                motionSpec.timingsByProperty.put(timingPropertyName, timing);
            } else {
                ErrorHandler.invalidType(animatorSpec, "Animator must be an ObjectAnimator: ");
                return null;
            }
        }
        return motionSpec;
    }

    /**
     * Specs with equal timings are equal even when their property values differ, which keeps
     * equals consistent with hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof MotionSpec && this.timingsByProperty.equals(((MotionSpec) obj).timingsByProperty));
    }

    @Override
    public final int hashCode() {
        return this.timingsByProperty.hashCode();
    }

    @Override
    public final String toString() {
        return "\n" + getClass().getName() + '{' + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timingsByProperty + "}\n";
    }
}
