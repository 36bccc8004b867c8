package unnamed;

/**
 * An activity that hosts a {@link TransformationFragment}: told when the transition between two
 * fragments reaches a step (0: the slide starts, 1: put the next fragment in place, 2: remove the
 * transition fragment).
 */
public interface TransformationHost {
    void onTransformation(int step, ConstraintParams params, BaseFragment fragment);

    /** Same as {@link #onTransformation}. */
    default void notifyTransformation(int step, ConstraintParams params, BaseFragment fragment) {
        onTransformation(step, params, fragment);
    }

    /** Same as {@link #onTransformation}. */
    default void onTransformationEvent(int step, ConstraintParams params, BaseFragment fragment) {
        onTransformation(step, params, fragment);
    }
}
