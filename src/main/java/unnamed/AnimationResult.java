/*
 * Pairs the state an animation ended in with an int code for why it ended.
 */
package unnamed;

public final class AnimationResult {

    public final AnimationState endState;
    public final int endReason;

    public AnimationResult(AnimationState endState, int endReason) {
        this.endState = endState;
        this.endReason = endReason;
    }

    @Override
    public final String toString() {
        int i = this.endReason;
        // endReason 1 prints BoundReached, 2 prints Finished, and any other code prints null, so 0
        // gives endReason=null.
        return "AnimationResult(endReason=" + (i == 1 ? "BoundReached" : i == 2 ? "Finished" : "null") + ", endState=" + this.endState + ')';
    }
}
