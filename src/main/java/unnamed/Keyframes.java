/*
 * Keyframes is the query contract for a keyframe set: whether it is empty, its progress bounds,
 * its current keyframe and progress checks.
 */
package unnamed;

public interface Keyframes {
    boolean containsProgress(float progress);

    l91 getCurrentKeyframe();

    float getEndProgress();

    float getStartProgress();

    boolean isEmpty();

    boolean isValidProgress(float progress);
}
