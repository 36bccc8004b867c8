/*
 * Holds a jb1 state and three as2 callbacks made with codes 2, 0 and 1.
 */
package unnamed;

public final class SubcomposeStateHolder {

    public jb1 state;

    public final as2 measureCallback = new as2(this, 2);

    public final as2 layoutCallback = new as2(this, 0);

    public final as2 placementCallback = new as2(this, 1);

    /**
     * Returns state if set; otherwise passes a not-attached message to th.i and then returns null.
     */
    public final jb1 getState() {
        jb1 current = state;
        if (current != null) {
            return current;
        }
        th.i("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }
}
